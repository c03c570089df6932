/*
 * Flattens one bundle group and its bundles into a list of row models for display. The list starts
 * with a header entry when the group has a description, then has one entry per non-null bundle,
 * and always ends with a footer entry. Each bundle entry carries nested rows, one for each
 * allowance the bundle actually offers. Types 1 to 4 label those nested rows, and 5 to 7 label the
 * footer, header and data-jump rows. Building the list also writes the group id into every source
 * bundle, so the input objects are modified.
 */
package co.syvitro.android.wind.common.model.local

import android.content.Context
import co.syvitro.android.wind.common.model.BundleGroup
import co.syvitro.android.wind.common.model.WBundle
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.common.util.BalanceFormatter
import co.syvitro.android.wind.q.R
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

class BundleView : WModel() {
    var type: Int = 0
    /**
     * Only top-level entries (header, bundle and footer) ever assign this, so reading it on a
     * nested row throws UninitializedPropertyAccessException.
     */
    lateinit var bundle: WBundle
    var iconRes: Int = 0
    var to: String? = null
    var subTitle: String? = null
    var cost: String? = null
    var duration: String? = null
    var disabled: Boolean = false
    var hasReflection: Boolean = false
    var title: String? = null
    /**
     * Set only on bundle entries; they list their allowances in a fixed order: data jump, up to
     * three voice rows, up to two SMS rows, data, then bonus.
     */
    var rows: ArrayList<BundleView>? = null

