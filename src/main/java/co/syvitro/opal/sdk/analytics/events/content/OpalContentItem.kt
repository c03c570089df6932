/*
 * Plain holder for content events; only id and type are required.
 */
package co.syvitro.opal.sdk.analytics.events.content

import androidx.annotation.Keep
import java.util.HashMap

@Keep
open class OpalContentItem(
    override var opId: String,
    override var opType: String,
    override var opName: String? = null,
    override var opData: HashMap<String, Any>? = null
) : OpalContentEventsInterface
