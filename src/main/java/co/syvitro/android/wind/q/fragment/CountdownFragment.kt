/*
 * Shows a countdown for a bundle offer, filled from the response of a countdown request in
 * BundlesViewModel. onCreateView inflates the binding that every later step uses.
 * onActivityCreated then observes the request's states and starts the request. On success, setData
 * styles the countdown view. It then shows either a message about the next activation or a bundle
 * card, whose rows come from getBundleViewForBundle. When the countdown ends, countdownCompleted
 * requests the data again, and the observer runs setData over the same views.
 */
package co.syvitro.android.wind.q.fragment

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import co.syvitro.android.wind.common.configuration.ConfigManager
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.Countdown
import co.syvitro.android.wind.common.model.WBundle
import co.syvitro.android.wind.common.model.local.BundleView
import co.syvitro.android.wind.common.util.BalanceFormatter
import co.syvitro.android.wind.common.util.DateHelper
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FCountdownBinding
import co.syvitro.android.wind.q.databinding.IBundlesGroupDetailsRowBinding
import co.syvitro.android.wind.q.util.helper.ImageProvider
import co.syvitro.android.wind.q.vm.BundlesViewModel
import co.syvitro.countdownview.CountdownView
import co.syvitro.support.utils.helper.TypefaceHelper
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan

import java.util.ArrayList

/**
 * Registers itself with the countdown view as its completion listener, so the end of each
 * countdown triggers a new request.
 */
class CountdownFragment : MainFragment(), CountdownView.OnCountdownCompleteListener {
  /**
   * Scoped to this fragment through viewModels(), so the countdown state lasts only as long as
   * this fragment does.
   */
  private val bundlesViewModel: BundlesViewModel by viewModels()

  /**
   * Set in onCreateView; any access before that throws, because it is lateinit.
   */
  private lateinit var binding: FCountdownBinding

  @Deprecated("Deprecated in Java")
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    // Assigned before super.onActivityCreated runs, so the base class already sees this value
    // during that call.
    screenName = "Freezing_Offers"
    super.onActivityCreated(savedInstanceState)

    binding.toolbar.setNavigationOnClickListener {
      fm?.popBackStack()
    }
    binding.toolbar.setNavigationContentDescription(getString(R.string.back))

    // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Loading and Error
    // go to the base class's handlers. Success fills the screen before it reports to the base
    // class.
    bundlesViewModel.countdown.observe(viewLifecycleOwner) { repsonse ->
      when (repsonse) {
        is NetworkResponse.Loading -> super.beginLoading()
        is NetworkResponse.Success -> {
          // The scroll content is made visible only once data has arrived.
          binding.scrollV.visibility = View.VISIBLE
          setData(repsonse.body)
          super.onSuccess(repsonse.body)
        }
        is NetworkResponse.Error -> super.onError(repsonse.error)
      }
    }
    // Starts the request; its states come back through the observer above.
    bundlesViewModel.countdown()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Created here because onActivityCreated, which runs later, reads binding straight away.
    binding = FCountdownBinding.inflate(inflater, container, false)
    return binding.root
  }

  /**
   * Does nothing unless both the bundle and its unfreeze data are present. In that case the scroll
   * view stays visible with whatever it showed before.
   */
  private fun setData(countdown: Countdown) {
    val wBundle = countdown.bundle
    val unfreeze = countdown.unfreeze
    val currentServerTime = countdown.currentServerTime

    if (wBundle != null && unfreeze != null) {
      // Flags the bundle object from the response itself before it is used for the card and for
      // activation.
      wBundle.isUnfreeze = true

      binding.cdv.setColors(
        ContextCompat.getColor(binding.root.context, R.color.cv_color1),
        ContextCompat.getColor(binding.root.context, R.color.cv_color2),
        ContextCompat.getColor(binding.root.context, R.color.cv_color3),
        ContextCompat.getColor(binding.root.context, R.color.cv_color4),
        ContextCompat.getColor(binding.root.context, R.color.cv_colorDisabled),
      )

      binding.bundleL.title = wBundle.title

      binding.cdv.setTypeface(TypefaceHelper.get(binding.cdv.context, "fonts/Manrope-Bold.ttf"))
      binding.cdv.setSecondaryTypeface(TypefaceHelper.get(binding.cdv.context, "fonts/Manrope-SemiBold.ttf"))
      binding.cdv.setDaysSubtitle(getString(R.string.countdown_days))
      binding.cdv.setHoursSubtitle(getString(R.string.countdown_hours))
      binding.cdv.setMinutesSubtitle(getString(R.string.countdown_minutes))
      binding.cdv.setSecondsSubtitle(getString(R.string.countdown_seconds))

      // The countdown's current date comes from the response's server time, not from the device
      // clock.
      binding.cdv.setCurrentDate(DateHelper.parseGenericDate(currentServerTime))

      // Uses the inactive header when the bundle has expired or is not yet active. Each image
      // comes from a configured asset key, with local drawables passed as alternatives.
      if (unfreeze.bundleHasExpired || unfreeze.bundleIsFuture) {
        ImageProvider.loadImage(ConfigManager.assets?.get("countdown_inactive"), R.drawable.img_countdown_inactive, R.drawable.img_generic, binding.header)
      } else {
        ImageProvider.loadImage(ConfigManager.assets?.get("countdown_active"), R.drawable.img_countdown, R.drawable.img_generic, binding.header)
      }

      // Counts down to activeFrom only when the bundle is in the future and activeFrom is not
      // empty. Every other case, including a future bundle with an empty activeFrom, takes the
      // else branch and counts down to activeTo.
      if (unfreeze.bundleIsFuture && !UtilitiesHelper.isEmpty(unfreeze.activeFrom)) { // Countdown for future unfreeze
        binding.cdv.setEndDate(DateHelper.parseGenericDate(unfreeze.activeFrom))

        binding.bundleL.root.visibility = View.GONE
        binding.nextInfoL.visibility = View.VISIBLE

        binding.nextTitleTV.setText(R.string.countdown_next_title)

        // The same formatted date is used both in the message and to find where the highlight
        // starts.
        val minified = DateHelper.formatGenericDate(unfreeze.activeFrom)
        val string = String.format(getString(R.string.countdown_next_subtitle), minified)

        val s = SpannableString(string)
        val orange = ContextCompat.getColor(requireContext(), R.color.text_orange)
        // The colour and typeface spans both run from the first occurrence of the date to the end
        // of the string. So any template text after the date is highlighted as well.
        s.setSpan(ForegroundColorSpan(orange), string.indexOf(minified), s.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val tf = TypefaceHelper.get(binding.nextMessageTV.context, "fonts/Manrope-ExtraBold.ttf")
        s.setSpan(CalligraphyTypefaceSpan(tf), string.indexOf(minified), s.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        binding.nextMessageTV.setText(s)
      } else { // Offer info and countdown until inactive
        binding.nextInfoL.visibility = View.GONE
        binding.bundleL.root.visibility = View.VISIBLE

        binding.cdv.setEndDate(DateHelper.parseGenericDate(unfreeze.activeTo))

        // An expired bundle still shows its card, but the button is disabled.
        binding.bundleL.buttonL.setDisabled(unfreeze.bundleHasExpired)

        binding.bundleL.favIV.visibility = View.GONE
        binding.bundleL.infoIV.visibility = View.GONE
        // Formats the activation cost with the euro sign.
        binding.bundleL.buttonL.setPrice(BalanceFormatter.formatData(wBundle.activationCost, "\u20ac", true).toString())
        binding.bundleL.setOnClickListener { wBundle.activate(binding.root.context) }

        binding.bundleL.setDuration(wBundle.daysToExpireDescription)

        // Cleared first because setData runs again after every refresh; without this, rows would
        // pile up.
        binding.bundleL.rowsContainer.removeAllViews()
        val views = getBundleViewForBundle(wBundle)
        for (bundleView in views) {
          // attachToParent is true, so each row is already in the container before its content is
          // set.
          val ibindingr = IBundlesGroupDetailsRowBinding.inflate(LayoutInflater.from(context), binding.bundleL.rowsContainer, true)
          // The type codes follow getBundleViewForBundle: 1 bonus, 2 minutes, 3 SMS, 4 data. A
          // data entry with an empty message still adds a row, but its text and icon are left
          // unset.
          when (bundleView.type) {
            1 -> { // bonus
              ibindingr.setTitle(getString(R.string.bonus) + " " + bundleView.message)
              ibindingr.iconIV.setImageResource(bundleView.iconRes)
              ibindingr.iconIV.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.icon_red), PorterDuff.Mode.SRC_ATOP))
              if (UtilitiesHelper.isEmpty(bundleView.subTitle)) {
                ibindingr.subTitleTV.visibility = View.GONE
              } else {
                ibindingr.setSubtitle(bundleView.subTitle)
                ibindingr.subTitleTV.visibility = View.VISIBLE
              }
            }
            2 -> { // minutes
              // For example, a message of "100" and a to of "all" give the title "100 all".
              ibindingr.setTitle(bundleView.message + " " + bundleView.to)
              ibindingr.iconIV.setImageResource(bundleView.iconRes)
              ibindingr.subTitleTV.visibility = View.GONE
              ibindingr.iconIV.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.icon_primary), PorterDuff.Mode.SRC_ATOP))
            }
            3 -> { // sms
              // With the same values, this title reads "100 SMS all".
              ibindingr.setTitle(bundleView.message + " SMS " + bundleView.to)
              ibindingr.iconIV.setImageResource(bundleView.iconRes)
              ibindingr.subTitleTV.visibility = View.GONE
              ibindingr.iconIV.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.icon_primary), PorterDuff.Mode.SRC_ATOP))
            }
            4 -> { // data
              if (!UtilitiesHelper.isEmpty(bundleView.message)) {
                ibindingr.setTitle(bundleView.message)
                ibindingr.iconIV.setImageResource(bundleView.iconRes)
                ibindingr.subTitleTV.visibility = View.GONE
                ibindingr.iconIV.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.icon_primary), PorterDuff.Mode.SRC_ATOP))
              }
            }
          }
          // Replaces the inflated params so that each row fills the container's width.
          ibindingr.getRoot().layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
          )
        }
      }

      // Starts only after an end date has been set in either branch. The listener is registered
      // after the countdown starts.
      binding.cdv.countdown()
      binding.cdv.setCompleteListener(this)
    }
  }

  /**
   * Builds the rows in a fixed order: first, second and third minutes, then two SMS entries, then
   * data, then bonus. The first minutes entry needs only minutesFirst. The second and third also
   * need their matching to value. Each SMS entry needs only its count.
   */
  private fun getBundleViewForBundle(wBundle: WBundle): ArrayList<BundleView> {
    val list = ArrayList<BundleView>()
    if (!UtilitiesHelper.isEmpty(wBundle.minutesFirst)) {
      val minutes: BundleView = BundleView()
      minutes.type = 2
      minutes.message = wBundle.minutesFirst
      minutes.iconRes = R.drawable.ic_minutes
      minutes.to = wBundle.toFirst
      list.add(minutes)
    }

    if (!UtilitiesHelper.isEmpty(wBundle.minutesSecond) && !UtilitiesHelper.isEmpty(wBundle.toSecond)) {
      val minutes: BundleView = BundleView()
      minutes.type = 2
      minutes.message = wBundle.minutesSecond
      minutes.to = wBundle.toSecond
      minutes.iconRes = R.drawable.ic_minutes
      list.add(minutes)
    }

    if (!UtilitiesHelper.isEmpty(wBundle.minutesThird) && !UtilitiesHelper.isEmpty(wBundle.toThird)) {
      val minutes: BundleView = BundleView()
      minutes.type = 2
      minutes.message = wBundle.minutesThird
      minutes.to = wBundle.toThird
      minutes.iconRes = R.drawable.ic_minutes
      list.add(minutes)
    }

    if (!UtilitiesHelper.isEmpty(wBundle.sms)) {
      val sms: BundleView = BundleView()
      sms.type = 3
      sms.message = wBundle.sms
      sms.to = wBundle.smsTo
      sms.iconRes = R.drawable.ic_sms
      list.add(sms)
    }

    if (!UtilitiesHelper.isEmpty(wBundle.smsSecond)) {
      val sms: BundleView = BundleView()
      sms.type = 3
      sms.message = wBundle.smsSecond
      sms.to = wBundle.smsSecondTo
      sms.iconRes = R.drawable.ic_sms
      list.add(sms)
    }

    if (!UtilitiesHelper.isEmpty(wBundle.megaBytes)) {
      val mb: BundleView = BundleView()
      mb.type = 4
      // Uses the bundle's formatted megabytes, not the raw megaBytes field.
      mb.message = wBundle.getFormattedMegaBytes()
      mb.iconRes = R.drawable.ic_mb
      list.add(mb)
    }

    if (!UtilitiesHelper.isEmpty(wBundle.bonus)) {
      val bonus: BundleView = BundleView()
      bonus.type = 1
      bonus.message = wBundle.bonus
      // The subtitle is set only when non-empty. Otherwise it keeps BundleView's default, and the
      // bonus row then hides its subtitle whenever that value counts as empty.
      if (!UtilitiesHelper.isEmpty(wBundle.bonusDurationDescription)) bonus.subTitle = wBundle.bonusDurationDescription
      bonus.iconRes = R.drawable.ic_bonus
      list.add(bonus)
    }

    return list
  }

  /**
   * Requests the countdown again. The observer then reruns setData, which rebuilds the rows and
   * restarts the countdown with the new dates.
   */
  override fun countdownCompleted() {
    bundlesViewModel.countdown()
  }

  companion object {
    /**
     * Puts the given arguments, which may be null, on a new instance.
     */
    @JvmStatic
    fun newInstance(args: Bundle?) = CountdownFragment().apply { arguments = args }
  }
}
