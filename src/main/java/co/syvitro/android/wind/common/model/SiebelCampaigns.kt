package co.syvitro.android.wind.common.model

/**
 * The user's personal offer campaigns. Top-up campaigns are appended to the same list.
 */
class SiebelCampaigns : WModel() {
    var campaigns: ArrayList<SiebelCampaign> = ArrayList()
        private set

    /**
     * Counts the products of every campaign in the list, so appended campaigns are counted too.
     */
    val numberOfAvailableProducts: Int
        get() = campaigns.sumOf { it.products.size }
}
