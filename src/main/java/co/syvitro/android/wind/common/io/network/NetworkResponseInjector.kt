/*
 * Lets code built with a plain constructor, such as NetworkResponseCall, reach the application,
 * executors and database by injecting itself from the application component.
 */
package co.syvitro.android.wind.common.io.network

import android.app.Application

import co.syvitro.android.wind.common.AppExecutors
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.database.WDatabase

import javax.inject.Inject

class NetworkResponseInjector {
  @Inject lateinit var application: Application
  @Inject lateinit var appExecutors: AppExecutors
  @Inject lateinit var database: WDatabase

  init {
    WApplication.applicationComponent.inject(this)
  }

}
