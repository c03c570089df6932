/*
 * Lists a Status's statusBalanceList as sections, one per StatusBalance, with each item drawn from
 * that balance's balanceDetailsItem list. Section headers choose an icon and label by balance
 * type: 1 is voice, 2 is messaging and 3 is internet. Each item shows a destination, then either
 * the remaining amount with its closest expiry or an unlimited label with the balance's own
 * expiry, and an optional duration description. Voice items use the preformatted text already on
 * the model, while other types format a numeric value and unit symbol through
 * Analytics.formatValue. The balances are copied into the adapter's own list at construction, so
 * section and item counts come from that list.
 */
package app.accounts.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.common.model.local.StatusBalance
import co.syvitro.android.wind.q.R

import app.ui.binding.InfoBinding
import app.ui.binding.ItemBinding

import app.format.Analytics
import app.util.StringUtils
import app.sectioned.SectionViewHolder
import app.sectioned.SectionedAdapter

class StatusDetailsAdapter(private val context: Context, status: Status) : SectionedAdapter<StatusDetailsAdapter.RootViewHolder>() {

    private val inflater: LayoutInflater
    /**
     * Section index maps directly to an index in this list.
     */
    private val statusBalances: ArrayList<StatusBalance> = ArrayList()
    private val positions: ArrayList<Int>

    private val smallMarginParams: LinearLayout.LayoutParams
    private val largeMarginParams: LinearLayout.LayoutParams

    init {
        inflater = LayoutInflater.from(context)
        positions = ArrayList()

        val primarySize = context.resources.getDimensionPixelSize(R.dimen.text_xxlarge)
        val secondarySize = context.resources.getDimensionPixelSize(R.dimen.text_medium)

        statusBalances.addAll(status.statusBalanceList)

        // Both params are full width, wrap content and weight 1, and differ only in the top margin
        // (padding_small or padding_large).
        smallMarginParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        smallMarginParams.setMargins(0, context.resources.getDimensionPixelSize(R.dimen.padding_small), 0, 0)

        largeMarginParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        largeMarginParams.setMargins(0, context.resources.getDimensionPixelSize(R.dimen.padding_large), 0, 0)
    }

    override fun onBindItemViewHolder(holder: RootViewHolder, sectionIndex: Int, itemIndex: Int, absoluteIndex: Int) {
        val binding = (holder as DetailViewHolder).binding
        // Addressed by section, then item, matching getItemCountInSection, which returns the size
        // of that balance's balanceDetailsItem list.
        val balanceDetailsItem = statusBalances[sectionIndex].balanceDetailsItem[itemIndex]


        val footerView = binding.footerView

        // Hidden on every bind, so a reused holder never shows a footer.
        footerView.visibility = View.GONE


        // Check type
        val isVoiceType = balanceDetailsItem.balanceType == 1
        balanceDetailsItem.balance?.let {
            val destination: CharSequence
            if (balanceDetailsItem.isBonus) {
                // The span runs from 0 to 5, covering exactly the letters of "BONUS", so for a
                // destination "Roaming" only the prefix of "BONUS Roaming" is blue.
                destination = SpannableString("BONUS " + it.destination)
                destination.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.text_blue)), 0, 5, android.text.Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            } else {
                destination = SpannableString(it.destination)
            }
            // Destination
            val actionView = binding.actionView

            actionView.text = destination

