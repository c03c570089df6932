/*
 * Records terms acceptance for one speed-test schedule. It sends isTermsAccepted as true for
 * scheduleId with a required user and stores the result in SpeedTestViewModel.termsConsentResult.
 */
package app.account

import co.syvitro.android.wind.common.io.network.model.misc.UpdateTermsConsentRequest
import co.syvitro.android.wind.common.model.User

internal class TermsConsentLambda(
    private val user: User,
    private val viewModel: SpeedTestViewModel,
    private val scheduleId: Long
) {

    suspend operator fun invoke() {
        viewModel.termsConsentResult.value = viewModel.service.updateTermsConsent(
            identityToken = user.userToken,
            encryptedToken = user.encryptedMSISDN,
            request = UpdateTermsConsentRequest(
                user = user,
                scheduleId = scheduleId,
                isTermsAccepted = true
            )
        )
    }
}
