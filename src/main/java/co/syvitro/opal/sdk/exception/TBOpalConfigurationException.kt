package co.syvitro.opal.sdk.exception

import androidx.annotation.Keep

/**
 * Thrown when the SDK's setup (options, properties file, manifest, kits) is missing or invalid.
 * The two-argument form puts the tag of the failed check in front of the message.
 */
@Keep
class TBOpalConfigurationException(message: String?) : TBOpalException(message) {

    constructor(tag: String, message: String) : this("$tag: $message")
}
