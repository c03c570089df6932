/*
 * Requests a new top-up token for the given user and passes the reply to tokenResult.
 */
package app.account

import co.syvitro.android.wind.common.io.network.model.topup.GenerateTokenRequest
import co.syvitro.android.wind.common.model.User

class GenerateToken(private val repository: PaymentViewModel, private val user: User?) {

    suspend fun execute() {
        // The arguments are evaluated left to right, so user!! throws on a null user before
        // generateToken is called.
        repository.tokenResult.l(repository.service.generateToken(user?.userToken, user?.encryptedMSISDN, GenerateTokenRequest(user!!, user.msisdn)))
    }
}
