/*
 * Shows a countdown screen for one bundle, loaded through BundlesViewModel. onActivityCreated
 * registers an observer on countdownResult and then calls loadCountdown; the observer turns each
 * ApiResult into a loading, error or content state. On success it sets up the CountdownView's
 * colors, fonts, subtitles, server-based current date and end date, and chooses a header image. It
 * then fills either a "next offer" panel or the bundle card with its price, click listener and
 * quantity rows. Last, it computes the remaining time and starts a CountdownViewTimer, or marks
 * the view as stopped. The fragment registers itself as the view's CompleteListener, so a finished
 * countdown calls loadCountdown again and the same observer rebuilds the screen.
 */
package app.stores.map

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import app.account.BundlesViewModel
import app.auth.ApiResult
import app.configuration.ConfigLoader
import app.ui.binding.FCountdownBinding
import app.ui.binding.IBundlesGroupDetailsRowBinding
import app.ui.profileimage.ProfileImageLoader
import app.util.helpers.DateHelper

import co.syvitro.android.wind.common.model.Countdown
import co.syvitro.android.wind.common.model.local.BundleView
import co.syvitro.android.wind.q.R
import co.syvitro.countdownview.CountdownView

import common.util.CountdownViewTimer
import common.util.StringUtils
import fonts.util.FontLoader

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan

/**
 * Every piece of screen content is built inside the countdownResult observer, so each new result
 * redraws the whole screen rather than patching it.
 */
class CountdownFragment: BaseFragment(), CountdownView.CompleteListener
{
    companion object {
        //----------------------------------------------------------------------------------------------
        // Constants

        private const val DEFAULT_INDEX: Int = 0
    }


    // Binding
    private lateinit var binding: FCountdownBinding

    // ViewModel
    private val viewModel: BundlesViewModel by viewModels()


    // The view calls this once its countdown ends, because the success branch registers this
    // fragment as its CompleteListener. The reload sends a new result to the observer, which sets
    // the end date again. If the new end date is later than the server time, a fresh timer starts;
    // otherwise the view is left stopped.
    override fun onComplete() {
        viewModel.loadCountdown()
    }


    //----------------------------------------------------------------------------------------------
    // Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        //----------------------------------------------------------------------------------------------
        // View binding
        binding = FCountdownBinding.inflate(inflater, container, false)
        // binding is lateinit and is assigned only here, so it must not be touched before
        // onCreateView runs; onActivityCreated relies on this order.
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        //----------------------------------------------------------------------------------------------
        // Log
        screenName = "Freezing_Offers"
        // screenName is assigned before calling super, so BaseFragment's implementation already
        // sees the value.
        super.onActivityCreated(savedInstanceState)

        //----------------------------------------------------------------------------------------------
        // Title Bar
        binding.toolbar.setNavigationOnClickListener { fragmentManager?.popBackStack() }


