/*
 * Shows a speed test's terms with an on/off toggle and sends the user's consent. The SpeedTest
 * arrives in the fragment arguments. The toggle recolors its two options and keeps inputL in step.
 * The action button sets termsConsentResult to pending and launches TermsConsentLambda, whose
 * result comes back through termsConsentResult. On success the matching speed test in the shared
 * user status is flagged as consented, an event is logged, and navigation returns home and then
 * opens the schedule deep link with the SpeedTest.
 */
package app.stores.map

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.account.LoginViewModel
import app.account.SpeedTestViewModel
import app.account.TermsConsentLambda
import app.deeplink.DeepLinkNavigator
import app.ui.binding.FSpeedTestTermsBinding
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.SpeedTest
import co.syvitro.android.wind.common.model.UserStatus
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.util.NoDataException
import kotlinx.coroutines.launch

class SpeedTestTermsFragment : BaseFragment(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	private lateinit var binding: FSpeedTestTermsBinding

	private val speedTestViewModel: SpeedTestViewModel by viewModels()
	private val userStatusViewModel: LoginViewModel by activityViewModels()

	private var speedTest: SpeedTest? = null

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		screenName = "SpeedTest.SpeedTest_Terms"

		super.onActivityCreated(savedInstanceState)

		try {
			arguments?.let { args ->
				if (args.containsKey(SpeedTest::class.java.canonicalName)) {
					speedTest = args.getSerializable(SpeedTest::class.java.canonicalName) as SpeedTest?
				}
			}
			// A missing SpeedTest argument throws here, and the catch below turns it into a
			// no-data error, so no observer is registered.
			requireNotNull(speedTest)

			// Brings inputL in line with the toggle's starting state.
			updateInputLayout()

			speedTestViewModel.termsConsentResult.observe(viewLifecycleOwner) { result ->
				when (result) {
					is NetworkResponse.Empty -> binding.expanded = true
					is NetworkResponse.Failure -> {
						binding.expanded = false
						showError((result.error))
					}
					is NetworkResponse.Success -> {
						binding.expanded = false
						// Takes for granted that the activity-scoped LoginViewModel already holds
						// a successful user status.
						val userStatus = (userStatusViewModel.userStatusResult.value as NetworkResponse.Success<UserStatus>).body

						// Changes the shared cached entry with the same testId in place, so
						// anything reading this user status sees the consent.
						userStatus.speedTests?.firstOrNull { it.testId == speedTest?.testId }?.let { speedTest ->
							speedTest.termsConsent = true
						}

						Analytics.logEvent("SpeedTest", "SpeedTest_Terms_Accepted")

						// Home is restored first, and the schedule deep link is then opened on top
						// of it with this SpeedTest as its data.
						getNavigationManager().let { nav ->
							nav.returnToHome()
							DeepLinkNavigator.speedTestScheduleUri.let {
								nav.handleDeepLink(
										deepLinkUri = it,
										deepLinkData = speedTest)
							}
						}
					}
				}
			}
		} catch (e: Exception) {
			showError(NoDataException.fromType(0))
		}
	}

	override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
		// The checked option gets white text and the other dark text; any other id only re-syncs
		// inputL.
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
		updateInputLayout()
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.termsTV -> {
				speedTest?.termsUrl?.let { url ->
					getNavigationManager().openInWebView(Uri.parse(url))
				}
			}
			R.id.actionB -> {
				speedTestViewModel.apply {
					// speedTest is set in onActivityCreated; if it is still null, this throws.
					val testId = speedTest!!.testId
					// With no current user nothing is sent and termsConsentResult keeps its old
					// value.
					WApplication.currentUser?.let {
						termsConsentResult.value = NetworkResponse.Empty
						viewModelScope.launch(block = TermsConsentLambda(it, null, this, testId))
					}
				}
			}
		}
	}

	override fun onRefresh() {}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = FSpeedTestTermsBinding.inflate(inflater, container, false)

		binding.clickListener = this
		binding.toggleGroup.setOnCheckedChangeListener(this)

		// Starts checked until updateInputLayout sets it to the inverse of termsON.
		binding.inputL.checked = true
		binding.toolbarL.toolbar.apply {
			setNavigationIcon(R.drawable.btn_back)
			setNavigationOnClickListener { view ->
				fragmentManager!!.popBackStack()
			}
		}

		return binding.root
	}

	private fun updateInputLayout() {
		val termsOnChecked = binding.termsON.isChecked
		// inputL is checked exactly when termsON is not, so switching the terms on unchecks it.
		binding.inputL.checked = !termsOnChecked
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
