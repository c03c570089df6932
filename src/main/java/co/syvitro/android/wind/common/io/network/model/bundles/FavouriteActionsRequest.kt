/*
 * Carries a list of bundle ids. The user defaults to WApplication.activeUser at construction, so
 * bundlesIds must be passed by name.
 */
package co.syvitro.android.wind.common.io.network.model.bundles

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class FavouriteActionsRequest(
    user: User? = WApplication.activeUser,
    private val bundlesIds: ArrayList<String>
) : BaseRequest(user)
