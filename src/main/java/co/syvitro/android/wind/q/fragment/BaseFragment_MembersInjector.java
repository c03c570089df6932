/*
 * Fills a BaseFragment's three injected fields from the providers it holds. create and the
 * constructor only keep the providers. injectMembers calls each provider's get once per injection,
 * in the order executors, database, user helper, and passes the results to the static setters. The
 * setters assign the fields directly, so each can also be called on its own, and the fields must
 * be visible from this package.
 */
package co.syvitro.android.wind.q.fragment;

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
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<WDatabase> databaseProvider;

  public final Provider<UserHelper> userHelperProvider;

  public BaseFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<WDatabase> databaseProvider, Provider<UserHelper> userHelperProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.databaseProvider = databaseProvider;
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<AppExecutors> appExecutorsProvider, Provider<WDatabase> databaseProvider,
      Provider<UserHelper> userHelperProvider) {
    return new BaseFragment_MembersInjector(appExecutorsProvider, databaseProvider, userHelperProvider);
  }

  /**
   * Each call fetches values from the providers again, so whether a fragment gets a shared or a
   * new instance depends on how each provider was bound.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectUserHelper(instance, userHelperProvider.get());
  }

  @InjectedFieldSignature("co.syvitro.android.wind.q.fragment.BaseFragment.appExecutors")
  public static void injectAppExecutors(BaseFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.q.fragment.BaseFragment.database")
  public static void injectDatabase(BaseFragment instance, WDatabase database) {
    instance.database = database;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.q.fragment.BaseFragment.userHelper")
  public static void injectUserHelper(BaseFragment instance, UserHelper userHelper) {
    instance.userHelper = userHelper;
  }
}
