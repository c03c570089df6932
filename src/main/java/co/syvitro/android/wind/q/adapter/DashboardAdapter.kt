/*
 * Shows dashboard tiles built from configured Item entries in a RecyclerView. An item whose type
 * equals "status" (ignoring case) gets the status tile layout, and every other item gets the row
 * layout. Each bind sizes the tile with a ConstraintSet from the item's width and height ratios,
 * attaches the one shared debouncing click listener and hands the item to the tile view. Recycling
 * detaches the listeners and clears the item. Clicks are routed by the clicked view's class to a
 * deep link through the NavigationManager. setData replaces the list in place and recomputes the
 * extra layout space given to the GLM layout manager.
 */
package co.syvitro.android.wind.q.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.syvitro.android.wind.common.configuration.model.Item
import co.syvitro.android.wind.common.model.SellInfo
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.IDashboardBinding
import co.syvitro.android.wind.q.databinding.IStatusDashboardBinding
import co.syvitro.android.wind.q.navigation.NavigationManager
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper
import co.syvitro.android.wind.q.util.helper.DebouncingOnClickListener
import co.syvitro.android.wind.q.util.helper.GLM
import co.syvitro.android.wind.q.view.DashboardStatusTile
import co.syvitro.support.utils.helper.LogHelper
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import java.net.URLEncoder

/**
 * The items list is cleared and refilled in place by setData, so the caller's list changes with
 * it.
 */
