/*
 * Shows the terms for one speed test, read from the fragment arguments, and lets the user accept
 * them. The accept input stays disabled until the "on" option of the segmented radio group is
 * checked; each selection change recolors both options and reruns validate. Accepting asks the net
 * neutrality view model to record consent, and the fragment observes that request's termsConsent
 * response. On success it marks the matching test in the login view model's cached user status as
 * consented, logs an analytics event and opens the schedule screen. Binding is created in
 * onCreateView, which the fragment lifecycle runs before onActivityCreated reads it.
 */
package co.syvitro.android.wind.q.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.SpeedTest
import co.syvitro.android.wind.common.model.UserStatus
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FSpeedTestTermsBinding
import co.syvitro.android.wind.q.util.NoDataException
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper
import co.syvitro.android.wind.q.vm.LoginViewModel
import co.syvitro.android.wind.q.vm.NetNeutralityViewModel

class SpeedTestTermsFragment : MainFragment(),
    View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {

    private val viewModel by viewModels<NetNeutralityViewModel>()
    private val loginViewModel by activityViewModels<LoginViewModel>()

    lateinit var binding: FSpeedTestTermsBinding
    var speedTest: SpeedTest? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        screenName = "SpeedTest.SpeedTest_Terms"

        super.onActivityCreated(savedInstanceState)

        // Handle arguments
        try {
            // Throws when the arguments carry no speed test, so the observer is never attached and
            // the catch below reports a no-data error instead.
            handleArgs()
            // Brings the input's disabled state in line with whatever radio option is currently
            // checked.
            validate()
            viewModel.termsConsent.observe(viewLifecycleOwner) { response ->
                when {
                    response is NetworkResponse.Loading -> binding.setLoading(true)
                    response is NetworkResponse.Success<*> -> {
                        binding.setLoading(false)
                        // Requires the login view model to already hold a Success; the lambda runs
                        // later, so the surrounding try does not cover this cast.
                        val status = (loginViewModel.userStatus.value as NetworkResponse.Success<UserStatus>).body
                        var updatedSpeedTest: SpeedTest? = null
                        val speedTests = status.speedTests
                        if (speedTests != null) {
                            // Looks for the cached entry with the same testId; with a null list or
                            // no match, updatedSpeedTest stays null and the next assignment does
                            // nothing.
                            for (st in speedTests) {
                                if (speedTest != null && st.testId == speedTest!!.testId) {
                                    updatedSpeedTest = st
                                    break
                                }
                            }
                        }
                        // Changes the cached status object in place, so later readers of
                        // userStatus see the consent without a refetch.
                        updatedSpeedTest?.termsConsent = true
                        AnalyticsHelper.logEventWithExtra(
                            "SpeedTest",
                            "SpeedTest_Terms_Accepted"
                        )
                        // Passes the speed test from the arguments, not the updated cached entry.
                        navigationManager.SPEED_TEST_SCHEDULE(speedTest)
                    }
                    response is NetworkResponse.Error<*> -> {
                        binding.setLoading(false)
                        super.onError(response.error)
                    }
                }
            }
        }
        catch (exception: Exception) {
            super.onError(NoDataException.init(0))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FSpeedTestTermsBinding.inflate(inflater, container, false)
        binding.setOnClickListener(this)
        binding.termsSegmentedWind.setOnCheckedChangeListener(this)
        // Starts disabled; validate enables it once termsON is checked.
        binding.inputL.setDisabled(true)
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarL.toolbar.setNavigationOnClickListener { fm!!.popBackStack() }
        binding.toolbarL.toolbar.navigationContentDescription = getString(R.string.back)
        return binding.root
    }

    fun handleArgs() {
        arguments?.let { args ->
            if (args.containsKey(SpeedTest::class.java.canonicalName)) {
                // The key is SpeedTest's canonical class name, so callers building the arguments
                // for newInstance must use that same key.
                speedTest = args.getSerializable(SpeedTest::class.java.canonicalName) as SpeedTest?
            }
        }
        // A missing speed test is reported by the caller as missing data
        speedTest!!
    }

    private fun acceptTerms() {
        // Safe to dereference only because handleArgs succeeded; the result arrives through the
        // termsConsent observer, not here.
        viewModel.updateTermsConsent(speedTest!!.testId)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.termsTV -> {
                // Does nothing when there is no speed test or it has no terms URL.
                speedTest?.let {
                    it.termsUrl?.let { u ->
                        val url = Uri.parse(u)
                        navigationManager.openUrl(url)
                    }
                }
            }
            R.id.actionB -> acceptTerms()
        }
    }

    private fun validate() {
        val acceptChecked: Boolean = binding.termsON.isChecked()
        // For example, with termsOFF checked, acceptChecked is false and the input is disabled.
        binding.inputL.setDisabled(!acceptChecked)
    }

    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.termsON -> {
                binding.termsON.setTextColor(resources.getColor(R.color.text_white))
                binding.termsOFF.setTextColor(resources.getColor(R.color.text_dark))
            }
            R.id.termsOFF -> {
                binding.termsON.setTextColor(resources.getColor(R.color.text_dark))
                binding.termsOFF.setTextColor(resources.getColor(R.color.text_white))
            }
        }
        // Runs after the recoloring so that every selection change updates the input's enabled
        // state.
        validate()
    }

    companion object {
        @kotlin.jvm.JvmStatic
        fun newInstance(args: Bundle?): SpeedTestTermsFragment {
            val instance = SpeedTestTermsFragment()
            // Arguments set here are kept by the fragment framework and are still available to
            // handleArgs after recreation.
            instance.arguments = args
            return instance
        }
    }
}
