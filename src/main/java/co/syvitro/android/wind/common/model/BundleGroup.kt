/*
 * Describes a titled group of bundles; only order is read-only from outside, the rest can be
 * changed.
 */
package co.syvitro.android.wind.common.model

class BundleGroup : WModel() {

    var order: Int = 0
        private set

    /**
     * Starts empty rather than null, so callers always get a String.
     */
    var onlineBundleGroupId: String = ""

    var bundles: ArrayList<WBundle>? = null

    var title: String? = null
    var description: String? = null

    var isFavourite: Boolean = false
}
