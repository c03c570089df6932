/*
 * Click handler that activates the given WBundle, using the context of the host
 * CountdownFragment's root view.
 */
package app.stores.map

import android.view.View
import co.syvitro.android.wind.common.model.WBundle

class ActivateClickListener(private val host: CountdownFragment, private val bundle: WBundle) : View.OnClickListener {
    override fun onClick(v: View?) {
        bundle.activate(host.binding.root.context)
    }
}
