/*
 * Carries an OTP flag; the null user makes the caller username "anonymous".
 */
package co.syvitro.android.wind.common.io.network.model

class MobileLoginRequest(
    private val otpLogin: Boolean
) : BaseRequest(null)
