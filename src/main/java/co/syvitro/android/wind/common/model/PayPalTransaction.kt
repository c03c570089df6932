package co.syvitro.android.wind.common.model

/**
 * The payment service's answer to SubmitPaypalTransaction: status "SUCCESS" with the code of the
 * e-top-up transaction that was made.
 */
class PayPalTransaction : WModel() {
    var status: String? = null
    private var eTopupTransactionCode: String? = null

    fun geteTopupTransactionCode(): String? = eTopupTransactionCode
}
