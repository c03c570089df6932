package app.auth

import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.model.WModel

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * A Retrofit adapter that converts HTTP responses in ApiResult before being sent to the client.
 *
 * @param S an object representation of the response body in case of a [ApiResult.Success].
 * @param E an object representation of the error body in case of a [ApiResult.Failure].
 */
class ResultCallAdapter<S : WModel, E : WError>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, E>,
) : CallAdapter<Any, Any> {

    /**
     * Wraps the raw call so the service method receives a ResultCall. Error bodies are handed to
     * errorBodyConverter rather than the success converter.
     */
    override fun adapt(call: Call<Any>): Any = ResultCall<S, E>(call, errorBodyConverter)

    /**
     * Retrofit converts successful bodies into this type, not into the adapted return type.
     */
    override fun responseType(): Type = successType
}
