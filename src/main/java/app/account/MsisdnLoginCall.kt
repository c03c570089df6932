/*
 * Logs a user in by msisdn, country code and device id: msisdnLogin returns a token, and
 * mobileLogin with that token and a true flag returns the user. The user is given the token and
 * login type 1, then passed to LoginRequestBuilder.build. It is logged as a sign_up event only
 * when isSignUp is set, and is finally handed to handleLoginSuccess.
 */
package app.account

import app.auth.ApiResult
import co.syvitro.android.wind.common.Analytics
import co.syvitro.android.wind.common.io.network.model.MobileLoginRequest
import co.syvitro.android.wind.common.io.network.model.MsisdnLoginRequest

class MsisdnLoginCall(
    private val repository: LoginViewModel,
    private val msisdn: String,
    private val countryCode: String,
    private val deviceId: String,
    private val rememberMe: Boolean,
    private val isSignUp: Boolean
) {
    suspend fun run() {
        val request = MsisdnLoginRequest(msisdn, countryCode, deviceId, rememberMe, isSignUp)
        val msisdnResponse = repository.service.msisdnLogin(request)
        if (msisdnResponse is ApiResult.Success) {
            val token = msisdnResponse.body.token
            val mobileLoginRequest =  MobileLoginRequest(true)
            val response = repository.service.mobileLogin(token, mobileLoginRequest)

            if (response is ApiResult.Success) {
                val user = response.body
                user.userToken = token
                user.loginType = 1

                LoginViewModel.LoginRequestBuilder.build(repository.application,
                    repository.userHelper, user, null)

                if (isSignUp) {
                    Analytics.logEvent("sign_up", null)
                }
                repository.handleLoginSuccess(user)
            } else {
                // Any result that is not Success goes to handleError at either step, not only a
                // Failure.
                LoginViewModel.handleError(repository, response)
            }
        } else {
            LoginViewModel.handleError(repository, msisdnResponse)
        }
    }
}
