/*
 * Dagger members injector for WApplication. It holds one Provider for each injected field; create
 * and the constructor only store those providers. injectMembers takes one value from each provider
 * and writes it into the instance in a fixed order: appExecutors, database, userHelper. The static
 * inject methods each write a single field, so they can also be called on their own.
 */
package co.syvitro.android.wind.common;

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
public final class WApplication_MembersInjector implements MembersInjector<WApplication> {
  // The providers are read only inside injectMembers; whether each get() returns a new or a shared
  // object depends on how the binding is scoped.
  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<WDatabase> databaseProvider;

  public final Provider<UserHelper> userHelperProvider;

  public WApplication_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<WDatabase> databaseProvider,
      Provider<UserHelper> userHelperProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.databaseProvider = databaseProvider;
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<WApplication> create(Provider<AppExecutors> appExecutorsProvider,
      Provider<WDatabase> databaseProvider,
      Provider<UserHelper> userHelperProvider) {
    return new WApplication_MembersInjector(appExecutorsProvider, databaseProvider, userHelperProvider);
  }

  @Override
  public void injectMembers(WApplication instance) {
    // Each provider is called once per injectMembers call, in this order, so any side effects of a
    // provider happen in this sequence.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectUserHelper(instance, userHelperProvider.get());
  }

  // The annotation names the WApplication field this method writes; the field must stay accessible
  // from this package for the assignment to compile.
  @InjectedFieldSignature("co.syvitro.android.wind.common.WApplication.appExecutors")
  public static void injectAppExecutors(WApplication instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.common.WApplication.database")
  public static void injectDatabase(WApplication instance, WDatabase database) {
    instance.database = database;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.common.WApplication.userHelper")
  public static void injectUserHelper(WApplication instance, UserHelper userHelper) {
    instance.userHelper = userHelper;
  }
}
