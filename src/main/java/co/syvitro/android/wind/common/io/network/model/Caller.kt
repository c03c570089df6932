/*
 * Holds the caller fields that BaseRequest fills once per request; each starts null.
 */
package co.syvitro.android.wind.common.io.network.model

import java.io.Serializable

class Caller : Serializable {
    var callingSystem: String? = null
    var salesCode: String? = null
    var username: String? = null
    var locale: String? = null
    var channel: String? = null
}
