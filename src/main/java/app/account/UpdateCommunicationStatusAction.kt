/*
 * Sends the user's enabled and opted-in communication flags through the AccountViewModel's
 * service. It hands the response to that model's msisdnValidity field.
 */
package app.account

import co.syvitro.android.wind.common.io.network.model.userSettings.UpdateCommunicationStatusRequest
import co.syvitro.android.wind.common.model.User

class UpdateCommunicationStatusAction(
    private val repository: AccountViewModel,
    private val user: User?,
    private val enabled: Boolean,
    private val optedIn: Boolean) {
    private val service = repository.service
    private val resultLiveData = repository.msisdnValidity

    /**
     * Must be called from a coroutine; a null user sends a null token and encrypted MSISDN.
     */
    suspend operator fun invoke(){
        val response = service.updateCommunicationStatus(user?.userToken, user?.encryptedMSISDN, UpdateCommunicationStatusRequest(user, enabled, optedIn))
        resultLiveData.l(response)
    }
}
