/*
 * Fetches a user's status from the service, sending the user's token and encrypted msisdn, or
 * nulls when there is no user. It posts Success and Failure to userStatus, and any other result is
 * dropped.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import app.auth.ApiResult
import co.syvitro.android.wind.common.io.network.model.bundles.UserStatusRequest
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.UserStatus
import co.syvitro.android.wind.common.model.WError

class UserStatusViewModel : BaseViewModel() {
    val userStatus = MutableLiveData<ApiResult<UserStatus, WError>>()

    suspend fun fetchUserStatus(user: User?) {
        val response = service.getUserStatus(
            user?.userToken,
            user?.encryptedMSISDN,
            UserStatusRequest(user)
        )

        if (response is ApiResult.Success) {
            // The balance is parsed before posting so that observers get the parsed form; a null
            // status skips this step.
            response.body.status?.parseBalance()
            userStatus.postValue(response)
        } else if (response is ApiResult.Failure) {
            userStatus.postValue(response)
        }
    }
}
