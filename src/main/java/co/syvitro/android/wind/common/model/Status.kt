/*
 * Holds an account's status data and turns it into forms ready for display. parseBalance rebuilds
 * statusBalanceList and bundlesBalanceList from balanceDetails and activeBundles, so it must run
 * after those fields are filled and again after they change. The basket getters and
 * getBalanceExpiringAccount format their values and dates through BalanceFormatter and DateHelper
 * on every call. Most data fields have private setters, so outside code can read them but not set
 * them.
 */
package co.syvitro.android.wind.common.model

import android.content.Context
import android.text.Spannable
import android.text.SpannableString

import co.syvitro.android.wind.common.model.local.StatusBalance
import co.syvitro.android.wind.common.util.BalanceFormatter
import co.syvitro.android.wind.common.util.DateHelper
import co.syvitro.android.wind.q.R
import co.syvitro.support.utils.helper.TypefaceHelper
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan

class Status : WModel() {
    var profileData: ProfileData? = null
        private set
    var balanceSummary: BalanceSummary? = null
        private set
    var balanceDetails: BalanceDetails? = null
        private set
    var closestExpirationInfo: Basket? = null
        private set
    var basket: Basket? = null
        private set
    var bonusBasket: Basket? = null
        private set
    var activeBundles: ArrayList<ActiveBundle>? = null
        private set
    var speedTests: ArrayList<SpeedTest>? = null
    var sellInfo: SellInfo? = null
    var strategyInfo: StrategyInfo? = null

    val statusBalanceList: ArrayList<StatusBalance> = ArrayList()
    val bundlesBalanceList: ArrayList<StatusBalance> = ArrayList()
    var widgetUpdateDate: Long = 0

    /**
     * If basket is null, 0.0 is formatted with the euro sign.
     */
    val basketBalance: String
        get() = BalanceFormatter.formatData(basket?.value ?: 0.0, "€", true).toString()

    val basketExpiryDate: String
        get() = DateHelper.formatGenericDate(basket?.expiryDate)

    /**
     * Both lists are cleared first, so calling this again rebuilds them instead of appending.
     * Internet, messaging and voice each become at most one StatusBalance, added in that order and
     * tagged with their TYPE constant. A null or empty category adds nothing. Each item's
     * balanceType is overwritten in place, so the items held in balanceDetails are changed too.
     */
    fun parseBalance() {
        statusBalanceList.clear()
        bundlesBalanceList.clear()

        balanceDetails?.internet?.let {
            val list = ArrayList<BalanceDetailsItem>()
            it.forEach { item ->
                item.balanceType = TYPE_INTERNET
                list.add(item)
            }
            if (list.size > 0) {
                statusBalanceList.add(StatusBalance(TYPE_INTERNET, list))
            }
        }

        balanceDetails?.messaging?.let {
            val list = ArrayList<BalanceDetailsItem>()
            it.forEach { item ->
                item.balanceType = TYPE_MESSAGING
                list.add(item)
            }
            if (list.size > 0) {
                statusBalanceList.add(StatusBalance(TYPE_MESSAGING, list))
            }
        }

        balanceDetails?.voice?.let {
            val list = ArrayList<BalanceDetailsItem>()
            it.forEach { item ->
                item.balanceType = TYPE_VOICE
                list.add(item)
            }
            if (list.size > 0) {
                statusBalanceList.add(StatusBalance(TYPE_VOICE, list))
            }
        }

        // Active bundles go to their own list as a single TYPE_BUNDLES entry, and only when there
        // is at least one bundle.
        if (activeBundles != null && activeBundles!!.size > 0) {
            bundlesBalanceList.add(StatusBalance(TYPE_BUNDLES, activeBundles))
        }
    }

    /**
     * Returns null unless closestExpirationInfo exists, its value is above zero, its expiry date
     * is non-empty and the formatted balance is non-empty. An exception while formatting also
     * gives null. Otherwise the balance and the date are filled into expires_on_partial, and a
     * bold font is set over each of them.
     */
    fun getBalanceExpiringAccount(context: Context): SpannableString? {
        return if (closestExpirationInfo != null && closestExpirationInfo!!.value > 0.0 && !UtilitiesHelper.isEmpty(
                closestExpirationInfo?.expiryDate)) {
            val mBalance = try {
                BalanceFormatter.formatData(closestExpirationInfo!!.value, "€", true).toString()
            } catch (ex: Exception) {
                null
            }
            if (!UtilitiesHelper.isEmpty(mBalance)) {
                val mExpirationDate = DateHelper.formatGenericDate(closestExpirationInfo!!.expiryDate)

                val mNewTitle = String.format(context.getString(R.string.expires_on_partial), mBalance, mExpirationDate)
                val spannableStringCurrentValue = SpannableString(mNewTitle)
                // This span starts at index 0 and runs for the balance's length, so it falls on
                // the balance only if the format string puts the balance first.
                spannableStringCurrentValue.setSpan(CalligraphyTypefaceSpan(
                    TypefaceHelper.get(
                        context, "fonts/Manrope-ExtraBold.ttf")), 0, mBalance!!.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                // This span covers the last mExpirationDate.length characters, so it falls on the
                // date only if the formatted text ends with it. It uses flags 0 rather than
                // inclusive.
                spannableStringCurrentValue.setSpan(CalligraphyTypefaceSpan(
                    TypefaceHelper.get(context, "fonts/Manrope-ExtraBold.ttf")),
                    spannableStringCurrentValue.length - mExpirationDate!!.length,
                    spannableStringCurrentValue.length,
                    0)
                spannableStringCurrentValue
            } else null
        } else null
    }

    /**
     * These are the type tags stored in StatusBalance and in each item's balanceType. Voice is 1,
     * messaging 2, internet 3 and bundles 103.
     */
    companion object {
        const val TYPE_VOICE = 1
        const val TYPE_MESSAGING = 2
        const val TYPE_INTERNET = 3
        const val TYPE_BUNDLES = 103
    }
}
