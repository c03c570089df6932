package co.syvitro.android.wind.common.model

/**
 * A personal offer campaign: its id, when it expires and the products it offers.
 */
class SiebelCampaign : WModel() {
    var campaignId: String = ""
        private set
    var expirationDate: String? = null
        private set
    var products: ArrayList<Product> = ArrayList()
        private set
}
