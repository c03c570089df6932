/*
 * Changes the password through the service. On success it stores the new password in the cached
 * current user and persists that user before publishing the result.
 */
package app.account

import app.auth.ApiResult
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.userSettings.ChangePasswordRequest
import co.syvitro.android.wind.common.model.User

suspend fun SettingsViewModel.changePassword(user: User?, oldPassword: String, newPassword: String) {
    val result = service.changePassword(user?.userToken, user?.encryptedMSISDN, ChangePasswordRequest(user, oldPassword, newPassword))
    if (result is ApiResult.Success) {
        // This updates WApplication.currentUser, not the user argument, and throws if it is null.
        WApplication.currentUser!!.password = newPassword
        userHelper.saveUser(WApplication.currentUser!!, true)
        passwordChangeResult.value = result
    } else {
        passwordChangeResult.value = result
    }
}
