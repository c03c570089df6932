/*
 * Saves and logs out the current user, running database work on the diskIO executor taken from
 * AppComponent. saveUser updates the user row inside that background task. When signed in, it also
 * stamps lastLogin and sets WApplication.currentUser there. logout calls Opal.logoutUser, queues a
 * UserDeleteTask, clears currentUser at once, refreshes widgets and restarts the main activity.
 */
package app.ui.profileimage

import android.content.Context
import app.di.AppComponent
import app.deeplink.DeepLinkNavigator
import app.threading.AppExecutors
import app.widget.AppWidgetHelper
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.database.WDatabase
import co.syvitro.android.wind.common.model.User
import co.syvitro.opal.sdk.Opal

class UserSessionManager {
    lateinit var database: WDatabase
    lateinit var appExecutors: AppExecutors

    init {
        val appComponent = WApplication.componentHolder.getApplicationComponent<AppComponent>()
        this.database = appComponent.databaseProvider.get()
        this.appExecutors = appComponent.cacheProvider.get()
    }

    fun saveUser(user: User, isSignedIn: Boolean) {
        this.appExecutors.diskIO.execute {
            if (isSignedIn) {
                // lastLogin is set before update, so the stored row carries the new timestamp.
                user.lastLogin = System.currentTimeMillis()
            }

            this@UserSessionManager.database.configurationDao().update(user)
            if (isSignedIn) {
                // currentUser changes only after the update, inside the queued task, so readers
                // see the old value until it runs.
                WApplication.currentUser = user
            }
        }
    }

    fun logout(context: Context?, requestCode: Int) {

        Opal.logoutUser()

        val user = WApplication.currentUser

        if (user != null) {
            this.appExecutors.diskIO.execute(UserDeleteTask(this, user))
            // currentUser is cleared immediately, even though the delete may still be waiting on
            // diskIO.
            WApplication.currentUser = null

            try {
                // Widget refresh failures are ignored, so the activity restart below still
                // happens.
                AppWidgetHelper.refreshUserWidgets(context, user, -1, false)
            } catch (e: Exception) {
            }

        }

        DeepLinkNavigator.restartMainActivity(context, requestCode)
    }
}
