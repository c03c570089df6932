package co.syvitro.android.wind.q.push

import co.syvitro.opal.sdk.fcm.TBOpalFirebaseMessagingService
import co.syvitro.opal.sdk.push.OpalPush
import com.google.firebase.messaging.RemoteMessage

/**
 * Only Opal notifications reach the SDK base service; any other Firebase message is dropped here.
 */
class CustomFirebaseMessagingService : TBOpalFirebaseMessagingService() {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only Opal notifications are handled.
        if (OpalPush.isOpalNotification(remoteMessage)) {
            super.onMessageReceived(remoteMessage)
        }
    }

    /**
     * Token refresh handling is left entirely to the base service.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