            // Title
            if (it.unlimited == false) {
                if (!isVoiceType)
                    // A missing value is formatted as 0.0, with the balance's unit symbol.
                    binding.titleView.text = Analytics.formatValue(it.value ?: 0.0, it.unitOfMeasurementSymbol, false)
                else
                    binding.titleView.text = it.formattedValue

                // Expiration
                binding.priceView.text = ""
                balanceDetailsItem.closestExpirationInfo?.let {
                    // Inside this let, it is the expiration info rather than the balance. The
                    // price line is the amount, a space, then expire_on filled with the formatted
                    // expiry date, and a missing amount counts as 0.0.
                    val wh = it.value ?: 0.0
                    if (!isVoiceType) {
                        binding.priceView.text = Analytics.formatValue(wh, it.unitOfMeasurementSymbol, false).toString() + " " + String.format(context.getString(R.string.expire_on), Analytics.formatDate(it.expiryDate))
                    } else {
                        binding.priceView.text = "${it.formattedValue} ${String.format(context.getString(R.string.expire_on), Analytics.formatDate(it.expiryDate))}"
                    }
                }
            } else {
                binding.titleView.text = context.resources.getString(R.string.unlimited)
                // Unlimited items show the balance's own expiryDate and ignore
                // closestExpirationInfo.
                binding.priceView.text = String.format(context.getString(R.string.expire_on), Analytics.formatDate(it.expiryDate))
            }
        }

        // Shown only for a non-empty description and set to GONE otherwise, so recycled rows do
        // not keep an old subtitle.
        if (!StringUtils.isNullOrEmpty(balanceDetailsItem.durationDescription)) {
            binding.subtitleView.text = balanceDetailsItem.durationDescription
            binding.subtitleView.visibility = View.VISIBLE
        } else {
            binding.subtitleView.visibility = View.GONE
        }
    }

    override fun onBindSectionHeaderViewHolder(holder: RootViewHolder, sectionIndex: Int, expanded: Boolean) {
        val rootHolder = holder as TitleViewHolder
        // Every header except the first shows a divider, separating it from the section above.
        rootHolder.binding.divider.visibility = if (sectionIndex > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val statusBalance = statusBalances[sectionIndex]
        val titleBinding = rootHolder.binding
        val drawable = titleBinding.icon
        // The tint is set on the ImageView itself, so the image chosen below is drawn with
        // icon_primary under SRC_ATOP.
        drawable.setColorFilter(PorterDuffColorFilter(context.resources.getColor(R.color.icon_primary),
                PorterDuff.Mode.SRC_ATOP))
        // Types other than 1, 2 and 3 change neither the icon nor the label, which keep what was
        // inflated or last bound.
        when (statusBalance.type) {
            1 -> {
                titleBinding.icon.setImageResource(R.drawable.ic_minutes)
                titleBinding.label.setText(R.string.status_details_type_voice)
            }
            2 -> {
                titleBinding.icon.setImageResource(R.drawable.ic_sms)
                titleBinding.label.setText(R.string.status_details_type_messaging)
            }
            3 -> {
                titleBinding.icon.setImageResource(R.drawable.ic_mb)
                titleBinding.label.setText(R.string.status_details_type_internet)
            }
        }
        positions.add(sectionIndex)
    }

    override fun onBindSectionFooterViewHolder(holder: RootViewHolder, sectionIndex: Int) {
        // do nothing
    }

    /**
     * Stops any animation on the row when it leaves the window, before it can be reused.
     */
    override fun onViewDetachedFromWindow(holder: RootViewHolder) {
        holder.rootView.clearAnimation()
    }

    override fun getSectionCount(): Int {
        return statusBalances.size
    }

    override fun getItemCountInSection(sectionIndex: Int): Int {
        return statusBalances[sectionIndex].balanceDetailsItem.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RootViewHolder {
        val vh: RootViewHolder
        // view type -2 is the section header
        if (-2 != viewType) {
            val binding = InfoBinding.inflate(inflater, parent, false)
            vh = DetailViewHolder(binding)
        } else {
            val titleBinding = ItemBinding.inflate(inflater, parent, false)
            vh = TitleViewHolder(titleBinding)
        }
        return vh
    }

    open class RootViewHolder(var rootView: View) : SectionViewHolder(rootView)

    class TitleViewHolder(internal val binding: ItemBinding) : RootViewHolder(binding.root)

    class DetailViewHolder(internal val binding: InfoBinding) : RootViewHolder(binding.root)

}
