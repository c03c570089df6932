/*
 * Intro screen with a swipeable walkthrough pager, a language toggle, sign-in and a guest or
 * continue entrance. Clicks arrive through onClick, which is set as the binding's click listener
 * on each resume. Guest entrance logs in through the activity-scoped LoginViewModel, and
 * LoadingObserver moves on to home once that login state succeeds.
 */
package app.stores.map

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.activityViewModels
import app.account.LoginViewModel
import app.accounts.ui.DetailsPagerAdapter
import app.ui.binding.FWalkthroughsBinding
import app.util.helpers.AppHelpers
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.activity.MainActivity
import java.util.HashMap

class WalkthroughFragment : BaseFragment(), View.OnClickListener {

    lateinit var binding: FWalkthroughsBinding

    private val viewModel by activityViewModels<LoginViewModel>()

    override fun onClick(v: View) {
        when (v.id) {
            R.id.langIV -> {
                val eventProperties = HashMap<String, Any>()
                // Language codes toggle between "1" and "2"; the event records "en" when switching
                // to "2" and "el" otherwise.
                if (AppHelpers.getLanguage(activity) == "1") {
                    AppHelpers.setLanguage(activity, "2")
                    eventProperties["Language"] = "en"
                } else {
                    AppHelpers.setLanguage(activity, "1")
                    eventProperties["Language"] = "el"
                }
                AppHelpers.logEvent("General", "Language_Change", eventProperties, true, true)
                // The activity is finished and MainActivity started again, so the screens are
                // rebuilt under the new language setting.
                activity?.finish()
                startActivity(Intent(activity, MainActivity::class.java))
            }
            R.id.signInB -> {
                navigationManager.showSignIn(false)
            }
            R.id.freeTV -> {
                if (WApplication.currentUser == null) {
                    // Guest entrance with a fixed placeholder user
                    viewModel.loginState.removeObservers(viewLifecycleOwner)
                    viewModel.loginState.observe(viewLifecycleOwner, LoadingObserver(this))
                    viewModel.login(User().apply {
                        userName = "AHRG#&YB#FBHILHN"
                        msisdn = "AHRG#&YB#FBHILHN"
                        encryptedMSISDN = "AHRG#&YB#FBHILHN"
                    })
                    AppHelpers.trackEvent("User_Management", "Free_Entrance")
                } else {
                    // With a user already present no login is made; only a0() on the host fragment
                    // manager runs, if there is one.
                    hostFragmentManager?.a0()
                }
            }
        }
    }

    override fun onRefresh() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // screenName is set before the base call so it is already in place while BaseFragment's
        // onActivityCreated runs.
        screenName = "Intro"
        super.onActivityCreated(savedInstanceState)
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        // The flag slides in from the right half a second after the animation starts and slows as
        // it lands.
        animation.startOffset = 500L
        animation.interpolator = DecelerateInterpolator()
        binding.langIV.visibility = View.VISIBLE
        binding.langIV.startAnimation(animation)

        // The overlay hands its touches on to the pager
        binding.touchOverlay.setOnTouchListener(View.OnTouchListener { _, event -> binding.viewPager.dispatchTouchEvent(event); true })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FWalkthroughsBinding.inflate(inflater, container, false).apply { binding = this }.root

    override fun onResume() {
        super.onResume()
        binding.clickListener = this
        // Both buttons are reset on every resume so a loading state left from before does not
        // persist.
        binding.registerB.isLoading = false
        binding.signInB.isLoading = false

        // Three pages are kept alive on each side of the current one instead of being recreated
        // during swipes.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.overScrollMode = View.OVER_SCROLL_NEVER

        // The adapter is built once per view, so a resume keeps the current page.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = DetailsPagerAdapter(childFragmentManager)
            binding.pageIndicator.setViewPager(binding.viewPager)
        }
        // Without a current user the button offers guest entrance; otherwise the continue text is
        // filled with the user's fullTitle.
        if (WApplication.currentUser == null)
            binding.freeTV.text = getString(R.string.walkthrough_free_entrance)
        else
            binding.freeTV.text = String.format(getString(R.string.walkthrough_continue), WApplication.currentUser!!.fullTitle)
        // The flag shows the language a tap switches to, so "1" shows the English flag.
        if (WApplication.language == "1")
            binding.langIV.setImageResource(R.drawable.ic_flag_switch_en)
        else binding.langIV.setImageResource(R.drawable.ic_flag_switch_gr)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
