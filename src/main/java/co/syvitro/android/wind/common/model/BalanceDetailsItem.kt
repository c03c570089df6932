/*
 * Describes one balance entry with its current amount and nearest expiry, each as a
 * BalanceSummaryItem, plus category text and colour.
 */
package co.syvitro.android.wind.common.model

class BalanceDetailsItem : WModel() {
    var balance: BalanceSummaryItem? = null
        private set

    var closestExpirationInfo: BalanceSummaryItem? = null
        private set

    var balanceCategory: String? = null
        private set

    var balanceCategoryDescription: String? = null
        private set

    var destinationColor: String? = null
        private set

    var durationDescription: String? = null
        private set

    var id: Int? = null
        private set

    /**
     * Unlike the other fields this one is publicly writable and never null, starting at 0.
     */
    var balanceType: Int = 0

    /**
     * True only when balanceCategory equals "right" in any letter case, so "RIGHT" gives true and
     * a null category gives false.
     */
    val isBonus: Boolean
        get() = balanceCategory?.equals("right", ignoreCase = true) ?: false
}
