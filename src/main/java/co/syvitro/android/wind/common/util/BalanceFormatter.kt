package co.syvitro.android.wind.common.util

import co.syvitro.android.wind.q.Q

import java.text.NumberFormat

/**
 * Formats balances and prices with the number format of the app language (Q.nf).
 */
object BalanceFormatter {

    /**
     * Up to two decimals, followed by the unit when one is given: 1.5 with "GB" gives "1,5 GB" in
     * Greek. A currency amount always shows two decimals: 5.0 with "€" gives "5,00 €".
     */
    @JvmStatic
    @JvmOverloads
    fun formatData(value: Double, unit: String? = null, currency: Boolean = false): CharSequence {
        val format = (Q.nf?.clone() ?: NumberFormat.getInstance()) as NumberFormat
        format.minimumFractionDigits = if (currency) 2 else 0
        format.maximumFractionDigits = 2
        val number = format.format(value)
        return if (unit.isNullOrEmpty()) number else "$number $unit"
    }
}
