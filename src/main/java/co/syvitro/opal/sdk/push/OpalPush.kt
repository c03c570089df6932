package co.syvitro.opal.sdk.push

import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import co.syvitro.opal.sdk.InitializationMode
import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.push.model.TBOpalNotification
import co.syvitro.opal.sdk.push.rich.OpalRichPushMessageActivity
import co.syvitro.opal.sdk.util.Extensions
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import com.google.firebase.messaging.RemoteMessage
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import app.push.DisablePushAction
import app.push.EnablePushAction
import app.push.PushStatusNotifier

object OpalPush {

    /**
     * This method initialize opal push kit with specified [InitializationMode] and senderId.
     *
     * @param FCMSenderId - String that represent sender id
     * @param initialMode - value from InitializationMode enum
     * @return PushKit - PushKit instance, or null when there is no context or not in the main process
     */
    @JvmOverloads
    @JvmStatic
    @Keep
    fun init(FCMSenderId: String, initialMode: InitializationMode = InitializationMode.ON): TBOpalKit? {
        try {
            // Loading this class succeeds only when the older push module is on the classpath, so
            // init fails fast in that case. ClassNotFoundException is the expected path.
            Class.forName("co.syvitro.opal.sdk.push.util.helper.GCMHelper")
            throw RuntimeException("opal-push-FCM kit is not compatible with opal-push kit. Please migrate to FCM and remove opal-push module from your app dependencies.")
        } catch(e: ClassNotFoundException) {
            // all okay here
        }

        val ctx = Opal.ctx
        // With no context, or outside the main process, null is returned and PushKit is left
        // unconfigured.
        return if (ctx == null || !with(Extensions) { ctx.isInMainProcess() }) null else {

            // An empty sender id is rejected with NullPointerException, not
            // IllegalArgumentException.
            if (!UtilitiesHelper.isNotEmpty(FCMSenderId))
                throw NullPointerException("senderId is null")

            // Both values are written to the PushKit singleton, so a later init call overwrites
            // them.
            PushKit.getInstance()!!.senderId = FCMSenderId
            PushKit.getInstance()!!.initializationMode = initialMode
            PushKit.getInstance()!!
        }
    }

    /**
     * Disables push messaging for this app. The work is submitted to the OPAL executor.
     */
    @JvmStatic
    @Keep
    fun disablePushMessaging() {
        // Returns silently when PushKit has no instance.
        val pushKit = PushKit.getInstance() ?: return

        Logger.external().d("Disable Push Messaging")

        try {
            // The caller never sees a submit failure; it is only logged.
            TBOpalExecutor.submit(TBOpalRunnable(PushKit.TAG, "disablePushMessaging", DisablePushAction(pushKit)))
        } catch (e: Exception) {
            Logger.external().e("Disable Push Messaging", "OPAL is not initialized. Please check the OPAL SDK Documentation")
        }
    }

    /**
     * Enables push messaging for this app. The work is submitted to the OPAL executor.
     */
    @JvmStatic
    @Keep
    fun enablePushMessaging() {
        val pushKit = PushKit.getInstance() ?: return

        Logger.external().d("Enable Push Messaging")

        try {
            TBOpalExecutor.submit(TBOpalRunnable(PushKit.TAG, "enablePushMessaging", EnablePushAction(pushKit)))
        } catch (e: Exception) {
            Logger.external().e("Enable Push Messaging", "OPAL is not initialized. Please check the OPAL SDK Documentation")
        }
    }

    @JvmStatic
    @Keep
    fun isOpalNotification(remoteMessage: RemoteMessage?): Boolean {
        // A null message is never an OPAL notification.
        return if (remoteMessage != null) TBOpalNotification.isOpalNotification(remoteMessage.data) else false
    }

    /**
     * Sets whether the app should be opened when [OpalRichPushMessageActivity] is dismissed.
     *
     * @param shouldOpenApp - If it is true the app will be opened.
     */
    @JvmStatic
    @Keep
    fun openAppOnCampaignDismiss(shouldOpenApp: Boolean) {
        // Stored on the activity class, so the setting applies to every later dismissal in this
        // process.
        OpalRichPushMessageActivity.openApp = shouldOpenApp
    }

    /**
     * This method will show you if your app could receive push messages.
     *
     * @param callback - Will pass you if your app could receive push messages on main thread.
     */
    @JvmStatic
    @Keep
    @Throws(Exception::class)
    fun isRegisteredForPushMessaging(callback: PushMessagingStatusCallback?) {
        // A submit failure propagates to the caller. Only the gateway lookup below is guarded.
        TBOpalExecutor.submit(TBOpalRunnable("OpalPush", "isRegisteredForPushMessaging") {
            var shouldReceivePushMessages = false
            val pushKit = PushKit.getInstance()!!
            if (pushKit.isAvailable) {
                try {
                    val gateway = TBOpalManager.getInstance().currentApplicationOrThrow.pushGateway
                    // Reports false when the kit is unavailable, there is no gateway, or the
                    // lookup throws.
                    shouldReceivePushMessages = gateway?.shouldReceivePushMessages() ?: false
                } catch (ex: TBOpalException) { }
            }
            // The callback is delivered on the main thread even though the check runs on the
            // executor.
            Handler(Looper.getMainLooper()).post(PushStatusNotifier(callback, shouldReceivePushMessages))
        })
    }

}
