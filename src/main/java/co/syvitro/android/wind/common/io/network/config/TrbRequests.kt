package co.syvitro.android.wind.common.io.network.config

import co.syvitro.android.wind.common.configuration.model.Configuration
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.WError

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The configuration backend. Wildcards are suppressed so Retrofit sees the exact declared types.
 */
@JvmSuppressWildcards
interface TrbRequests {

  /**
   * Sends the config parameters (user, current version, spec version, anonymous id) and returns
   * the user's dashboard configuration.
   */
  @POST("/endpoints/v1/myQ/get")
  suspend fun config(
    @Body data: Map<String, Any?>
  ): NetworkResponse<Configuration, WError>
}
