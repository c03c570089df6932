/*
 * Renders a mixed list of BundleView rows in a RecyclerView: a VAT footer, a title header, or a
 * bundle card showing cost, duration, notes and favourite icons, an activation control and a list
 * of detail rows. Each row's layout comes from its BundleView type, and stable ids come from its
 * bundle's onlineBundleId. updateBundles replaces the backing list in place, dispatches a DiffUtil
 * result and then asks for a full rebind. Card clicks go to BundleClickListener, and icon clicks
 * go to BundleActionClickListener. The favourite state is read from bundlesViewModel's bundles
 * map, keyed by onlineBundleId.
 */
package app.accounts.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.BundlesViewModel
import app.deeplink.DeepLinkNavigator
import app.ui.binding.FormBinding
import app.ui.binding.HeaderTitleBinding
import app.ui.binding.IconTextBaseBinding
import app.ui.binding.TitleTextBinding
import app.util.StringUtils
import app.util.fonts.FontLoader
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.local.BundleView
import co.syvitro.android.wind.q.R

/**
 * The bundles list is kept by reference and mutated by updateBundles, so the caller's list changes
 * with it. canActivate is replaced on every update, while readOnly stays fixed for the adapter's
 * life.
 */
class BundleListAdapter(
    context: Context?,
    var bundlesViewModel: BundlesViewModel,
    private var bundles: ArrayList<BundleView>,
    private var readOnly: Boolean,
    private var canActivate: Boolean,
    private val navigationManager: DeepLinkNavigator
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once from the constructor context and reused for every holder and every detail row
     * inflated while binding.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        // Stable ids let RecyclerView keep holders tied to rows across updates; the ids come from
        // getItemId below.
        setHasStableIds(true)
    }

    /**
     * The base holder stores its viewType so onBindViewHolder can branch on the type it was
     * created with. The subclasses expose typed bindings, so the casts in onBindViewHolder can
     * reach each layout's fields.
     */
    open inner class BundleViewHolder(var binding: ViewDataBinding, var viewType: Int) :
        RecyclerView.ViewHolder(binding.root)

    inner class HeaderViewHolder(var headerBinding: HeaderTitleBinding, viewType: Int) :
        BundleViewHolder(headerBinding, viewType)

    inner class BundleItemViewHolder(var bundleBinding: FormBinding, viewType: Int) :
        BundleViewHolder(bundleBinding, viewType)

    inner class FooterViewHolder(var footerBinding: TitleTextBinding, viewType: Int) :
        BundleViewHolder(footerBinding, viewType)

    override fun getItemCount(): Int {
        return bundles.size
    }

    override fun getItemId(position: Int): Long {
        // The id is the hashCode of onlineBundleId widened to Long, so rows with equal
        // onlineBundleId get equal ids; header and footer rows take theirs from their bundle too.
        return (bundles[position].bundle.onlineBundleId.hashCode().toLong())
    }

    override fun getItemViewType(position: Int): Int {
        // The BundleView's own type field picks the layout that onCreateViewHolder inflates.
        return bundles[position].type
    }

    fun updateBundles(newBundles: ArrayList<BundleView>?, canActivate: Boolean) {
        // canActivate is stored even when newBundles is null, but only a non-null list triggers a
        // diff and a rebind.
        this.canActivate = canActivate
        if (newBundles != null) {
            // The callback receives the same list object as this.bundles, not a copy, so the diff
            // must be calculated here, before clear() empties that list.
            val diffCallback = BundleDiffCallback(this.bundles, newBundles)
            val diffResult = DiffUtil.calculateDiff(diffCallback)

            // Contents are swapped in place, so the list passed to the constructor stays the
            // adapter's backing list.
            bundles.clear()
            bundles.addAll(newBundles)

            // The diff dispatches item-level moves, inserts, removals and changes;
            // notifyDataSetChanged then rebinds every row, including rows the diff judged
            // unchanged.
            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
            notifyDataSetChanged()
        }
    }

    // view type 5 is the VAT footer, 6 the notification header, anything else a bundle item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            5 -> {
                val binding: TitleTextBinding = TitleTextBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                val holder = FooterViewHolder(binding, viewType)
                binding.root.tag = holder
                holder
            }
            6 -> {
                val headerBinding: HeaderTitleBinding = HeaderTitleBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                val holder = HeaderViewHolder(headerBinding, viewType)
                headerBinding.root.tag = holder
                holder
            }
            else -> {
                val headerBinding: FormBinding = FormBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                val holder = BundleItemViewHolder(headerBinding, viewType)
                headerBinding.root.tag = holder
                holder
            }
        }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns BundleViewHolder subclasses,
        // chosen by the same viewType that the branch below reads.
        val bundleHolder = holder as BundleViewHolder
        val innerBinding = bundleHolder.binding
        val context = innerBinding.root.context
        val bundleView: BundleView = bundles[position]

        when (bundleHolder.viewType) {
            // The footer text is a fixed resource string; the row's BundleView is not used here.
            5 -> (holder as FooterViewHolder).footerBinding.setText(context.getString(R.string.vat))
            6 -> {
                (holder as HeaderViewHolder).headerBinding.setTitle(bundleView.title)
            }
            else -> {
                (holder as BundleItemViewHolder).bundleBinding.apply {
                    setThirdText(bundleView.title)

                    // The top row is shown only for online bundles and removed from layout
                    // otherwise.
                    topRow.visibility = if (bundleView.bundle.isOnlineBundle) View.VISIBLE else View.GONE
                    // For example, extraInfo " 1 GB " and freeText "Weekend" give "1 GB\nWeekend";
                    // with extraInfo null, "\nWeekend" is trimmed to "Weekend", and with freeText
                    // null only the trimmed extraInfo remains.
                    var second = bundleView.bundle.extraInfo?.trim() ?: ""
                    val free = bundleView.bundle.freeText
                    if (free != null) {
                        second = (second + "\n" + free).trim()
                    }
                    setSecondText(second)
                    // listener kind 0 handles the notes icon, kind 1 the favourite icon
                    if (!StringUtils.isBlank(bundleView.bundle.notes)) {
                        rightIcon.visibility = View.VISIBLE
                        rightIcon.setOnClickListener(
                            BundleActionClickListener(
                                0,
                                this@BundleListAdapter,
                                context,
                                bundleView
                            )
                        )
                    } else {
                        rightIcon.visibility = View.GONE
                    }
                    // The favourite icon is hidden whenever WApplication.currentUser is null, and
                    // then it gets no new listener.
                    if (WApplication.currentUser == null) {
                        leftIcon.visibility = View.GONE
                    } else {
                        leftIcon.visibility = View.VISIBLE
                        // bundlesViewModel.bundles must already hold a value here. The icon shows
                        // the filled drawable when that map contains this bundle's onlineBundleId,
                        // and the empty one otherwise.
                        leftIcon.setImageResource(
                            if (bundlesViewModel.bundles.value!!.containsKey(bundleView.bundle.onlineBundleId)) R.drawable.btn_favorite_yes else R.drawable.btn_favorite_no
                        )
                        // Unlike the notes listener, which gets the context, the favourite
                        // listener is given this holder.
                        leftIcon.setOnClickListener(
                            BundleActionClickListener(
                                1,
                                this@BundleListAdapter,
                                bundleView,
                                holder
                            )
                        )
                    }

                    header.setTitle(bundleView.cost)

                    // The enabled state starts as false when readOnly; otherwise it takes the
                    // row's disabled flag unchanged. For recurring bundles the block below can
                    // overwrite it in either case.
                    if (readOnly) {
                        header.setEnabledState(false)
                    } else {
                        header.setEnabledState(bundleView.disabled)
                    }
                    setFirstText(bundleView.duration)


                    // Holders are recycled, so checked, required and the label are reset first.
                    // Without this a row keeps the state of the bundle it showed before.
                    setChecked(false)
                    setRequired(false)
                    header.titleView.setText(context.getString(R.string.activate))
                    // The recurring cases work out as follows. Active and not eligible for
                    // deactivation: "activated", enabled true. Active and eligible: "deactivate",
                    // enabled false. Both active cases are also checked. Inactive with
                    // canActivate: enabled true and required. Inactive otherwise: the "activate"
                    // label. Non-recurring bundles keep the reset values and the enabled state
                    // chosen above.
                    if (bundleView.bundle.isRecurring) {
                        if (bundleView.bundle.isActive) {
                            setChecked(true)
                            if (!bundleView.bundle.isEligibleForDeactivation) {
                                header.titleView
                                    .setText(context.getString(R.string.activated))
                                header.setEnabledState(true)
                            } else {
                                header.titleView
                                    .setText(context.getString(R.string.deactivate))
                                header.setEnabledState(false)
                            }
                        } else {
                            if (canActivate) {
                                header.setEnabledState(true)
                                setRequired(true)
                            } else {
                                header.titleView
                                    .setText(context.getString(R.string.activate))
                            }
                        }
                    }
                    // A fresh listener is attached on every bind, capturing this row's BundleView
                    // and the view's context, so a recycled card never acts on its previous
                    // bundle.
                    setClickListener(BundleClickListener(bundleView, context))

                    // Detail rows are rebuilt on every bind; without clearing, a recycled card
                    // would keep the rows of the bundles it showed before.
                    footerRow.removeAllViews()


                    // A null rows list leaves footerRow empty.
                    bundleView.rows?.forEach {
                        // attachToParent is true, so each inflated row is added to footerRow
                        // straight away, in the order of bundleView.rows.
                        val iBundlesDetailRowBinding: IconTextBaseBinding = IconTextBaseBinding.inflate(
                            inflater,
                            footerRow,
                            true
                        )

                        // Type 1 prefixes the bonus label and may show subTitle. Types 2 and 3
                        // join message and to; for example, message "100" and to "all" give "100
                        // SMS all" for type 3. Type 4 fills the row only when message is not
                        // blank. Any other type leaves the inflated defaults.
                        when (it.type) {
                            1 -> {
                                iBundlesDetailRowBinding.setSubtitle(context.getString(R.string.bonus) + " " + it.message)
                                iBundlesDetailRowBinding.iconIV.setImageResource(it.iconRes)
                                if (StringUtils.isBlank(it.subTitle)) {
                                    iBundlesDetailRowBinding.titleTV.visibility = View.GONE
                                } else {
                                    iBundlesDetailRowBinding.setTitle(it.subTitle)
                                    iBundlesDetailRowBinding.titleTV.visibility = View.VISIBLE
                                }

                            }
                            2 -> {
                                iBundlesDetailRowBinding.setSubtitle(it.message + " " + it.to)
                                iBundlesDetailRowBinding.iconIV.setImageResource(it.iconRes)
                                iBundlesDetailRowBinding.titleTV.visibility = View.GONE
                            }
                            3 -> {
                                iBundlesDetailRowBinding.setSubtitle(it.message + " SMS " + it.to)
                                iBundlesDetailRowBinding.iconIV.setImageResource(it.iconRes)
                                iBundlesDetailRowBinding.titleTV.visibility = View.GONE
                            }
                            4 -> {

                                if (!StringUtils.isBlank(it.message)) {
                                    iBundlesDetailRowBinding.setSubtitle(it.message)
                                    iBundlesDetailRowBinding.iconIV.setImageResource(it.iconRes)
                                    iBundlesDetailRowBinding.titleTV.visibility = View.GONE
                                }

                            }
                        }

                        // hasReflection overrides the title visibility set by the type branch
                        // above. It shows the rollover label and icon; without it, the title is
                        // hidden and its font, drawable and text are reset, unless it holds a bonus
                        // row's own subtitle.
                        if (it.hasReflection) {
                            iBundlesDetailRowBinding.titleTV.visibility = View.VISIBLE
                            iBundlesDetailRowBinding.titleTV.typeface =
                                FontLoader.load(iBundlesDetailRowBinding.root.context, "fonts/averta_semibold.otf")
                            iBundlesDetailRowBinding.titleTV.setTextColor(context.resources.getColor(R.color.text_orange))
                            iBundlesDetailRowBinding.titleTV.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_rollover,
                                0
                            )
                            iBundlesDetailRowBinding.setTitle(context.getString(R.string.rollover) + "  ")
                        } else if (it.type != 1 || StringUtils.isBlank(it.subTitle)) {
                            iBundlesDetailRowBinding.titleTV.visibility = View.GONE
                            iBundlesDetailRowBinding.titleTV.typeface =
                                FontLoader.load(iBundlesDetailRowBinding.root.context, "fonts/averta_regular.otf")
                            iBundlesDetailRowBinding.titleTV.setTextColor(context.resources.getColor(R.color.text_orange))
                            iBundlesDetailRowBinding.titleTV.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                0,
                                0
                            )
                            iBundlesDetailRowBinding.setTitle("")

                        }

                        // The layout params are replaced after inflation so each detail row spans
                        // footerRow's full width and wraps its own height.
                        iBundlesDetailRowBinding.root.layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                    }
                }

            }
        }
    }

    /**
     * Rows are the same item when their onlineBundleId matches. A row counts as unchanged only
     * when both onlineBundleId and isActive match, so changes to other fields are not reported as
     * content changes.
     */
    private inner class BundleDiffCallback(
        private val oldData: List<BundleView>,
        private val newData: List<BundleView>
    ) :
        DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldData.size
        }

        override fun getNewListSize(): Int {
            return newData.size
        }

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Identity is onlineBundleId equality alone, matching the key that getItemId hashes
            // for stable ids.
            return oldData[oldItemPosition].bundle.onlineBundleId == newData[newItemPosition].bundle.onlineBundleId
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            val areTheSame: Boolean =
                oldData[oldItemPosition].bundle.onlineBundleId.equals(
                    newData[newItemPosition].bundle.onlineBundleId
                ) && oldData[oldItemPosition].bundle.isActive == newData[newItemPosition].bundle.isActive

            newData[newItemPosition].bundle.onlineBundleId
            oldData[oldItemPosition].bundle.isActive
            newData[newItemPosition].bundle.isActive
            areTheSame.toString()
            return areTheSame
        }
    }
}
