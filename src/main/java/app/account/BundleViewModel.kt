/*
 * Holds the result that both bundle activation and deactivation write into, and builds the request
 * body both of them send.
 */
package app.account

import co.syvitro.android.wind.common.io.network.model.bundles.BundleActionsRequest
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WBundleResponse
import co.syvitro.android.wind.common.model.WError
import app.auth.ApiResult
import i.r.s_2

class BundleViewModel : BaseViewModel() {

    val liveData = s_2<ApiResult<WBundleResponse, WError>>()

    /**
     * Both arguments go into the request unchanged, so a null user or bundle id is passed on
     * rather than rejected here.
     */
    fun buildRequest(user: User?, bundleId: String?): BundleActionsRequest {
        return BundleActionsRequest(user, bundleId)
    }

}
