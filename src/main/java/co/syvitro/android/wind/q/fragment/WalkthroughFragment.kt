/*
 * Inflates one walkthrough page and sets its title from the page index passed in the fragment
 * arguments.
 */
package co.syvitro.android.wind.q.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FWalkthroughBinding

class WalkthroughFragment(

) : MainFragment() {
    companion object {
        @JvmField var ARG_PAGE = "page"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This is null when there are no arguments; a Bundle lacking the key gives 0, the first
        // page.
        val page = arguments?.getInt(ARG_PAGE)
        val screen = FWalkthroughBinding.inflate(inflater, container, false)
        // A null page or any index outside 0 to 3 matches no branch, leaving the title unset.
        when (page) {
            0 -> screen.title = getString(R.string.walkthrough_page_1)
            1 -> screen.title = getString(R.string.walkthrough_page_2)
            2 -> screen.title = getString(R.string.walkthrough_page_3)
            3 -> screen.title = getString(R.string.walkthrough_page_4)
        }
        return screen.root
    }
}
