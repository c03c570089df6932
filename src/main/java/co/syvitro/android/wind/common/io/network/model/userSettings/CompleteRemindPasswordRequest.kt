/*
 * Holds the four values needed to finish a password reminder and attaches no user to the request.
 */
package co.syvitro.android.wind.common.io.network.model.userSettings

import co.syvitro.android.wind.common.io.network.model.BaseRequest

/**
 * All four are required Strings, and BaseRequest gets null, so no signed-in user is needed.
 */
class CompleteRemindPasswordRequest(
    private var msisdn: String,
    private var username: String,
    private var otp: String,
    private var password: String
) : BaseRequest(null)
