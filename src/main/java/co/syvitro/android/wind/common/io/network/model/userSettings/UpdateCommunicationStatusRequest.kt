/*
 * Holds two communication-preference flags for the given or active user, stored exactly as the
 * caller passes them.
 */
package co.syvitro.android.wind.common.io.network.model.userSettings

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class UpdateCommunicationStatusRequest(
    user: User? = WApplication.activeUser,
    private var commWind: Boolean,
    private var noCommThirdParty: Boolean
) : BaseRequest(user)
