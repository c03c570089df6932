/*
 * Completes a PayPal top-up after the token has been fetched and Braintree has returned an account
 * nonce. It joins the paymentID and the token from the earlier PayPal token with the payer details
 * from the nonce, plus the channel, the top-up email and a locale chosen from the app language.
 * The request goes as a string to the same payment endpoint, under the "SubmitPaypalTransaction"
 * operation name, and the reply is passed to payPalTransactionResult.
 */
package app.account

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.PayPalToken
import com.braintreepayments.api.models.PayPalAccountNonce
import l.k.d.s_2
import l.k.d.t_2

class SubmitPaypalPayment(
    private val repository: PaymentViewModel,
        private val amount: Long,
        private val msisdn: String,
        private val transactionCode: String,
        private val payPalToken: PayPalToken,
        private val payPalAccountNonce: PayPalAccountNonce,
        private val emailTopUp: String
) {

    suspend fun execute() {
        repository.payPalTransactionResult.l(
            repository.service.getPayPalTransaction(
                url = "https://www.carrier.example/paymentService",
                servicePayPalToken = "SubmitPaypalTransaction",
                jsonStringRequest = s_2().apply {
                    // As in FetchPaypalToken, the amount is wrapped in t_2 and added with a.put,
                    // not with d.
                    this.a.put("amount", t_2(amount))
                    d("msisdn", msisdn)
                    d("transactionCode", transactionCode)
                    d("paymentID", payPalToken.paymentID)
                    // Only the first 20 characters are sent; substring throws
                    // StringIndexOutOfBoundsException if the token is shorter than 20.
                    d("token", payPalToken.token.substring(0, 20))
                    // The nonce fields come straight from Braintree's PayPalAccountNonce and are
                    // not checked here.
                    d("paymentNonce", payPalAccountNonce.nonce)
                    d("firstName", payPalAccountNonce.firstName)
                    d("lastName", payPalAccountNonce.lastName)
                    d("email", payPalAccountNonce.email)
                    d("payerID", payPalAccountNonce.payerId)
                    // These channel values match the ones FetchPaypalToken sends.
                    d("mobileAppChannel", "Android")
                    d("channel", "Q App")
                    d("emailTopUp", emailTopUp)
                    // Only a language equal to "1" sends el_GR; every other value falls back
                    // to en_US.
                    d("locale", if (WApplication.language == "1") "el_GR" else "en_US")
                }.toString()
            )
        )
    }
}
