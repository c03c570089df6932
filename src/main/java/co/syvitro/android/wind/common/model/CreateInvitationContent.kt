/*
 * Holds the texts of an invitation, each a nullable String that any caller can change.
 */
package co.syvitro.android.wind.common.model

class CreateInvitationContent : WModel() {
    var referrerWelcomeText: String? = null
    var referrerWelcomeTitle: String? = null
    var description: String? = null
    var twitterShareText: String? = null
    var segmentOffer: String? = null
}
