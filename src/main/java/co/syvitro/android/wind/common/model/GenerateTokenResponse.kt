/*
 * Carries one nullable token string, which stays null until it is assigned.
 */
package co.syvitro.android.wind.common.model

class GenerateTokenResponse: WModel() {
    var token: String? = null
}
