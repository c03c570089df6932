/*
 * Search event contract adding a query string and a logEvent trigger.
 */
package co.syvitro.opal.sdk.analytics.events.generic

import androidx.annotation.Keep

@Keep
interface OpalSearchInterface: OpalGenericEventsInterface{

    var opQuery: String

    fun logEvent()
}
