/*
 * Search event that logs its query under "+GENERIC" and "+SEARCH".
 */
package co.syvitro.opal.sdk.analytics.events.generic

import androidx.annotation.Keep
import co.syvitro.opal.sdk.analytics.AnalyticsKit
import java.util.HashMap

@Keep
class OpalSearchItem(
    override var opQuery: String,
    opData: HashMap<String, Any>? = null
): OpalGenericEventItem(opData), OpalSearchInterface {

    override fun logEvent() {
        // Makes opData non-null so the !! below cannot throw.
        super.send()

        // Writes into the held map itself, so "query" stays there after the call.
        opData!!["query"] = opQuery

        AnalyticsKit.getInstance().logEvent(
            "+GENERIC",
            "+SEARCH",
            opData,
            false
        )

    }

}
