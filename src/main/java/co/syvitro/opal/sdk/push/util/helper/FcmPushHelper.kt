/*
 * Turns push messaging on or off on the server side by calling PushRequestManager, based on flags
 * read from a PushGateway. A null gateway does nothing in either entry point. enablePushMessaging
 * has two paths. The forced path always schedules the FCM registration job and then sets the
 * server state to match shouldReceivePushMessages. The normal path schedules the job only when the
 * stored messaging token asks for one, and it only ever enables. Both paths use Opal.ctx!!, so the
 * SDK context must be set before a job is scheduled.
 */
package co.syvitro.opal.sdk.push.util.helper

import androidx.annotation.Keep
import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.database.PushGateway
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.job.TBOpalFCMRegistrationJob
import co.syvitro.opal.sdk.push.io.PushRequestManager
import co.syvitro.opal.sdk.util.helper.Logger

class FcmPushHelper {
    @Keep
    companion object {
        val TAG: String = FcmPushHelper::class.java.simpleName

        private fun disablePushMessagingInOpal(pushGateway: PushGateway) {
            Logger.internal().e(TAG, "disablePushMessagingInOpal")
            PushRequestManager.Companion.getInstance().disablePushMessagingInOpal(pushGateway)
        }

        private fun enablePushMessagingInOpal(
            pushGateway: PushGateway
        ) {
            Logger.internal().e(TAG, "enablePushMessagingInOpal")
            PushRequestManager.Companion.getInstance().enablePushMessagingInOpal(pushGateway)
        }

        @Throws(TBOpalException::class)
        fun disablePushMessaging(pushGateway: PushGateway?) {
            Logger.internal().d(TAG, "disablePushMessaging")

            // Unregistering happens only when the gateway reports it. Otherwise the call is a
            // silent no-op.
            if (pushGateway != null && pushGateway.shouldUnregisterFromPushMessagingInOpal()) {
                disablePushMessagingInOpal(pushGateway)
            }
        }

        fun enablePushMessaging(pushGateway: PushGateway?, force: Boolean) {
            Logger.internal().d(TAG, "enablePushMessaging")

            if (pushGateway != null) {
                // The token is read here but used only by the non-forced branch.
                val messagingToken = TBOpalManager.Companion.getInstance().currentApplication.messagingToken

                if (force) {
                    TBOpalFCMRegistrationJob.Companion.scheduleJob(Opal.ctx!!, true)

                    // The forced path can disable as well as enable, so it resynchronises the
                    // server with the gateway's current preference.
                    if (pushGateway.shouldReceivePushMessages()) {
                        enablePushMessagingInOpal(pushGateway)
                    } else {
                        disablePushMessagingInOpal(pushGateway)
                    }
                } else {
                    // A null token (no token stored on the current application) schedules no job,
                    // although enabling below may still happen.
                    if (messagingToken != null && messagingToken.shouldRequestFCMToken()) {
                        Logger.internal().d(TAG, "shouldRequestFCMToken")
                        TBOpalFCMRegistrationJob.Companion.scheduleJob(Opal.ctx!!)
                    }

                    if (pushGateway.shouldRegisterForPushMessagingInOpal()) {
                        Logger.internal().d(TAG, "shouldRegisterForPushMessagingInOpal")
                        enablePushMessagingInOpal(pushGateway)
                    }
                }
            }
        }
    }
}
