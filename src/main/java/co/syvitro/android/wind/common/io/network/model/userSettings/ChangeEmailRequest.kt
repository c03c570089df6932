/*
 * Holds a new email and passes the given user, defaulting to the active user at construction, to
 * BaseRequest.
 */
package co.syvitro.android.wind.common.io.network.model.userSettings

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class ChangeEmailRequest(user: User? = WApplication.activeUser, private var email: String) : BaseRequest(user)
