/*
 * Holds a single OTP validity flag on a WModel subclass.
 */
package co.syvitro.android.wind.common.model

class ValidateOtpCachedResponse : WModel() {
    /**
     * Starts false, so the result reads as invalid until set.
     */
    var valid: Boolean = false
}
