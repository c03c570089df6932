/*
 * Pushes the current app's preference set to the server through RequestManager, either by
 * resending whatever Preferences reports as pending or by registering a caller-supplied set. Both
 * public entry points return early unless CoreKit is available. Registration runs validation,
 * application lookup and the send on TBOpalExecutor rather than on the caller's thread, so its
 * outcome is only logged. One shared instance is reached through getInstance.
 */
package co.syvitro.opal.sdk.preference

import androidx.annotation.Keep
import co.syvitro.opal.sdk.database.CoreKit
import co.syvitro.opal.sdk.database.Preferences
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.io.RequestManager
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.Logger

class PreferenceManager {

    /**
     * This method would send pending preferences to opal
     */
    internal fun sendPendingPreferences() {
        // Any exception from reading or sending the pending preferences is printed and swallowed,
        // so callers never see a failure.
        try {
            val pending = Preferences.getPending()
            // A null result from getPending skips the request entirely.
            if (pending != null) {
                RequestManager.getInstance().updatePreferencesInOpal(pending)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * This method would send pending preferences to opal if the core kit is available
     */
    fun sendPendingPreferencesIfAvailable() {
        // Only this public wrapper checks availability; the internal method sends without
        // checking.
        if (!CoreKit.getInstance().isAvailable) {
            return
        }

        sendPendingPreferences()
    }

    /**
     * This method would register all preferences in opal. The [Set] is validated on the
     * executor; validation errors are logged.
     *
     * @param preferencesSet - [Set]
     */
    fun registerPreferences(preferencesSet: Set<String>) {
        if (!CoreKit.getInstance().isAvailable)
            return

        Logger.external().d(TAG, "Register Preferences")

        try {
            // If submit itself throws, the outer catch logs that OPAL is not initialized; failures
            // inside the task are handled by the inner catch.
            TBOpalExecutor.submit(TBOpalRunnable(TAG, "registerPreferences") {
                try {
                    Logger.external().d(TAG, preferencesSet.toString())

                    // A TBOpalException from validation or from the application lookup below ends
                    // the task with only an error log and sends nothing.
                    Preferences.validatePreferenceSet(preferencesSet)

                    val currentApp = TBOpalManager.getInstance().currentApplicationOrThrow
                    var preferences = currentApp.preferences
                    // There are three outcomes: with no stored preferences a new object is created
                    // and sent; with a changed set the stored object is updated in place and sent;
                    // otherwise nothing is sent.
                    if (preferences == null) {
                        preferences = Preferences.createPreferences(preferencesSet)
                        RequestManager.getInstance().updatePreferencesInOpal(preferences)
                        Logger.external().d(TAG, "Successfully registered preferences")
                    }
                    else if (preferences.needsUpdate(preferencesSet)) {
                        preferences.updatePreferences(preferencesSet)
                        RequestManager.getInstance().updatePreferencesInOpal(preferences)
                        Logger.external().d(TAG, "Successfully registered preferences")
                    }
                    else {
                        Logger.external().d(TAG, "Preferences were not updated")
                    }
                } catch (e: TBOpalException) {
                    Logger.external().e(TAG, e.message + "")
                }
            })
        } catch (e: Exception) {
            Logger.external().e(TAG, "OPAL is not initialized. Please check the OPAL SDK Documentation")
        }

    }

    @Keep
    companion object {
        private const val TAG = "Preferences"

        /**
         * Created eagerly, so the null branch in getInstance only runs if this field has been
         * cleared.
         */
        private var instance: PreferenceManager? = PreferenceManager()

        fun getInstance(): PreferenceManager {
            if (instance == null) {
                instance = PreferenceManager()
            }
            return instance!!
        }
    }
}
