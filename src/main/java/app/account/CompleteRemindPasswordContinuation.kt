/*
 * Finishes a password reset with the reset code and new password, without any user token, and
 * posts the result to logoutResult.
 */
package app.account

import co.syvitro.android.wind.common.io.network.model.userSettings.CompleteRemindPasswordRequest

suspend fun SettingsViewModel.completeRemindPassword(userName: String, resetCode: String, newPassword: String, confirmPassword: String) {
    logoutResult.value = service.completeRemindPassword(CompleteRemindPasswordRequest(userName, resetCode, newPassword, confirmPassword))
}
