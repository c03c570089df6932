/*
 * Fills BaseActivity's database, userHelper and appExecutors fields from three providers.
 * injectMembers takes one value from each provider per call, in the order database, user helper,
 * executors. It assigns each value directly to the activity's field, so those fields must be
 * reachable from this package and stay unset until injection runs.
 */
package co.syvitro.android.wind.q.activity;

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
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  public final Provider<WDatabase> databaseProvider;

  public final Provider<UserHelper> userHelperProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public BaseActivity_MembersInjector(Provider<WDatabase> databaseProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.databaseProvider = databaseProvider;
    this.userHelperProvider = userHelperProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  // Static factory equivalent to the constructor; it keeps the three providers for every later
  // injection.
  public static MembersInjector<BaseActivity> create(Provider<WDatabase> databaseProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new BaseActivity_MembersInjector(databaseProvider, userHelperProvider, appExecutorsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each get() asks the provider again, so whether activities share one instance depends on how
    // that provider is bound, not on this class.
    injectDatabase(instance, databaseProvider.get());
    injectUserHelper(instance, userHelperProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
  }

  // The static setters let one field be assigned with a ready value and no provider; the
  // annotation names the exact field written.
  @InjectedFieldSignature("co.syvitro.android.wind.q.activity.BaseActivity.database")
  public static void injectDatabase(BaseActivity instance, WDatabase database) {
    instance.database = database;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.q.activity.BaseActivity.userHelper")
  public static void injectUserHelper(BaseActivity instance, UserHelper userHelper) {
    instance.userHelper = userHelper;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.q.activity.BaseActivity.appExecutors")
  public static void injectAppExecutors(BaseActivity instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
