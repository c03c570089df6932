/*
 * Holds offer text for a modal and an icon, both with private setters.
 */
package co.syvitro.android.wind.common.model

class StrategyInfo : WModel() {
    var modalDescription: String? = null
        private set
    var largeOfferIcon: String? = null
        private set
}
