/*
 * Fetches the user's communication status and posts the result to communicationStatus; with a null
 * user, the token and MSISDN arguments are null.
 */
package app.account

import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class UserDataLoader(
    private val viewModel: AccountViewModel,
    private val user: User?
) {
    suspend fun load() {
        viewModel.run {
            communicationStatus.postValue(
                service.getCommunicationStatus(
                    user?.userToken, user?.encryptedMSISDN,
                    BaseRequest(user)
                )
            )
        }
    }
}
