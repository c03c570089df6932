/*
 * Logs a user in with username and password in two network steps: credentialsLogin yields a token,
 * then mobileLogin with that token yields the full user. On success the user is stamped with the
 * token and a login type, and is saved with its password when its isSuccess flag is set. A null is
 * then posted to the view model's userStatus, while a failure at either step is posted there
 * instead.
 */
package app.account

import app.auth.ApiResult
import co.syvitro.android.wind.common.Analytics
import co.syvitro.android.wind.common.CoroutineLauncher
import co.syvitro.android.wind.common.io.network.model.CredentialsLoginRequest
import co.syvitro.android.wind.common.io.network.model.MobileLoginRequest

class CredentialsLoginCall(
    private val viewModel: UserStatusViewModel,
    private val username: String,
    private val password: String
) {
    suspend fun run() {
        // Login with credentials, if success use the returned token for the mobile login
        val msisdnResponse = viewModel.service.credentialsLogin(CredentialsLoginRequest(username, password))
        if (msisdnResponse is ApiResult.Success) {
            val token = msisdnResponse.body.token
            // Do a mobile login to get complete user details
            val response = viewModel.service.mobileLogin(token, MobileLoginRequest(false))
            if (response is ApiResult.Success) {
                var user = response.body

                // Set the login type to regular
                user.loginType = 0
                // Set before saving, so the stored user carries the token from the first step.
                user.userToken = token
                val application = viewModel.application
                val userHelper = viewModel.userHelper

                // Login and remember
                if (user.isSuccess) {
                    user.password = password
                    // For track updated user in analytics
                    Analytics.trackLogin(application, user, user.competitionMessage)

                    userHelper.saveUser(user, false)
                }

                // Null here signals that login finished without a status to show; a result that is
                // neither Success nor Failure posts nothing at all.
                viewModel.userStatus.postValue(null)
                // Launched separately, so run returns without waiting for these follow-up actions.
                CoroutineLauncher.launch(Analytics.viewModelScope(viewModel)) {
                    UserActionLambda(viewModel, user).handleFreegenActions()
                }

            } else if (response is ApiResult.Failure) {
                viewModel.userStatus.postValue(response)
            }
        } else if (msisdnResponse is ApiResult.Failure) {
            viewModel.userStatus.postValue(msisdnResponse)
        }
    }
}
