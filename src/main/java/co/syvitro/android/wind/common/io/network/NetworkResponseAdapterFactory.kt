package co.syvitro.android.wind.common.io.network

import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.model.WModel

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Serves the methods that return NetworkResponse<S, E>. Retrofit hands a suspend method's result
 * type over as Call<NetworkResponse<S, E>>; every other return type is left to the default
 * adapters.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

  override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
    if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
      return null
    }
    val responseType = getParameterUpperBound(0, returnType)
    if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) {
      return null
    }
    val successType = getParameterUpperBound(0, responseType)
    val errorType = getParameterUpperBound(1, responseType)
    val errorBodyConverter = retrofit.nextResponseBodyConverter<WError>(null, errorType, annotations)
    return NetworkResponseAdapter<WModel, WError>(successType, errorBodyConverter)
  }
}
