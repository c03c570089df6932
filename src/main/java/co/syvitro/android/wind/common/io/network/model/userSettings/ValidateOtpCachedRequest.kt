/*
 * Holds an msisdn and an otp and attaches no user to the request.
 */
package co.syvitro.android.wind.common.io.network.model.userSettings

import co.syvitro.android.wind.common.io.network.model.BaseRequest

class ValidateOtpCachedRequest(private var msisdn: String, private var otp: String) : BaseRequest(null)
