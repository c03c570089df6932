/*
 * Groups balance detail items into internet, messaging and voice lists, each possibly null rather
 * than empty.
 */
package co.syvitro.android.wind.common.model

class BalanceDetails : WModel() {
    var internet: ArrayList<BalanceDetailsItem>? = null
        private set

    var messaging: ArrayList<BalanceDetailsItem>? = null
        private set

    var voice: ArrayList<BalanceDetailsItem>? = null
        private set
}
