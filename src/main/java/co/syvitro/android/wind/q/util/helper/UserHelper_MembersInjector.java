/*
 * Fills a UserHelper's injected fields for Dagger. injectMembers asks each Provider for a value,
 * the database first and the executors second, and writes them directly into the instance's
 * database and appExecutors fields. The static inject methods each set one field and can be called
 * on their own. Providers are queried on every call, so whether instances are shared depends on
 * how those providers are scoped.
 */
package co.syvitro.android.wind.q.util.helper;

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
public final class UserHelper_MembersInjector implements MembersInjector<UserHelper> {
  public final Provider<WDatabase> databaseProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public UserHelper_MembersInjector(Provider<WDatabase> databaseProvider,
        Provider<AppExecutors> appExecutorsProvider) {
    this.databaseProvider = databaseProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  // Returns a new injector on each call; it keeps the providers, not the values they produce.
  public static MembersInjector<UserHelper> create(Provider<WDatabase> databaseProvider,
        Provider<AppExecutors> appExecutorsProvider) {
    return new UserHelper_MembersInjector(databaseProvider, appExecutorsProvider);
  }

  @Override
  public void injectMembers(UserHelper instance) {
    injectDatabase(instance, databaseProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
  }

  // The annotation names the UserHelper field this method writes.
  @InjectedFieldSignature("co.syvitro.android.wind.q.util.helper.UserHelper.database")
  public static void injectDatabase(UserHelper instance, WDatabase database) {
    instance.database = database;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.q.util.helper.UserHelper.appExecutors")
  public static void injectAppExecutors(UserHelper instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
