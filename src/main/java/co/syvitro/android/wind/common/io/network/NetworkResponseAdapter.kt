/*
 * Retrofit call adapter that makes Retrofit decode bodies as successType, then hands each call to
 * NetworkResponseCall together with the error-body converter.
 */
package co.syvitro.android.wind.common.io.network

import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.model.WModel

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

/** A Retrofit adapter that wraps the Call into a NetworkResponseCall. */
class NetworkResponseAdapter<S : WModel, E : WError>(private val successType: Type,
                                                     private val errorBodyConverter: Converter<ResponseBody, E>) : CallAdapter<S, Call<NetworkResponse<WModel, WError>>> {

  /**
   * Retrofit uses this type, not the NetworkResponse wrapper, to choose the body converter.
   */
  override fun responseType(): Type = successType

  override fun adapt(call: Call<S>): Call<NetworkResponse<WModel, WError>> {
    return NetworkResponseCall(call, errorBodyConverter)
  }
}
