/*
 * Holds the current and new password for the given or active user; both are plain Strings kept as
 * passed.
 */
package co.syvitro.android.wind.common.io.network.model.userSettings

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

/**
 * Because user comes first and has a default, callers who omit it must name the two password
 * arguments.
 */
class ChangePasswordRequest(user: User? = WApplication.activeUser, private var password: String, private var newPassword: String) : BaseRequest(user)
