/*
 * Strips the "trbu" and "trbu_spw" headers from every outgoing request and sends it on. When the
 * reply is a 401 over HTTPS from the portal host, it looks up the stored user by the stripped
 * "trbu" token, logs in again with that user's name and password, and replays the request with the
 * new token as its Cookie. The services it uses are taken from the application component at the
 * start of each call. A counter in the companion object, shared by every instance, limits how many
 * of these re-login attempts run.
 */
package app.auth

import android.app.Application
import app.account.LoginViewModel
import app.di.AppComponent
import app.logging.Logger2
import app.ui.profileimage.UserSessionManager
import app.util.Analytics
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.database.WDatabase
import co.syvitro.android.wind.common.io.network.model.MobileLoginRequest
import co.syvitro.android.wind.common.model.User
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {
    /**
     * Reassigned from the component's cellProvider on every intercept call, then used for the
     * credential login and the mobile login.
     */
    lateinit var service: AuthService

    lateinit var database: WDatabase

    lateinit var application: Application

    lateinit var userHelper: UserSessionManager

    companion object {
        /**
         * Shared across all instances and all threads. It rises before each re-login and returns
         * to 0 only after a 2xx replay. Starting from 0, three attempts run (0, 1 and 2); once it
         * reaches 3, later 401s are returned as they are.
         */
        var retryCount = 0
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        Logger2.forClass(
            AuthInterceptor::class.java
        ).log("intercept", retryCount.toString())
        // Fields are refilled here on each request, so nothing needs to inject them beforehand.
        val applicationComponent = WApplication.ComponentHolder.getApplicationComponent() as AppComponent

        service = applicationComponent.cellProvider.get()
        database = applicationComponent.databaseProvider.get()
        application = applicationComponent.application
        userHelper = applicationComponent.loginProvider.get()
        val cache = applicationComponent.cacheProvider.get()

        var originalRequest = chain.request()
        // The token is read before the header is removed, because it is the key for the user
        // lookup further down.
        val oldToken: String? = originalRequest.header("trbu")
        val oldTokenSpw: String? = originalRequest.header("trbu_spw")
        var isSpw = false

        // Any non-blank "trbu_spw" value marks the request so that a successful re-login is not
        // saved through saveLogin.
        if (!oldTokenSpw.isNullOrBlank()) {
            isSpw = true
        }


        // Both headers exist only inside the app and are removed so the server never receives
        // them.
        val requestBuilder = originalRequest.newBuilder()
        requestBuilder.removeHeader("trbu")
        requestBuilder.removeHeader("trbu_spw")

        val oldUrl = originalRequest.url

        originalRequest = requestBuilder.build()

        var response = chain.proceed(originalRequest)

        // Any other status, scheme or host skips recovery and returns the first response at the
        // end of the method.
        if (response.code == 401) {
            if (oldUrl.isHttps && oldUrl.host == "www.portal.example") {
                if (oldUrl.toString().contains("https://www.carrier.example/mpay/getUserProfileAndTariffsMobile")) {
                    return response
                }

                // This is the cap on attempts described at the counter.
                if (retryCount > 2) {
                    return response
                }


                var user: User? = null

                // A missing or blank token leaves user null, so the 401 is returned without a
                // re-login.
                if (!oldToken.isNullOrBlank()) {
                    user = database.configurationDao().getUser(oldToken)
                }



                if (user != null) {
                    // OTP users are logged out with code -401 instead of being logged in again.
                    if (user.isOTP) {
                        userHelper.logout(application, -401)
                        return response
                    }

                    // Session expired: log in again with the stored credentials and repeat the request
                    synchronized(AuthInterceptor) { retryCount++ }

                    // The `!!` throws a NullPointerException if the stored user has no password.
                    val loginRequest = LoginViewModel.createLoginRequest(user.userName, user.password!!)
                    // Both login calls run synchronously on the thread running the interceptor.
                    val loginCall = service.credentialsLoginCall(loginRequest).execute()
                    if (loginCall.isSuccessful) {
                        // The extracted token authorises the mobile login and later becomes the
                        // Cookie value. If the mobile login fails or returns no body, the first
                        // 401 response is returned.
                        val newToken = Analytics.extractToken(loginCall)
                        val mLoginCall = service.mobileLoginCall(newToken, MobileLoginRequest(false)).execute()
                        if (mLoginCall.isSuccessful) {
                            val newUser = mLoginCall.body()
                            if (newUser != null) {
                                newUser.userToken = newToken
                                newUser.loginType = 0

                                if (!isSpw) {
                                    LoginViewModel.saveLogin(application, userHelper, newUser, user.password!!)
                                }

                                // The builder starts from the stripped request, so the two custom
                                // headers stay absent on the replay.
                                val newRequestBuilder = originalRequest.newBuilder()
                                val mUrl = originalRequest.url

                                // The cookie is left out only for the profile URL outside the portal host
                                if ((mUrl.isHttps && mUrl.host == "www.portal.example") ||
                                    !mUrl.toString().contains("https://www.carrier.example/mpay/getUserProfileAndTariffsMobile")
                                ) {
                                    // A blank token leaves the request's existing Cookie header
                                    // unchanged.
                                    if (!newToken.isNullOrBlank()) {
                                        newRequestBuilder.removeHeader("Cookie")
                                        newRequestBuilder.addHeader("Cookie", newToken)
                                    }
                                }


                                val mRequest = newRequestBuilder.build()

                                // The 401 response is closed before the chain is called again, so
                                // its connection can be released.
                                response.close()
                                response = chain.proceed(mRequest)

                                // A replay that is not 2xx leaves the counter raised, which counts
                                // toward the cap.
                                if (response.code in 200..299) {
                                    synchronized(AuthInterceptor) { retryCount = 0 }
                                }
                            }
                        }
                    } else {
                        userHelper.logout(application, 401)
                    }
                }
            }
        }

        return response
    }
}
