/*
 * Activates a bundle for a user. It sends the user's token, the encrypted number and a request
 * carrying the bundle's online id, then passes the reply to the shared liveData.
 */
package app.account

import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WBundle

class LoadBundleActions(private val viewModel: BundleViewModel, private val user: User?, private val bundle: WBundle) {

    suspend fun execute() {
        // This writes to the same holder that SubmitBundleActions uses, so anyone watching it sees
        // activation and deactivation replies alike.
        viewModel.liveData.l(
                viewModel.service.activateBundleProcess(
                    tokenn = user?.userToken,
                    encryptedMSISDN = user?.encryptedMSISDN,
                    request = viewModel.buildRequest(user, bundle.onlineBundleId)
                )
        )
    }
}
