/*
 * Persists one application's push registration record: sender id, app build, OS version,
 * registration id, an opt-in flag stored as 1 or 0, and a server status. getOrCreatePushGateway
 * finds the record by applicationID or creates and saves one. It then links the record to the
 * application when the application has no gateway id yet. getPending hands the record out only
 * while its status is false or missing. shouldRegisterForPushMessagingInOpal and
 * shouldUnregisterFromPushMessagingInOpal derive their answers from the opt-in flag and that
 * status.
 */
package co.syvitro.opal.sdk.database

import androidx.annotation.Keep
import co.syvitro.opal.sdk.InitializationMode
import co.syvitro.opal.sdk.util.helper.DeviceHelper
import co.syvitro.opal.sdk.util.helper.Logger

class PushGateway : TBOpalDatabaseObject {
    override val type: Int
        get() {
            return 6
        }

    var applicationID: Long
        get() = contentValues.getAsLong("applicationID")
        set(applicationID) {
            contentValues.put("applicationID", applicationID)
        }

    var osVersion: String
        get() = contentValues.getAsString("osVersion")
        set(osVersion) {
            contentValues.put("osVersion", osVersion)
        }

    var senderID: String?
        get() = contentValues.getAsString("gcmSenderID")
        set(senderID) {
            contentValues.put("gcmSenderID", senderID)
        }

    val registrationID: String?
        get() = if (contains("registrationID")) contentValues.getAsString("registrationID") else null

    var appBuild: Long
        get() = contentValues.getAsLong("appBuild")
        set(appBuild) {
            contentValues.put("appBuild", appBuild)
        }

    constructor() : super("PushGateway")

    /**
     * Build and OS version are captured once at creation from DeviceHelper; the opt-in flag
     * follows the mode, with ON storing 1 and OFF storing 0.
     */
    private constructor(senderID: String, applicationID: Long, initializationMode: InitializationMode) : super("PushGateway") {
        this.senderID = senderID
        appBuild = DeviceHelper.applicationBuild
        osVersion = DeviceHelper.operatingSystemVersion

        when (initializationMode) {
            InitializationMode.ON -> setShouldReceivePushMessages(true)
            InitializationMode.OFF -> setShouldReceivePushMessages(false)
        }
        this.applicationID = applicationID
        setServerStatus()
        save()
    }

    fun setShouldReceivePushMessages(shouldReceivePushMessages: Boolean) {
        contentValues.put("shouldReceivePushMessages", if (shouldReceivePushMessages) 1 else 0)
    }

    /**
     * A missing column counts as opted out, the same as an explicit 0.
     */
    fun shouldReceivePushMessages(): Boolean {
        val shouldReceivePushMessages = contentValues.getAsInteger("shouldReceivePushMessages")
        return shouldReceivePushMessages != null && shouldReceivePushMessages == 1
    }

    fun setRegistrationID(registrationID: String?) {
        // Blank ids such as "  " are stored as SQL NULL, so the registrationID getter yields null
        // for them as well as for null input.
        if (registrationID == null || registrationID.isBlank()) {
            contentValues.putNull("registrationID")
        } else {
            contentValues.put("registrationID", registrationID)
        }
    }

    /**
     * Returns true when opted out, or when the status is missing or false. It returns false only
     * when opted in with an OK or pending status.
     */
    fun shouldRegisterForPushMessagingInOpal(): Boolean {
        val serverStatus = this.serverStatus


        if (!shouldReceivePushMessages()) {
            Logger.internal().e(TAG, "shouldReceivePushMessages == false")

            return true
        }

        if (serverStatus == null || serverStatus.isFalse) {
            Logger.internal().e(TAG, serverStatus?.status.toString())

            return true
        }

        return false
    }

    fun shouldUnregisterFromPushMessagingInOpal(): Boolean {

        // Returns false only when opted out and the status is missing or OK. For example, opted
        // out with a pending status gives true, and opted in always gives true.
        if (!shouldReceivePushMessages() &&
                (serverStatus == null || serverStatus != null && serverStatus!!.isOK)) {
            return false
        }

        return true
    }

    @Keep
    companion object {

        private val TAG = PushGateway::class.java.simpleName

        /**
         * senderId and initializationMode matter only when no record exists yet; an existing
         * record is returned unchanged apart from being linked.
         */
        fun getOrCreatePushGateway(application: Application, senderId: String, initializationMode: InitializationMode): PushGateway {
            Logger.internal().d(TAG, "getOrCreatePushGateway")

            var pushGateway: PushGateway? = getPushGateway(application)

            if (pushGateway == null) {
                pushGateway = PushGateway(senderId, application.id!!, initializationMode)
                application.pushGateway = pushGateway
                application.save()
            }

            // Covers a record that exists by applicationID while the application lacks its gateway
            // id, re-linking it so later lookups by id find it.
            if (application.pushGatewayId == null) {
                application.pushGateway = pushGateway
                application.save()
            }

            return pushGateway
        }

        fun getPending(): PushGateway? {
            var pushGateway: PushGateway? = null
            // Any exception, including a missing current application id, is swallowed, and the
            // value found so far is returned, possibly null.
            try {
                val applicationID = TBOpalManager.getInstance()
                        .currentApplication.id!!

                pushGateway = selectSingle(PushGateway::class.java, "PushGateway", "applicationID = ?", arrayOf(applicationID.toString()), null) as PushGateway?

                if (pushGateway == null) {
                    Logger.internal().e(TAG, "PushGateway is null.")

                } else {
                    val serverStatus = pushGateway.serverStatus
                    if (serverStatus == null) {
                        Logger.internal().e(TAG, "PushGateway ServerStatus is null.")

                    } else if (!serverStatus.isFalse) {
                        return null
                    }
                }
            } catch (exception: Exception) {
            }

            return pushGateway
        }


        fun getPushGateway(application: Application): PushGateway? {
            Logger.internal().d(TAG, "getOrCreatePushGateway")

            return selectSingle(PushGateway::class.java, "PushGateway", "applicationID = ?", arrayOf(application.id!!.toString()), null) as PushGateway?
        }

        fun getPushGatewayWithId(id: Long): PushGateway? {
            return selectSingle(PushGateway::class.java, "PushGateway", "Id = ?", arrayOf(id.toString()), null) as PushGateway?
        }
    }


}
