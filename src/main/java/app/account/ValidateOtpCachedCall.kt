/*
 * Sends a token and OTP to validateOtpCached and posts whatever ApiResult comes back to the view
 * model's otpValidation LiveData.
 */
package app.account

import co.syvitro.android.wind.common.io.network.model.userSettings.ValidateOtpCachedRequest

class ValidateOtpCachedCall(
    private val viewModel: AccountViewModel,
    private val token: String,
    private val otp: String
) {
    suspend fun run() {
        val request = ValidateOtpCachedRequest(token, otp)
        viewModel.otpValidation.postValue(viewModel.service.validateOtpCached(request))
    }
}
