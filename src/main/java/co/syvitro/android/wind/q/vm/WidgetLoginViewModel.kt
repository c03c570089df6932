/*
 * Logs a user in from a widget and then loads that user's status into one userStatus LiveData.
 * credentialsLogin chains the calls in order: the credentials login yields a token, and the mobile
 * login with that token yields the User. Once the companion login has stored that user, fullStatus
 * fetches the status. Any Error along the way is published to userStatus and ends the chain. The
 * companion helpers need no instance, so they can build the same request or register a user from
 * elsewhere.
 */
package co.syvitro.android.wind.q.vm

import android.content.Context

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.io.network.model.CredentialsLoginRequest
import co.syvitro.android.wind.common.io.network.model.MobileLoginRequest
import co.syvitro.android.wind.common.io.network.model.bundles.UserStatusRequest
import co.syvitro.android.wind.common.model.GenericLoginResponse
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.UserStatus
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.util.NotificationHelper
import co.syvitro.android.wind.q.util.helper.UserHelper

import kotlinx.coroutines.launch

class WidgetLoginViewModel : BaseViewModel() {

    companion object {

        fun getLoginRequest(username: String, password: String): CredentialsLoginRequest {
            return CredentialsLoginRequest(username, password)
        }
        /**
         * Acts only on a non-null user with isSuccess set; otherwise nothing happens. The password
         * is put on the User before it is added to the directory, and the notification carries the
         * user's competitionMessage.
         */
        fun login(context: Context, userHelper: UserHelper, user: User?, password: String?) {
            if (user != null && user.isSuccess) {
                user.password = password
                NotificationHelper.showNotificationForUser(context, user, user.competitionMessage)
                userHelper.addUserToUserDirectory(user, false)
            }
        }
    }

    val TAG = WidgetLoginViewModel::class.java.simpleName
    val userStatus = MediatorLiveData<NetworkResponse<UserStatus, WError>>()

    /**
     * userStatus shows Loading until the chain ends. A response that is neither Success nor Error
     * leaves it unchanged.
     */
    fun credentialsLogin(username: String, password: String) {
        userStatus.value = NetworkResponse.Loading
        viewModelScope.launch {

            val credentialsLoginResponse = service.credentialsLogin(
                getLoginRequest(username, password))


            when (credentialsLoginResponse) {
                is NetworkResponse.Success -> {
                    // the credentials token is then used for the mobile login
                    val token = (credentialsLoginResponse.body as GenericLoginResponse).token
                    // The cast assumes the credentials body is a GenericLoginResponse. The token
                    // feeds the mobile login and is then copied onto the returned User.
                    val response = service.mobileLogin(token, MobileLoginRequest(false))

                    when (response) {
                        is NetworkResponse.Success -> {
                            // The token and login type are stamped before login stores the user
                            // and before fullStatus reads userToken for the status call.
                            response.body.apply {
                                this.userToken = token
                                this.loginType = User.LOGIN_TYPE_PASSWORD
                            }
                            login(application, userHelper, response.body, password)
                            fullStatus(response.body)
                        }
                        is NetworkResponse.Error -> {
                            userStatus.value = response
                        }
                        else -> {}
                    }
                }
                is NetworkResponse.Error -> {
                    userStatus.value = credentialsLoginResponse
                }
                else -> {}
            }
        }


    }

    /**
     * Sets userStatus to null, replacing any Loading, and starts its own coroutine, so observers
     * see null until the status arrives. The default user is read at call time.
     */
    fun fullStatus(user: User? = WApplication.activeUser) {
        userStatus.value = null
        viewModelScope.launch {
            fetchStatus(user)
        }
    }

    private suspend fun fetchStatus(user: User?) {

        when (val response = service.status(user?.userToken, user?.encryptedMSISDN, UserStatusRequest(user))) {
            is NetworkResponse.Success -> {
                userStatus.apply {
                    (response.body as UserStatus).status?.parseBalance()
                    value = response
                }
            }
            is NetworkResponse.Error -> {
                userStatus.value = response
            }
            else -> {}
        }
    }



}
