/*
 * Supplies the app executors by calling providesAppExecutors() on the StorageModule it holds,
 * rejecting a null result. Its scope metadata is Singleton, which is why the component wraps it in
 * DoubleCheck; the factory alone would return a new module result on every get().
 */
package co.syvitro.android.wind.q.di;

import co.syvitro.android.wind.common.AppExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StorageModule_ProvidesAppExecutorsFactory implements Factory<AppExecutors> {
  // Holds the same module instance the database factory receives from the builder.
  public final StorageModule module;

  public StorageModule_ProvidesAppExecutorsFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public AppExecutors get() {
    return providesAppExecutors(module);
  }

  public static StorageModule_ProvidesAppExecutorsFactory create(StorageModule module) {
    return new StorageModule_ProvidesAppExecutorsFactory(module);
  }

  // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
  // point.
  public static AppExecutors providesAppExecutors(StorageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppExecutors());
  }
}
