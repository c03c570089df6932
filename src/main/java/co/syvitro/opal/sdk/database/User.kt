package co.syvitro.opal.sdk.database

import androidx.annotation.Keep
import co.syvitro.opal.sdk.util.helper.Logger

/**
 * Row in the "User" table: a user id known to OPAL for one application. The default user is the
 * anonymous user derived from the device entity id; any other user is a logged in one.
 */
class User : TBOpalDatabaseObject {

    override val type: Int
        get() = 8

    val userID: String
        get() = contentValues.getAsString("userID")

    /**
     * Stored as 1 or 0. A missing value reads as false.
     */
    val isDefault: Boolean
        get() {
            val isDefault = contentValues.getAsInteger("isDefault")
            return isDefault != null && isDefault == 1
        }

    /**
     * Server time of the user's last inbox fetch, 0 until the first one.
     */
    var lastInboxAccess: Long
        get() = if (contains("lastInboxAccess")) contentValues.getAsLong("lastInboxAccess")!! else 0
        set(lastInboxAccess) {
            contentValues.put("lastInboxAccess", lastInboxAccess)
        }

    constructor() : super("User")

    /**
     * A new user starts with a false server status, so it is sent to OPAL.
     */
    private constructor(userID: String, isDefault: Boolean, applicationID: Long?) : super("User") {
        contentValues.put("userID", userID)
        contentValues.put("isDefault", if (isDefault) 1 else 0)
        contentValues.put("applicationID", applicationID)
        lastInboxAccess = 0
        setServerStatus()
        save()
    }

    @Keep
    companion object {
        private val TAG = User::class.java.simpleName

        fun getUserWithId(id: Long, application: Application): User? {
            return selectSingle(
                User::class.java,
                "User",
                "Id = ? AND applicationID = ?",
                arrayOf(id.toString(), application.id.toString()),
                null
            ) as User?
        }

        /**
         * Finds the current application's user with this id, or creates it, and makes it the
         * application's active user.
         */
        fun getOrCreateUser(userID: String, isDefault: Boolean): User {
            Logger.internal().d(TAG, "getOrCreateUser")

            val application = TBOpalManager.getInstance().currentApplication
            var user = selectSingle(
                User::class.java,
                "User",
                "userID = ? AND applicationID = ?",
                arrayOf(userID, application.id.toString()),
                null
            ) as User?

            if (user == null) {
                user = User(userID, isDefault, application.id)
            }

            if (application.activeUserId != user.id) {
                application.activeUser = user
                application.save()
            }
            return user
        }
    }
}
