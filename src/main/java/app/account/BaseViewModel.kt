/*
 * Common base for these view models. At construction it fills shared fields from the application
 * component. Subclasses and their extension functions then call the API through service and update
 * the session through userHelper.
 */
package app.account

import android.app.Application
import androidx.lifecycle.ViewModel
import app.auth.api.AuthApi
import app.auth.ApiService
import app.di.AppComponent
import app.ui.profileimage.UserSessionManager
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.database.WDatabase

abstract class BaseViewModel : ViewModel() {
    lateinit var repository: AuthApi
    lateinit var application: Application
    lateinit var database: WDatabase
    lateinit var service: ApiService
    lateinit var userHelper: UserSessionManager

    init {
        // WApplication.appComponent must already be set and be an AppComponent before any view
        // model is built, otherwise the cast throws.
        val applicationComponent = WApplication.appComponent as AppComponent
        // Fields come from providers whose names don't match them: repository from stringProvider,
        // service from cacheProvider, userHelper from cellProvider.
        repository = applicationComponent.stringProvider.get()
        application = applicationComponent.application
        database = applicationComponent.databaseProvider.get()
        // The executors instance is requested but not kept
        applicationComponent.executorsProvider.get()
        service = applicationComponent.cacheProvider.get()
        userHelper = applicationComponent.cellProvider.get()
    }

}
