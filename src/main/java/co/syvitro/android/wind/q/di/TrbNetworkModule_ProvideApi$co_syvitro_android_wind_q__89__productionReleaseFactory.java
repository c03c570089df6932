/*
 * Supplies TrbRequests from TrbNetworkModule's static providing method, so the factory holds no
 * state and create() hands every caller one shared instance. Each get() calls the module method
 * again and rejects null; caching happens in the component's SingleCheck wrapper.
 */
package co.syvitro.android.wind.q.di;

import co.syvitro.android.wind.common.io.network.config.TrbRequests;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TrbNetworkModule_ProvideApi$co_syvitro_android_wind_q__89__productionReleaseFactory implements Factory<TrbRequests> {
  @Override
  public TrbRequests get() {
    return provideApi$co_syvitro_android_wind_q__89__productionRelease();
  }

  public static TrbNetworkModule_ProvideApi$co_syvitro_android_wind_q__89__productionReleaseFactory create(
      ) {
    // Returns the same shared factory on every call instead of allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static TrbRequests provideApi$co_syvitro_android_wind_q__89__productionRelease() {
    return Preconditions.checkNotNullFromProvides(TrbNetworkModule.provideApi$co_syvitro_android_wind_q__89__productionRelease());
  }

  // The JVM initializes this nested class only when INSTANCE is first read. The factory is
  // therefore created lazily, without explicit locking, because class initialization runs once.
  public static final class InstanceHolder {
    public static final TrbNetworkModule_ProvideApi$co_syvitro_android_wind_q__89__productionReleaseFactory INSTANCE = new TrbNetworkModule_ProvideApi$co_syvitro_android_wind_q__89__productionReleaseFactory();
  }
}
