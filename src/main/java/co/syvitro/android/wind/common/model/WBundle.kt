/*
 * Models one purchasable bundle: its texts, allowances, cost and flags, plus the dialogs that
 * activate or deactivate it. Most properties have private setters, so outside code only reads them
 * and the values arrive by deserializing this Serializable WModel subclass. activate and
 * deactivate choose a dialog based on whether WApplication.activeUser is set, and pass this bundle
 * inside an Android Bundle. getFormattedMegaBytes turns the raw megaBytes string into a display
 * value.
 */
package co.syvitro.android.wind.common.model

import android.content.Context
import android.os.Bundle

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.fragment.dialog.QDialog
import co.syvitro.android.wind.q.util.helper.UIHelper

class WBundle : WModel() {

    var title: String? = null
        private set
    var sms: String? = null
        private set
    var smsTo: String? = null
        private set
    var toFirst: String? = null
        private set
    var toSecond: String? = null
        private set
    var toThird: String? = null
        private set
    /**
     * Unlike most fields, these two are non-null, start as an empty string and can be written from
     * outside.
     */
    var onlineBundleId: String = ""
    var onlineBundleGroupId: String = ""
    var onlineDeactivationBundleId: String? = null
        private set
    var megaBytes: String? = null
        private set
    var minutesFirst: String? = null
        private set
    var minutesSecond: String? = null
        private set
    var minutesThird: String? = null
        private set
    var smsSecond: String? = null
        private set
    var smsSecondTo: String? = null
        private set
    var bonusHtml: String? = null
        private set
    var bonus: String? = null
        private set
    var bundleGroupId: String? = null
    var dataJumpText: String? = null
        private set
    var dataJumpNotes: String? = null
        private set

    val daysToExpireDescription: String = ""

    var activationCost: Double = 0.toDouble()
        private set

    var isActive: Boolean = false
        private set

    var isEligibleForDeactivation: Boolean = false
        private set

    var hasGigaButton: Boolean = false
        private set

    var bonusType: String? = null
        private set
    var freeText: String? = null
        private set
    var extraInfo: String? = null
        private set
    var notes: String? = null
        private set
    val bonusDurationDescription: String = ""
    /**
     * Each flag below starts with the value of the one before it, so the whole chain starts as
     * false.
     */
    val hasReflection: Boolean? = false
    val hasReflectionMinutes: Boolean? = hasReflection
    val hasReflectionMinutesSecond: Boolean? = hasReflectionMinutes
    val hasReflectionMinutesThird: Boolean? = hasReflectionMinutesSecond
    val hasReflectionSms: Boolean? = hasReflectionMinutesThird
    val hasReflectionSmsSecond: Boolean? = hasReflectionSms
    val hasReflectionData: Boolean? = hasReflectionSmsSecond
    val hasDataJump: Boolean? = hasReflectionData
    var isRecurring: Boolean = false
        private set
    var isUnfreeze: Boolean = false
    var isHappyNight: Boolean = false
        private set
    var isOnlineBundle: Boolean = false
        private set
    var activateOnce : Boolean = false
        private set
    var offerExpiredMessage: String? = null
        private set
    var isStudent: Boolean = false
        private set

    /**
     * True only when the bundle is active and also flagged as eligible for deactivation; if either
     * flag is false, the result is false.
     */
    fun shouldDeactivate(): Boolean {
        return isActive && isEligibleForDeactivation
    }

    fun activate(context: Context) {
        val extras = Bundle()
        // The return inside let exits activate itself, so the login-required path below runs only
        // when activeUser is null. The bundle is stored under its class's canonical name, and the
        // dialog must use that same key to read it.
        WApplication.activeUser?.let {
            extras.putSerializable(WBundle::class.java.canonicalName, this)
            QDialog.show(context, extras, 1)
            return
        }
        // Not logged in: show the login dialog with an explanatory error
        val wError = WError(Exception())
        wError.message = context.getString(R.string.error_login_required)
        // Both the error and the bundle go into the extras, so dialog 17 can show the message and
        // still know which bundle was requested.
        extras.putSerializable(WError::class.java.canonicalName, wError)
        extras.putSerializable(WBundle::class.java.canonicalName, this)
        QDialog.show(context, extras, 17)
    }

    fun deactivate(context: Context) {
        val extras = Bundle()
        WApplication.activeUser?.let {
            extras.putSerializable(WBundle::class.java.canonicalName, this)
            QDialog.show(context, extras, 22)
            return
        }
        // This is the same fallback as in activate: a plain Exception matches no case in WError's
        // type detection, so the error keeps its generic title and image.
        val wError = WError(Exception())
        wError.message = context.getString(R.string.error_login_required)
        extras.putSerializable(WError::class.java.canonicalName, wError)
        extras.putSerializable(WBundle::class.java.canonicalName, this)
        QDialog.show(context, extras, 17)
    }

    fun getFormattedMegaBytes(): String? {
        // A null megaBytes counts as zero, while a non-numeric string makes toFloat throw. The
        // cutoff is decimal: "1500" becomes 1.5 with "GB", while "999" stays 999 with "MB".
        val megaBytesValue = megaBytes?.toFloat() ?: 0f
        val helpedText: String
        val formattedMB: Float
        if (megaBytesValue >= 1000) {
            formattedMB = megaBytesValue / 1000f
            helpedText = "GB"
        } else {
            formattedMB = megaBytesValue
            helpedText = "MB"
        }
        return "${UIHelper.formatMB(formattedMB)} $helpedText"
    }
}
