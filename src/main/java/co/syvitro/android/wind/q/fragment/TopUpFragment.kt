/*
 * Shows top-up options in a tabbed pager. It can open on a tab chosen by the "extra" argument.
 * init builds the pager first and then applies the argument. Without an active user, the tabs are
 * hidden and no-data error 6 is shown, and a retry leads to the walkthrough screens.
 */
package co.syvitro.android.wind.q.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.q.adapter.TopUpAdapter
import co.syvitro.android.wind.q.databinding.FTopupBinding
import co.syvitro.android.wind.q.util.NoDataException

class TopUpFragment : MainFragment() {

    lateinit var binding: FTopupBinding

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = TopUpFragment().apply { arguments = args }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Recharge"
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun init() {
        // The pager needs its adapter before a page can be selected
        initView()
        handleArgs()
    }

    private fun handleArgs() {
        val args = arguments
        // "online" selects tab 0 and "digit" selects tab 1. Any other value, or a missing key,
        // leaves the pager on its default page.
        if (args != null && args.containsKey("extra")) {
            if ("online" == args.getString("extra")) {
                binding.topupVP.currentItem = 0
            } else if ("digit" == args.getString("extra")) {
                binding.topupVP.currentItem = 1
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FTopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initView() {
        if (WApplication.activeUser == null) {
            // INVISIBLE keeps the tab strip's space in the layout, which GONE would not.
            binding.tabs.visibility = View.INVISIBLE
            super.onError(NoDataException.init(6))
            return
        }

        binding.topupVP.adapter = TopUpAdapter(context, childFragmentManager)
        // The tab titles come from the adapter just set, so this call must follow it.
        binding.tabs.setupWithViewPager(binding.topupVP)
        binding.tabs.visibility = View.VISIBLE
    }

    override fun onRetry(reason: Int) {
        // Every retry opens the walkthroughs with true, whatever the reason.
        navigationManager.WALKTHROUGHS(true)
    }
}
