/*
 * Sends content events: an implementer supplies an id, a type, an optional name and an optional
 * extra-data map, and each default method builds a new map from them, adds its own field and
 * passes it to the AnalyticsKit singleton under "+CONTENT". Extra data is copied first, so a key
 * such as "content_id" in opData is overwritten by the fixed value. These methods only read opData
 * and never change the implementer's map.
 */
package co.syvitro.opal.sdk.analytics.events.content

import androidx.annotation.Keep
import co.syvitro.opal.sdk.analytics.AnalyticsKit
import java.util.HashMap

@Keep
interface OpalContentEventsInterface {

    var opId: String
    var opName: String?
    var opType: String
    /**
     * Null means no extra parameters are copied in.
     */
    var opData: HashMap<String, Any>?

    @Keep
    fun logContentRateEvent(rating: Double) {

        val params = hashMapOf<String, Any>()
        opData?.let {
            params.putAll(opData!!)
        }

        opId?.let {
            params["content_id"] = opId
        }

        opName?.let {
            params["content_name"] = opName!!
        }

        opType?.let {
            params["content_type"] = opType
        }

        // If opData already holds "rating" to 1, a call with 4.5 sends 4.5.
        params["rating"] = rating

        AnalyticsKit.getInstance().logEvent(
            "+CONTENT",
            "+CONTENT_RATE",
            params,
            false
        )

    }

    @Keep
    fun logContentShareEvent(opMethod: String) {

        val params = hashMapOf<String, Any>()
        opData?.let {
            params.putAll(opData!!)
        }

        opId?.let {
            params["content_id"] = opId
        }

        opName?.let {
            params["content_name"] = opName!!
        }

        opType?.let {
            params["content_type"] = opType
        }

        // The share method is sent as given; an empty string is still put in the map.
        params["method"] = opMethod

        AnalyticsKit.getInstance().logEvent(
            "+CONTENT",
            "+CONTENT_SHARE",
            params,
            false
        )

    }

    @Keep
    fun logContentViewEvent() {

        val params = hashMapOf<String, Any>()
        opData?.let {
            params.putAll(opData!!)
        }

        opId?.let {
            params["content_id"] = opId
        }

        opName?.let {
            params["content_name"] = opName!!
        }

        opType?.let {
            params["content_type"] = opType
        }

        AnalyticsKit.getInstance().logEvent(
            "+CONTENT",
            "+CONTENT_VIEW",
            params,
            false
        )

    }

}
