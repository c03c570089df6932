package co.syvitro.opal.sdk.push.inbox

import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.push.io.PushRequestManager
import co.syvitro.opal.sdk.util.helper.Logger
import app.push.InboxFetchCallback

/**
 * InboxFetchTask
 * Fetches the Inbox
 */
class InboxFetchTask(val manager: InboxManager?, val inbox: OpalInbox?) : () -> Unit {

    override fun invoke() {
        val callback: InboxManager.InboxCallback = InboxFetchCallback(this)

        // Only one fetch runs at a time. The flag is set only after the application lookup
        // succeeds, so a missing application does not block later fetches.
        if (!InboxManager.fetchInProgress) {
            try {
                val application = TBOpalManager.getInstance().currentApplicationOrThrow
                InboxManager.fetchInProgress = true
                PushRequestManager.getInstance().getInboxFromOpal(callback, application)
            } catch (ignored: Exception) {
                Logger.external().e("fetchInbox", "OPAL is not initialized. Please check the OPAL SDK Documentation")
            }
        }
    }
}
