/*
 * Retrofit interface with one suspending POST that sends a map as the JSON body and returns a
 * Configuration or a WError wrapped in ApiResult.
 */
package app.auth.api

import app.auth.ApiResult
import co.syvitro.android.wind.common.configuration.model.Configuration
import co.syvitro.android.wind.common.model.WError
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface AuthApi {

    @POST("/endpoints/v1/myQ/get")
    suspend fun fetchConfiguration(
        @Body data: Map<String, Any>
    ): ApiResult<Configuration, WError>

}
