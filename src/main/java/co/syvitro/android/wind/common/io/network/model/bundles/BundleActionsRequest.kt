/*
 * Carries a nullable bundle id and two flags that default to true. The user defaults to
 * WApplication.activeUser, read at construction, so later arguments go by name.
 */
package co.syvitro.android.wind.common.io.network.model.bundles

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class BundleActionsRequest(
    user: User? = WApplication.activeUser,
    private val id: String?,
    private val checkRemainingBalance: Boolean? = true,
    private val syncActivation: Boolean? = true
) : BaseRequest(user)
