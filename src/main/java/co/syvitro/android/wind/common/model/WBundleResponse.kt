/*
 * Response model carrying promo offer strings and optional data jump details.
 */
package co.syvitro.android.wind.common.model

class WBundleResponse : WModel() {

    var promoGroupOffer: String? = null
        private set
    var promoOffer: String? = null
        private set
    var dataJump: DataJumpResponse? = null
        private set

}
