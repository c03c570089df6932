/*
 * Binds a list of BundleView entries to three kinds of RecyclerView item: a header for view type
 * 6, a footer for view type 5, and a bundle card for any other type. onCreateViewHolder picks the
 * binding from the type returned by getItemViewType, and onBindViewHolder switches on the type
 * stored in the holder to cast it back and fill it. A bundle card shows its title, details, notes,
 * a favourite toggle backed by bundlesViewModel, an activate/deactivate button and one inflated
 * detail row for each entry in view.rows. setData replaces the list in place, diffing by
 * onlineBundleId, and also updates isAutoBundleActive, which decides how inactive recurring
 * bundles are drawn.
 */
package co.syvitro.android.wind.q.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.local.BundleView
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.IBundleBinding
import co.syvitro.android.wind.q.databinding.IBundlesGroupDetailsFooterBinding
import co.syvitro.android.wind.q.databinding.IBundlesGroupDetailsRowBinding
import co.syvitro.android.wind.q.databinding.ITreatsNotificationBinding
import co.syvitro.android.wind.q.navigation.NavigationManager
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper
import co.syvitro.android.wind.q.vm.BundlesViewModel
import co.syvitro.support.utils.helper.TypefaceHelper
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

/**
 * data is used as the backing list itself, so setData clears and refills the caller's ArrayList
 * object. forceEnableTurbo makes the button start enabled whatever each item's disabled flag says,
 * though recurring bundles can still change it.
 */
