/*
 * Bundles the server's current time with a bundle and an Unfreeze entry, all nullable and
 * read-only from outside.
 */
package co.syvitro.android.wind.common.model

class Countdown : WModel() {
    var currentServerTime: String? = null
        private set
    var bundle: WBundle? = null
        private set
    var unfreeze: Unfreeze? = null
        private set
}
