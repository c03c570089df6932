/*
 * Dagger members injector for NetworkResponseInjector. It stores three providers, and
 * injectMembers takes one value from each and assigns them in this order: application,
 * appExecutors, database. The static inject methods each write one field, so a caller can set
 * fields one at a time without the providers.
 */
package co.syvitro.android.wind.common.io.network;

import android.app.Application;

import co.syvitro.android.wind.common.AppExecutors;
import co.syvitro.android.wind.common.database.WDatabase;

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
public final class NetworkResponseInjector_MembersInjector implements MembersInjector<NetworkResponseInjector> {
  // Each provider is read only when injectMembers runs; whether it returns a fresh or a shared
  // object depends on the scope of its binding.
  public final Provider<Application> applicationProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<WDatabase> databaseProvider;

  public NetworkResponseInjector_MembersInjector(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<WDatabase> databaseProvider) {
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<NetworkResponseInjector> create(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<WDatabase> databaseProvider) {
    return new NetworkResponseInjector_MembersInjector(applicationProvider, appExecutorsProvider, databaseProvider);
  }

  @Override
  public void injectMembers(NetworkResponseInjector instance) {
    // Each provider is called once per injectMembers call, in this order, so provider side effects
    // follow this sequence.
    injectApplication(instance, applicationProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  // The annotation names the field that the method writes; that field must stay accessible from
  // this package for the assignment to compile.
  @InjectedFieldSignature("co.syvitro.android.wind.common.io.network.NetworkResponseInjector.application")
  public static void injectApplication(NetworkResponseInjector instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.common.io.network.NetworkResponseInjector.appExecutors")
  public static void injectAppExecutors(NetworkResponseInjector instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.common.io.network.NetworkResponseInjector.database")
  public static void injectDatabase(NetworkResponseInjector instance, WDatabase database) {
    instance.database = database;
  }
}
