/*
 * Fills the three injected fields of a WidgetUpdateJob (service, database and userHelper) from
 * Dagger providers. The constructor and create only store the providers. injectMembers then takes
 * one value from each provider, in the order service, database, userHelper, and assigns it through
 * the matching static inject method. The static methods can also set a single field on their own,
 * and each is annotated with the full name of the field it writes.
 */
package co.syvitro.android.wind.q.appwidget;

import co.syvitro.android.wind.common.database.WDatabase;
import co.syvitro.android.wind.common.io.network.Requests;
import co.syvitro.android.wind.q.util.helper.UserHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WidgetUpdateJob_MembersInjector implements MembersInjector<WidgetUpdateJob> {
  public final Provider<Requests> serviceProvider;

  public final Provider<WDatabase> databaseProvider;

  public final Provider<UserHelper> userHelperProvider;

  public WidgetUpdateJob_MembersInjector(Provider<Requests> serviceProvider,
      Provider<WDatabase> databaseProvider,
      Provider<UserHelper> userHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.databaseProvider = databaseProvider;
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<WidgetUpdateJob> create(
      Provider<Requests> serviceProvider,
      Provider<WDatabase> databaseProvider,
      Provider<UserHelper> userHelperProvider) {
    return new WidgetUpdateJob_MembersInjector(serviceProvider, databaseProvider, userHelperProvider);
  }

  @Override
  public void injectMembers(WidgetUpdateJob instance) {
    // Every call asks each provider again, so whether separate jobs share a Requests, WDatabase or
    // UserHelper instance depends on how that provider is bound.
    injectService(instance, serviceProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectUserHelper(instance, userHelperProvider.get());
  }

  @InjectedFieldSignature("co.syvitro.android.wind.q.appwidget.WidgetUpdateJob.service")
  public static void injectService(WidgetUpdateJob instance, Requests service) {
    instance.service = service;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.q.appwidget.WidgetUpdateJob.database")
  public static void injectDatabase(WidgetUpdateJob instance, WDatabase database) {
    instance.database = database;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.q.appwidget.WidgetUpdateJob.userHelper")
  public static void injectUserHelper(WidgetUpdateJob instance, UserHelper userHelper) {
    instance.userHelper = userHelper;
  }
}
