package co.syvitro.opal.sdk.exception

import androidx.annotation.Keep

/**
 * Thrown when data given to the SDK (user, preferences, event extras) breaks its rules.
 */
@Keep
class TBOpalValidationException(message: String?) : TBOpalException(message)
