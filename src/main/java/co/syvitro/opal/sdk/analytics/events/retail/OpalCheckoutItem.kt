/*
 * Holder for checkout totals; only opData is optional, and a null map adds nothing.
 */
package co.syvitro.opal.sdk.analytics.events.retail

import androidx.annotation.Keep
import java.util.Currency
import java.util.HashMap

@Keep
open class OpalCheckoutItem(
    override var opCurrency: Currency,
    override var totalPrice: Double,
    override var itemCount: Long,
    override var opData: HashMap<String, Any>? = null
): OpalCheckoutInterface
