/*
 * Carries a speed test id, a status string, agent and test UUID strings and a day number. All are
 * mutable, but the caller stays as it was built at construction.
 */
package co.syvitro.android.wind.common.io.network.model.misc

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class UpdateSpeedTestStatusRequest(
    user: User? = WApplication.activeUser,
    var speedTestId: Long,
    var status: String,
    var agentUuid: String,
    var testUuid: String,
    var dayNum: String
) : BaseRequest(user)
