/*
 * Carries a mutable speedTestId for the user read at construction. Changing the id later leaves
 * the caller unchanged.
 */
package co.syvitro.android.wind.common.io.network.model.misc

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class RetrieveScheduleInfoRequest(
    user: User? = WApplication.activeUser,
    var speedTestId: Long,
) : BaseRequest(user)
