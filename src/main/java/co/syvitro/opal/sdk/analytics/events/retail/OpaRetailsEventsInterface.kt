/*
 * Shared retail fields: the currency whose code is sent, plus optional extra data.
 */
package co.syvitro.opal.sdk.analytics.events.retail

import androidx.annotation.Keep
import java.util.Currency
import java.util.HashMap

@Keep
interface OpaRetailsEventsInterface {
    var opCurrency: Currency
    var opData: HashMap<String, Any>?
}
