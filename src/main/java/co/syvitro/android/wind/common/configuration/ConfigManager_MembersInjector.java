/*
 * Dagger members injector for ConfigManager. It stores two providers, and injectMembers takes one
 * value from each and assigns context first, then database. The static inject methods each write
 * one field and can be called directly.
 */
package co.syvitro.android.wind.common.configuration;

import android.app.Application;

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
public final class ConfigManager_MembersInjector implements MembersInjector<ConfigManager> {
  public final Provider<Application> contextProvider;

  public final Provider<WDatabase> databaseProvider;

  public ConfigManager_MembersInjector(Provider<Application> contextProvider,
      Provider<WDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<ConfigManager> create(Provider<Application> contextProvider,
      Provider<WDatabase> databaseProvider) {
    return new ConfigManager_MembersInjector(contextProvider, databaseProvider);
  }

  @Override
  public void injectMembers(ConfigManager instance) {
    // Each provider is called once per injectMembers call, context before database.
    injectContext(instance, contextProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  // The annotation names the ConfigManager field written here; that field must stay accessible
  // from this package.
  @InjectedFieldSignature("co.syvitro.android.wind.common.configuration.ConfigManager.context")
  public static void injectContext(ConfigManager instance, Application context) {
    instance.context = context;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.common.configuration.ConfigManager.database")
  public static void injectDatabase(ConfigManager instance, WDatabase database) {
    instance.database = database;
  }
}
