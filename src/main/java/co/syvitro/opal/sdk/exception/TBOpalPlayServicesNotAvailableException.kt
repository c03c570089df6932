package co.syvitro.opal.sdk.exception

import androidx.annotation.Keep

/**
 * Thrown when Google Play Services are missing and the user cannot resolve it.
 */
@Keep
class TBOpalPlayServicesNotAvailableException(message: String?) : TBOpalException(message)
