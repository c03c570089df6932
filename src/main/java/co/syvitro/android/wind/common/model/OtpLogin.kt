package co.syvitro.android.wind.common.model

/**
 * Answer to the msisdn validity check that starts an OTP login. When displayEmailInputField is
 * set, the login form also asks for an email and the terms at acceptTermsLink.
 */
class OtpLogin : WModel() {
    var displayEmailInputField: Boolean = false
        private set
    var acceptTermsLink: String = ""
        private set
}
