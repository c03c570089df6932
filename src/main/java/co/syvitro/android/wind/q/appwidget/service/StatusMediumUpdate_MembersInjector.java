/*
 * Fills the database and appExecutors fields of a StatusMediumUpdate from two providers. Each
 * injectMembers call takes a fresh get() from both providers and hands the results to static
 * setters that write the fields directly, database first.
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
public final class StatusMediumUpdate_MembersInjector implements MembersInjector<StatusMediumUpdate> {
  // Not called until injectMembers runs, so building this injector does not create a database.
  public final Provider<WDatabase> databaseProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public StatusMediumUpdate_MembersInjector(Provider<WDatabase> databaseProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.databaseProvider = databaseProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  // Equivalent to the constructor.
  public static MembersInjector<StatusMediumUpdate> create(Provider<WDatabase> databaseProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new StatusMediumUpdate_MembersInjector(databaseProvider, appExecutorsProvider);
  }

  @Override
  public void injectMembers(StatusMediumUpdate instance) {
    // A provider that returns null leaves the field null; nothing here checks the value.
    injectDatabase(instance, databaseProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
  }

  // Names the target field; the direct assignment fails to compile if the field becomes private.
  @InjectedFieldSignature("co.syvitro.android.wind.q.appwidget.service.StatusMediumUpdate.database")
  public static void injectDatabase(StatusMediumUpdate instance, WDatabase database) {
    instance.database = database;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.q.appwidget.service.StatusMediumUpdate.appExecutors")
  public static void injectAppExecutors(StatusMediumUpdate instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
