/*
 * Starts a password reminder for the given email, needing no user credentials, and posts the
 * result to remindPassword.
 */
package app.account

import co.syvitro.android.wind.common.io.network.model.userSettings.InitiateRemindPasswordRequest

class RemindPasswordSender(
    private val viewModel: AccountViewModel,
    private val email: String
) {
    suspend fun send() {
        viewModel.run {
            remindPassword.postValue(
                service.initiateRemindPassword(InitiateRemindPasswordRequest(email))
            )
        }
    }
}
