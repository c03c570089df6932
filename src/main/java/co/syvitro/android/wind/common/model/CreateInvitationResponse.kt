/*
 * Holds an invitation token, share link and terms link, plus eligibility and its messages and
 * content.
 */
package co.syvitro.android.wind.common.model

class CreateInvitationResponse : WModel() {

    var token: String? = null

    var sharedIdUrl: String? = null

    var rafTcLink: String? = null

    /**
     * Nullable, so besides true and false it can be unset.
     */
    var userEligible: Boolean? = null

    var notEligibleUserMessages: ArrayList<String>? = null

    var content: CreateInvitationContent? = null
}
