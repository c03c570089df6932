/*
 * Requests the user's unfreeze-bundle data and posts the result to countdownResult; with a null
 * user, the credentials sent are null.
 */
package app.account

import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class UserInfoFetcher(
    private val viewModel: BundlesViewModel,
    private val user: User?
) {
    suspend fun fetch() {
        viewModel.run {
            countdownResult.postValue(
                service.getUnfreezeBundle(
                    user?.userToken, user?.encryptedMSISDN,
                    BaseRequest(user)
                )
            )
        }
    }
}
