/*
 * Inflates a walkthrough page and sets its title from the integer "page" argument, one string per
 * index 0 to 3.
 */
package app.stores.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FWalkthroughBinding
import co.syvitro.android.wind.q.R

class ProductPageFragment : BaseFragment() {

    override fun onRefresh() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Null when there are no arguments; a bundle lacking the key yields 0, so the first title.
        // Any value outside 0 to 3 leaves the title unset.
        val page: Int? = arguments?.getInt("page")
        val binding = FWalkthroughBinding.inflate(inflater, container, false)
        when (page) {
            0 -> binding.title = getString(R.string.walkthrough_page_1)
            1 -> binding.title = getString(R.string.walkthrough_page_2)
            2 -> binding.title = getString(R.string.walkthrough_page_3)
            3 -> binding.title = getString(R.string.walkthrough_page_4)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
