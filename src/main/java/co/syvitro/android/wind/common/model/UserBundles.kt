/*
 * Holds a user's bundle groups and reports whether any bundle is both recurring and active.
 */
package co.syvitro.android.wind.common.model

class UserBundles : WModel() {
    lateinit var bundleGroups: ArrayList<BundleGroup>

    /**
     * bundleGroups must be set before this is called, or it throws. Null bundle lists and null
     * bundles are skipped, and the first match returns true.
     */
    fun isAutoBundleActive(): Boolean {
        bundleGroups.forEach {
            it.bundles?.forEach {
                if (it != null && it.isRecurring && it.isActive) {
                    return true
                }
            }
        }
        return false
    }
}
