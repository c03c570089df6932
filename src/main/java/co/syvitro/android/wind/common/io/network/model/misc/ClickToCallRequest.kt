/*
 * Carries a phone number, an offer id and a newStrategy flag. If the user's userName is null or
 * blank, the caller username becomes "anonymous".
 */
package co.syvitro.android.wind.common.io.network.model.misc

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class ClickToCallRequest(
    user: User? = WApplication.activeUser,
    private val phoneNumber: String,
    private val offerId: String,
    private val newStrategy: Boolean
) : BaseRequest(user)
