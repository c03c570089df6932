/*
 * Sends an email change for the given user and posts the service result to SettingsViewModel's
 * registerResult.
 */
package app.account

import co.syvitro.android.wind.common.io.network.model.userSettings.ChangeEmailRequest
import co.syvitro.android.wind.common.model.User

suspend fun SettingsViewModel.changeEmail(user: User?, email: String) {
    registerResult.value = service.changeEmail(user?.userToken, user?.encryptedMSISDN, ChangeEmailRequest(user, email))
}
