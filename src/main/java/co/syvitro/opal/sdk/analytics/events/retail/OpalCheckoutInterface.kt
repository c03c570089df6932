/*
 * Sends checkout events: each method copies opData into a new map, then sets the currency code,
 * total price and item count, and passes the map to AnalyticsKit under "+RETAIL". Start and
 * complete differ only in event name.
 */
package co.syvitro.opal.sdk.analytics.events.retail

import androidx.annotation.Keep
import co.syvitro.opal.sdk.analytics.AnalyticsKit
import java.util.HashMap

@Keep
interface OpalCheckoutInterface : OpaRetailsEventsInterface {

    var totalPrice: Double
    var itemCount: Long

    @Keep
    fun logCompleteCheckoutEvent() {

        val params = hashMapOf<String, Any>()
        opData?.let {
            params.putAll(opData!!)
        }


        // Fixed keys are set after the copy, so an opData "currency" key is replaced, e.g. by
        // "EUR".
        params["currency"] = opCurrency.currencyCode
        params["total_price"] = totalPrice
        params["item_count"] = itemCount

        AnalyticsKit.getInstance().logEvent(
            "+RETAIL",
            "+COMPLETE_CHECKOUT",
            params,
            false
        )

    }

    @Keep
    fun logStartCheckoutEvent() {

        val params = hashMapOf<String, Any>()
        opData?.let {
            params.putAll(opData!!)
        }

        params["currency"] = opCurrency.currencyCode
        params["total_price"] = totalPrice
        params["item_count"] = itemCount

        AnalyticsKit.getInstance().logEvent(
            "+RETAIL",
            "+START_CHECKOUT",
            params,
            false
        )

    }
}
