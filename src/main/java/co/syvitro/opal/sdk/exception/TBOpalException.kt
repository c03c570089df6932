package co.syvitro.opal.sdk.exception

import androidx.annotation.Keep

/**
 * Base of the exceptions the OPAL SDK throws; its message says what went wrong.
 */
@Keep
open class TBOpalException(message: String?) : Exception(message)
