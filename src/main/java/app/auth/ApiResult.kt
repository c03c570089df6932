package app.auth

import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.model.WModel

/**
 * A abstract representation of the result from handling a response from the API.
 *
 * @param T an object representation of the response body in case of a [Success].
 * @param U an object representation of the error body in case of a [Failure].
 */
sealed class ApiResult<out T : WModel, out U : WError> {
    /**
     * A representation of a successful api response.
     */
    data class Success<out T : WModel>(val body: T) : ApiResult<T, Nothing>()

    /**
     * A representation of a successful api response with an empty body.
     */
    object Empty : ApiResult<Nothing, Nothing>()

    /**
     * A representation of an unsuccessful api response.
     */
    data class Failure<out U : WError>(val error: U, val code: Int) : ApiResult<Nothing, U>()
}
