/*
 * Rewrites outgoing OkHttp requests and recovers expired sessions. It strips the trbu and trbu_spw
 * headers and sends the request. On a 401 from the REST backend, it looks up the stored user by
 * trbu, logs in again with the saved credentials through the blocking Requests calls, and retries
 * once with the new Cookie. A shared retryCount caps re-login attempts across all requests, and a
 * lock on the companion object makes the whole 401 path run one request at a time.
 */
package co.syvitro.android.wind.common.io.network

import android.app.Application

import co.syvitro.android.wind.common.AppExecutors
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.database.WDatabase
import co.syvitro.android.wind.common.io.network.model.MobileLoginRequest
import co.syvitro.android.wind.common.util.getAuthToken
import co.syvitro.android.wind.q.di.NetworkModule
import co.syvitro.android.wind.q.util.helper.UserHelper
import co.syvitro.android.wind.q.vm.LoginViewModel
import co.syvitro.support.utils.helper.LogHelper

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SessionInterceptor : Interceptor {

  @Inject lateinit var appExecutors: AppExecutors
  @Inject lateinit var application: Application
  @Inject lateinit var database: WDatabase
  @Inject lateinit var service: Requests
  @Inject lateinit var userHelper: UserHelper

  companion object {
    const val ENCRYPTED_MSISDN_HEADER = "trbu"
    const val SPEED_TEST_HEADER = "trbu_spw"
    /**
     * Shared by every instance and thread; it is raised on each credentials attempt and reset only
     * by a 2xx retry, so failed logins count against the cap.
     */
    var retryCount = 0
  }

  /**
   * Replaces any Cookie with token; the profile-and-tariffs URL outside the REST backend is
   * returned unchanged.
   */
  fun intercept(request: Request, token: String?): Request {
    val requestWithCookies = request.newBuilder()
    val requestUrl = request.url
    if ((!requestUrl.toString().contains(NetworkModule.baseUrl) && (requestUrl.toString().contains(
            NetworkModule.userProfileAndTariffsUrl)))) //Specify host url for specific BASE_URLs
      return requestWithCookies.build()
    // A null or blank token leaves any existing Cookie header as it was.
    token?.run {
      if (!isBlank()) {
        requestWithCookies.apply {
          removeHeader("Cookie")
          addHeader("Cookie", this@run)
        }
      }
    }
    return requestWithCookies.build()
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    LogHelper.with(SessionInterceptor::class.java).e("intercept", retryCount.toString())

    // Injects on every call, so the fields are set before the 401 path reads them.
    WApplication.applicationComponent.inject(this)

    val request = chain.request()

    // Read before stripping, because the re-login lookup and the speed-test check still need them
    // once the headers are gone.
    val encryptedMsisdnHeader = request.header(ENCRYPTED_MSISDN_HEADER)
    val speedTestHeader = request.header(SPEED_TEST_HEADER)
    val speedTesting = speedTestHeader.isNullOrBlank()

    val requestBuilder = request.newBuilder().apply {
      removeHeader(ENCRYPTED_MSISDN_HEADER)
      removeHeader(SPEED_TEST_HEADER)
    }

    val requestUrl = request.url
    val newRequest = requestBuilder.build()
    val response = chain.proceed(newRequest)
    // Closed before the retry: OkHttp makes no new request while a response is open.
    val unauthorized = response
    when (response.code) {
      // Concurrent 401s wait here and run one at a time, each doing its own check and possible
      // login.
      401 -> synchronized(SessionInterceptor) {
        // Re-login is attempted only for REST backend URLs while retryCount is at most 2, so three
        // attempts before a success reset.
        if (requestUrl.toString().contains(
                NetworkModule.baseUrl) && !requestUrl.toString().contains(
                NetworkModule.userProfileAndTariffsUrl) && retryCount <= 2) {
          // Runs a database query on the OkHttp thread; a missing or blank trbu gives null, so
          // neither branch below matches and the 401 is returned.
          val widgetUserLine = if (encryptedMsisdnHeader.isNullOrBlank()) {
            null
          } else {
            database.userDao().getWithEncryptedMsisdn(encryptedMsisdnHeader)
          }

          when {
            // OTP users are logged out instead of logged in again, and the 401 goes back to the
            // caller.
            widgetUserLine?.isOTP == true -> userHelper.logoutOTP(application, -401)
            widgetUserLine != null  -> {
              retryCount++
              val response = service.cCredentialsLogin(LoginViewModel.getLoginRequest(widgetUserLine.userName, widgetUserLine.password!!)).execute()
              if (response.isSuccessful) {
                val authToken = response.getAuthToken()
                // The token from the credentials response is sent as the Cookie header of the
                // mobile login.
                val mobileLoginResponse = service.cMobileLogin(authToken, MobileLoginRequest(false)).execute()
                if (mobileLoginResponse.isSuccessful) {
                  val user = mobileLoginResponse.body()
                  if (user != null) {
                    user.userToken = authToken
                    user.loginType = 0
                    // Skipped when a speed-test header was present, yet the retry below still
                    // happens.
                    if (speedTesting) LoginViewModel.login(application, userHelper, user, widgetUserLine.password!!)
                    unauthorized.close()
                    // newRequest already lacks the custom headers; only its Cookie is replaced.
                    val retryResponse = chain.proceed(intercept(newRequest, authToken))
                    if (retryResponse.code in 200..299) retryCount = 0
                    return retryResponse
                  }
                }
              } else {
                userHelper.logoutOTP(application, 401)
              }
            }
          }
        }
      }
    }
    return response
  }
}
