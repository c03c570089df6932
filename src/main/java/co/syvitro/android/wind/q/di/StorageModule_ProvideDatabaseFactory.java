/*
 * Supplies the database by calling provideDatabase() on the StorageModule instance it was given,
 * throwing if that returns null. Each get() calls the module again; keeping a single database is
 * the job of the component's SingleCheck wrapper.
 */
package co.syvitro.android.wind.q.di;

import co.syvitro.android.wind.common.database.WDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StorageModule_ProvideDatabaseFactory implements Factory<WDatabase> {
  // Holds the builder's module, because provideDatabase is called on an instance rather than
  // statically.
  public final StorageModule module;

  public StorageModule_ProvideDatabaseFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public WDatabase get() {
    return provideDatabase(module);
  }

  public static StorageModule_ProvideDatabaseFactory create(StorageModule module) {
    return new StorageModule_ProvideDatabaseFactory(module);
  }

  // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
  // point.
  public static WDatabase provideDatabase(StorageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase());
  }
}
