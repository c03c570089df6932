/*
 * Builds the app's dependency graph in the constructor. It stores the application, then initialize
 * assigns one provider field per dependency, each made from a factory or a static Holder instance.
 * The ApiService provider is built from the Retrofit provider, so retrofitProvider must be
 * assigned before cellProvider.
 */
package app.di;

import android.app.Application;

import app.auth.ApiService;
import app.auth.api.AuthApi;
import app.threading.AppExecutors;
import app.ui.profileimage.SingletonProvider;
import app.ui.profileimage.UserSessionManager;

import co.syvitro.android.wind.common.database.WDatabase;

import retrofit2.Retrofit;

public final class AppComponent implements Component {
  public final Application application;

  public r.a.a<AuthApi> stringProvider;
  public r.a.a<WDatabase> databaseProvider;

  public r.a.a<AppExecutors> cacheProvider;

  public r.a.a<Retrofit> retrofitProvider;
  public r.a.a<ApiService> cellProvider;
  public r.a.a<UserSessionManager> loginProvider;

  public AppComponent(AppModule applicationModule, Application application, Builder builder) {
    this.application = application;
    initialize(applicationModule, application, builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final AppModule applicationModule, final Application application, Builder builder) {

    stringProvider = m.a.b.a(RetrofitModule_ProvideAuthApiFactory.Holder.INSTANCE);

    // Unlike the Holder-based factories, the database factory needs the module, so a new factory
    // is built around applicationModule.
    databaseProvider =
            m.a.b.a(new AppModule_ProvideDatabaseFactory(applicationModule));

    // Wrap the factory in a caching provider unless it already is one
    r.a.a serviceFactory = new ServiceFactory(applicationModule);
    cacheProvider = !(serviceFactory instanceof m.a.a) ? new m.a.a(serviceFactory) : serviceFactory;

    this.retrofitProvider = m.a.b.a(RetrofitModule_ProvideWindRetrofitFactory.Holder.INSTANCE);

    // Receives the retrofitProvider field itself, so swapping this statement with the one above
    // would pass null to ApiServiceFactory.
    this.cellProvider =
            m.a.b.a(
                    new ApiServiceFactory(this.retrofitProvider));


    this.loginProvider =
            m.a.b.a(SingletonProvider.Holder.INSTANCE);

  }
}