class DashboardAdapter(var navigationManager: NavigationManager,var items : MutableList<Item> )
    : RecyclerView.Adapter<DashboardAdapter.ViewHolder>() {
    /**
     * Null until the adapter is attached; while null, width-based values in setExtraHeight and
     * setRowLayoutProperties fall back to 0.
     */
    var recyclerView: RecyclerView? = null

    init {
        // Ids come from getItemId, which hashes each item's id, so two ids with the same hash give
        // two rows the same stable id.
        setHasStableIds(true)

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView?.setHasFixedSize(false)
        // Sized from the item count at attach time; setData does not change it later.
        recyclerView?.setItemViewCacheSize(itemCount)
        setExtraHeight()
        recyclerView?.isDrawingCacheEnabled = true
        recyclerView?.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
    }

    /**
     * Sums the recycler's measured width times heightRatio/100 for every item and passes the total
     * to GLM's setExtraLayoutSpace; e.g. width 1080 and ratios 50 and 25 give 540 + 270 = 810.
     * Before the recycler is measured, the width is 0 and so is the total.
     */
    fun setExtraHeight() {
        var height : Float = 0f
        for (item in items) {
            var sixteentichHeight = item.size.heightRatio.toFloat() / 100
            height += (recyclerView?.measuredWidth?.times(sixteentichHeight) ?: 0f)
        }
        height.toString()
        (recyclerView?.layoutManager as GLM?)?.setExtraLayoutSpace (height.toInt())
    }

    override fun getItemId(position: Int): Long {
        var hash = (items)[position].id.hashCode()
        return hash.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        if (viewType == TYPE_STATUS) {
            val binding = IStatusDashboardBinding.inflate(inflater, parent, false)
            val viewHolder = StatusViewHolder(binding, viewType)
            // The root view's tag holds its own view holder.
            binding.root.tag = viewHolder
            return viewHolder
        }

        val binding = IDashboardBinding.inflate(inflater, parent, false)
        val viewHolder = RowViewHolder(binding, viewType)
        binding.root.tag = viewHolder
        return viewHolder
    }

    /**
     * Clearing the listeners and the item stops a pooled view from holding or acting on the item
     * it showed before.
     */
    override fun onViewRecycled(vh: ViewHolder) {
        if (vh.type == TYPE_STATUS) {
            val holder = vh as StatusViewHolder
            holder.statusBinding.mainL.setOnClickListener(null)
            holder.statusBinding.mainL.binding.analysisBTN.setOnClickListener(null)
            // The sell-info image is nullable in the binding, hence the safe call.
            holder.statusBinding.mainL.binding.sellInfoIV?.setOnClickListener(null)
            holder.statusBinding.mainL.item = null
        } else {
            val holder = vh as RowViewHolder
            holder.itemBinding.mainL.setOnClickListener(null)
            holder.itemBinding.mainL.setItem(null)

        }
        super.onViewRecycled(vh)
    }

    override fun getItemViewType(position: Int): Int {
        return if ((items)[position].type.equals("status", ignoreCase = true)) {
            TYPE_STATUS
        } else TYPE_ROW
    }

    /**
     * Layout properties are applied before the item is set, so the tile is sized for the item it
     * is about to show.
     */
    override fun onBindViewHolder(vh: ViewHolder, position: Int) {

        val item = items.get(position)
        if (vh.type == TYPE_STATUS) {
            val holder = vh as StatusViewHolder
            setRowLayoutProperties(item, holder)
            holder.statusBinding.mainL.setOnClickListener(clickListener)
            holder.statusBinding.mainL.binding.analysisBTN.setOnClickListener(clickListener)
            holder.statusBinding.mainL.binding.sellInfoIV?.setOnClickListener(clickListener)
            holder.statusBinding.mainL.item = item

        } else {
            val holder = vh as RowViewHolder
            setRowLayoutProperties(item, holder)
            holder.itemBinding.mainL.setOnClickListener(clickListener)
            holder.itemBinding.mainL.setItem(item)

        }


    }

    /**
     * Shared by every tile. Image views are checked first and must carry a SellInfo tag, while the
     * other branches expect an Item tag. A missing or wrong tag throws inside the try and is only
     * logged.
     */
    var clickListener: DebouncingOnClickListener = object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
            try {

                if (v is AppCompatImageView) {
                    val tag = v.tag as SellInfo
                    // All five SellInfo fields are URL-encoded before being placed into the
                    // order-SIM URI.
                    val link = NavigationManager.getOrderSIMUri(URLEncoder.encode(tag.strategyOfferId), URLEncoder.encode(tag.title), URLEncoder.encode(tag.subTitle), URLEncoder.encode(tag.mobileSmallOfferIcon), URLEncoder.encode(tag.clarificationsUrl)).toString()
                    navigationManager.handleDeepLink(link, null)
                } else if (v is DashboardStatusTile) {

                    val tag = v.tag as Item

                    // The status tile navigates only when its status is non-null and passes that
                    // status with the target. Analytics are logged either way.
                    v.status?.also { status ->
                        navigationManager.handleDeepLink(tag.target, status)
                    }

                    if (!UtilitiesHelper.isEmpty(tag.analytics)) {
                        AnalyticsHelper.logEventWithExtra("Dashboard", tag.analytics)
                    }

                } else {
                    val tag = v.tag as Item
                    var bundle: Bundle? = null
                    // A "text" extra is sent only when the item has text; otherwise the deep link
                    // gets a null bundle.
                    if (!UtilitiesHelper.isEmpty(tag.text)) {
                        bundle = Bundle()
                        bundle.putString("text", tag.text)
                    }
                    navigationManager.handleDeepLink(tag.target, bundle)
                    if (!UtilitiesHelper.isEmpty(tag.analytics)) {
                        AnalyticsHelper.logEventWithExtra("Dashboard", tag.analytics)
                    }
                }


            } catch (e: Exception) {
                // Any failure, including a bad cast or navigation error, ends the click with this
                // log line.
                LogHelper.with(NavigationManager::class.java).e("onClick", "Could not get Target")
            }
        }
    }

    /**
     * widthRatio is the tile's share of the row in percent and must be nonzero; remainingSpace is
     * how many such tiles fit in a row. For an odd count above 1 that leaves exactly 1 percent
     * unused, the right margin becomes minus 1 percent of the width. Example: ratio 33 gives 3
     * tiles, x = 100 - 99 = 1, and with width 1080 the margin is -10. Ratio 25 gives 4 tiles and
     * no margin.
     */
    fun setRowLayoutProperties(item: Item, viewHolder: DashboardAdapter.ViewHolder) {

        val constraintSet = ConstraintSet()
        constraintSet.clone((viewHolder.binding.root as ConstraintLayout))

        var widthRatio = item.size.widthRatio
        var heightRatio = item.size.heightRatio.toFloat() / 100
        var remainingSpace = 100 / widthRatio

        (viewHolder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = 0
        if (recyclerView != null && (remainingSpace > 1 && remainingSpace % 2 == 1)) {
            var x = 100 - widthRatio * remainingSpace
            if (x == 1) {
                var params = viewHolder.itemView.layoutParams as GridLayoutManager.LayoutParams
                params.rightMargin = -x * (recyclerView?.measuredWidth ?: 0) / 100;
            }

        }
        // With "H", the height is derived from the width; heightRatio 50 gives "H,1:0.5", a height
        // of half the width.
        constraintSet.setDimensionRatio(R.id.mainL, "H," + 1 + ":" + heightRatio)

        constraintSet.applyTo((viewHolder.binding.root as ConstraintLayout))

    }


    override fun getItemCount(): Int {
        return items.size
    }


    open inner class ViewHolder(var binding: ViewDataBinding, var type: Int) : RecyclerView.ViewHolder(binding.root)
    inner class RowViewHolder(var itemBinding: IDashboardBinding, type: Int) : ViewHolder(itemBinding, type)
    inner class StatusViewHolder(var statusBinding: IStatusDashboardBinding, type: Int) : ViewHolder(statusBinding, type)

    /**
     * Items are the same when equal, and their contents are the same when their ids match.
     */
    inner class DiffCallback(oldData: List<Item>, newData: List<Item>) : DiffUtil.Callback() {
        private val oldData: List<Item>
        private val newData: List<Item>

        override fun getOldListSize(): Int {
            return oldData.size
        }

        override fun getNewListSize(): Int {
            return newData.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition] == newData[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition].id == newData[newItemPosition].id
        }

        init {
            this.oldData = oldData
            this.newData = newData
        }
    }

    /**
     * A null list is ignored. The diff must run before items is cleared, because the callback
     * reads that same list. The extra height is recomputed from the new contents before the
     * updates are dispatched.
     */
    fun setData(newData: List<Item>?) {
        if (newData == null) return
        val result = DiffUtil.calculateDiff(DiffCallback(items, newData))
        items.clear()
        items.addAll(newData)
        setExtraHeight()
        result.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }


    companion object {
        const val TYPE_ROW = 0
        const val TYPE_STATUS = 1

    }
}
