package co.syvitro.android.wind.common.io.network.model

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.User

/**
 * The user default reads WApplication.activeUser at each construction. Any later arguments must
 * be passed by name to use it.
 */
class ActivateSiebelCampaignsRequest(
    user: User? = WApplication.activeUser,
    private val response: Boolean,
    private val productId: String,
    private val campaignId: String
) : BaseRequest(user)
