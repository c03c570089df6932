/*
 * Shows the bundles of one BundleGroup, read from the fragment arguments under the class's
 * canonical name, in a vertical RecyclerView. onCreate reads the group, and onActivityCreated uses
 * its online id for the screen name, then observes the bundles map of the activity-scoped view
 * model. For a favourite group the map's values are the list itself. Otherwise, each emission
 * swaps in the matching group from the latest successful bundles result and lists that group's
 * bundles. updateBundles builds the adapter on its first call and afterwards only pushes new
 * BundleView rows and the auto-bundle flag into it.
 */
package app.stores.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.account.BundlesViewModel
import app.accounts.ui.BundleListAdapter
import app.auth.ApiResult
import app.ui.binding.ListBaseBinding
import co.syvitro.android.wind.common.model.BundleGroup
import co.syvitro.android.wind.common.model.UserBundles
import co.syvitro.android.wind.common.model.WBundle
import co.syvitro.android.wind.common.model.local.BundleView
import co.syvitro.android.wind.q.util.NoDataException
import co.syvitro.android.wind.q.util.helper.LLM

class BundlesFragment : BaseFragment() {
    private lateinit var binding: ListBaseBinding
    private val viewModel: BundlesViewModel by activityViewModels()
    /**
     * Copied from the last successful UserBundles result and passed to the adapter on each update;
     * the favourite branch never sets it, so it stays false there.
     */
    private var autoBundleActive: Boolean = false

    /**
     * Null until the first updateBundles call; its nullness decides between building the list and
     * refreshing it.
     */
    private var adapter: BundleListAdapter? = null
    private var bundleGroup: BundleGroup? = null
    private var layoutManager: LLM? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ListBaseBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            if (it.containsKey(BundleGroup::class.java.canonicalName)) {
                // Read in onCreate, so the group is set before onActivityCreated and every later
                // step dereference it with !!.
                bundleGroup = it.getSerializable(BundleGroup::class.java.canonicalName) as BundleGroup?
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Set before the super call, so the group-specific name is already in place while that
        // call runs.
        screenName = "Bundles.Bundles_${bundleGroup!!.onlineBundleGroupId}"
        super.onActivityCreated(savedInstanceState)

        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed
        // and added again when it is recreated.
        viewModel.bundles.observe(viewLifecycleOwner, { bundles ->
            if (bundleGroup!!.isFavourite) {
                // A favourite group has no list of its own here, so the map's values serve both as
                // the rows and as the favourites for the emptiness check.
                updateBundles(bundles.values.toList(), bundles.values.toList())
            } else if (viewModel.bundlesResult.value is ApiResult.Success) {
                // Refresh this page's group from the latest user bundles response
                val result = viewModel.bundlesResult.value as ApiResult.Success
                val userBundles = result.body as UserBundles
                autoBundleActive = userBundles.isAutoBundleActive
                // This replaces the stored group with the refreshed copy; the emission is skipped if
                // the response no longer holds this id.
                bundleGroup = userBundles.bundleGroups.firstOrNull {
                    it.onlineBundleGroupId == bundleGroup!!.onlineBundleGroupId
                } ?: return@observe
                updateBundles(bundleGroup!!.bundles, bundles.values.toList())
            }
        })
    }

    override fun onRefresh() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun updateBundles(bundles: List<WBundle>, favourites: List<WBundle>){
        // An empty favourites page shows the no-data state instead of a list
        if (bundleGroup!!.isFavourite && (favourites.isEmpty() || bundles.isEmpty())) {
            showError(NoDataException.fromType(1))
            return
        } else {
            if (bundleGroup!!.isFavourite) {
                // Only favourite pages call onDataSuccess here, and only after passing the
                // emptiness check above.
                onDataSuccess(null)
            }
        }

        // The first call sets up the layout manager and adapter; later calls reuse them, so the
        // RecyclerView is not rebuilt on each emission.
        if (adapter == null) {
            layoutManager = LLM(activity)
            layoutManager!!.orientation = RecyclerView.VERTICAL
            binding.bundlesRV.layoutManager = layoutManager
            binding.bundlesRV.overScrollMode = View.OVER_SCROLL_ALWAYS
            adapter = BundleListAdapter(
                activity,
                viewModel,
                BundleView.getBundleViewsForBundles(requireContext(), bundles, bundleGroup!!),
                false,
                autoBundleActive,
                navigationManager,
            )
            binding.bundlesRV.adapter = adapter
        } else {
            // Rows are rebuilt from the current bundleGroup, so a group swapped in by the observer
            // is reflected along with the latest auto-bundle flag.
            adapter!!.updateBundles(
                BundleView.getBundleViewsForBundles(requireContext(), bundles, bundleGroup!!),
                autoBundleActive
            )
        }
    }
}
