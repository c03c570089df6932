/*
 * Sends product events for one item: each method starts a new map with a copy of opData, then adds
 * the currency code, the item id, type and price, the name and brand when they are non-null, and
 * any value passed to that call. The map goes to the AnalyticsKit singleton with "+RETAIL" and a
 * per-event name. Because the fixed keys are written after the copy, they overwrite same-named
 * extra keys, while other extra keys pass through unchanged. opData itself is only read.
 */
package co.syvitro.opal.sdk.analytics.events.retail

import androidx.annotation.Keep
import co.syvitro.opal.sdk.analytics.AnalyticsKit
import java.util.HashMap

@Keep
interface OpalRetailInterface : OpaRetailsEventsInterface {

    var opId: String
    var opName: String?
    var opType: String
    /**
     * The brand is optional; when it is null, "item_brand" is left out of every event.
     */
    var opBrand: String?
    var opPrice: Double

    @Keep
    fun logProductViewEvent() {

        val params = hashMapOf<String, Any>()
        opData?.let {
            params.putAll(opData!!)
        }

        // The currency is always sent as its code, e.g. "USD".
        params["currency"] = opCurrency.currencyCode

        opId?.let {
            params["item_id"] = opId
        }

        opName?.let {
            params["item_name"] = opName!!
        }

        opType?.let {
            params["item_type"] = opType
        }

        opBrand?.let {
            params["item_brand"] = opBrand!!
        }

        // The price is sent as given, so 0.0 still appears in the map.
        params["item_price"] = opPrice

        AnalyticsKit.getInstance().logEvent(
            "+RETAIL",
            "+PRODUCT_VIEW",
            params,
            false
        )

    }

    @Keep
    fun logProductShareEvent(method: String) {

        val params = hashMapOf<String, Any>()
        opData?.let {
            params.putAll(opData!!)
        }

        params["currency"] = opCurrency.currencyCode

        opId?.let {
            params["item_id"] = opId
        }

        opName?.let {
            params["item_name"] = opName!!
        }

        opType?.let {
            params["item_type"] = opType
        }

        opBrand?.let {
            params["item_brand"] = opBrand!!
        }

        params["item_price"] = opPrice

        // The share method is placed after the item fields, so an opData "method" key is replaced.
        params["method"] = method

        AnalyticsKit.getInstance().logEvent(
            "+RETAIL",
            "+PRODUCT_SHARE",
            params,
            false
        )

    }

    @Keep
    fun logProductRateEvent(
        rating: Double
    ) {

        val params = hashMapOf<String, Any>()
        opData?.let {
            params.putAll(opData!!)
        }

        params["currency"] = opCurrency.currencyCode

        opId?.let {
            params["item_id"] = opId
        }

        opName?.let {
            params["item_name"] = opName!!
        }

        opType?.let {
            params["item_type"] = opType
        }

        opBrand?.let {
            params["item_brand"] = opBrand!!
        }

        params["item_price"] = opPrice

        // Together with the item fields this gives, e.g., item_id "p1", item_price 9.99, rating
        // 4.0.
        params["rating"] = rating

        AnalyticsKit.getInstance().logEvent(
            "+RETAIL",
            "+PRODUCT_RATE",
            params,
            false
        )

    }

    @Keep
    fun logAddToCartEvent(
        quantity: Double
    ) {

        val params = hashMapOf<String, Any>()
        opData?.let {
            params.putAll(opData!!)
        }

        params["currency"] = opCurrency.currencyCode

        opId?.let {
            params["item_id"] = opId
        }

        opName?.let {
            params["item_name"] = opName!!
        }

        opType?.let {
            params["item_type"] = opType
        }

        opBrand?.let {
            params["item_brand"] = opBrand!!
        }

        params["item_price"] = opPrice

        // The quantity is a Double, so 1 item arrives as 1.0.
        params["quantity"] = quantity

        AnalyticsKit.getInstance().logEvent(
            "+RETAIL",
            "+ADD_TO_CART",
            params,
            false
        )

    }

    @Keep
    fun logAddToWishListEvent() {

        val params = hashMapOf<String, Any>()
        opData?.let {
            params.putAll(opData!!)
        }

        params["currency"] = opCurrency.currencyCode

        opId?.let {
            params["item_id"] = opId
        }

        opName?.let {
            params["item_name"] = opName!!
        }

        opType?.let {
            params["item_type"] = opType
        }

        opBrand?.let {
            params["item_brand"] = opBrand!!
        }

        // The wishlist event carries only the item fields, with no value of its own.
        params["item_price"] = opPrice

        AnalyticsKit.getInstance().logEvent(
            "+RETAIL",
            "+ADD_TO_WISHLIST",
            params,
            false
        )

    }


    /**
     * The purchase event records the quantity and the outcome, plus a reason when one is given.
     */
    @Keep
    fun logPurchaseEvent(
        opQuantity: Double,
        opSuccess: Boolean,
        opReason: String?
    ) {

        val params = hashMapOf<String, Any>()
        opData?.let {
            params.putAll(opData!!)
        }

        params["currency"] = opCurrency.currencyCode


        opId?.let {
            params["item_id"] = opId
        }

        opName?.let {
            params["item_name"] = opName!!
        }

        opType?.let {
            params["item_type"] = opType
        }

        opBrand?.let {
            params["item_brand"] = opBrand!!
        }

        params["item_price"] = opPrice


        params["quantity"] = opQuantity
        // The outcome is sent both on success and on failure.
        params["success"] = opSuccess
        // A null reason adds no "reason" key, while an opData "reason" is kept.
        opReason?.let {
            params["reason"] = opReason
        }


        AnalyticsKit.getInstance().logEvent(
            "+RETAIL",
            "+PURCHASE",
            params,
            false
        )

    }

}
