package co.syvitro.opal.sdk.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.util.helper.Logger

/**
 * Restarts the SDK after the device boots or the app is updated, so its jobs are scheduled again
 * and the device facts (app version, OS) are sent to OPAL. Declared in the manifest for
 * BOOT_COMPLETED, QUICKBOOT_POWERON (both forms) and MY_PACKAGE_REPLACED.
 */
@Keep
class TBOpalReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Logger.internal().d(TAG, "onReceive ${intent.action}")
        TBOpalManager.getInstance().forceStart()
    }

    @Keep
    companion object {
        private val TAG = TBOpalReceiver::class.java.simpleName
    }
}
