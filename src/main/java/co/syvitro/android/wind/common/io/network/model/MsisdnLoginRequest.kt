/*
 * Carries an MSISDN, an OTP, an optional email and two flags; with no user, the caller is
 * anonymous.
 */
package co.syvitro.android.wind.common.io.network.model

class MsisdnLoginRequest(
    private val msisdn: String,
    private val otp: String,
    private val email: String?,
    private val newsLetterRegister: Boolean,
    private val createUser: Boolean
) : BaseRequest(null)
