/*
 * Shows the bundles of the first entry in a Status's bundlesBalanceList as a single section of a
 * sectioned list. The constructor takes that bundle list once. getItemCountInSection reports its
 * size, and onBindItemViewHolder indexes into it by itemIndex to fill in a name and an optional
 * formatted expiry line. onCreateViewHolder picks a header or item layout by view type. The header
 * and footer binds do nothing, so the title layout stays as inflated.
 */
package app.accounts.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.syvitro.android.wind.common.model.ActiveBundle
import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.q.R

import app.ui.binding.BalanceSummaryBinding
import app.ui.binding.TextLayoutBinding

import app.format.Analytics
import app.util.StringUtils
import app.sectioned.SectionViewHolder
import app.sectioned.SectionedAdapter

class BundlesAdapter(private val context: Context, status: Status) : SectionedAdapter<BundlesAdapter.RootViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Assigned only in init, so it stays null when no first balance entry exists.
     */
    private var bundles: ArrayList<ActiveBundle>? = null

    init {
        // An empty bundlesBalanceList or a null first entry leaves bundles null, and the section
        // then has no items.
        val balance = status.bundlesBalanceList.firstOrNull()
        balance?.let {
            bundles = it.bundles
        }
    }

    override fun onBindItemViewHolder(holder: RootViewHolder, sectionIndex: Int, itemIndex: Int, absoluteIndex: Int) {
        val bundleHolder = holder as BundleViewHolder
        val binding = bundleHolder.binding

        // The !! relies on getItemCountInSection reporting zero items while bundles is null, so
        // this bind only runs with a non-null list and an itemIndex below its size.
        val activeBundle = bundles!![itemIndex]

        binding.fupText.text = activeBundle.name

        // Visibility is set on both branches because a recycled holder may still carry the other
        // state from an earlier bundle.
        if (!StringUtils.isNullOrEmpty(activeBundle.expiryDate)) {
            binding.expiryText.visibility = View.VISIBLE
            binding.expiryText.text = String.format(context.getString(R.string.expires_on),
                    Analytics.formatDate(activeBundle.expiryDate))
        } else {
            binding.expiryText.visibility = View.GONE
        }
    }

    override fun onBindSectionHeaderViewHolder(holder: RootViewHolder, sectionIndex: Int, expanded: Boolean) {
    }

    override fun onBindSectionFooterViewHolder(holder: RootViewHolder, sectionIndex: Int) {
    }

    override fun onViewDetachedFromWindow(holder: RootViewHolder) {
        // Stops any animation left on the row so it does not keep running once the view is reused.
        holder.rootView.clearAnimation()
    }

    /**
     * Always one section, whose header is inflated from TextLayoutBinding but never bound.
     */
    override fun getSectionCount(): Int {
        return 1
    }

    override fun getItemCountInSection(sectionIndex: Int): Int {
        return bundles?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RootViewHolder {
        // view type -2 is the section header
        return if (-2 != viewType) {
            val binding = BalanceSummaryBinding.inflate(inflater, parent, false)
            BundleViewHolder(binding)
        } else {
            val binding = TextLayoutBinding.inflate(inflater, parent, false)
            BundleTitleViewHolder(binding)
        }
    }


    open class RootViewHolder(var rootView: View) : SectionViewHolder(rootView)

    class BundleViewHolder constructor(internal var binding: BalanceSummaryBinding) : RootViewHolder(binding.root)

    class BundleTitleViewHolder constructor(binding: TextLayoutBinding) : RootViewHolder(binding.root)

}
