/*
 * Watches the login result for WalkthroughFragment: an empty result calls d() on the shimmer
 * layout, and a success removes its q_3 global layout listener if set, calls b() and shows home.
 */
package app.stores.map

import androidx.lifecycle.Observer
import app.auth.ApiResult

class LoadingObserver<T>(
    private val fragment: WalkthroughFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        val response = t as ApiResult<*>
        if (response is ApiResult.Empty)
            fragment.binding.shimmerLayout.d()
        else if (response is ApiResult.Success) {
            val shimmerLayout = fragment.binding.shimmerLayout
            shimmerLayout.q_3?.let { shimmerLayout.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            shimmerLayout.b()
            fragment.navigationManager.showHome(null, false)
        }
    }
}
