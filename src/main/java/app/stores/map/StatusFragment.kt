/*
 * Shows the bundles of a Status object passed in the fragment arguments as a vertical list, or an
 * error screen when there are none. onActivityCreated reads the Status and checks that the first
 * balance entry has at least one bundle. Only then does it build a BundlesAdapter over the whole
 * Status. Every other case ends in showError with type 5, and the error action in onErrorType
 * leaves for the home tab.
 */
package app.stores.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.accounts.ui.BundlesAdapter
import app.ui.binding.FStatusPageBinding
import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.common.model.local.StatusBalance
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.util.NoDataException
import co.syvitro.android.wind.q.util.helper.LLM

class StatusFragment : BaseFragment() {

    private lateinit var binding: FStatusPageBinding
    private var adapter: BundlesAdapter? = null

    private var status: Status? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FStatusPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let { args ->
            if (args.containsKey(Status::class.java.canonicalName)) {
                status = args.getSerializable(Status::class.java.canonicalName) as Status?
            }
        }

        status?.let { status ->
            if (status.bundlesBalanceList.size > 0) {
                // Only the first balance entry is checked; later entries do not decide whether the
                // list is shown.
                val balance = status.bundlesBalanceList[0] as StatusBalance
                if (balance != null) {
                    if (balance.bundles != null && balance.bundles.size > 0) {
                        adapter = BundlesAdapter(requireContext(), this.status!!)
                        val llm = LLM(activity)
                        llm.orientation = RecyclerView.VERTICAL
                        binding.statusRV.run {
                            layoutManager = llm
                            // Qualified with the fragment because, inside run, the bare name
                            // adapter refers to the RecyclerView's own property.
                            adapter = this@StatusFragment.adapter
                        }

                        // Returning here skips the error below, which is reached for a missing
                        // Status, an empty balance list or a first balance without bundles.
                        return
                    }
                }
            }
        }
        showError(NoDataException.fromType(5));
    }

    override fun onErrorType(reason: Int) {
        // Instead of retrying, the error action sends the user to the home tab selected by
        // action_bundles.
        navigationManager.navigateToHomeTab(R.id.action_bundles)
    }

    override fun onRefresh() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
