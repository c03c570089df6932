/*
 * Holds a bundle's active period as strings and three read-only flags: active, future and expired.
 */
package co.syvitro.android.wind.common.model

class Unfreeze : WModel() {
    var activeFrom: String? = null
        private set
    var activeTo: String? = null
        private set
    var bundleIsActive: Boolean = false
        private set
    var bundleIsFuture: Boolean = false
        private set
    var bundleHasExpired: Boolean = false
        private set

}
