/*
 * Hosts the top-up screen: a pager with tabs when WApplication has a current user, and an error
 * otherwise. onActivityCreated runs onReset after the view is bound, and the optional extra
 * argument then picks which page opens.
 */
package app.stores.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.accounts.ui.TopUpPagerAdapter
import app.ui.binding.FTopupBinding
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.q.util.NoDataException

class TopupFragment : BaseFragment() {

    lateinit var binding: FTopupBinding

    override fun onErrorType(reason : Int) {
        // Every error type triggers a reload through the navigation manager.
        navigationManager.reload(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Recharge"
        super.onActivityCreated(savedInstanceState)
        onReset()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FTopupBinding.inflate(inflater, container, false).let {
                binding = it
                binding.root
            }

    override fun onReset() {
        if(WApplication.currentUser != null) {
            binding.topupVP.adapter = TopUpPagerAdapter(context, childFragmentManager)
            binding.tabs.setupWithViewPager(binding.topupVP)
            binding.tabs.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the tab strip's space in the layout while it is hidden.
            binding.tabs.visibility = View.INVISIBLE
            showError(NoDataException.fromType(6))
        }
        // The page is picked once the pager has its adapter.
        if(arguments != null && arguments!!.containsKey("extra")) {
            // "online" opens page 0 and "digit" opens page 1; any other value leaves the pager
            // where it is.
            if (arguments!!.getString("extra") == "online") {
                binding.topupVP.currentItem = 0
            } else if (arguments!!.getString("extra") == "digit") {
                binding.topupVP.currentItem = 1
            }
        }
    }

    override fun onRefresh() {
    }

}
