/*
 * Carries coordinates as Double values, where RetrieveSpeedsRequest takes strings. The user
 * defaults to WApplication.activeUser, so the coordinates go by name.
 */
package co.syvitro.android.wind.common.io.network.model.misc

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class RetrieveWindStoresRequest(
    user: User? = WApplication.activeUser,
    private val latitude: Double,
    private val longitude: Double
) : BaseRequest(user)
