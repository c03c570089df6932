package co.syvitro.opal.sdk.push.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import co.syvitro.opal.sdk.push.util.helper.ActionHandler
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.Logger

/**
 * Receives the tap on an OPAL notification (action co.syvitro.opal.sdk.intent.action.CAMPAIGN_OPENED,
 * sent to this class by the notification's PendingIntent) and carries out the campaign's action.
 */
@Keep
class TBOpalBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Logger.internal().d(TAG, "onReceive ${intent.action}")
        val appContext = context.applicationContext
        try {
            TBOpalExecutor.submit(TBOpalRunnable(TAG, "campaignOpened") {
                ActionHandler(appContext, intent).handleAction()
            })
        } catch (e: Exception) {
            Logger.external().e("Campaign Opened", "OPAL is not initialized. Please check the OPAL SDK Documentation")
        }
    }

    @Keep
    companion object {
        private val TAG = TBOpalBroadcastReceiver::class.java.simpleName
    }
}
