/*
 * Asks the payment service for a PayPal token for a top-up. The request is built as a JSON-like
 * object, turned into a string, and sent to a fixed payment endpoint under the "getPaypalToken"
 * operation name. The reply is passed to the view model's payPalTokenResult holder.
 */
package app.account

import java.util.Calendar
import l.k.d.s_2
import l.k.d.t_2

class FetchPaypalToken(private val repository: PaymentViewModel, private val amount: Long, private val msisdn: String, private val transactionCode: String) {

    suspend fun execute() {
        repository.payPalTokenResult.l(
                repository.service.getPayPalToken(
                        url = "https://www.carrier.example/paymentService",
                        servicePayPalToken = "getPaypalToken",
                        jsonStringRequest = s_2().apply {
                            // The amount goes in through a.put wrapped in t_2, not through d like
                            // the text fields, so it is not written as plain text.
                            this.a.put("amount", t_2(amount))
                            d("mobileAppChannel", "Android")
                            d("channel", "Q App")
                            d("msisdn", msisdn)
                            // Each %s slot is filled in argument order: msisdn, then amount, then
                            // the current time after i.p.a.m. An amount of 500 gives "AMT:500".
                            // "REF:PAYMENT_ID" is fixed literal text.
                            d("description", "TS:%1s, AMT:%2s, REF:PAYMENT_ID, Date:%3s".format(msisdn, amount, i.p.a.m(Calendar.getInstance().time)))
                            d("transactionCode", transactionCode)
                        }.toString()
                )
        )
    }
}
