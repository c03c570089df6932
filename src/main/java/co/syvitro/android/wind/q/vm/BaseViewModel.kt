/*
 * Base for the view models, holding the services, database and helpers that the application
 * component injects.
 */
package co.syvitro.android.wind.q.vm

import android.app.Application

import androidx.lifecycle.ViewModel

import co.syvitro.android.wind.common.AppExecutors
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.database.WDatabase
import co.syvitro.android.wind.common.io.network.Requests
import co.syvitro.android.wind.common.io.network.config.TrbRequests
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.q.util.helper.UserHelper

import javax.inject.Inject

abstract class BaseViewModel : ViewModel() {
    @Inject
    lateinit var service: Requests

    @Inject
    lateinit var configApi: TrbRequests

    @Inject
    lateinit var database: WDatabase

    @Inject
    lateinit var userHelper: UserHelper

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var application: Application

    init {
        // This runs before any subclass initializer, so the injected fields are already set there.
        // applicationComponent must exist before any view model is created.
        WApplication.applicationComponent.inject(this)
    }

    /**
     * The user may be null and is passed through unchanged.
     */
    fun getDefaultRequest(user: User?) = BaseRequest(user)
}
