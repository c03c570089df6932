/*
 * Turns every outcome of a Retrofit call into a NetworkResponse delivered through onResponse, so
 * the callback's onFailure is never used. Successful bodies are routed by request URL and host:
 * payment-service responses pass straight through, REST backend responses are checked against the
 * body's isSuccess flag and may trigger login-token or user-status side effects, and other hosts
 * pass through. Missing bodies, error bodies and transport failures become Error values. Status
 * and cancel methods forward to the wrapped call, and execute is refused.
 */
package co.syvitro.android.wind.common.io.network

import co.syvitro.android.wind.common.model.GenericLoginResponse
import co.syvitro.android.wind.common.model.UserStatus
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.common.util.get
import co.syvitro.android.wind.common.util.getAuthToken
import co.syvitro.android.wind.q.appwidget.AppWidgetHelper
import co.syvitro.android.wind.q.di.NetworkModule
import co.syvitro.android.wind.q.util.NoDataException
import co.syvitro.android.wind.q.util.helper.UserHelper

import okhttp3.Request
import okhttp3.ResponseBody

import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

class NetworkResponseCall<S : WModel, E : WError>(
        private val delegate: Call<S>,
        private val errorConverter: Converter<ResponseBody, E>) : Call<NetworkResponse<WModel, WError>> {

  override fun enqueue(callback: Callback<NetworkResponse<WModel, WError>>) {
    return delegate.enqueue(object : Callback<S> {
      override fun onResponse(call: Call<S>, response: Response<S>) {
        // Retrofit gives a null body for 204 and 205 responses, so a 204 lands in the
        // NoDataException branch and becomes an Error carrying code 204.
        val body = response.body()
        val statusCode = response.code()
        var error: WError? = null
        if (response.isSuccessful) {
          if (body != null) {
            // Checked before the host match, so payment responses skip isSuccess even on the REST
            // backend host; in the host match, the first matching branch wins, so a host shared by
            // both URLs is treated as the REST backend.
            if (delegate.request().url.toString().contains(NetworkModule.paymentServiceUrl)) {
              callback.onResponse(this@NetworkResponseCall, Response.success(
                      NetworkResponse.Success(body)))
            } else {
              // host is never null, so if get yields null for a URL, that branch never matches.
              when (delegate.request().url.host) {
                get(NetworkModule.baseUrl)?.host -> {
                  // Read from the Retrofit-built request, which still carries trbu even though
                  // SessionInterceptor strips it from what is actually sent.
                  val encryptedMsisdnHeader = delegate.request().header(SessionInterceptor.ENCRYPTED_MSISDN_HEADER)

                  if (body.isSuccess) {
                    when (body) {
                      is GenericLoginResponse -> body.token = (response as Response<GenericLoginResponse>).getAuthToken()
                      is UserStatus -> {
                        // A fresh injector for each UserStatus response supplies application,
                        // executors and database to this block.
                        NetworkResponseInjector().apply {
                          body.status.parseBalance()
                          // Copied into status before the save below, so the stored status
                          // includes them.
                          body.status?.sellInfo = body.sellInfo
                          body.status?.strategyInfo = body.strategyInfo
                          body.status?.speedTests = body.speedTests
                          encryptedMsisdnHeader?.run { UserHelper.saveLatestStatus(application, this, body.status) }
                          // The user lookup and widget refresh run on the disk executor, and the
                          // callback below does not wait for them.
                          appExecutors.diskIO().execute {
                            val widgetUserLine = if (encryptedMsisdnHeader.isNullOrBlank()) {
                              null
                            } else {
                              database.userDao().getWithEncryptedMsisdn(encryptedMsisdnHeader)
                            }
                            widgetUserLine?.run {
                              AppWidgetHelper.refreshUsersWidgets(application, this, -1, false)
                            }
                          }
                        }
                      }
                    }
                    callback.onResponse(this@NetworkResponseCall, Response.success(
                            NetworkResponse.Success(body)))
                  } else {
                    // errorCode is turned into a string, so a null errorCode leaves code null; the
                    // HTTP status, always 2xx here, goes into the Error.
                    val errorDetail = WError().apply {
                      message = body.errorMessage
                      encryptedMsisdn = encryptedMsisdnHeader
                      code = body.errorCode?.toString()
                      errorLevel = body.errorLevel
                    }
                    callback.onResponse(this@NetworkResponseCall, Response.success(
                            NetworkResponse.Error(errorDetail, statusCode)))
                  }
                }
                get(NetworkModule.userProfileAndTariffsUrl)?.host -> {
                  if (body.isSuccess) {
                    callback.onResponse(this@NetworkResponseCall, Response.success(
                            NetworkResponse.Success(body)))
                  } else {
                    callback.onResponse(this@NetworkResponseCall, Response.success(
                            NetworkResponse.Error(body.error as WError, statusCode)))
                  }
                }
                else -> {
                  // Hosts other than the two above get the body back as Success without any
                  // isSuccess check.
                  if (response.isSuccessful) callback.onResponse(
                          this@NetworkResponseCall,
                          Response.success(NetworkResponse.Success(body)))
                }
              }
            }
          } else {
            error = NoDataException.init(0)
            callback.onResponse(this@NetworkResponseCall, Response.success(
                    NetworkResponse.Error(error, statusCode)))
          }
        } else {
          val errorBody = response.errorBody()
          // An unknown content length of -1 still attempts conversion; a converter exception
          // leaves error null.
          if (errorBody != null && errorBody.contentLength() != 0L) {
            try {
              error = errorConverter.convert(errorBody)
            } catch (ignored: Exception) {
            }
          }

          // Falls back so an empty or unparsable error body still yields an Error, e.g. an empty
          // 500 gives Error(NoDataException.init(0), 500).
          if (error == null) {
            error = NoDataException.init(0)
          }
          callback.onResponse(
                  this@NetworkResponseCall,
                  Response.success(NetworkResponse.Error(error!!, statusCode)))
        }
      }

      override fun onFailure(call: Call<S>, t: Throwable) {
        // Transport failures use code -1, which no HTTP status can take, so callers can tell them
        // from server replies.
        callback.onResponse(this@NetworkResponseCall, Response.success(
                NetworkResponse.Error(WError(t), -1)))
      }
    })
  }

  /**
   * Clones the wrapped call as well, since a Retrofit call runs at most once.
   */
  override fun clone(): NetworkResponseCall<S, E> = NetworkResponseCall(delegate.clone(),
          errorConverter)

  override fun isExecuted(): Boolean = delegate.isExecuted

  override fun isCanceled(): Boolean = delegate.isCanceled

  override fun cancel() = delegate.cancel()

  override fun request(): Request = delegate.request()

  override fun timeout(): Timeout = delegate.timeout()

  /**
   * Only enqueue is supported; Retrofit's suspend methods go through enqueue.
   */
  override fun execute(): Response<NetworkResponse<WModel, WError>> =
          throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
}
