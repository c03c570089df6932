/*
 * Holds profile details in private fields with no accessors here. The last login date starts null,
 * and each nullable Boolean flag starts false.
 */
package co.syvitro.android.wind.common.model

class ProfileData : WModel() {
    private var lastLoginDate: String? = null
    private val hasOffer: Boolean? = false
    private val hasDataProfile: Boolean? = false

    private val freeToTalk: Boolean? = false
    private val freeToSurf: Boolean? = false
    private val crew: Boolean? = false
    private val student: Boolean? = false
}