    companion object {
        const val TYPE_BONUS = 1
        const val TYPE_VOICE = 2
        const val TYPE_MESSAGING = 3
        const val TYPE_INTERNET = 4

        const val TYPE_FOOTER = 5
        const val TYPE_HEADER = 6
        const val TYPE_DATA_JUMP = 7

        private const val SYMBOL = "€"

        /**
         * Returns a new list on every call and never returns an empty one, because the footer is
         * appended unconditionally; with an empty bundle list and no group description, the result
         * is just the footer.
         */
        @JvmStatic
        fun getBundleViewsForBundles(
                context: Context,
                responseData: List<WBundle>,
                bundleGroup: BundleGroup): ArrayList<BundleView> {
            val list = ArrayList<BundleView>()
            if (!UtilitiesHelper.isEmpty(bundleGroup.description)) {
                val bundleView = BundleView()
                bundleView.type = TYPE_HEADER
                val bundle = WBundle()
                // The header gets its own bundle object so that its lateinit bundle is
                // initialised, marked with id "-1"; the footer below gets "-2".
                bundle.onlineBundleId = "-1"
                bundleView.bundle = bundle
                bundleView.title = bundleGroup.description
                list.add(bundleView)
            }

            for (model in responseData) {
                if (model != null) {

                    val bundleView = BundleView()
                    bundleView.title = model.title
                    bundleView.bundle = model

                    bundleView.disabled = false

                    val subBundles = ArrayList<BundleView>()

                    // Requires both the data-jump flag to be exactly true and its text to be
                    // non-empty; a null flag skips this row.
                    if (model.hasDataJump == true && !UtilitiesHelper.isEmpty(model.dataJumpText)) {

                        val extraMinutes = BundleView()
                        extraMinutes.type = TYPE_DATA_JUMP
                        extraMinutes.message = model.dataJumpText
                        extraMinutes.iconRes = R.drawable.ic_data_jump_bundle
                        extraMinutes.subTitle = model.dataJumpNotes
                        extraMinutes.hasReflection = false
                        subBundles.add(extraMinutes)
                    }

                    // Unlike the second and third voice rows, the first needs only a minutes
                    // value; its destination may be empty or null.
                    if (!UtilitiesHelper.isEmpty(model.minutesFirst)) {
                        val extraMinutes = BundleView()
                        extraMinutes.type = TYPE_VOICE
                        extraMinutes.message = model.minutesFirst
                        extraMinutes.iconRes = R.drawable.ic_minutes
                        extraMinutes.to = model.toFirst
                        // Whenever minutesFirst is non-empty, hasReflectionMinutes must be
                        // non-null, or this assertion throws and aborts the whole list. The same
                        // rule applies to each `!!` reflection flag below.
                        extraMinutes.hasReflection = model.hasReflectionMinutes!!
                        subBundles.add(extraMinutes)
                    }
                    // Both the minutes value and its destination must be non-empty, so a second
                    // allowance without a destination is dropped silently.
                    if (!UtilitiesHelper.isEmpty(model.minutesSecond) && !UtilitiesHelper.isEmpty(model.toSecond)) {
                        val minutesSecond = BundleView()
                        minutesSecond.type = TYPE_VOICE
                        minutesSecond.message = model.minutesSecond
                        minutesSecond.to = model.toSecond
                        minutesSecond.iconRes = R.drawable.ic_minutes
                        minutesSecond.hasReflection = model.hasReflectionMinutesSecond!!
                        subBundles.add(minutesSecond)
                    }
                    if (!UtilitiesHelper.isEmpty(model.minutesThird) && !UtilitiesHelper.isEmpty(model.toThird)) {
                        val minutesThird = BundleView()
                        minutesThird.type = TYPE_VOICE
                        minutesThird.message = model.minutesThird
                        minutesThird.to = model.toThird
                        minutesThird.iconRes = R.drawable.ic_minutes
                        minutesThird.hasReflection = model.hasReflectionMinutesThird!!
                        subBundles.add(minutesThird)
                    }

                    // SMS rows, like the first voice row, depend only on the count being
                    // non-empty, whatever smsTo holds.
                    if (!UtilitiesHelper.isEmpty(model.sms)) {
                        val sms = BundleView()
                        sms.type = TYPE_MESSAGING
                        sms.message = model.sms
                        sms.to = model.smsTo
                        sms.iconRes = R.drawable.ic_sms
                        sms.hasReflection = model.hasReflectionSms!!
                        subBundles.add(sms)
                    }
                    if (!UtilitiesHelper.isEmpty(model.smsSecond)) {
                        val sms = BundleView()
                        sms.type = TYPE_MESSAGING
                        sms.message = model.smsSecond
                        sms.to = model.smsSecondTo
                        sms.iconRes = R.drawable.ic_sms
                        sms.hasReflection = model.hasReflectionSmsSecond!!
                        subBundles.add(sms)
                    }

                    if (!UtilitiesHelper.isEmpty(model.megaBytes)) {
                        val megaBytes = BundleView()
                        megaBytes.type = TYPE_INTERNET
                        // Checks the raw megaBytes value for emptiness but shows the bundle's own
                        // formatted version of it.
                        megaBytes.message = model.getFormattedMegaBytes()
                        megaBytes.iconRes = R.drawable.ic_mb
                        megaBytes.hasReflection = model.hasReflectionData!!
                        subBundles.add(megaBytes)
                    }

                    // The bonus row never sets hasReflection, so it keeps the default false.
                    if (!UtilitiesHelper.isEmpty(model.bonus)) {
                        val bonus = BundleView()
                        bonus.type = BundleView.TYPE_BONUS
                        bonus.message = model.bonus
                        if (!UtilitiesHelper.isEmpty(model.bonusDurationDescription)) {
                            bonus.subTitle = model.bonusDurationDescription
                        }
                        bonus.iconRes = R.drawable.ic_bonus
                        subBundles.add(bonus)
                    }

                    // Mutates the caller's bundle, so after this call each bundle records the
                    // group it was listed under.
                    model.bundleGroupId = bundleGroup.onlineBundleGroupId

                    // Formats the activation cost with the euro symbol from SYMBOL.
                    bundleView.cost = BalanceFormatter.formatData(model.activationCost, SYMBOL, true).toString()
                    bundleView.duration = model.daysToExpireDescription
                    bundleView.rows = subBundles
                    list.add(bundleView)
                }

            }

            val footer = BundleView()
            footer.type = TYPE_FOOTER
            val model = WBundle()
            model.onlineBundleId = "-2"
            footer.bundle = model
            list.add(footer)

            return list
        }
    }
}
