/*
 * Shows the user's bundle groups as a pager with one tab per group, driven by results observed
 * from an activity-scoped view model. The first success result with at least two groups builds the
 * adapter and tabs, and later results are diffed into that adapter's existing list. Empty results
 * show loading, while failures or too few groups show an error. Reloading goes through
 * resetContent, which hides the pager and asks the view model to load again; onResume calls it
 * when the latest result is not a success, and onErrorType calls it on any error.
 */
package app.stores.map

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import app.account.BundlesViewModel
import app.accounts.ui.BundleGroupsAdapter
import app.auth.ApiResult
import app.ui.binding.FBundlesGroupsBinding
import co.syvitro.android.wind.common.model.UserBundles
import com.google.android.material.tabs.TabLayoutMediator
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils

class BundlesGroupsFragment : BaseFragment() {

    lateinit var binding: FBundlesGroupsBinding
    /**
     * Stays null until the first usable result; after that it is reused and updated in place.
     */
    var adapter: BundleGroupsAdapter? = null
    val viewModel: BundlesViewModel by activityViewModels()

    /**
     * The reason is ignored, so every error type hides the pager and reloads.
     */
    override fun onErrorType(reason : Int) {
        resetContent()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Bundles.Bundles"
        super.onActivityCreated(savedInstanceState)
        viewModel.bundlesResult.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is ApiResult.Empty -> {
                    showLoading()
                }
                is ApiResult.Success -> {
                    val userBundles = result.body as UserBundles?
                    if (userBundles != null && userBundles.bundleGroups.size > 1 && isAdded) {
                        val bundles = result.body as UserBundles
                        // The adapter is built once per view. Later results are diffed into its
                        // existing list, so the pager and tabs are not rebuilt.
                        if (adapter == null || binding.viewpager.adapter == null) {
                            adapter = BundleGroupsAdapter(this, bundles).also {
                                binding.viewpager.adapter = it
                                // With more than two groups every other page stays alive,
                                // otherwise one neighbour does: 4 groups give a limit of 3, and 2
                                // groups give 1.
                                binding.viewpager.offscreenPageLimit = if (bundles.bundleGroups.size > 2) bundles.bundleGroups.size - 1 else 1
                                // Attaching creates the tabs, so the loop below finds one tab per
                                // group, already labelled.
                                TabLayoutMediator(binding.tabs, binding.viewpager, BundleGroupTabConfigurator(bundles)).attach()
                                binding.tabs.apply {
                                    val context = this.context
                                    for (i in 0 until this.tabCount) {
                                        val tab = this.getTabAt(i)
                                        if (tab != null) {
                                            val span = SpannableStringBuilder()
                                            span.append(tab.text)
                                            // The bold face spans the whole label; a tab with no
                                            // text gets an empty range from 0 to 0.
                                            span.setSpan(CalligraphyTypefaceSpan(TypefaceUtils.load(context.assets, "fonts/averta_bold.otf")), 0, tab.text?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                            tab.text = span
                                        }
                                    }
                                }
                            }
                        } else {
                            adapter!!.apply {
                                val groups = bundles.bundleGroups
                                // The auto-bundle flag is copied even when the new groups list is
                                // null.
                                autoBundleActive = bundles.isAutoBundleActive
                                if (groups != null) {
                                    val oldGroups = bundleGroups
                                    bundleGroups.also { b ->
                                        val diffResult = DiffUtil.calculateDiff(BundleGroupsDiffCallback(oldGroups, groups))
                                        b.clear()
                                        b.addAll(groups)
                                        diffResult.run { this.dispatchUpdatesTo(AdapterListUpdateCallback(this@apply)) }
                                        notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                        // The pager is shown again here because resetContent hides it before each
                        // reload.
                        binding.viewpager.visibility = View.VISIBLE
                        onDataSuccess(result.body as Any?)
                    } else {
                        showError(null)
                    }
                }

                is ApiResult.Failure -> {
                    showError(result.error)
                }
            }
        })
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FBundlesGroupsBinding.inflate(inflater, container, false).let {
                binding = it
                binding.root
            }

    override fun onResume() {
        super.onResume()
        // Both Empty and Failure count as not loaded, so returning to the screen requests the data
        // again.
        if (viewModel.bundlesResult.value !is ApiResult.Success)
            resetContent()
    }

    fun resetContent() {
        binding.viewpager.visibility = View.GONE
        viewModel.loadBundles()
    }

    override fun onRefresh() {
    }

    companion object {
        const val DEFAULT_REASON = 0
    }
}
