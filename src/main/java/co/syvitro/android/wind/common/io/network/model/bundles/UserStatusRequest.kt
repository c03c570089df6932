/*
 * Carries a checkUnlimited flag, true unless given. Both arguments have defaults, so
 * UserStatusRequest() alone builds a request for the active user.
 */
package co.syvitro.android.wind.common.io.network.model.bundles

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class UserStatusRequest(
    user: User? = WApplication.activeUser,
    private val checkUnlimited: Boolean = true
) : BaseRequest(user)
