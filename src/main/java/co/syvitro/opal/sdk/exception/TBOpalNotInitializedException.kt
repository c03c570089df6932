package co.syvitro.opal.sdk.exception

import androidx.annotation.Keep

/**
 * Thrown when the SDK is used before it has a current application.
 */
@Keep
class TBOpalNotInitializedException(message: String?) : TBOpalException(message)
