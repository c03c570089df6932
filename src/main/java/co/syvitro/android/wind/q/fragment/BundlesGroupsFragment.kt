/*
 * Shows the user's bundle groups as tabs over a view pager, one page per group, using data from a
 * view model shared with the host activity. Fetches start from onResume, when no successful result
 * is held, and from onRetry. The observer set up in onActivityCreated maps loading, success and
 * error onto MainFragment's beginLoading, onSuccess and onError. setData builds or refreshes the
 * pager.
 */
package co.syvitro.android.wind.q.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.UserBundles
import co.syvitro.android.wind.common.util.setFormattedTitles
import co.syvitro.android.wind.q.adapter.BundlesGroupsPagerAdapter
import co.syvitro.android.wind.q.databinding.FBundlesGroupsBinding
import co.syvitro.android.wind.q.vm.BundlesViewModel
import com.google.android.material.tabs.TabLayoutMediator

class BundlesGroupsFragment : MainFragment() {

    val bundlesViewModel: BundlesViewModel by activityViewModels()
    lateinit var binding: FBundlesGroupsBinding

    var adapter: BundlesGroupsPagerAdapter? = null

    fun fetchData() {
        // The pager stays hidden until the observer receives a usable success and makes it visible
        // again.
        binding.viewpager.visibility = View.GONE
        bundlesViewModel.bundles()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FBundlesGroupsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Bundles.Bundles"
        super.onActivityCreated(savedInstanceState)

        bundlesViewModel.bundles.observe(viewLifecycleOwner) { response ->
            when (response) {
                is NetworkResponse.Loading -> super.beginLoading()
                is NetworkResponse.Success -> {
                    val body = response.body
                    // A body with zero or one group is reported as an error, so the tabs only
                    // appear when there are at least two groups.
                    if (body != null && body.bundleGroups.size > 1 && isAdded) {
                        setData(body)
                        binding.viewpager.visibility = View.VISIBLE
                        super.onSuccess(body)
                    } else super.onError()
                }

                is NetworkResponse.Error -> super.onError(response.error)
            }
        }
    }

    override fun onRetry(reason: Int) {
        fetchData()
    }

    override fun onResume() {
        super.onResume()

        // A Loading, Error or not-yet-set value all trigger a fetch here, while a held Success is
        // reused without a new request.
        if (bundlesViewModel.bundles.value !is NetworkResponse.Success) fetchData()
    }

    fun setData(data: UserBundles) {
        // The adapter and tab mediator are set up once per view; later results only replace the
        // adapter's data.
        if (adapter == null || binding.viewpager.adapter == null) {
            adapter = BundlesGroupsPagerAdapter(this, data)
            binding.viewpager.adapter = adapter
            // Keeps every other page alive, for example 4 groups give a limit of 3, while 1 or 2
            // groups give 1.
            binding.viewpager.offscreenPageLimit = if (data.bundleGroups.size > 2) data.bundleGroups.size - 1 else 1

            // Tab titles are read from the groups of the result passed at this first setup.
            TabLayoutMediator(binding.tabs, binding.viewpager) { tab, position -> tab.text = data.bundleGroups[position].title }.attach()
            binding.tabs.setFormattedTitles(binding.tabs.context)
        } else {
            adapter!!.setData(data)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = BundlesGroupsFragment().apply { arguments = args }
    }
}
