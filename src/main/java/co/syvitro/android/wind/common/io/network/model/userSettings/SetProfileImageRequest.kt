/*
 * Holds a profile image as a String together with its file type, for the given or active user.
 */
package co.syvitro.android.wind.common.io.network.model.userSettings

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class SetProfileImageRequest(
    user: User? = WApplication.activeUser,
    private var file: String,
    private var filetype: String
) : BaseRequest(user)
