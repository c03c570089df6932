/*
 * Outcome of a network call: Success holds the decoded body, Error holds a WError with a status
 * code, and Loading holds nothing; covariance lets each Nothing-typed slot fit any response type.
 */
package co.syvitro.android.wind.common.io.network

import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.model.WModel

sealed class NetworkResponse<out T : WModel, out U : WError> {

  /**
   * Error response.
   */
  data class Error<out U : WError>(val error: U, val code: Int) : NetworkResponse<Nothing, U>()

  /**
   * Loading response.
   */
  object Loading : NetworkResponse<Nothing, WError>()

  /**
   * Success response.
   */
  data class Success<out T : WModel>(val body: T) : NetworkResponse<T, Nothing>()
}
