package co.syvitro.android.wind.common.model

/**
 * All three lists default to null, so callers must handle a missing category.
 */
class BalanceSummary : WModel() {
    var data: ArrayList<BalanceSummaryItem>? = null
        private set

    var sms: ArrayList<BalanceSummaryItem>? = null
        private set

    var voice: ArrayList<BalanceSummaryItem>? = null
        private set
}
