/*
 * Fills six fields of a BaseViewModel from Dagger providers. injectMembers takes one value from
 * each provider and hands it to a static per-field setter, in the order configApi, application,
 * database, appExecutors, service, userHelper. The providers are fixed at construction in final
 * fields, and each injectMembers call asks them again through get(). Whether instances are shared
 * between view models therefore depends on how each provider is scoped. The static setters write
 * straight to the fields, so they can also be called alone to set one dependency by hand.
 */
package co.syvitro.android.wind.q.vm;

import android.app.Application;

import co.syvitro.android.wind.common.AppExecutors;
import co.syvitro.android.wind.common.database.WDatabase;
import co.syvitro.android.wind.common.io.network.Requests;
import co.syvitro.android.wind.common.io.network.config.TrbRequests;
import co.syvitro.android.wind.q.util.helper.UserHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  public final Provider<TrbRequests> configApiProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<WDatabase> databaseProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<Requests> serviceProvider;

  public final Provider<UserHelper> userHelperProvider;

  // Argument order must match the order create passes them in. The providers are only stored here
  // and are not called until injectMembers runs.
  public BaseViewModel_MembersInjector(Provider<TrbRequests> configApiProvider,
      Provider<Application> applicationProvider, Provider<WDatabase> databaseProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<Requests> serviceProvider,
      Provider<UserHelper> userHelperProvider) {
    this.configApiProvider = configApiProvider;
    this.applicationProvider = applicationProvider;
    this.databaseProvider = databaseProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.serviceProvider = serviceProvider;
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<BaseViewModel> create(Provider<TrbRequests> configApiProvider,
      Provider<Application> applicationProvider, Provider<WDatabase> databaseProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<Requests> serviceProvider,
      Provider<UserHelper> userHelperProvider) {
    return new BaseViewModel_MembersInjector(configApiProvider, applicationProvider, databaseProvider, appExecutorsProvider, serviceProvider, userHelperProvider);
  }

  // Each get() runs just before its field is written, so a provider that throws leaves the earlier
  // fields set and the later ones untouched.
  @Override
  public void injectMembers(BaseViewModel instance) {
    injectConfigApi(instance, configApiProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectService(instance, serviceProvider.get());
    injectUserHelper(instance, userHelperProvider.get());
  }

  // The signature annotation names the exact target field, so renaming configApi in BaseViewModel
  // means this string and the assignment must change with it.
  @InjectedFieldSignature("co.syvitro.android.wind.q.vm.BaseViewModel.configApi")
  public static void injectConfigApi(BaseViewModel instance, TrbRequests configApi) {
    instance.configApi = configApi;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.q.vm.BaseViewModel.application")
  public static void injectApplication(BaseViewModel instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.q.vm.BaseViewModel.database")
  public static void injectDatabase(BaseViewModel instance, WDatabase database) {
    instance.database = database;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.q.vm.BaseViewModel.appExecutors")
  public static void injectAppExecutors(BaseViewModel instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.q.vm.BaseViewModel.service")
  public static void injectService(BaseViewModel instance, Requests service) {
    instance.service = service;
  }

  // A plain field write that replaces any value already in userHelper, null included.
  @InjectedFieldSignature("co.syvitro.android.wind.q.vm.BaseViewModel.userHelper")
  public static void injectUserHelper(BaseViewModel instance, UserHelper userHelper) {
    instance.userHelper = userHelper;
  }
}
