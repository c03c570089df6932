/*
 * Carries a speed test id, a check id and a day number, all mutable. The caller locale comes from
 * WApplication.language at construction.
 */
package co.syvitro.android.wind.common.io.network.model.misc

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class StartSpeedTestRequest(
    user: User? = WApplication.activeUser,
    var speedTestId: Long,
    var checkId: String,
    var dayNum: String
) : BaseRequest(user)
