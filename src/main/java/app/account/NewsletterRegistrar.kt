/*
 * Sends a newsletter registration for the user with the given name and posts the service result to
 * profileUpdate.
 */
package app.account

import co.syvitro.android.wind.common.io.network.model.userSettings.NewsletterRegistrationRequest
import co.syvitro.android.wind.common.model.User

class NewsletterRegistrar(
    private val viewModel: AccountViewModel,
    private val user: User?,
    private val name: String
) {
    suspend fun register() {
        viewModel.run {
            profileUpdate.postValue(
                service.registerNewsletter(
                    user?.userToken, user?.encryptedMSISDN,
                    NewsletterRegistrationRequest(user, name, user?.msisdn!!)
                )
            )
        }
    }
}
