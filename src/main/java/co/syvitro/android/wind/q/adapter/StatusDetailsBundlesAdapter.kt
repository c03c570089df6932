/*
 * Lists the active bundles of the status's first bundles-balance entry as rows of a single section
 * whose header is never bound to data. setData only replaces the list reference, and getItemCount
 * and onBindViewHolder read that list with non-null assertions. onCreateViewHolder and
 * onBindViewHolder must agree on the holder subtype, since the bind casts to BundleViewHolder.
 */
package co.syvitro.android.wind.q.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.syvitro.android.wind.common.model.ActiveBundle
import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.common.util.DateHelper
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.IStatusDetailsBundlesBinding
import co.syvitro.android.wind.q.databinding.IStatusDetailsBundlesTitleBinding
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter
import com.afollestad.sectionedrecyclerview.SectionedViewHolder
import java.util.ArrayList

/**
 * Displaying details of the active bundles
 *
 * This adapter is based on [SectionedRecyclerViewAdapter], in reality there
 * is only 1 section
 */

class StatusDetailsBundlesAdapter(
        private val context: Context,
        status: Status
) : SectionedRecyclerViewAdapter<StatusDetailsBundlesAdapter.ViewHolder>() {

    /**
     * Data list retrieved from [Status]
     */
    private var data: ArrayList<ActiveBundle>? = null

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        setData(status)
    }

    /**
     * Set adapter's data retrieved from [Status]
     */
    fun setData(status: Status) {
        // Only index 0 is read: an empty bundlesBalanceList throws IndexOutOfBoundsException, and
        // a null bundles list leaves data null so getItemCount throws. No notify call is made
        // here, so the caller must refresh the view after replacing data.
        data = status.bundlesBalanceList[0].bundles
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        if (viewType == VIEW_TYPE_HEADER) {
            val binding = IStatusDetailsBundlesTitleBinding.inflate(inflater, parent, false)
            holder = HeaderViewHolder(binding)
        } else {
            val binding = IStatusDetailsBundlesBinding.inflate(inflater, parent, false)
            holder = BundleViewHolder(binding)
        }
        return holder
    }

    /**
     * Every section gets the full bundle count; with one section this is the whole list.
     */
    override fun getItemCount(section: Int) = data!!.size

    override fun onBindViewHolder(holder: ViewHolder, section: Int, relativePosition: Int, absolutePosition: Int) {
        holder as BundleViewHolder
        // relativePosition indexes the list directly because section 0 is the only section.
        val activeBundle = data!![relativePosition]
        holder.binding.bundleTitleTV.text = activeBundle.name

        // The expiry line is shown only for a non-empty expiryDate; both branches set visibility
        // because holders are recycled.
        if (!UtilitiesHelper.isEmpty(activeBundle.expiryDate)) {
            holder.binding.bundleExpirTV.visibility = View.VISIBLE
            holder.binding.bundleExpirTV.text = String.format(context.getString(R.string.expires_on),
                    DateHelper.formatGenericDate(activeBundle.expiryDate))
        } else holder.binding.bundleExpirTV.visibility = View.GONE

    }


    /**
     * Stops any running animation on the root view when it leaves the window, so a recycled holder
     * does not reappear mid-animation.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        holder.rootView.clearAnimation()
    }


    /**
     * Always 1 section only in bundles list
     */
    override fun getSectionCount() = 1

    override fun onBindFooterViewHolder(holder: ViewHolder, section: Int) {
        // nothing
    }

    /**
     * The header shows only its static layout content.
     */
    override fun onBindHeaderViewHolder(holder: ViewHolder, section: Int, expanded: Boolean) {
        // nothing
    }

    open class ViewHolder(var rootView: View) : SectionedViewHolder(rootView)


    inner class HeaderViewHolder(var binding: IStatusDetailsBundlesTitleBinding) : ViewHolder(binding.root)


    inner class BundleViewHolder(var binding: IStatusDetailsBundlesBinding) : ViewHolder(binding.root)

}
