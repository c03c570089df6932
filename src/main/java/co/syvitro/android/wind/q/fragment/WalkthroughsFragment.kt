/*
 * Shows the intro walkthrough screen, which holds a pager of walkthrough pages with an indicator,
 * a language flag, a sign-in button and a text button that either returns to the previous screen
 * or enters as a guest. onCreateView inflates the binding. onActivityCreated animates the flag and
 * routes overlay touches to the pager. Each onResume refreshes clicks, the pager and texts through
 * setupViews. A guest entry observes the activity-scoped LoginViewModel configuration before
 * requesting it, so its Loading, Success and Error results drive the shimmer and the navigation
 * home.
 */
package co.syvitro.android.wind.q.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.activity.MainActivity
import co.syvitro.android.wind.q.adapter.WalkthroughsPagerAdapter
import co.syvitro.android.wind.q.databinding.FWalkthroughsBinding
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper
import co.syvitro.android.wind.q.util.helper.SharedPreferencesHelper
import co.syvitro.android.wind.q.vm.LoginViewModel

class WalkthroughsFragment : MainFragment(), View.OnClickListener {

    /**
     * Set in onCreateView, and every other method reads it, so none of them may run before the
     * view exists.
     */
    lateinit var binding: FWalkthroughsBinding

    /**
     * activityViewModels shares this LoginViewModel with the host activity, so its configuration
     * may already hold a value when observation starts.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): WalkthroughsFragment =
            WalkthroughsFragment().apply { arguments = args }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FWalkthroughsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setupViews()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Intro"
        super.onActivityCreated(savedInstanceState)
        val shake: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        // The flag waits 500 ms, then slides in from the right and slows as it lands.
        shake.startOffset = 500
        shake.interpolator = DecelerateInterpolator()
        binding.langIV.visibility = View.VISIBLE
        binding.langIV.startAnimation(shake)

        // Forward touches on the overlay view to the pager
        binding.fakeVP.setOnTouchListener { _, event ->
            binding.viewPager.dispatchTouchEvent(event)
            // Returning true consumes every touch on the overlay, while the pager receives the
            // same events and scrolls as if touched directly.
            true
        }

    }

    /**
     * Runs on every resume, so it must stay repeatable: the adapter and indicator are attached
     * only while the adapter is null, and the texts and flag are refreshed each time.
     */
    private fun setupViews() {
        binding.setOnClickListener(this)
        binding.registerB.loading = false
        binding.signInB.loading = false
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.overScrollMode = View.OVER_SCROLL_NEVER
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = WalkthroughsPagerAdapter(childFragmentManager)
            binding.viewPagerIndicator.setViewPager(binding.viewPager)
        }

        if (WApplication.activeUser == null) {
            binding.freeTV.text = getString(R.string.walkthrough_free_entrance)
        } else {
            // With an active user, the text offers to continue by formatting the user's fullTitle
            // into the continue string.
            binding.freeTV.text = String.format(getString(R.string.walkthrough_continue), WApplication.activeUser!!.fullTitle)
        }

        // The flag shows the other language: stored language "1" shows the en flag, because a tap
        // then switches to "2".
        if (WApplication.language == "1") {
            binding.langIV.setImageResource(R.drawable.ic_flag_switch_en)
        } else {
            binding.langIV.setImageResource(R.drawable.ic_flag_switch_gr)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.freeTV -> {
                // A user who is already signed in just pops the back stack.
                if (WApplication.activeUser != null) {
                    fm?.popBackStack()
                } else {
                    // Free entrance: request the configuration with a guest user
                    observe()
                    // All three identity fields get the same fixed string for the guest request.
                    val user = User()
                    user.userName = "AHRG#&YB#FBHILHN"
                    user.msisdn = "AHRG#&YB#FBHILHN"
                    user.encryptedMSISDN = "AHRG#&YB#FBHILHN"
                    loginViewModel.getConfig(user)
                    AnalyticsHelper.logEventWithExtra("User_Management", "Free_Entrance")
                }
            }

            R.id.langIV -> {
                val data = HashMap<String, Any>()
                // Stored "1" becomes "2" and is logged as "en", and any other value becomes "1"
                // and is logged as "el".
                if (SharedPreferencesHelper.getLang(activity) == "1") {
                    SharedPreferencesHelper.setLang(activity, "2")
                    data["Language"] = "en"
                } else {
                    SharedPreferencesHelper.setLang(activity, "1")
                    data["Language"] = "el"
                }
                AnalyticsHelper.logEventWithExtra("General", "Language_Change", data)

                // Finishing and relaunching MainActivity rebuilds the UI under the newly stored
                // language.
                activity?.finish()
                startActivity(Intent(activity, MainActivity::class.java))
            }

            R.id.signInB -> navigationManager.LOGIN(false)

        }
    }

    /**
     * Errors also lead home after the shimmer stops, so guest entry continues even when the
     * configuration fails.
     */
    override fun onError() {
        binding.shimmerL.stopShimmerAnimation()
        navigationManager.HOME(null, false)
    }

    override fun onSuccess(data: WModel?) {
        binding.shimmerL.stopShimmerAnimation()
        navigationManager.HOME(null, false)
    }

    private fun observe() {
        // Clearing earlier observers keeps repeated taps from stacking them, which would navigate
        // home once per observer.
        loginViewModel.configuration.removeObservers(viewLifecycleOwner)
        loginViewModel.configuration.observe(viewLifecycleOwner, Observer {
            when {
                it is NetworkResponse.Loading -> {
                    binding.shimmerL.startShimmerAnimation()
                }
                it is NetworkResponse.Success -> {
                    binding.shimmerL.stopShimmerAnimation()
                    navigationManager.HOME(null, false)
                }
                it is NetworkResponse.Error -> onError()
            }
        })
    }

}
