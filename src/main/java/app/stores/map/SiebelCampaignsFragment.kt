/*
 * Shows Siebel campaigns in a RecyclerView, fed by the campaignsResult LiveData of the
 * activity-scoped LoginViewModel. onCreateView inflates the binding and makes the fragment its
 * click listener; onActivityCreated then adds the close action and observes results, so it must
 * run after onCreateView. Each result shows loading, an error, or the campaign list. The adapter
 * is created for each view and dropped in onDestroyView, so a recreated view gets a new one.
 */
package app.stores.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.LoginViewModel
import app.accounts.ui.ProductAdapter
import app.auth.ApiResult
import app.ui.binding.FSiebelCampaignsBinding
import co.syvitro.android.wind.common.model.SiebelCampaigns
import co.syvitro.android.wind.common.model.local.ProductView
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.util.NoDataException
import co.syvitro.android.wind.q.util.helper.LLM

class SiebelCampaignsFragment : BaseFragment(), View.OnClickListener {
    private val viewModel: LoginViewModel by activityViewModels()
    private lateinit var binding: FSiebelCampaignsBinding

    private lateinit var layoutManager: LinearLayoutManager
    private var adapter: ProductAdapter? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Assigned before super.onActivityCreated, so it is already set during that call.
        screenName = "Campaigns.Siebel_Campaigns"

        super.onActivityCreated(savedInstanceState)

        binding.toolbar.setNavigationIcon(R.drawable.btn_close_circle)
        // The close icon pops the back stack instead of moving to another page.
        binding.toolbar.setNavigationOnClickListener(PopBackStackClickListener(this))

        viewModel.campaignsResult.observe(viewLifecycleOwner, { result ->
            when (result) {
                is ApiResult.Empty -> {
                    showLoading()
                }
                is ApiResult.Success -> {
                    // Throws if a success arrives with a null body.
                    val siebelCampaigns: SiebelCampaigns = result.body!!
                    val list = siebelCampaigns.campaigns

                    if (list == null || list.isEmpty()) {
                        // A null list and an empty list both show the same no-data error.
                        val exception = NoDataException.fromType(7)
                        showError(exception)
                    } else {
                        // The adapter is built once per view, on the first non-empty result, and only while
                        // attached because it needs the activity. If the fragment is detached,
                        // nothing is built and a later result tries again.
                        if (adapter == null) {
                            if (isAdded) {
                                layoutManager = LLM(activity)
                                layoutManager.orientation = RecyclerView.VERTICAL

                                adapter = ProductAdapter(
                                        activity,
                                        ProductView.getProductViewsForSiebelCampaigns(list))

                                binding.bundlesRV.adapter = adapter
                                binding.bundlesRV.layoutManager = layoutManager

                                // Show BG on recyclerView
                                binding.bundlesRV.setBackgroundColor(
                                        ContextCompat.getColor(
                                                requireContext(),
                                                R.color.bg))
                            }
                        } else {
                            // Later results reuse the adapter, swap in the new product views and
                            // redraw the whole list.
                            adapter!!.products =
                                    ProductView.getProductViewsForSiebelCampaigns(list)
                            adapter!!.notifyDataSetChanged()
                        }

                        // Called even when the fragment was detached and no adapter was built.
                        onDataSuccess(null)
                    }
                }
                is ApiResult.Failure -> {
                    showError(result.error)
                }
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Only the terms view opens a page; clicks on other ids do nothing.
            R.id.termsTV -> {
                navigationManager.openPage(getString(R.string.siebel_campaigns_terms), null)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FSiebelCampaignsBinding.inflate(inflater, container, false)
        binding.apply {
            // The layout's click bindings send clicks to onClick.
            clickListener = this@SiebelCampaignsFragment
        }

        return binding.root
    }

    /**
     * Refresh requests do nothing; new data arrives only through the campaignsResult observer.
     */
    override fun onRefresh() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter makes the next view's first non-empty result build a new one bound
        // to the new binding.
        adapter = null
    }
}
