/*
 * Fills the database and appExecutors fields of a StatusLargeRemoteViewsFactory from two
 * providers. injectMembers takes one value from each provider and hands it to the static setters,
 * database first, then executors. The setters assign the fields directly, so those fields must
 * stay non-private and non-final.
 */
package co.syvitro.android.wind.q.appwidget.service;

import co.syvitro.android.wind.common.AppExecutors;
import co.syvitro.android.wind.common.database.WDatabase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatusLargeRemoteViewsFactory_MembersInjector implements MembersInjector<StatusLargeRemoteViewsFactory> {
  // Asked for a value on each injectMembers call, not once at construction.
  public final Provider<WDatabase> databaseProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public StatusLargeRemoteViewsFactory_MembersInjector(
      Provider<WDatabase> databaseProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.databaseProvider = databaseProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  // Same as calling the constructor; both providers are stored as given.
  public static MembersInjector<StatusLargeRemoteViewsFactory> create(
      Provider<WDatabase> databaseProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new StatusLargeRemoteViewsFactory_MembersInjector(databaseProvider, appExecutorsProvider);
  }

  @Override
  public void injectMembers(StatusLargeRemoteViewsFactory instance) {
    // Whether repeated injections share one database instance depends on how this provider is
    // scoped.
    injectDatabase(instance, databaseProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
  }

  // Names the exact target field; the assignment below stops compiling if that field is renamed or
  // made private.
  @InjectedFieldSignature("co.syvitro.android.wind.q.appwidget.service.StatusLargeRemoteViewsFactory.database")
  public static void injectDatabase(StatusLargeRemoteViewsFactory instance, WDatabase database) {
    instance.database = database;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.q.appwidget.service.StatusLargeRemoteViewsFactory.appExecutors")
  public static void injectAppExecutors(StatusLargeRemoteViewsFactory instance,
      AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
