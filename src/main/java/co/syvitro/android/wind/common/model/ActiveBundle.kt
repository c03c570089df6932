/*
 * Describes a bundle by id, name and expiry date; all nullable and read-only from outside.
 */
package co.syvitro.android.wind.common.model

class ActiveBundle : WModel() {
    var expiryDate: String? = null
        private set

    var id: Int? = null
        private set

    var name: String? = null
        private set
}
