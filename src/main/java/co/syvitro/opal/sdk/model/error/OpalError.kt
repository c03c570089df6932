package co.syvitro.opal.sdk.model.error

import androidx.annotation.Keep

/**
 * Error reported to inbox observers when a request to OPAL fails.
 */
@Keep
class OpalError {

    /**
     * HTTP status code of the failed response, or -1 when there was no response.
     */
    var statusCode: Int = -1
}
