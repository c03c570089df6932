package co.syvitro.android.wind.common.io.network.model.misc

import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

/**
 * msisdn and email are those of the inviting user and may be null.
 */
class CreateInvitationRequest(
    user: User?,
    private val msisdn: String?,
    private val email: String?
) : BaseRequest(user)
