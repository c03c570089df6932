/*
 * Shows the bundles of the first balance in a passed-in Status as a vertical list. onCreateView
 * inflates the binding first. onActivityCreated then reads the Status from the arguments and
 * builds the list from it. When there is nothing to show, the fragment reports no-data error 5
 * instead, and a retry returns to the bundles screen.
 */
package co.syvitro.android.wind.q.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.common.model.local.StatusBalance
import co.syvitro.android.wind.q.adapter.StatusDetailsBundlesAdapter
import co.syvitro.android.wind.q.databinding.FStatusPageBinding
import co.syvitro.android.wind.q.util.NoDataException
import co.syvitro.android.wind.q.util.helper.LLM

class StatusBundlesPageFragment : MainFragment() {

    lateinit var binding: FStatusPageBinding
    @JvmField
    var adapter: StatusDetailsBundlesAdapter? = null
    @JvmField
    var status: Status? = null

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = StatusBundlesPageFragment().apply { arguments = args }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must run before initView, which only reads the status field and never the
        // arguments.
        handleArgs()
        initView()
    }

    private fun handleArgs() {
        // The Status is stored under its class's canonical name. If the arguments or that key are
        // missing, status stays null, and initView reports that as no data.
        if (arguments == null || !arguments!!.containsKey(Status::class.java.canonicalName)) return
        status = arguments!!.getSerializable(Status::class.java.canonicalName) as Status?
    }

    private fun initView() {
        // Only the first entry of bundlesBalanceList is checked, and it is cast to StatusBalance.
        // For example, one entry with an empty bundles list fails the last test and yields error
        // 5, so no adapter is attached.
        if (status == null
            || status!!.bundlesBalanceList.size <= 0
            || (status!!.bundlesBalanceList[0] as StatusBalance).bundles == null
            || (status!!.bundlesBalanceList[0] as StatusBalance).bundles!!.size <= 0
        ) {
            super.onError(NoDataException.init(5))
            return
        }

        adapter = StatusDetailsBundlesAdapter(requireContext(), status!!)
        val layoutManager = LLM(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.statusRV.layoutManager = layoutManager
        binding.statusRV.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FStatusPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onRetry(reason: Int) {
        // The reason is ignored, so every retry goes to the bundles screen.
        navigationManager.BUNDLES()
    }
}
