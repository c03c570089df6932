/*
 * Holds two communication flags: commWind starts false and can only be set inside the class, and
 * noCommThirdParty is fixed at true.
 */
package co.syvitro.android.wind.common.model

class GetCommunicationStatusResponse : WModel() {
    var commWind: Boolean = false
        private set
    val noCommThirdParty: Boolean = true
}
