/*
 * Opens Braintree's drop-in payment screen limited to PayPal, with card, Google Pay and Venmo
 * disabled, for the fragment's client token; the result returns to the fragment under request code
 * 1001.
 */
package app.stores.map

import com.braintreepayments.api.dropin.DropInRequest

class PayPalDropInTask(private val paymentFragment: TopupPaypalFragment) : Runnable {

    override fun run() {
        paymentFragment.startActivityForResult(DropInRequest()
                .clientToken(paymentFragment.payPalToken!!.token)
                .disableCard()
                .disableGooglePayment()
                .disableVenmo()
                .getIntent(paymentFragment.context), 1001);
    }
}
