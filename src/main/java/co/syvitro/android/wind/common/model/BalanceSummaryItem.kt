/*
 * Describes one balance amount with its units, expiry and destination, and offers a formatted
 * version of the amount.
 */
package co.syvitro.android.wind.common.model

import co.syvitro.android.wind.common.util.BalanceFormatter

class BalanceSummaryItem : WModel() {
    var destination: String? = null
        private set
    var expiryDate: String? = null
        private set
    var formattedValue: String? = null
        private set
    var unitOfMeasurement: String? = null
        private set
    var unitOfMeasurementSymbol: String? = null
        private set
    /**
     * Both are vals, so after construction they change only through reflection, starting at 0.0
     * and false.
     */
    val value: Double? = 0.toDouble()
    val unlimited: Boolean? = false

    /**
     * A null value is treated as 0.0, then handed to BalanceFormatter.formatData and turned into a
     * String.
     */
    val customFormattedValue: String
        get() = BalanceFormatter.formatData(value ?: 0.toDouble()).toString()
}