        //----------------------------------------------------------------------------------------------
        // Observer
        viewModel.countdownResult.observe(viewLifecycleOwner, Observer {
            // Empty shows the loading state and Failure shows the error it carries. Success always
            // ends with onDataSuccess, even when bundle or unfreeze is null; in that case only the
            // scroll view is made visible and the countdown is left unconfigured.
            when(it)
            {
                is ApiResult.Empty -> {
                    showLoading()
                }
                is ApiResult.Failure -> {
                    showError(it.error)
                }
                is ApiResult.Success -> {

                    // Show content
                    binding.scrollV.visibility = View.VISIBLE

                    //----------------------------------------------------------------------------------------------
                    // Bundle Information
                    val countdown   = it.body as Countdown
                    // body must be a Countdown, because the as cast throws ClassCastException for
                    // any other type.
                    val bundleModel = countdown.bundle
                    val inspectionData = countdown.unfreeze
                    // The server's time, not the device clock, becomes the view's current date, so
                    // the remaining time does not depend on the phone's clock setting.
                    val serverTime = countdown.currentServerTime

                    //----------------------------------------------------------------------------------------------
                    // Current Info
                    if (bundleModel != null && inspectionData != null)
                    {
                        // Countdown
                        bundleModel.unfreeze = true
                        // The view gets five colors: the four cv colors followed by the disabled
                        // color. updateView is called right after so the new colors are drawn.
                        binding.cdv.colors = intArrayOf(ContextCompat.getColor(binding.root.context, R.color.cv_color1), ContextCompat.getColor(binding.root.context, R.color.cv_color2), ContextCompat.getColor(binding.root.context, R.color.cv_color3), ContextCompat.getColor(binding.root.context, R.color.cv_color4), ContextCompat.getColor(binding.root.context, R.color.cv_colorDisabled))
                        binding.cdv.updateView()


                        // Bundle Binding
                        // Title
                        binding.bundleL.setThirdText(bundleModel.title)

                        // Typeface
                        binding.cdv.setTypeface(FontLoader.load(binding.cdv.context, "fonts/averta_semibold.otf"))
                        binding.cdv.setSecondaryTypeface(FontLoader.load(binding.cdv.context, "fonts/averta_regular.otf"))
                        // The unit labels come from string resources, so they follow the app's
                        // locale.
                        binding.cdv.setDaysSubtitle(getString(R.string.countdown_days))
                        binding.cdv.setHoursSubtitle(getString(R.string.countdown_hours))
                        binding.cdv.setMinutesSubtitle(getString(R.string.countdown_minutes))
                        binding.cdv.setSecondsSubtitle(getString(R.string.countdown_seconds))

                        // Set up current Date
                        binding.cdv.setCurrentDate(DateHelper.parseDate(serverTime))

                        // Header Image
                        if(inspectionData.bundleHasExpired == true ||  inspectionData.bundleIsFuture == true)
                        {
                            // The header uses the inactive image when the bundle has expired or
                            // lies in the future. Both flags are compared with == true, so a null
                            // flag counts as false. If ConfigLoader.assetBundles is null, an empty
                            // map stands in, the key lookup yields null, and loadImage receives
                            // the bundled drawables to fall back on.
                            ProfileImageLoader.loadImage((ConfigLoader.assetBundles ?: HashMap())["countdown_inactive"], R.drawable.img_countdown_inactive, R.drawable.img_generic, binding.header)
                        }
                        else
                        {
                            ProfileImageLoader.loadImage((ConfigLoader.assetBundles ?: HashMap())["countdown_active"], R.drawable.img_countdown, R.drawable.img_generic, binding.header)
                        }

                        // Setup the Layout

                        if(inspectionData.bundleIsFuture == true && !StringUtils.isEmpty(inspectionData.activeFrom))
                        {
                            // Set the end date
                            binding.cdv.setEndDate(DateHelper.parseDate(inspectionData.activeFrom))


                            // Add Next Offer info to the Layout
                            binding.bundleL.root.visibility = View.GONE
                            // This branch runs only for a future bundle with a non-empty
                            // activeFrom. The countdown then runs to the start date, and the
                            // next-info panel replaces the bundle card. A future bundle without
                            // activeFrom falls through to the else branch and counts down to
                            // activeTo instead.
                            binding.nextInfoL.visibility = View.VISIBLE

                            // Titles
                            binding.nextTitleView.setText(R.string.countdown_next_title)

                            // Subtitle
                            val parsedFromDate = DateHelper.formatGenericDate(inspectionData.activeFrom)
                            // The formatted date is inserted into the localized subtitle, so the
                            // subtitle string must contain a placeholder for it.
                            val subTitleMessage = String.format(getString(R.string.countdown_next_subtitle), parsedFromDate)
                            val subTitleSpan = SpannableString(subTitleMessage);

                            val orangeColor: Int = ContextCompat.getColor(requireContext(), R.color.text_orange)
                            // Both spans start at the first place the date appears and run to the
                            // end of the message. For example, in a 30-character message whose
                            // date starts at index 18, characters 18 to 29 turn orange and bold,
                            // including any text after the date. If the date is missing from the
                            // message, indexOf returns -1 and setSpan rejects that start.
                            subTitleSpan.setSpan(ForegroundColorSpan(orangeColor), subTitleMessage.indexOf(parsedFromDate), subTitleSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            subTitleSpan.setSpan(CalligraphyTypefaceSpan(FontLoader.load(binding.nextMessageTV.context, "fonts/averta_bold.otf")), subTitleMessage.indexOf(parsedFromDate), subTitleSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            binding.nextMessageTV.setText(subTitleSpan)
                        }
                        else
                        {
                            // This branch covers current bundles, expired ones, and future bundles
                            // that have no activeFrom. The card is shown and the next-info panel
                            // is hidden.
                            binding.nextInfoL.visibility = View.GONE
                            binding.bundleL.root.visibility = View.VISIBLE

                            // -- Setup Countdown End Date -> <activeTo>
                            binding.cdv.setEndDate(DateHelper.parseDate(inspectionData.activeTo))

                            // Init bundle layout

                            // Button state
                            binding.bundleL.buttonL.setEnabledState(inspectionData.bundleHasExpired)


                            // Favourite Icon
                            binding.bundleL.favIV.visibility = View.GONE

                            // Info Icon
                            binding.bundleL.infoIV.visibility = View.GONE

                            // Title
                            val price = DateHelper.formatPrice(bundleModel.activationCost, "\u20AC", true).toString()
                            // The button title is the activation cost formatted by
                            // DateHelper.formatPrice with the euro sign.
                            binding.bundleL.buttonL.setTitle(price)

                            // Footer
                            binding.bundleL.setClickListener(ActivateClickListener(this, bundleModel))
                            // ActivateClickListener receives this fragment and the bundle shown,
                            // so a tap on the card acts on that bundle.
                            binding.bundleL.setFirstText(bundleModel.daysToExpireDescription)

                            // The observer can run many times, for example after each onComplete
                            // reload. Clearing the container first stops rows from piling up
                            // across results.
                            binding.bundleL.rowsContainer.removeAllViews()

                            // Quantities
                            var footerViews = arrayListOf<BundleView>()

                            // Free Minutes
                            if(!StringUtils.isEmpty(bundleModel.minutesFirst)){
                                // Type codes used by the row loop: 1 is bonus, 2 is minutes, 3 is
                                // SMS, and 4 is megabytes. Rows appear in the order they are
                                // added: minutes, then SMS, then megabytes, then bonus. The first
                                // minutes row needs only its amount.
                                val footerView = BundleView()
                                footerView.type = 2
                                footerView.message = bundleModel.minutesFirst
                                footerView.iconRes = R.drawable.ic_minutes
                                footerView.to = bundleModel.toFirst
                                footerViews.add(footerView)
                            }

                            // Second Free Minutes
                            if(!StringUtils.isEmpty(bundleModel.minutesSecond) && !StringUtils.isEmpty(bundleModel.toSecond)){
                                // The second and third minutes rows are added only when both their
                                // amount and their to text are non-empty.
                                val footerView = BundleView()
                                footerView.type = 2
                                footerView.message = bundleModel.minutesSecond
                                footerView.to = bundleModel.toSecond
                                footerView.iconRes = R.drawable.ic_minutes
                                footerViews.add(footerView)
                            } // Third Free Minutes

                            if(!StringUtils.isEmpty(bundleModel.minutesThird) && !StringUtils.isEmpty(bundleModel.toThird)){
                                val footerView = BundleView()
                                footerView.type = 2
                                footerView.message = bundleModel.minutesThird
                                footerView.to = bundleModel.toThird
                                footerView.iconRes = R.drawable.ic_minutes
                                footerViews.add(footerView)
                            }

                            // Free sms
                            if(!StringUtils.isEmpty(bundleModel.sms)){
                                // Each SMS row needs only its amount; its to text is copied as
                                // given.
                                val footerView = BundleView()
                                footerView.type = 3
                                footerView.message = bundleModel.sms
                                footerView.to = bundleModel.smsTo
                                footerView.iconRes = R.drawable.ic_sms
                                footerViews.add(footerView)
                            }

                            // Second Free sms
                            if(!StringUtils.isEmpty(bundleModel.smsSecond)){
                                val footerView = BundleView()
                                footerView.type = 3
                                footerView.message = bundleModel.smsSecond
                                footerView.to = bundleModel.smsSecondTo
                                footerView.iconRes = R.drawable.ic_sms
                                footerViews.add(footerView)
                            }

                            // Megabytes
                            if(!StringUtils.isEmpty(bundleModel.megaBytes)){
                                val footerView = BundleView()
                                footerView.type = 4
                                // The row is chosen by megaBytes, but its title uses
                                // formattedMegaBytes. The type-4 branch below fills the row only
                                // if that formatted text is non-empty.
                                footerView.message = bundleModel.formattedMegaBytes
                                footerView.iconRes = R.drawable.ic_mb
                                footerViews.add(footerView)
                            }

                            // Bonus
                            if(!StringUtils.isEmpty(bundleModel.bonus)){
                                val footerView = BundleView()
                                footerView.type = 1
                                footerView.message = bundleModel.bonus

                                // subTitle is set only when the duration text is non-empty. The
                                // bonus branch of the loop hides the subtitle view whenever
                                // subTitle is empty.
                                if(StringUtils.isEmpty(bundleModel.bonusDurationDescription) == false){
                                    footerView.subTitle = bundleModel.bonusDurationDescription
                                }

                                footerView.iconRes = R.drawable.ic_bonus
                                footerViews.add(footerView)
                            }


                            // Init footer
                            for(footerSection in footerViews)
                            {
                                // With attachToParent set to true, each row is added to
                                // rowsContainer as soon as it is inflated, even if its branch
                                // below fills nothing in.
                                val inflater = LayoutInflater.from(context)
                                val itemX = IBundlesGroupDetailsRowBinding.inflate(inflater, binding.bundleL.rowsContainer, true)
                                when (footerSection.type)
                                {
                                    2->{
                                        // Example: with message "100" and to "X", the title
                                        // becomes "100 X".
                                        itemX.setTitle(footerSection.message + " " + footerSection.to)
                                        itemX.iconIV.setImageResource(footerSection.iconRes)
                                        itemX.subTitleTV.visibility = View.GONE
                                        // SRC_ATOP keeps the icon's shape and paints its pixels in
                                        // the filter color, so every minutes, SMS and megabytes
                                        // icon is drawn in icon_primary.
                                        itemX.iconIV.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.icon_primary), PorterDuff.Mode.SRC_ATOP))
                                    }
                                    3->{
                                        // Same layout as the minutes row, with " SMS " between the
                                        // amount and the to text; for "50" and "X" the title is
                                        // "50 SMS X".
                                        itemX.setTitle(footerSection.message + " SMS " + footerSection.to)
                                        itemX.iconIV.setImageResource(footerSection.iconRes)
                                        itemX.subTitleTV.visibility = View.GONE
                                        itemX.iconIV.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.icon_primary), PorterDuff.Mode.SRC_ATOP))
                                    }
                                    4->{
                                        if(StringUtils.isEmpty(footerSection.message) == false){
                                            // The title, icon and tint are set only for a
                                            // non-empty message. Otherwise the row stays attached
                                            // with its inflated defaults.
                                            itemX.setTitle(footerSection.message)
                                            itemX.iconIV.setImageResource(footerSection.iconRes)
                                            itemX.subTitleTV.visibility = View.GONE
                                            itemX.iconIV.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.icon_primary), PorterDuff.Mode.SRC_ATOP))
                                        }
                                    }
                                    1->{
                                        // The bonus row puts the localized bonus label first and
                                        // tints its icon icon_red instead of icon_primary.
                                        itemX.setTitle(getString(R.string.bonus) + " " + footerSection.message )
                                        itemX.iconIV.setImageResource(footerSection.iconRes)
                                        itemX.iconIV.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.icon_red), PorterDuff.Mode.SRC_ATOP))

                                        // The subtitle view is shown only when a duration
                                        // description was copied in above.
                                        if(StringUtils.isEmpty(footerSection.subTitle) == true){
                                            itemX.subTitleTV.visibility = View.GONE
                                        }
                                        else
                                        {
                                            itemX.setSubtitle(footerSection.subTitle)
                                            itemX.subTitleTV.visibility = View.VISIBLE
                                        }
                                    }
                                }

                                // Replacing the layout params after inflation makes each row span
                                // the container's full width, with height fitted to its content.
                                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                itemX.root.layoutParams =  params
                            }

                        }


                        // If there is an endDate, check the time difference
                        val cvEndDate = binding.cdv.endDate
                        // Both branches above set an end date, but parseDate's result may still be
                        // null. With no end date, no timer is started or cancelled.
                        if(cvEndDate != null)
                        {
                            val cvCurrentDate = binding.cdv.currentDate
                            if(cvCurrentDate != null)
                            {
                                // An end date equal to or before the current date counts as
                                // expired, so a running timer is cancelled and the view redrawn.
                                if(cvEndDate.after(cvCurrentDate))
                                {
                                    // Calculate the end time difference based on the endDate and currentDate
                                    binding.cdv.remainingMillis = cvEndDate.time - cvCurrentDate.time

                                    // Start the count down
                                    binding.cdv.countDownTimer?.cancel()
                                    // Example: if the end date is 90,000 ms after the server time,
                                    // remainingMillis becomes 90000 and the timer starts from that
                                    // value. Any earlier timer is cancelled first, so a repeated
                                    // result never leaves two timers driving the same view.
                                    binding.cdv.countDownTimer = CountdownViewTimer(binding.cdv, binding.cdv.remainingMillis, 1000L).start()
                                }
                                else
                                {
                                    // Already expired: refresh the view and mark it as stopped
                                    binding.cdv.countDownTimer?.cancel()
                                    // remainingMillis is set to zero before updateView, so the
                                    // view draws an empty countdown. isRunning is then cleared.
                                    binding.cdv.remainingMillis = 0
                                    binding.cdv.updateView()
                                    binding.cdv.isRunning = false
                                }
                            }
                        }

                        // Add complete
                        binding.cdv.setCompleteListener(this)
                    }

                    // This runs for every successful result, whether or not the countdown section
                    // above was filled.
                    onDataSuccess(it.body)
                }
            }
        })

        //----------------------------------------------------------------------------------------------
        viewModel.loadCountdown()
    }


    override fun onRefresh()
    {


    }


    override fun onDestroyView()
    {
        super.onDestroyView()
    }

}
