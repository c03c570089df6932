/*
 * Shows dashboard tiles from a list of Item in a grid: items of type "status" get a status tile
 * layout, all others a plain tile. Each tile's proportions come from its item's size, with
 * bindItemSize setting a height-to-width ratio and possibly stretching the tile into a leftover
 * gap, and updateGridWidth summing heights for the layout manager. Both read the RecyclerView
 * captured in onAttachedToRecyclerView, whose layout listener recomputes the sum on width changes.
 * One shared click listener reads the clicked view's tag and hands a target to DeepLinkNavigator,
 * while recycling clears listeners and items.
 */
package app.accounts.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeepLinkNavigator
import app.ui.binding.IDashboardBinding
import app.ui.binding.IStatusDashboardBinding
import app.ui.profileimage.ClickDebouncer
import co.syvitro.android.wind.common.configuration.model.Item
import co.syvitro.android.wind.common.model.SellInfo
import co.syvitro.android.wind.q.util.helper.GLM
import co.syvitro.android.wind.q.view.DashboardStatusTile
import co.syvitro.opal.sdk.push.R
import common.logging.AppLog
import common.util.StringUtils
import java.net.URLEncoder

class DashboardAdapter(
        private var navigationManager: DeepLinkNavigator,
        private var items: List<Item>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until onAttachedToRecyclerView; while null, widths used for sizing count as 0.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Only a change in width triggers recomputation, since heights derive from width; e.g. a width
     * going from 0 to 1080 recomputes, a height-only change does not.
     */
    private val widthChangeListener = View.OnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
        if (right - left != oldRight - oldLeft) updateGridWidth()
    }

    init {
        // getItemId returns each item's id, so ids must be unique across the list for stable ids
        // to hold.
        setHasStableIds(true)
    }

    /**
     * One instance serves every clickable view, so onSingleClick dispatches on the view's class
     * and reads its data from the view's tag.
     */
    private val itemClickListener = object : ClickDebouncer() {
        override fun onSingleClick(v: View) {
            try {
                if (v is AppCompatImageView) {
                    // Expects a SellInfo in the tag; any other tag makes the cast throw and ends
                    // in the catch below.
                    val sellInfo = v.tag as SellInfo

                    // Each SellInfo field is URL-encoded before being passed to buildSimOrderUri.
                    val deepLink = DeepLinkNavigator.buildSimOrderUri(
                            URLEncoder.encode(sellInfo.strategyOfferId),
                            URLEncoder.encode(sellInfo.title),
                            URLEncoder.encode(sellInfo.subTitle),
                            URLEncoder.encode(sellInfo.mobileSmallOfferIcon),
                            URLEncoder.encode(sellInfo.clarificationsUrl)
                    ).toString()
                    navigationManager.handleDeepLinkString(deepLink, null)
                } else if (v is DashboardStatusTile) {
                    val item = v.tag as Item
                    val status = v.status
                    // Navigation happens only when the tile has a status, which is passed as the
                    // link data; analytics below are reported either way.
                    status?.apply {
                        navigationManager.handleDeepLinkString(item.target, this)
                    }
                    if (!StringUtils.isEmpty(item.analytics))
                        i.p.a.D("Dashboard", item.analytics)
                } else {
                    val item = v.tag as Item
                    var data: Bundle? = null
                    // A non-empty item.text travels as the "text" extra; otherwise the link is
                    // opened with null data.
                    if (!StringUtils.isEmpty(item.text)) {
                        data = Bundle()
                        data.putString("text", item.text)
                    }
                    navigationManager.handleDeepLinkString(item.target, data)
                    if (!StringUtils.isEmpty(item.analytics))
                        i.p.a.D("Dashboard", item.analytics)
                }
            } catch (e: Exception) {
                // Any failure in the branches above, including a wrong tag type, is logged with
                // this fixed message and the click is dropped.
                AppLog.getLogger(DeepLinkNavigator::class.java).log("onClick", "Could not get Target")
            }

        }
    }

    // Sums the tile heights so the layout manager knows the full content height
    private fun updateGridWidth() {
        var totalHeight = 0f

        items.forEach {
            // Each item adds heightRatio percent of the RecyclerView width; e.g. at width 1080,
            // two items with heightRatio 50 add 540 each for 1080.
            totalHeight += it.size.heightRatio / 100f * (recyclerView?.measuredWidth ?: 0)
        }

        totalHeight.toString()
        (recyclerView?.layoutManager as GLM?)?.totalHeight = totalHeight.toInt()
    }

    private fun bindItemSize(item: Item, holder: BindingViewHolder) {
        val constraintSet = i.g.c.c()
        constraintSet.c(holder.binding.root as ConstraintLayout)

        val widthRatio = item.size.widthRatio
        val heightRatio = item.size.heightRatio / 100f

        // widthRatio must be nonzero since it divides 100; integer division gives e.g. 33 → 3
        // spans, 50 → 2 spans.
        val gridSpans = 100 / widthRatio
        (holder.itemView.layoutParams as? GridLayoutManager.LayoutParams)?.rightMargin = 0
        if (recyclerView != null && gridSpans > 1 && gridSpans % 2 == 1) {
            // For widthRatio 33 the leftover is 100 - 99 = 1, and at width 1080 the margin becomes
            // -1080 / 100 = -10 after integer division; widthRatio 30 leaves 10 and is not
            // stretched.
            val leftover = 100 - (gridSpans * widthRatio)
            if (leftover == 1) {
                // An odd span count leaves a 1% gap; stretch the tile over it
                (holder.itemView.layoutParams as GridLayoutManager.LayoutParams).rightMargin =
                        (-leftover * recyclerView!!.measuredWidth) / 100
            }
        }

        // With heightRatio 50 this string is "H,1:0.5", set for the view with id mainL.
        constraintSet.f(R.id.mainL).d.w = "H," + "1:$heightRatio"

        val constraintLayout = holder.binding.root as ConstraintLayout
        constraintSet.b(constraintLayout, true)
        constraintLayout.setConstraintSet(null)
        // Requested so the new margin and constraints take effect on the next pass.
        constraintLayout.requestLayout()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        val theItem = items[position]

        // Matching is case-insensitive, so "Status" also gets type 1; onCreateViewHolder,
        // onBindViewHolder and onViewRecycled all branch on this same 1.
        return if (theItem.type.equals("status", true)) 1 else 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        this.recyclerView = recyclerView
        this.recyclerView?.setHasFixedSize(false)
        // Sized to the item count at attach time so each tile view can stay cached off-screen;
        // later list size changes do not update it.
        this.recyclerView?.setItemViewCacheSize(itemCount)
        // This runs before the first layout may have measured the view, so the total can be 0
        // here. It is recomputed whenever the view's width changes.
        updateGridWidth()
        recyclerView.addOnLayoutChangeListener(widthChangeListener)
        this.recyclerView?.isDrawingCacheEnabled = true
        this.recyclerView?.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Removing the listener stops a detached RecyclerView from calling back into
        // updateGridWidth.
        recyclerView.removeOnLayoutChangeListener(widthChangeListener)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder_: RecyclerView.ViewHolder, position: Int) {
        val holder = holder_ as BindingViewHolder
        val item = items[position]
        // The holder's own viewType, set at creation, decides which typed binding to cast to.
        if (holder.viewType != 1) {
            val innerHolder = holder as DashboardTileHolder
            bindItemSize(item, innerHolder)
            innerHolder.itemBinding.mainL.setOnClickListener(itemClickListener)
            innerHolder.itemBinding.mainL.setItem(item)
        } else {
            val innerHolder = holder as StatusTileHolder
            bindItemSize(item, innerHolder)
            innerHolder.statusBinding.mainL.setOnClickListener(itemClickListener)
            // Status tiles wire the tile, its analysis button and its optional action icon to the
            // same listener, so any of them opens the item.
            innerHolder.statusBinding.mainL.binding.analysisBTN.setClickListener(itemClickListener)
            innerHolder.statusBinding.mainL.binding.actionIV?.setOnClickListener(itemClickListener)
            innerHolder.statusBinding.mainL.setItem(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: BindingViewHolder
        when (viewType) {
            1 -> {
                binding = StatusTileHolder(IStatusDashboardBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewType)
                // The root view's tag points back to its holder.
                binding.binding.root.tag = binding
            }
            else -> {
                binding = DashboardTileHolder(IDashboardBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewType)
                binding.binding.root.tag = binding
            }
        }
        return binding
    }

    override fun onViewRecycled(viewHolderP: RecyclerView.ViewHolder) {
        val viewHolder = viewHolderP as BindingViewHolder
        when (viewHolder.viewType) {
            1 -> {
                val innerHolder = viewHolder as StatusTileHolder
                // Clears every listener and item set in onBindViewHolder, so a recycled view holds
                // no reference to its old item.
                innerHolder.statusBinding.mainL.setOnClickListener(null)
                innerHolder.statusBinding.mainL.binding.analysisBTN.setClickListener(null)
                innerHolder.statusBinding.mainL.binding.actionIV?.setOnClickListener(null)
                innerHolder.statusBinding.mainL.setItem(null)
            }
            else -> {
                val innerHolder = viewHolder as DashboardTileHolder
                innerHolder.itemBinding.mainL.setOnClickListener(null)
                innerHolder.itemBinding.mainL.setItem(null)
            }
        }

        super.onViewRecycled(viewHolderP)
    }

    /**
     * Keeps the generic binding and the view type it was created for; subclasses add typed binding
     * access.
     */
    private open inner class BindingViewHolder(
        internal var binding: ViewDataBinding,
        internal var viewType: Int
    ) : RecyclerView.ViewHolder(binding.root)

    private inner class DashboardTileHolder(itemBinding: IDashboardBinding, viewType: Int) : BindingViewHolder(itemBinding, viewType) {
        val itemBinding = itemBinding
    }

    private inner class StatusTileHolder(statusBinding: IStatusDashboardBinding, viewType: Int) : BindingViewHolder(statusBinding, viewType) {
        val statusBinding = statusBinding
    }

    /**
     * Gives DiffUtil the old and new item lists, compared by position.
     */
    private inner class ItemDiffCallback(private val oldItems: List<Item>, private val newItems: List<Item>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val newItem = newItems[newItemPosition]
            val oldItem = oldItems[oldItemPosition]

            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val newItem = newItems[newItemPosition]
            val oldItem = oldItems[oldItemPosition]
            return oldItem.id == newItem.id
        }
    }
}
