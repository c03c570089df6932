/*
 * Sends a click-to-call campaign request for a user and destination number and stores the service
 * result in the view model's clickToCallResult.
 */
package app.account

import co.syvitro.android.wind.common.io.network.model.misc.ClickToCallRequest
import co.syvitro.android.wind.common.model.User

internal class ClickToCallLambda(
    private val viewModel: StoresViewModel,
    private val user: User?,
    private val destinationNumber: String
) {

    /**
     * Callers must pass a non-null user, because the request dereferences it, and a null user
     * throws before postToGenesys runs.
     */
    suspend operator fun invoke() {
        viewModel.clickToCallResult.value = viewModel.service.postToGenesys(
            identityToken = user?.userToken,
            encryptedToken = user?.encryptedMSISDN,
            request = ClickToCallRequest(
                user = user!!,
                msisdn = user.msisdn,
                destinationNumber = destinationNumber,
                campaignRequest = true
            )
        )
    }
}
