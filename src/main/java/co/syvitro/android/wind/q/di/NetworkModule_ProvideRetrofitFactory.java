/*
 * Supplies Dagger with the Retrofit instance from NetworkModule's static provider. get and the
 * static provideRetrofit both call NetworkModule.provideRetrofit and throw if it returns null.
 * create hands out one shared factory, since the factory keeps no state.
 */
package co.syvitro.android.wind.q.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public static NetworkModule_ProvideRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideRetrofit() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofit());
  }

  // A lazy holder: the JVM creates INSTANCE only when create first reads it, so only one factory
  // exists.
  public static final class InstanceHolder {
    public static final NetworkModule_ProvideRetrofitFactory INSTANCE = new NetworkModule_ProvideRetrofitFactory();
  }
}
