/*
 * Tracks which user is active and switches between a default user and a named login. The default
 * user's id is cut from the device entity id and cached. loginUser and logoutUser do their work
 * asynchronously on TBOpalExecutor. Each validates if needed, then calls checkOpalUserStatus. That
 * method dismisses the old user's notifications, picks the new active user through
 * User.getOrCreateUser and sends it through RequestManager. setDefaultUserId overrides the cached
 * id and pushes it to Opal.userObservable. refreshUserStatus re-sends the active user when its
 * server status isFalse.
 */
package co.syvitro.opal.sdk.user

import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.database.Device
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.database.User
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.exception.TBOpalNotInitializedException
import co.syvitro.opal.sdk.exception.TBOpalValidationException
import co.syvitro.opal.sdk.io.RequestManager
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.kit.iface.PushInterface
import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

object UserManager {
    private val TAG: String = "b"

    /**
     * Cache filled lazily by getDefaultUserId or directly by setDefaultUserId. Once it is
     * non-empty, Device is no longer read.
     */
    private var defaultUserId: String? = null

    /**
     * Failures, such as TBOpalNotInitializedException when the device entity id is empty, are only
     * logged, so callers never see them.
     */
    fun createDefaultUserIfMissing() {
        if (TBOpalManager.Companion.getInstance().activeUser == null) {
            try {
                User.Companion.getOrCreateUser(getDefaultUserId(), true).save()
            } catch (e: Exception) {
                Logger.internal().e(TAG, e.message + "")
            }
        }
    }

    /**
     * Returns without a request when there is no active user or no server status. For logout
     * (null): a default user that is OK stays, a default user that is not OK is re-sent, and a
     * named user is replaced by the default. For login: the same id with OK status is kept, and
     * anything else, including the same id with a bad status, is recreated and sent.
     */
    @Throws(TBOpalException::class)
    private fun checkOpalUserStatus(userID: String?) {
        Logger.internal().d(TAG, "checkOpalUserStatus")

        val app = TBOpalManager.Companion.getInstance().currentApplicationOrThrow

        var activeUser = app.activeUser
        if (activeUser == null) return

        val serverStatus = activeUser.serverStatus
        if (serverStatus == null) return

        // If the push kit is absent, notifications are not dismissed, but the switch still goes
        // ahead.
        val pushInterface: PushInterface? = TBOpalKit.getKitByName("OPAL_PUSH") as PushInterface?

        if (userID == null) {
            // This is computed before the early return, so an uninitialised device throws even
            // when nothing would change.
            val defaultUserId = getDefaultUserId()
            if (activeUser.isDefault && serverStatus.isOK) return
            if (!activeUser.isDefault) {
                // dismiss the previous user's notifications
                if (pushInterface != null) pushInterface.dismissNotificationsForUser(activeUser.userID)
                activeUser = User.Companion.getOrCreateUser(defaultUserId, true)
            }
        } else {
            if (userID == activeUser.userID && serverStatus.isOK) return
            // dismiss the previous user's notifications
            if (pushInterface != null) pushInterface.dismissNotificationsForUser(activeUser.userID)
            activeUser = User.Companion.getOrCreateUser(userID, false)
        }

        // Sends whichever user ended up active, which may be the unchanged default user being
        // re-sent.
        RequestManager.Companion.getInstance()!!.updateUserInOpal(activeUser)
    }

    fun refreshUserStatus() {
        syncServerStatus()
    }

    @Throws(TBOpalException::class)
    fun getDefaultUserId(): String {
        if (UtilitiesHelper.isNotEmpty(defaultUserId)) return defaultUserId!!

        if (UtilitiesHelper.isEmpty(Device.entityId)) {
            throw TBOpalNotInitializedException("OPAL is not initialized. Please check the OPAL SDK Documentation")
        }

        // Keeps only the last UUID_LENGTH characters. For example, an entity id 10 characters
        // longer than UUID_LENGTH loses its first 10, and the next line then cuts nothing more.
        defaultUserId = extractUserId(Device.entityId!!)

        // Trim the device ID down to UUID length
        defaultUserId = defaultUserId!!.substring(defaultUserId!!.length - Statics.UUID_LENGTH)

        return defaultUserId!!
    }

    /**
     * Throws StringIndexOutOfBoundsException if entityID is shorter than UUID_LENGTH.
     */
    fun extractUserId(entityID: String): String {
        return entityID.substring(entityID.length - Statics.UUID_LENGTH)
    }

    /**
     * Observers hear of the new id only if it is non-empty and differs from the last one they were
     * given.
     */
    fun setDefaultUserId(defaultUserId: String) {
        this.defaultUserId = defaultUserId
        Opal.userObservable.setCurrentUser(this.defaultUserId!!)
    }

    /**
     * Only an isFalse status triggers a re-send. A missing status or any failure ends silently in
     * the catch.
     */
    private fun syncServerStatus() {
        try {
            val activeUser = TBOpalManager.Companion.getInstance().activeUser

            if (activeUser == null) {
                return
            }

            val serverStatus = activeUser.serverStatus

            if (serverStatus!!.isFalse) {
                RequestManager.Companion.getInstance()!!.updateUserInOpal(activeUser, false)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * The catch covers only a failed submit. Errors inside the runnable are handled there.
     */
    fun logoutUser() {
        try {
            TBOpalExecutor.Companion.submit(TBOpalRunnable(TAG, "logoutUser") {
                var tag: String

                try {
                    val activeUser = TBOpalManager.Companion.getInstance().activeUser

                    // The user id is shown in the logs only for a named user. A default user or a
                    // failed lookup gives an empty tag.
                    if (activeUser != null && !activeUser.isDefault) {
                        tag = ": " + activeUser.userID + " "
                    } else {
                        tag = ""
                    }
                } catch (_: Exception) {
                    tag = ""
                }

                try {
                    Logger.external().d("Logout User$tag")

                    checkOpalUserStatus(null)

                    Logger.external().d("User${tag}was successfully Logged out")
                } catch (e: TBOpalException) {
                    Logger.external().e("Logout User", e.message + "")
                }
            })
        } catch (_: Exception) {
            Logger.external().e("Logout User", "OPAL is not initialized. Please check the OPAL SDK Documentation")
        }
    }

    /**
     * Validation and status errors are logged inside the runnable and are never returned to the
     * caller.
     */
    fun loginUser(user: String) {
        try {
            TBOpalExecutor.Companion.submit(TBOpalRunnable(TAG, "loginUser") {
                try {
                    Logger.external().d("Login User", user)

                    validateUser(user)

                    checkOpalUserStatus(user)

                    Logger.external().d("User", user + " was successfully Logged in")
                } catch (e: TBOpalException) {
                    Logger.external().e("Login User", e.message!!)
                }
            })
        } catch (_: Exception) {
            Logger.external().e("Login User", "OPAL is not initialized. Please check the OPAL SDK Documentation")
        }
    }

    /**
     * The limit counts UTF-8 bytes, not characters. For example, 200 characters that each take 3
     * bytes come to 600 bytes and are rejected.
     */
    @Throws(TBOpalException::class)
    private fun validateUser(userID: String) {
        if (UtilitiesHelper.isEmpty(userID)) {
            throw TBOpalValidationException("User is invalid")
        }

        if (userID.toByteArray(Charsets.UTF_8).size > 500) {
            throw TBOpalValidationException("User size in bytes exceeds limit")
        }
    }
}
