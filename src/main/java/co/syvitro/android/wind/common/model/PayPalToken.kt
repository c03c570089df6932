package co.syvitro.android.wind.common.model

/**
 * The payment service's answer to getPaypalToken: status "SUCCESS" with the client token that
 * opens the PayPal drop-in, and the payment id the submitted transaction refers to.
 */
class PayPalToken : WModel() {
    var status: String? = null
    var token: String? = null
    var paymentID: String? = null
}
