package co.syvitro.android.wind.common.model

import android.net.Uri

import java.io.Serializable

/**
 * Answer of the payment provider's getUserProfileAndTariffsMobile: the top-up profile of the user
 * in response.
 */
class AmountsResponse : WModel() {
    var response: ProfileAndTariffs = ProfileAndTariffs()
        private set

    /**
     * The amounts offered for an online top-up (in whole euros), the limits of a free amount, the
     * texts to show, and the payment pages a top-up is posted to.
     */
    class ProfileAndTariffs : Serializable {
        var msisdn: String? = null
            private set
        var transactionCode: String? = null
            private set
        var predefinedAmounts: ArrayList<Long> = ArrayList()
            private set
        var highlightedAmount: Long = 0
            private set
        var minAmount: Long = 0
            private set
        var maxAmount: Long = 0
            private set
        var isFixed: Boolean = false
            private set
        var topupErrorMessage: String? = null
            private set
        var personalizedMessage: String? = null
            private set
        var promoTopupText: String? = null
            private set
        var promoScheduledTopupText: String? = null
            private set
        var termsUrl: String? = null
            private set
        var termsMessage: String? = null
            private set
        var topupUrl: String? = null
            private set
        var scheduledTopupUrl: String? = null
            private set

        /**
         * A scheduled top-up is offered only when the provider gives a page for it.
         */
        fun hasScheduledTopup(): Boolean {
            return !scheduledTopupUrl.isNullOrEmpty()
        }

        /**
         * The payment page of a one-off top-up of the given amount.
         */
        fun getTopupPostURL(token: String?, email: String?, amount: String): String {
            return Uri.parse(topupUrl ?: "").buildUpon()
                .appendQueryParameter("token", token ?: "")
                .appendQueryParameter("email", email ?: "")
                .appendQueryParameter("amount", amount)
                .build().toString()
        }

        /**
         * The page where the user sets up a scheduled top-up.
         */
        fun getScheduledTopupPostURL(token: String?, email: String?): String {
            return Uri.parse(scheduledTopupUrl ?: "").buildUpon()
                .appendQueryParameter("token", token ?: "")
                .appendQueryParameter("email", email ?: "")
                .build().toString()
        }
    }
}
