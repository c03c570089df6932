/*
 * Shows a status's balances as a sectioned list: each StatusBalance copied from the status at
 * construction becomes one section, with a header naming its type and one row per entry of its
 * balanceDetailsItem. onCreateViewHolder picks the header or row binding by view type, and the
 * bind methods cast the holder back to that subtype, so the two must stay paired. Row binding
 * formats non-voice amounts through BalanceFormatter, uses the preformatted value for voice, and
 * formats dates through DateHelper.
 */
package co.syvitro.android.wind.q.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.common.model.local.StatusBalance
import co.syvitro.android.wind.common.util.BalanceFormatter
import co.syvitro.android.wind.common.util.DateHelper
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.IStatusDetailsBinding
import co.syvitro.android.wind.q.databinding.IStatusDetailsTitleBinding
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter
import com.afollestad.sectionedrecyclerview.SectionedViewHolder

/**
 * Displaying details of a status such as SMS / Minutes / MB
 * balances with their expiration dates
 *
 * This adapter is based on [SectionedRecyclerViewAdapter], as such the data
 * list has been initialized in the constructor based on the number of
 * [StatusBalance] items of the status. Each status balance will now
 * constitute a section in this sectioned adapter
 */

class StatusDetailsAdapter(
        val context: Context,
        val status: Status
) : SectionedRecyclerViewAdapter<StatusDetailsAdapter.ViewHolder>() {

    /**
     * Data list retrieved from [Status]
     */
    var data = arrayListOf<StatusBalance>()

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Used for storing the sections whose header got bound
     */
    private val animated = arrayListOf<Int>()

    /**
     * Initializing text size values for balance text and suffix texts.
     * Values are retrieved from dimens.xml resources
     */
    private val balanceTextSize = context.resources.getDimensionPixelSize(R.dimen.text_xxlarge)
    private val suffixTextSize = context.resources.getDimensionPixelSize(R.dimen.text_medium)


    var bundleParams: LinearLayout.LayoutParams? = null
    var params: LinearLayout.LayoutParams? = null

    var bonusStr: String? = null

    /**
     * Copies the balances into this adapter's own list, so the section count is fixed at
     * construction even if status.statusBalanceList later changes size; the StatusBalance objects
     * themselves are shared.
     */
    init {
        data.addAll(status.statusBalanceList)
        initLayoutParams()
    }


    //region Initialize Methods

    /**
     * Initialize needed parameters used for indenting bundles
     * in the adapter
     */
    fun initLayoutParams() {
        params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)


        bundleParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
        // The non-null assertions hold because both fields were assigned just above; params gets
        // the small top margin and bundleParams the large one, with every other margin zero.
        params!!.setMargins(0, context.resources.getDimensionPixelSize(R.dimen.padding_small), 0, 0)
        bundleParams!!.setMargins(0, context.resources.getDimensionPixelSize(R.dimen.padding_large), 0, 0)
    }

    //endregion

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusDetailsAdapter.ViewHolder {
        val holder: StatusDetailsAdapter.ViewHolder
        // Every view type other than the library's header type gets the row binding.
        if (viewType == VIEW_TYPE_HEADER) {
            val binding = IStatusDetailsTitleBinding.inflate(inflater, parent, false)
            holder = HeaderViewHolder(binding)
        } else {
            val binding = IStatusDetailsBinding.inflate(inflater, parent, false)
            holder = StatusDetailsViewHolder(binding)
        }
        return holder
    }

    override fun onViewDetachedFromWindow(holder: StatusDetailsAdapter.ViewHolder) {
        // Stops any animation still running on the root view when it leaves the window, so a
        // recycled holder does not come back mid-animation.
        holder.rootView.clearAnimation()
    }

    /**
     * One section per balance; an empty list gives zero sections and an empty view.
     */
    override fun getSectionCount() = data.size

    /**
     * Row count of a section is the number of detail entries of that balance; section must be a
     * valid index into data.
     */
    override fun getItemCount(section: Int) = data[section].balanceDetailsItem.size

    override fun onBindHeaderViewHolder(holder: StatusDetailsAdapter.ViewHolder, section: Int, expanded: Boolean) {
        holder as HeaderViewHolder
        // The divider is hidden above the first section and shown above later ones, so it only
        // separates sections; both branches set it because holders are recycled.
        if (section > 0) {
            holder.binding.headerV.visibility = View.VISIBLE
        } else {
            holder.binding.headerV.visibility = View.GONE
        }
        val bal = data[section]
        // SRC_ATOP keeps the drawable's shape but paints it in icon_primary, so every type icon
        // gets the same tint.
        holder.binding.iconIV.setColorFilter(PorterDuffColorFilter(context.resources.getColor(R.color.icon_primary), PorterDuff.Mode.SRC_ATOP))

        // 1 = voice, 2 = messaging, 3 = internet
        when (bal.type) {
            // A type other than 1, 2 or 3 matches no branch and leaves icon and title as the
            // recycled holder last showed them.
            1 -> {
                holder.binding.iconIV.setImageResource(R.drawable.ic_minutes)
                holder.binding.titleTV.setText(R.string.status_details_type_voice)
            }
            3 -> {
                holder.binding.iconIV.setImageResource(R.drawable.ic_mb)
                holder.binding.titleTV.setText(R.string.status_details_type_internet)
            }
            2 -> {
                holder.binding.iconIV.setImageResource(R.drawable.ic_sms)
                holder.binding.titleTV.setText(R.string.status_details_type_messaging)
            }
        }

        // Appends on every header bind, so a section bound again after scrolling is added again.
        animated.add(section)
    }

    override fun onBindViewHolder(holder: StatusDetailsAdapter.ViewHolder, section: Int, relativePosition: Int, absolutePosition: Int) {
        holder as StatusDetailsViewHolder
        val balanceDetailsItem = data[section].balanceDetailsItem[relativePosition]
        // The fair-usage line is hidden on every row bind.
        holder.binding.fupTV.visibility = View.GONE

        // Uses the same code 1 as the header's voice type; voice rows show the preformatted value,
        // all others go through BalanceFormatter.
        val isVoice = (balanceDetailsItem.balanceType == 1)
        val balance = balanceDetailsItem.balance
        // When balance is null the whole block is skipped, so destination, amount and expiration
        // keep what the recycled holder last showed.
        balance?.let {
            val toString: SpannableString
            if (balanceDetailsItem.isBonus) {
                toString = SpannableString("BONUS ${balance.destination}")
                // The span covers indices 0 to 5, exactly the "BONUS" prefix: destination "X"
                // gives "BONUS X" with only "BONUS" coloured text_blue.
                toString.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.text_blue)), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            } else {
                toString = SpannableString(balance.destination)
            }
            holder.binding.toTV.text = toString

            // Only an explicit false takes the limited branch; any other value, including null, is
            // treated as unlimited.
            if (balance.unlimited == false) {
                if (!isVoice)
                    // A missing value is formatted as 0.0.
                    holder.binding.balacneTV.text = BalanceFormatter.formatData(balance.value ?: 0.0, balance.unitOfMeasurementSymbol, false)
                else holder.binding.balacneTV.text = balance.formattedValue
                val closestExpirationInfo = balanceDetailsItem.closestExpirationInfo
                // Cleared first so a recycled row shows no stale expiration when
                // closestExpirationInfo is null.
                holder.binding.expirTV.text = ""
                closestExpirationInfo?.let {
                    val value = closestExpirationInfo.value ?: 0.0
                    if (!isVoice) {
                        // The text is the expiring amount followed by the expire_on pattern filled
                        // with the formatted expiry date; a missing value counts as 0.0.
                        holder.binding.expirTV.text = "${BalanceFormatter.formatData(value, closestExpirationInfo.unitOfMeasurementSymbol, false)} ${String.format(context.getString(R.string.expire_on), DateHelper.formatGenericDate(closestExpirationInfo.expiryDate))}"
                    } else {
                        holder.binding.expirTV.text = "${closestExpirationInfo.formattedValue} ${String.format(context.getString(R.string.expire_on), DateHelper.formatGenericDate(closestExpirationInfo.expiryDate))}"
                    }
                }
            } else {
                holder.binding.balacneTV.text = context.resources.getString(R.string.unlimited)
                // Unlimited balances show no amount, and the date comes from the balance itself
                // rather than from closestExpirationInfo.
                holder.binding.expirTV.text = String.format(context.getString(R.string.expire_on), DateHelper.formatGenericDate(balance.expiryDate))
            }
        }

        // The description row is shown only when UtilitiesHelper.isEmpty rejects it; both branches
        // set visibility because holders are recycled.
        if (!UtilitiesHelper.isEmpty(balanceDetailsItem.durationDescription)) {
            holder.binding.detailsTV.text = balanceDetailsItem.durationDescription
            holder.binding.detailsTV.visibility = View.VISIBLE
        } else holder.binding.detailsTV.visibility = View.GONE
    }

    /**
     * Footers get no data.
     */
    override fun onBindFooterViewHolder(holder: StatusDetailsAdapter.ViewHolder, section: Int) {
        // nothing
    }

    /**
     * Keeps the root view on the base type so onViewDetachedFromWindow can clear animations
     * without knowing the subtype.
     */
    open class ViewHolder(var rootView: View) : SectionedViewHolder(rootView)

    inner class HeaderViewHolder(var binding: IStatusDetailsTitleBinding) : StatusDetailsAdapter.ViewHolder(binding.root)


    inner class StatusDetailsViewHolder(var binding: IStatusDetailsBinding) : StatusDetailsAdapter.ViewHolder(binding.root)

}