class BundlesAdapter(
    context: Context?,
    private var bundlesViewModel: BundlesViewModel,
    var data: ArrayList<BundleView>,
    private var forceEnableTurbo: Boolean,
    private var isAutoBundleActive: Boolean,
    val navigationManager: NavigationManager
) : RecyclerView.Adapter<BundlesAdapter.ViewHolder>() {

    /**
     * Built once from the constructor context and reused for the holders and for the detail rows
     * inflated inside each card.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        // Stable ids let RecyclerView match holders to items across updates, so getItemId must
        // return the same value for a bundle for as long as it stays in the list.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var vh: ViewHolder
        when (viewType) {
            // header
            6 -> {
                // attachToParent is false because RecyclerView adds the item view itself.
                val binding = ITreatsNotificationBinding.inflate(inflater, parent, false)

                vh = HeaderViewHolder(binding, viewType)

                binding.root.tag = vh
            }
            // footer
            5 -> {
                val binding = IBundlesGroupDetailsFooterBinding.inflate(inflater, parent, false)

                vh = FooterViewHolder(binding, viewType)

                binding.root.tag = vh
            }
            else -> {
                // Any type other than 5 or 6 gets a bundle card.
                val binding = IBundleBinding.inflate(inflater, parent, false)

                vh = RowViewHolder(binding, viewType)

                binding.root.tag = vh
            }
        }
        return vh
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    override fun getItemId(position: Int): Long {
        // Hash of onlineBundleId as a Long. Header and footer entries also need a bundle, since
        // data[position].bundle is read for every position.
        return data[position].bundle.onlineBundleId.hashCode().toLong()
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        // Taken from the holder's view, so strings and resources come from the view's context and
        // not from the one passed to the constructor.
        val context = vh.binding.root.context
        val view = data[position]

        // RecyclerView only binds a holder to a position of the same view type, so the stored type
        // matches data[position].type and the casts below hold.
        when (vh.type) {
            // header
            6 -> {
                vh as HeaderViewHolder
                vh.headerBinding.info = view.title
            }
            // footer
            5 -> {
                vh as FooterViewHolder
                vh.footerBinding.title = context.getString(R.string.vat)
            }
            else -> {
                vh as RowViewHolder

                vh.bundleBinding.title = view.title

                vh.bundleBinding.onlineL.visibility = if (view.bundle.isOnlineBundle) View.VISIBLE else View.GONE

                /* Details */
                var details = ""
                // Builds the details text: extraInfo trimmed, then freeText on a new line,
                // trimming again so that a missing extraInfo leaves no leading newline. Example:
                // extraInfo null and freeText "1 GB" give "\n1 GB", which trims to "1 GB";
                // extraInfo " 30 days " and freeText "Valid" give "30 days\nValid".
                if (view.bundle.extraInfo != null) {
                    details += view.bundle.extraInfo
                    details = details.trim()
                }

                if (view.bundle.freeText != null) {
                    details += "\n${view.bundle.freeText}"
                    details = details.trim()
                }
                vh.bundleBinding.durationDetails = details
                /* Details */

                /* Notes */
                if (!UtilitiesHelper.isEmpty(view.bundle.notes)) {
                    // The notes icon appears only for non-empty notes; tapping it opens the notes
                    // as HTML through navigationManager.
                    vh.bundleBinding.infoIV.visibility = View.VISIBLE
                    vh.bundleBinding.infoIV.setOnClickListener {
                        navigationManager.WEBVIEW_HTML(
                            false,
                            context.getString(R.string.notes),
                            view.bundle.notes,
                            true
                        )
                    }
                } else {
                    vh.bundleBinding.infoIV.visibility = View.GONE
                }
                /* Notes */

                /* Favourites */
                if (WApplication.activeUser == null) {
                    // Favourites need a signed-in user; with none, the icon is hidden.
                    vh.bundleBinding.favIV.visibility = View.GONE
                } else {

                    vh.bundleBinding.favIV.visibility = View.VISIBLE
                    // The icon shows whether favourites holds this onlineBundleId at bind time, so
                    // it changes only when the row is bound again.
                    vh.bundleBinding.favIV.setImageResource(
                        if (bundlesViewModel.favourites.value!!.containsKey(view.bundle.onlineBundleId))
                            R.drawable.btn_favorite_yes
                        else R.drawable.btn_favorite_no
                    )

                    vh.bundleBinding.favIV.setOnClickListener {
                        // The map is read again on each click, so the toggle follows the latest
                        // favourites and not the state at bind time.
                        if (!bundlesViewModel.favourites.value!!.containsKey(
                                view.bundle.onlineBundleId
                            )
                        ) {
                            // The returned LiveData is observed with the view's context cast to
                            // LifecycleOwner, so the card must live in a context that is one. The
                            // analytics event is logged only on NetworkResponse.Success.
                            bundlesViewModel.addToFavourites(view.bundle)
                                .observe(vh.binding.root.context as LifecycleOwner,
                                    Observer { response ->
                                        if (response is NetworkResponse.Success)
                                            AnalyticsHelper.logEventWithExtra(
                                                "Bundles",
                                                "Bundle_Favourite_Add"
                                            )
                                    })
                        } else {
                            // Removal uses the same pattern and logs Bundle_Favourite_Remove on
                            // success.
                            bundlesViewModel.removeFromFavourites(view.bundle)
                                .observe(vh.binding.root.context as LifecycleOwner,
                                    Observer { response ->
                                        if (response is NetworkResponse.Success)
                                            AnalyticsHelper.logEventWithExtra(
                                                "Bundles",
                                                "Bundle_Favourite_Remove"
                                            )
                                    })
                        }
                    }
                }
                /* Favourites */

                vh.bundleBinding.buttonL.setPrice(view.cost)

                // forceEnableTurbo enables the button whatever view.disabled says; the recurring
                // branch below may still disable it.
                if (forceEnableTurbo)
                    vh.bundleBinding.buttonL.setDisabled(false)
                else
                    vh.bundleBinding.buttonL.setDisabled(view.disabled)

                vh.bundleBinding.duration = view.duration

                // These are reset on every bind because holders are reused, and otherwise a card
                // could keep a previous bundle's active or disabled look and label.
                vh.bundleBinding.isActive = false
                vh.bundleBinding.isDisabled = false
                vh.bundleBinding.buttonL.activateTV.text =
                    context.getString(R.string.activate)

                // Only recurring bundles change these defaults. Active and not eligible for
                // deactivation shows "activated" and is disabled; active and eligible shows
                // "deactivate" and is enabled; inactive while an auto bundle is active is
                // disabled; inactive otherwise keeps "activate". Non-recurring bundles keep the
                // button state set above.
                if (view.bundle.isRecurring) {
                    if (view.bundle.isActive) {
                        vh.bundleBinding.isActive = true
                        if (!view.bundle.isEligibleForDeactivation) {
                            vh.bundleBinding.buttonL.activateTV.text =
                                context.getString(R.string.activated)
                            vh.bundleBinding.buttonL.setDisabled(true)
                        } else {
                            vh.bundleBinding.buttonL.activateTV.text =
                                context.getString(R.string.deactivate)
                            vh.bundleBinding.buttonL.setDisabled(false)
                        }
                    } else {
                        if (isAutoBundleActive) {
                            vh.bundleBinding.buttonL.setDisabled(true)
                            vh.bundleBinding.isDisabled = true
                        } else {
                            vh.bundleBinding.buttonL.activateTV.text =
                                context.getString(R.string.activate)
                        }
                    }
                }

                // The click on the whole card checks shouldDeactivate at tap time, not the label
                // that is shown.
                vh.bundleBinding.setOnClickListener {
                    if (!view.bundle.shouldDeactivate()) {
                        view.bundle.activate(context!!)
                    } else {
                        view.bundle.deactivate(context!!)
                    }
                }

                // Cleared first because a reused card would otherwise keep the previous bundle's
                // detail rows.
                vh.bundleBinding.rowsContainer.removeAllViews()
                val rows = view.rows
                if (rows != null) {
                    for (v in rows) {
                        // attachToParent true adds each row to rowsContainer as it is inflated, in
                        // the order of view.rows.
                        val rowBinding = IBundlesGroupDetailsRowBinding.inflate(
                            inflater, vh.bundleBinding.rowsContainer, true
                        )

                        // Default title colour for every row; type 7 replaces it with blue.
                        rowBinding.titleTV.setTextColor(
                            rowBinding.root.context.resources.getColor(
                                R.color.text_dark
                            )
                        )

                        // Types without a branch here, and type 4 with an empty message, leave the
                        // title and icon as inflated.
                        when (v.type) {
                            // bonus
                            1 -> {
                                // Example: message "500 MB" gives the bonus string, a space, then
                                // "500 MB". The subtitle shows only when subTitle is not empty.
                                rowBinding.title = context.getString(R.string.bonus) + " " + v.message
                                rowBinding.iconIV.setImageResource(v.iconRes)

                                if (UtilitiesHelper.isEmpty(v.subTitle)) {
                                    rowBinding.subTitleTV.visibility = View.GONE
                                } else {
                                    rowBinding.subtitle = v.subTitle
                                    rowBinding.subTitleTV.visibility = View.VISIBLE
                                }
                            }
                            2 -> {
                                rowBinding.title = v.message + " " + v.to
                                rowBinding.iconIV.setImageResource(v.iconRes)

                                rowBinding.subTitleTV.visibility = View.GONE
                            }
                            // SMS
                            3 -> {
                                // Example: message "100" and to "all" give "100 SMS all".
                                rowBinding.title = v.message + " " + "SMS" + " " + v.to
                                rowBinding.iconIV.setImageResource(v.iconRes)

                                rowBinding.subTitleTV.visibility = View.GONE
                            }
                            4 -> {
                                if (!UtilitiesHelper.isEmpty(v.message)) {
                                    rowBinding.title = v.message
                                    rowBinding.iconIV.setImageResource(v.iconRes)

                                    rowBinding.subTitleTV.visibility = View.GONE
                                }
                            }
                            // notes row, opens the subtitle as HTML
                            7 -> {
                                rowBinding.title = v.message
                                rowBinding.iconIV.setImageResource(v.iconRes)

                                rowBinding.subTitleTV.visibility = View.GONE

                                rowBinding.titleTV.setTextColor(
                                    rowBinding.root.context.resources.getColor(
                                        R.color.blue
                                    )
                                )

                                rowBinding.titleTV.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_info,
                                    0
                                )

                                // The click opens subTitle as HTML, not the message shown as the
                                // title.
                                rowBinding.titleTV.setOnClickListener {
                                    navigationManager.WEBVIEW_HTML(
                                        false,
                                        context.getString(R.string.notes),
                                        v.subTitle,
                                        true
                                    )
                                }
                            }
                        }

                        // This runs after the type switch, so it sets the final subtitle
                        // visibility, text, typeface and icon, but keeps a bonus row's own subtitle.
                        if (v.hasReflection) {
                            // Rows with reflection always show the rollover label with the bold
                            // orange style and the rollover icon, and this replaces a bonus row's
                            // subtitle as well.
                            rowBinding.subTitleTV.visibility = View.VISIBLE
                            rowBinding.subTitleTV.typeface =
                                TypefaceHelper.get(rowBinding.root.context, "fonts/Manrope-Bold.ttf")
                            rowBinding.subTitleTV.setTextColor(context.resources.getColor(R.color.text_orange))
                            rowBinding.subTitleTV.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_rollover,
                                0
                            )
                            rowBinding.subtitle = context.getString(R.string.rollover) + "  "
                        } else if (v.type != 1 || UtilitiesHelper.isEmpty(v.subTitle)) {
                            // Reached by every row without reflection except a bonus row that has
                            // a subtitle. It hides the subtitle and puts back the semi-bold
                            // typeface, colour, no icon and empty text.
                            rowBinding.subTitleTV.visibility = View.GONE
                            rowBinding.subTitleTV.typeface =
                                TypefaceHelper.get(
                                    rowBinding.root.context,
                                    "fonts/Manrope-SemiBold.ttf"
                                )
                            rowBinding.subTitleTV.setTextColor(context.resources.getColor(R.color.text_orange))
                            rowBinding.subTitleTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            rowBinding.subtitle = ""
                        }

                        // Set after inflation so that each row fills the container's width and
                        // wraps its height.
                        rowBinding.root.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns data size. So adapter knows how many items should be displayed.
     * Note: This can be zero if list is empty.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(newData: ArrayList<BundleView>?, isAutoBundleActive: Boolean) {
        // Updated even when newData is null; the new flag only shows on rows bound afterwards.
        this.isAutoBundleActive = isAutoBundleActive
        if (newData != null) {
            // The diff reads data, so it must run before clear(). newData must be a different list
            // object from data, since clearing data would empty it too.
            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(DiffCallback(data, newData))
            data.clear()
            data.addAll(newData)
            diffResult.dispatchUpdatesTo(this)
            // Rebinds every row after the diff's updates, so changes the diff does not compare,
            // such as a new title or cost, still reach the screen.
            notifyDataSetChanged()
        }
    }

    /**
     * Base holder that keeps the binding and the view type it was created for; onBindViewHolder
     * casts to the subclass by that type.
     */
    open inner class ViewHolder(var binding: ViewDataBinding, var type: Int) :
        RecyclerView.ViewHolder(binding.root)

    inner class RowViewHolder(var bundleBinding: IBundleBinding, type: Int) :
        ViewHolder(bundleBinding, type)

    inner class HeaderViewHolder(var headerBinding: ITreatsNotificationBinding, type: Int) :
        ViewHolder(headerBinding, type)

    inner class FooterViewHolder(var footerBinding: IBundlesGroupDetailsFooterBinding, type: Int) :
        ViewHolder(footerBinding, type)

    inner class DiffCallback(val oldData: List<BundleView>, val newData: List<BundleView>) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldData.size
        }

        override fun getNewListSize(): Int {
            return newData.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // The same item when onlineBundleId matches, which is the same key that getItemId
            // hashes.
            return oldData[oldItemPosition].bundle.onlineBundleId == newData[newItemPosition].bundle.onlineBundleId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Only the id and isActive count as content, so the diff does not report a change in
            // any other field.
            return (oldData[oldItemPosition].bundle.onlineBundleId == newData[newItemPosition].bundle.onlineBundleId
                    && oldData[oldItemPosition].bundle.isActive == newData[newItemPosition].bundle.isActive)
        }
    }
}
