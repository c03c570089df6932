/*
 * Holds an msisdn and passes the given user, or else the active user read at construction, to
 * BaseRequest.
 */
package co.syvitro.android.wind.common.io.network.model.topup

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class GenerateTokenRequest(user: User? = WApplication.activeUser, private var msisdn: String) : BaseRequest(user)
