/*
 * Holds the texts, icons, button link, disclaimer and offer rule for one sell offer. Every
 * property can be read from outside, but only modalDescription can be assigned outside the class.
 */
package co.syvitro.android.wind.common.model

class SellInfo : WModel() {

    val title: String
    val subTitle: String
    val ribonTitle: String
    val ribonSubtitle: String
    val largeOfferIcon: String
    var modalDescription: String? = null
    var smallOfferIcon: String? = null
        private set
    var mobileSmallOfferIcon: String? = null
        private set
    var disclaimerTitle: String? = null
        private set
    var disclaimerSubtitle: String? = null
        private set
    var buttonLabel: String? = null
        private set
    var buttonUrl: String? = null
        private set
    var clarificationsUrl: String? = null
        private set
    var strategyOfferId: String? = null
        private set
    var offerIdRule: String? = null
        private set

    /**
     * The five non-null texts start as empty strings, so readers get "" rather than null when
     * nothing else sets them.
     */
    init {
        title = ""
        subTitle = ""
        ribonTitle = ""
        ribonSubtitle = ""
        largeOfferIcon = ""
    }
}
