/*
 * Holder for product events; name, brand and opData default to null, so callers give id, type,
 * price and currency, naming arguments when they skip brand.
 */
package co.syvitro.opal.sdk.analytics.events.retail

import androidx.annotation.Keep
import java.util.Currency
import java.util.HashMap

@Keep
open class OpalRetailItem(
    override var opId: String,
    override var opType: String,
    override var opName: String? = null,
    override var opBrand: String? = null,
    override var opPrice: Double,
    override var opCurrency: Currency,
    override var opData: HashMap<String, Any>? = null
) : OpalRetailInterface
