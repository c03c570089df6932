/*
 * Dagger members injector for SessionInterceptor. It stores five providers, and injectMembers
 * takes one value from each and assigns them in this order: appExecutors, application, database,
 * service (a Requests) and userHelper. The static inject methods each write one field and can be
 * used separately. Nothing is fetched from the providers until injectMembers runs.
 */
package co.syvitro.android.wind.common.io.network;

import android.app.Application;

import co.syvitro.android.wind.common.AppExecutors;
import co.syvitro.android.wind.common.database.WDatabase;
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
public final class SessionInterceptor_MembersInjector implements MembersInjector<SessionInterceptor> {
  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<WDatabase> databaseProvider;

  // This provider supplies the Requests instance that injectService stores in the interceptor's
  // service field.
  public final Provider<Requests> serviceProvider;

  public final Provider<UserHelper> userHelperProvider;

  public SessionInterceptor_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<Application> applicationProvider,
      Provider<WDatabase> databaseProvider,
      Provider<Requests> serviceProvider,
      Provider<UserHelper> userHelperProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.applicationProvider = applicationProvider;
    this.databaseProvider = databaseProvider;
    this.serviceProvider = serviceProvider;
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<SessionInterceptor> create(Provider<AppExecutors> appExecutorsProvider,
      Provider<Application> applicationProvider,
      Provider<WDatabase> databaseProvider,
      Provider<Requests> serviceProvider,
      Provider<UserHelper> userHelperProvider) {
    return new SessionInterceptor_MembersInjector(appExecutorsProvider, applicationProvider, databaseProvider, serviceProvider, userHelperProvider);
  }

  @Override
  public void injectMembers(SessionInterceptor instance) {
    // Each of the five providers is called once per injectMembers call, in this order, so any
    // provider side effects happen in this sequence.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectService(instance, serviceProvider.get());
    injectUserHelper(instance, userHelperProvider.get());
  }

  // The annotation names the SessionInterceptor field that the method writes; that field must stay
  // accessible from this package.
  @InjectedFieldSignature("co.syvitro.android.wind.common.io.network.SessionInterceptor.appExecutors")
  public static void injectAppExecutors(SessionInterceptor instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.common.io.network.SessionInterceptor.application")
  public static void injectApplication(SessionInterceptor instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.common.io.network.SessionInterceptor.database")
  public static void injectDatabase(SessionInterceptor instance, WDatabase database) {
    instance.database = database;
  }

  // The field is named service while its type is Requests; the name given in the annotation must
  // match the field for injection to line up.
  @InjectedFieldSignature("co.syvitro.android.wind.common.io.network.SessionInterceptor.service")
  public static void injectService(SessionInterceptor instance, Requests service) {
    instance.service = service;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.common.io.network.SessionInterceptor.userHelper")
  public static void injectUserHelper(SessionInterceptor instance, UserHelper userHelper) {
    instance.userHelper = userHelper;
  }
}
