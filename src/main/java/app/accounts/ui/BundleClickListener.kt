/*
 * On each click, activates the wrapped bundle unless its shouldDeactivate() reports true, in which
 * case it deactivates it, passing the stored context either way.
 */
package app.accounts.ui

import android.content.Context
import android.view.View
import co.syvitro.android.wind.common.model.local.BundleView

class BundleClickListener(val bundleView: BundleView, val context: Context) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (!bundleView.bundle.shouldDeactivate()) {
            bundleView.bundle.activate(context)
        } else {
            bundleView.bundle.deactivate(context)
        }
    }

}
