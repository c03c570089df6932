/*
 * Click listener that closes the given fragment's screen by popping the activity's fragment back
 * stack.
 */
package app.stores.map

import android.view.View

internal class PopBackStackClickListener(private val fragment: SiebelCampaignsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().supportFragmentManager.popBackStack()
    }
}
