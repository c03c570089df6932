/*
 * Both FCM callbacks hand their work to the SDK executor instead of doing it on the thread FCM
 * calls them on. A received message's data goes to the kit found under OPAL_PUSH, which shows the
 * notification. A new token is written into the stored messaging-token row and then sent to OPAL
 * through RequestManager. If submitting the task fails, the service logs an external error that
 * the SDK is not initialized.
 */
package co.syvitro.opal.sdk.fcm

import androidx.annotation.Keep
import co.syvitro.opal.sdk.database.MessagingToken
import co.syvitro.opal.sdk.io.RequestManager
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.kit.iface.PushInterface
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.Logger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * FCM service of the SDK: shows the OPAL notifications that arrive and sends a new push token to
 * OPAL. Apps extend it to filter messages before they reach it.
 */
@Keep
open class TBOpalFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.internal().d(TAG, "onMessageReceived")
        // Taken before submitting, so the task keeps only the data map and not the message.
        val data = remoteMessage.data
        try {
            TBOpalExecutor.submit(TBOpalRunnable(TAG, "onMessageReceived") {
                // When no kit is registered under that name the result is null and nothing is
                // shown.
                val pushKit = TBOpalKit.getKitByName("OPAL_PUSH") as PushInterface?
                pushKit?.showNotification(data)
            })
        } catch (e: Exception) {
            // Any exception while submitting is reported as the SDK not being set up.
            Logger.external().e("Push Message", "OPAL is not initialized. Please check the OPAL SDK Documentation")
        }
    }

    override fun onNewToken(token: String) {
        Logger.internal().d(TAG, "onNewToken")
        try {
            TBOpalExecutor.submit(TBOpalRunnable(TAG, "onNewToken") {
                // Getting or creating the row first means a token that arrives before any is
                // stored is still saved. The token is set before the request so the request
                // carries it.
                val messagingToken = MessagingToken.getOrCreateMessagingToken()
                messagingToken.token = token
                RequestManager.getInstance().updatePushTokenInOpal(messagingToken)
            })
        } catch (e: Exception) {
            Logger.external().e("Push Token", "OPAL is not initialized. Please check the OPAL SDK Documentation")
        }
    }

    @Keep
    companion object {
        private val TAG = TBOpalFirebaseMessagingService::class.java.simpleName
    }
}
