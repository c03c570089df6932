/*
 * Shows the bundles of one bundle group in a vertical list. The group comes from the fragment
 * arguments and is read in onCreate. In onActivityCreated the fragment watches the activity-shared
 * favourites and rebuilds the list on each change. A favourites page lists the favourites
 * themselves. Any other page takes its group from the latest successful bundles response, so it
 * refreshes only when favourites emit. notifyAdapter builds the adapter on first use and
 * afterwards only swaps its data.
 */
package co.syvitro.android.wind.q.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.BundleGroup
import co.syvitro.android.wind.common.model.UserBundles
import co.syvitro.android.wind.common.model.WBundle
import co.syvitro.android.wind.common.model.local.BundleView
import co.syvitro.android.wind.q.adapter.BundlesAdapter
import co.syvitro.android.wind.q.databinding.FBundlesPageBinding
import co.syvitro.android.wind.q.util.NoDataException
import co.syvitro.android.wind.q.util.helper.LLM
import co.syvitro.android.wind.q.vm.BundlesViewModel

class BundlesPageFragment : MainFragment() {

    private var binding: FBundlesPageBinding? = null
    private var adapter: BundlesAdapter? = null
    private var llm: LLM? = null

    private var bundleGroup: BundleGroup? = null
    /**
     * Stays false on favourites pages, because only the non-favourite branch sets it from the
     * bundles response.
     */
    private var isAutoBundleActive: Boolean = false

    /**
     * Scoped to the activity, so every page in the same activity shares one favourites and bundles
     * state.
     */
    private val bundlesViewModel: BundlesViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        handleArgs()
    }

    private fun handleArgs() {
        // The key is the BundleGroup class's canonical name, the same key newInstance callers must
        // use.
        if (arguments != null && requireArguments().containsKey(
                BundleGroup::class.java.canonicalName
            )
        ) {
            bundleGroup =
                requireArguments().getSerializable(BundleGroup::class.java.canonicalName) as BundleGroup?
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Needs bundleGroup to have been set from the arguments; without it the !! throws here.
        screenName = "Bundles.Bundles_${bundleGroup!!.onlineBundleGroupId}"

        super.onActivityCreated(savedInstanceState)

        bundlesViewModel.favourites.observe(viewLifecycleOwner) { favouritesMap ->
            if (bundleGroup!!.isFavourite) {
                // the favourites page shows the favourites themselves
                notifyAdapter(
                    favouritesMap.values.toList(),
                    favouritesMap.values.toList()
                )
            } else {
                // Loading and error responses are ignored, and the current list stays as it is.
                if (bundlesViewModel.bundles.value is NetworkResponse.Success<*>) {
                    val response =
                        (bundlesViewModel.bundles.value as NetworkResponse.Success<UserBundles>).body
                    isAutoBundleActive = response.isAutoBundleActive()
                    // The update is skipped if the response has no group with this page's
                    // onlineBundleGroupId.
                    val bundleList =
                        response.bundleGroups.firstOrNull { it.onlineBundleGroupId == bundleGroup!!.onlineBundleGroupId }
                            ?: return@observe
                    // Swaps the argument copy for the server's current group, so later deliveries
                    // match and display against fresh data.
                    bundleGroup = bundleList
                    notifyAdapter(bundleGroup?.bundles!!, favouritesMap.values.toList())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FBundlesPageBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    private fun notifyAdapter(
        bundles: List<WBundle>,
        allBundles: List<WBundle>
    ) {
        // Only a favourites page reports an empty or success state to the superclass; other pages
        // never call onError or onSuccess here.
        if (bundleGroup!!.isFavourite) {
            if (allBundles.isEmpty() || bundles.isEmpty()) {
                // Shown when no favourites remain, for example after the user removes the last
                // one.
                super.onError(NoDataException.init(1))
                return
            }
            super.onSuccess(null)
        }

        // The layout manager and adapter are built on the first delivery to each view; later
        // deliveries go through setData.
        if (adapter == null || binding!!.bundlesRV.adapter == null) {
            // Also runs when the view has been recreated: the adapter field survives, but the new
            // RecyclerView has no adapter.
            llm = LLM(activity)
            llm!!.orientation = LinearLayoutManager.VERTICAL
            binding!!.bundlesRV.layoutManager = llm
            binding!!.bundlesRV.overScrollMode = View.OVER_SCROLL_ALWAYS
            adapter = BundlesAdapter(
                activity,
                bundlesViewModel,
                BundleView.getBundleViewsForBundles(
                    requireContext(),
                    bundles,
                    bundleGroup!!
                ),
                false,
                isAutoBundleActive,
                navigationManager
            )
            binding!!.bundlesRV.adapter = adapter
        } else {
            // Passes the stored auto-bundle flag again, so a changed value in the response reaches
            // the existing adapter.
            adapter!!.setData(
                BundleView.getBundleViewsForBundles(
                    requireContext(),
                    bundles,
                    bundleGroup!!
                ),
                isAutoBundleActive
            )
        }
    }

    companion object {
        @JvmField
        val TAG: String = BundlesPageFragment::class.java.simpleName

        /**
         * The arguments should carry a BundleGroup under its canonical class name, or
         * onActivityCreated fails.
         */
        @JvmStatic
        fun newInstance(arguments: Bundle?): BundlesPageFragment {
            val fragment = BundlesPageFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
