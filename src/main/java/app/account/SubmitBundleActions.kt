/*
 * Deactivates a bundle for a user with the same credentials and request shape as
 * LoadBundleActions, then passes the reply to the shared liveData.
 */
package app.account

import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WBundle

class SubmitBundleActions(private val viewModel: BundleViewModel, private val user: User?, private val bundle: WBundle) {

    suspend fun execute() {
        // Only the service method differs from LoadBundleActions; the request is built by the same
        // buildRequest.
        viewModel.liveData.l(
                viewModel.service.deactivateBundle(
                    tokenn = user?.userToken,
                    encryptedMSISDN = user?.encryptedMSISDN,
                    request = viewModel.buildRequest(user, bundle.onlineBundleId)
                )
        )
    }
}
