/*
 * Handles the signed-in user: reversible password encoding, a cached latest Status for each
 * encrypted number in shared preferences, and the user table in the injected database. Companion
 * helpers need no instance. Instance methods rely on the fields injected in init, and their table
 * writes run on the disk executor, so callers return before the row changes. Both logout paths
 * tear down in the same order: SDK logout, queued deletion of the active user, clearing the global
 * active user, a widget refresh, then navigation.
 */
package co.syvitro.android.wind.q.util.helper

import android.content.Context
import android.util.Base64
import co.syvitro.android.wind.common.AppExecutors
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.database.WDatabase
import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.q.appwidget.AppWidgetHelper
import co.syvitro.android.wind.q.navigation.NavigationManager
import co.syvitro.opal.sdk.Opal
import com.google.gson.GsonBuilder
import java.util.Date
import javax.inject.Inject

class UserHelper {
    companion object {
        @JvmField
        val TAG = UserHelper::class.java.simpleName

        const val FREE_ENTRANCE_USER_ID = "AHRG#&YB#FBHILHN"

        /**
         * Encrypts the UTF-8 bytes through CryptoHelper, then Base64-encodes them with DEFAULT
         * flags, which insert line breaks; any exception yields null instead of propagating.
         */
        fun encryptPassword(password: String): String? {
            return try {
                Base64.encodeToString(CryptoHelper.encrypt(password.toByteArray()), Base64.DEFAULT)
            } catch (ex: Exception) {
                null
            }
        }

        /**
         * Reverses encryptPassword: Base64-decode, decrypt, then build a UTF-8 string; a null or
         * undecodable input, or a null decrypt result hitting the !!, ends in the catch and
         * returns null.
         */
        fun decryptPassword(password: String?): String? {
            return try {
                String(CryptoHelper.decrypt(Base64.decode(password, Base64.DEFAULT))!!)
            } catch (ex: Exception) {
                null
            }
        }

        fun saveLatestStatus(context: Context, encryptedMSISDN: String, status: Status) {
            // Stamps the caller's object too, so the timestamp in the stored JSON matches the
            // object the caller keeps.
            status.widgetUpdateDate = Date().time
            val prefs = context.getSharedPreferences("WIND_Q_PREFERENCES", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            // getLatestStatus uses the same Gson setup, so maps with object keys round-trip in the
            // same array form.
            val json = GsonBuilder().enableComplexMapKeySerialization().create().toJson(status)
            editor.putString("${encryptedMSISDN}_latest_status", json)
            // commit blocks this thread until the preferences file is written.
            editor.commit()
        }

        fun getLatestStatus(context: Context, encryptedMSISDN: String): Status? {
            val prefs = context.getSharedPreferences("WIND_Q_PREFERENCES", Context.MODE_PRIVATE)
            val json = prefs.getString("${encryptedMSISDN}_latest_status", null)
            // With no stored entry json is null, and Gson returns null for null input, so a number
            // never saved yields null.
            return GsonBuilder().enableComplexMapKeySerialization().create().fromJson(json, Status::class.java)
        }
    }

    @Inject
    lateinit var database: WDatabase
    @Inject
    lateinit var appExecutors: AppExecutors

    init {
        WApplication.applicationComponent.inject(this)
    }

    /**
     * On an active login the time is set before the upsert so the saved row carries it, and the
     * global active user is swapped only after the write finishes.
     */
    fun addUserToUserDirectory(user: User, active: Boolean) {
        appExecutors.diskIO().execute {
            if (active) {
                user.lastLogin = System.currentTimeMillis()
            }
            database.userDao().upsert(user)
            if (active) {
                WApplication.activeUser = user
            }
        }
    }

    fun deleteUser(user: User) {
        appExecutors.diskIO().execute {
            database.userDao().delete(user.encryptedMSISDN)
        }
    }

    /**
     * Unlike the other DAO calls here, this query runs on the calling thread.
     */
    fun getLastLoggedInUser(): User? {
        return database.userDao().getActive()
    }

    fun logout(navigationManager: NavigationManager, context: Context?) {
        Opal.logoutUser()
        val user = WApplication.activeUser
        if (user != null) {
            deleteUser(user)
            WApplication.activeUser = null
            // A widget refresh error is swallowed, so the navigation below still runs.
            try {
                AppWidgetHelper.refreshUsersWidgets(context, user, -1, false)
            } catch (e: Exception) {

            }
        }

        navigationManager.WALKTHROUGHS(true)
    }

    /**
     * Same teardown as logout, but it goes to the main activity with the given reason code instead
     * of the walkthroughs.
     */
    fun logoutOTP(context: Context?, reason: Int) {
        Opal.logoutUser()
        val user = WApplication.activeUser
        if (user != null) {
            deleteUser(user)
            WApplication.activeUser = null
            try {
                AppWidgetHelper.refreshUsersWidgets(context, user, -1, false)
            } catch (e: Exception) {

            }
        }
        NavigationManager.toMainActivity(context, reason)
    }
}
