/*
 * Shows Siebel campaigns in a RecyclerView, driven by the campaigns response held in the
 * activity-scoped LoginViewModel. onCreateView inflates the binding and clears the adapter;
 * onActivityCreated then wires the toolbar and observes the response. Loading and error states go
 * to MainFragment's handlers; a non-empty success is converted with ProductView, building the
 * adapter the first time and refreshing its data afterwards.
 */
package co.syvitro.android.wind.q.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.SiebelCampaign
import co.syvitro.android.wind.common.model.SiebelCampaigns
import co.syvitro.android.wind.common.model.local.ProductView
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.adapter.SiebelCampaignsAdapter
import co.syvitro.android.wind.q.databinding.FSiebelCampaignsBinding
import co.syvitro.android.wind.q.util.NoDataException
import co.syvitro.android.wind.q.util.helper.LLM
import co.syvitro.android.wind.q.vm.LoginViewModel
import java.util.ArrayList

class SiebelCampaignsFragment: MainFragment(), View.OnClickListener {
    private val loginViewModel by activityViewModels<LoginViewModel>()
    lateinit var binding: FSiebelCampaignsBinding

    /**
     * Null means the list is not built yet; onCreateView resets it so a new view gets a new
     * adapter.
     */
    var adapter: SiebelCampaignsAdapter? = null

    lateinit var llm: LinearLayoutManager

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): SiebelCampaignsFragment {
            return SiebelCampaignsFragment().apply {
                arguments = args
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Campaigns.Siebel_Campaigns"
        super.onActivityCreated(savedInstanceState)

        initToolbar()

        // Observing with viewLifecycleOwner ties the subscription to the view, so it stops when
        // the view is destroyed.
        loginViewModel.siebelCampaigns.observe(viewLifecycleOwner) { response ->
            if (response is NetworkResponse.Error) {
                super.onError(response.error)
            } else if (response is NetworkResponse.Loading) {
                super.beginLoading()
            } else if (response is NetworkResponse.Success) {
                // The body is cast to SiebelCampaigns; a different body type throws
                // ClassCastException.
                with((response.body as SiebelCampaigns).campaigns) {
                    // A null or empty list is reported as an error rather than shown as an empty
                    // screen.
                    if (this == null || this.isEmpty()) {
                        super.onError(NoDataException.init(7))
                    } else {
                        notifyAdapter(this)
                        super.onSuccess(null)
                    }
                }
            }
        }
    }

    private fun notifyAdapter(data: ArrayList<SiebelCampaign>?) {
        // The first result after onCreateView builds the view; later results reuse the adapter.
        if (adapter == null) {
            initView(data)
        } else {
            adapter!!.data = ProductView.getProductViewsForSiebelCampaigns(data)
            // notifyDataSetChanged redraws every row, as no per-item change is computed.
            adapter!!.notifyDataSetChanged()
        }
    }

    fun setData(data: ArrayList<SiebelCampaign>?) {
        // Each call makes a new adapter and attaches it, replacing any previous one.
        adapter = SiebelCampaignsAdapter(activity, ProductView.getProductViewsForSiebelCampaigns(data), navigationManager)
        binding.bundlesRV.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FSiebelCampaignsBinding.inflate(inflater, container, false)
        adapter = null
        // Passes this fragment to the binding as its click listener; onClick reacts only to
        // termsTV.
        binding.setOnClickListener(this)
        return binding.root
    }

    fun initView(data: ArrayList<SiebelCampaign>?) {
        // Skips setup when the fragment is not attached, since activity and requireContext need a
        // host.
        if (isAdded) {
            llm = LLM(activity)
            llm.orientation = LinearLayoutManager.VERTICAL

            setData(data)
            binding.bundlesRV.layoutManager = llm
            binding.bundlesRV.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg))
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.btn_close_circle)
        binding.toolbar.setNavigationOnClickListener {
            // Pops the top back-stack entry of the activity's fragment manager, not this
            // fragment's child manager.
            requireActivity().supportFragmentManager.popBackStack()
        }

        binding.toolbar.setNavigationContentDescription(getString(R.string.back))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.termsTV -> navigationManager.openUrl(Uri.parse(getString(R.string.siebel_campaigns_terms)))
        }

    }
}
