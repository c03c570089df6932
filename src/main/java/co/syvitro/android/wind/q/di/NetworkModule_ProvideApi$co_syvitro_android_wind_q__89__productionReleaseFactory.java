/*
 * Supplies the Requests service on demand. Each get() reads a Retrofit from the wrapped provider
 * and hands it to NetworkModule's static providing method, which must not return null. The factory
 * caches nothing itself; the component wraps it in SingleCheck, so the service is built once and
 * then reused.
 */
package co.syvitro.android.wind.q.di;

import co.syvitro.android.wind.common.io.network.Requests;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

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
public final class NetworkModule_ProvideApi$co_syvitro_android_wind_q__89__productionReleaseFactory implements Factory<Requests> {
  // Read anew on each get(), so the Retrofit passed on is whatever this provider returns at that
  // moment.
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApi$co_syvitro_android_wind_q__89__productionReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Requests get() {
    return provideApi$co_syvitro_android_wind_q__89__productionRelease(retrofitProvider.get());
  }

  public static NetworkModule_ProvideApi$co_syvitro_android_wind_q__89__productionReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApi$co_syvitro_android_wind_q__89__productionReleaseFactory(retrofitProvider);
  }

  // A static path that needs no factory instance. checkNotNullFromProvides throws
  // NullPointerException if the module method returns null.
  public static Requests provideApi$co_syvitro_android_wind_q__89__productionRelease(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideApi$co_syvitro_android_wind_q__89__productionRelease(retrofit));
  }
}
