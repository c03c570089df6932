package co.syvitro.opal.sdk.database

import androidx.annotation.Keep
import co.syvitro.opal.sdk.util.helper.DeviceHelper
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

/**
 * Row in the "MessagingToken" table. The companion caches one instance, and every lookup below
 * goes through that cache.
 */
class MessagingToken : TBOpalDatabaseObject {

    var token: String? = null
        get() {
            // Re-reads the column on every access. The setter compares against the column too, so
            // a row loaded from the database is compared with its stored token.
            field = contentValues.getAsString("token")
            return field
        }
        set(messagingToken) {
            // Assigning the same value does nothing. A different value marks the status false and
            // saves at once, which is what getPending() looks for.
            if (contentValues.getAsString("token") != messagingToken) {
                field = messagingToken
                contentValues.put("token", messagingToken)
                setStatusFalse()
                save()
            }
        }

    constructor() : super("MessagingToken")

    fun shouldRequestFCMToken(): Boolean {
        val device = TBOpalManager.getInstance().currentApplication.device

        // A new token is requested when none is stored, when there is no device, or when the app
        // build or OS version differs from the one recorded on the device.
        if (UtilitiesHelper.isEmpty(token) || device == null) {
            return true
        } else {
            return (device.appBuild != DeviceHelper.applicationBuild)
                || (device.osVersion != DeviceHelper.operatingSystemVersion)
        }
    }

    // region TBOpalDatabaseObject Overrides

    override val type: Int
        get() = 11

    // endregion

    @Keep
    companion object {

        private var instance: MessagingToken? = null
        private val TAG = MessagingToken::class.java.simpleName

        fun getPending(): MessagingToken? {
            val mt = TBOpalManager.getInstance().currentApplication.messagingToken

            if (mt != null) {
                // Throws if the token has no server status.
                val serverStatus = mt.serverStatus!!
                if (serverStatus.isFalse) {
                    return mt
                }
            }

            return null
        }

        fun getOrCreateMessagingToken(): MessagingToken {
            Logger.internal().d(TAG, "getOrCreateMessagingToken")

            // Once set, the cached instance is returned without reading the database again.
            if (instance != null) {
                Logger.internal().d(TAG, "returning cached instance")

                return instance!!
            }


            val application = co.syvitro.opal.sdk.database.Application.currentApplication
            val messagingToken = application?.messagingToken
            val result = if (messagingToken != null) {
                Logger.internal().d(TAG, "MessagingToken found in DB")
                messagingToken
            } else {
                // otherwise create a new messaging token
                createMessagingToken(application)
            }

            instance = result
            return result
        }

        fun getMessagingTokenWithId(messagingTokenId: Long): MessagingToken? {
            if (instance != null && instance!!.id == messagingTokenId) {
                return instance
            }

            // Replaces the cache with the query result, which may be null when no row has this id.
            instance = TBOpalBaseDatabaseObject.selectSingle(
                MessagingToken::class.java,
                "MessagingToken",
                "Id = ?",
                arrayOf(messagingTokenId.toString()),
                null
            ) as MessagingToken?

            return instance
        }

        /**
         * Creates a messaging token and saves it with the application
         */
        private fun createMessagingToken(application: co.syvitro.opal.sdk.database.Application?): MessagingToken {
            Logger.internal().d(TAG, "createMessagingToken")

            val result = MessagingToken()
            result.setServerStatus()

            // if there is a push gateway kit, we try and grab the token from it
            val pushGateway = application?.pushGateway

            if (pushGateway != null) {
                // The token is assigned after setServerStatus(), so the setter's false status and
                // save apply to this new token and make it pending.
                pushGateway.registrationID?.let { result.token = it }
            }

            // we save and enter transaction since we're modifying multiple objects
            TBOpalBaseDatabaseObject.beginTransaction()

            // saving result
            result.save(false)

            // associate messaging token to current application
            application?.messagingToken = result

            // save it
            application?.save(false)

            // clear the registration id held by the push gateway
            pushGateway?.setRegistrationID("")
            // The gateway, the token and the application are saved inside one transaction so the
            // three records change together.
            pushGateway?.save()

            TBOpalBaseDatabaseObject.endTransaction()

            return result
        }
    }
}
