/*
 * Fills its three fields from the application-wide component during construction, so they are set
 * before any caller can read them.
 */
package app.auth

import android.app.Application

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.database.WDatabase

import app.di.AppComponent
import app.threading.AppExecutors

class AppDependencies constructor() {
    lateinit var application: Application
    lateinit var database: WDatabase
    lateinit var store: AppExecutors

    init {
        // The cast throws ClassCastException if the holder's component is not an AppComponent.
        val component =
            WApplication.ComponentHolder.getApplicationComponent() as AppComponent
        application = component.application
        database = component.databaseProvider.get()
        store = component.cacheProvider.get()
    }
}
