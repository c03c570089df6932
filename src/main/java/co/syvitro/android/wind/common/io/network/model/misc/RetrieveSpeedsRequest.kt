/*
 * Carries latitude and longitude as mutable strings, not numbers, next to a caller built from the
 * user at construction.
 */
package co.syvitro.android.wind.common.io.network.model.misc

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class RetrieveSpeedsRequest(
    user: User? = WApplication.activeUser,
    var latitude: String,
    var longitude: String,
) : BaseRequest(user)
