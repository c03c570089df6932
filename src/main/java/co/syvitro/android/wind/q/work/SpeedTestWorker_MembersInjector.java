/*
 * Fills the database and service fields of a SpeedTestWorker from two Dagger providers, calling
 * get() on each in that order whenever injectMembers runs. The static setters write the fields
 * directly and can be used on their own.
 */
package co.syvitro.android.wind.q.work;

import co.syvitro.android.wind.common.database.WDatabase;
import co.syvitro.android.wind.common.io.network.Requests;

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
public final class SpeedTestWorker_MembersInjector implements MembersInjector<SpeedTestWorker> {
  public final Provider<WDatabase> databaseProvider;

  public final Provider<Requests> serviceProvider;

  public SpeedTestWorker_MembersInjector(Provider<WDatabase> databaseProvider,
      Provider<Requests> serviceProvider) {
    this.databaseProvider = databaseProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SpeedTestWorker> create(Provider<WDatabase> databaseProvider,
      Provider<Requests> serviceProvider) {
    return new SpeedTestWorker_MembersInjector(databaseProvider, serviceProvider);
  }

  // A fresh get() per call means two workers share a WDatabase or Requests instance only if those
  // providers are scoped to return one.
  @Override
  public void injectMembers(SpeedTestWorker instance) {
    injectDatabase(instance, databaseProvider.get());
    injectService(instance, serviceProvider.get());
  }

  @InjectedFieldSignature("co.syvitro.android.wind.q.work.SpeedTestWorker.database")
  public static void injectDatabase(SpeedTestWorker instance, WDatabase database) {
    instance.database = database;
  }

  // A plain field write that replaces any earlier service value.
  @InjectedFieldSignature("co.syvitro.android.wind.q.work.SpeedTestWorker.service")
  public static void injectService(SpeedTestWorker instance, Requests service) {
    instance.service = service;
  }
}
