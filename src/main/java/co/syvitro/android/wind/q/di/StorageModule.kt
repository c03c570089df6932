package co.syvitro.android.wind.q.di

import android.app.Application

import co.syvitro.android.wind.common.AppExecutors
import co.syvitro.android.wind.common.database.WDatabase

import dagger.Module
import dagger.Provides
import dagger.Reusable

import javax.inject.Singleton

/**
 * Holds the Application, so unlike the network modules its providers are instance methods and the
 * component keeps the module it was built with.
 */
@Module
class StorageModule(private val application: Application) {

  @Provides
  @Reusable
  fun provideDatabase(): WDatabase {
    return WDatabase.getInstance(application)
  }

  @Provides
  @Singleton
  fun providesAppExecutors(): AppExecutors {
    return AppExecutors()
  }
}
