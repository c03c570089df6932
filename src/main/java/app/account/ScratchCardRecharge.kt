/*
 * Tops up the user's balance with a scratch-card code and passes the reply to genericResult.
 */
package app.account

import co.syvitro.android.wind.common.io.network.model.topup.ScratchCardRechargeRequest
import co.syvitro.android.wind.common.model.User

class ScratchCardRecharge(private val repository: PaymentViewModel, private val user: User?, private val scratchCode: String) {

    suspend fun execute() {
        // A null user is not rejected here; the token, the encrypted number and the user all go on
        // as null.
        repository.genericResult.l(repository.service.rechargeWithScratchCard(user?.userToken, user?.encryptedMSISDN,
            ScratchCardRechargeRequest(user, scratchCode)))
    }
}
