/*
 * Lets the user change their password by typing the current and a new one into two masked fields.
 * Text watchers on both fields keep the submit layout's disabled flag on until each field holds
 * non-blank text. Submitting from the action button or the keyboard goes to UserSettingsViewModel.
 * Its password LiveData then drives loading, a success dialog or an inline error. Back presses
 * from the toolbar or the key pop the fragment back stack, or finish the activity when this is the
 * last entry.
 */
package co.syvitro.android.wind.q.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FChangePasswordBinding
import co.syvitro.android.wind.q.fragment.dialog.QDialog
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper
import co.syvitro.android.wind.q.vm.UserSettingsViewModel

class ChangePasswordFragment : MainFragment(), View.OnClickListener {
	private val userSettingsViewModel: UserSettingsViewModel by viewModels()
	lateinit var binding: FChangePasswordBinding

	var passwordTransformationMethod: PasswordTransformationMethod? = null
	/**
	 * hasUsername is set from the current-password field (passwordET) and hasPassword from the
	 * new-password field; inputL is enabled only when both are true.
	 */
	var hasUsername = false
	var hasPassword = false

	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		binding = FChangePasswordBinding.inflate(inflater, container, false)
		binding.onClickListener = this
		// Starts disabled because both fields are empty when the view is first created.
		binding.inputL.disabled = true
		binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
		binding.toolbarL.toolbar.setNavigationOnClickListener { goBack() }
		binding.toolbarL.toolbar.navigationContentDescription = getString(R.string.back)

		binding.passwordET.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

			override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
				// Trimming makes whitespace-only input count as empty, so typing "   " keeps the
				// layout disabled.
				if (binding.passwordET.text.toString().trim().isEmpty()) {
					hasUsername = false
					binding.inputL.disabled = true
				} else {
					// Clears an invalid-old-password error from an earlier response as soon as the
					// user types a non-blank value.
					binding.passwordET.error = null
					hasUsername = true
					// Each watcher enables the layout only if the other field is already filled;
					// the two watchers mirror each other.
					if (hasPassword) {
						binding.inputL.disabled = false
					}
				}
			}

			override fun afterTextChanged(editable: Editable) {}
		})

		binding.newPasswordET.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
				if (binding.newPasswordET.text.toString().trim().isEmpty()) {
					hasPassword = false
					binding.inputL.disabled = true
				} else {
					hasPassword = true
					if (hasUsername) {
						binding.inputL.disabled = false
					}
				}
			}

			override fun afterTextChanged(editable: Editable) {}
		})
		return binding.root
	}

	@Deprecated("Deprecated in Java")
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		// Assigned before super so the value is in place while the superclass's onActivityCreated
		// runs.
		screenName = "Password_Change"
		super.onActivityCreated(savedInstanceState)

		// One shared instance masks both fields; onClick tests a field's transformationMethod
		// against null to decide whether it is masked.
		passwordTransformationMethod = PasswordTransformationMethod()

		binding.passwordET.transformationMethod = passwordTransformationMethod
		binding.newPasswordET.transformationMethod = passwordTransformationMethod

		// Submit from the keyboard once both fields are filled in
		binding.newPasswordET.setOnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				if (hasUsername && hasPassword) {
					changePassword(
							binding.passwordET.text.toString(),
							binding.newPasswordET.text.toString()
					)
				}
			}
			// Returning false leaves the IME action unconsumed, so the keyboard's default handling
			// still runs after a submit.
			false
		}

		userSettingsViewModel.password.observe(viewLifecycleOwner, {
			when (it) {
				is NetworkResponse.Loading -> binding.setLoading(true)
				is NetworkResponse.Success -> {
					binding.setLoading(false)
					AnalyticsHelper.logEventWithExtra("Account_Settings", "Account_Change_Password")
					val bundle = Bundle()
					// The response body is stored under GenericResponse's canonical class name as
					// the key before QDialog.show receives the bundle.
					bundle.putSerializable(
							GenericResponse::class.java.canonicalName,
							it.body
					)
					QDialog.show(
							activity,
							bundle,
							4
					)
				}
				is NetworkResponse.Error -> {
					enableViews()
					binding.setLoading(false)
					// Only this error code is shown inline on the current-password field; every
					// other error goes to the inherited onError handler.
					if (it.error.code == "ChangePassword_InvalidOldPassword") {
						binding.passwordET.error = it.error.getMessage(requireContext())
					} else {
						super.onError(it.error)
					}
				}
			}
		})
	}

	/**
	 * The result comes back asynchronously through the password LiveData observed in
	 * onActivityCreated, not as a return value.
	 */
	fun changePassword(oldPassword: String, newPassword: String) {
		userSettingsViewModel.changePassword(oldPassword, newPassword)
	}

	override fun onClick(v: View) {
		val id = v.id
		if (id == R.id.actionB) {
			val password = binding.passwordET.text.toString()
			val newPassword = binding.newPasswordET.text.toString()
			changePassword(password, newPassword)
		} else if (id == R.id.newPasswordIV) {
			// A non-null method means the text is masked; setting it to null reveals plain text
			// and switches the icon to btn_eye_hide.
			if (binding.newPasswordET.transformationMethod != null) {
				binding.newPasswordET.transformationMethod = null
				binding.newPasswordIV.setImageResource(R.drawable.btn_eye_hide)
			} else {
				binding.newPasswordET.transformationMethod = passwordTransformationMethod
				binding.newPasswordIV.setImageResource(R.drawable.btn_eye_view)
			}
		} else if (id == R.id.passwordIV) {
			if (binding.passwordET.transformationMethod != null) {
				binding.passwordET.transformationMethod = null
				binding.passwordIV.setImageResource(R.drawable.btn_eye_hide)
			} else {
				binding.passwordET.transformationMethod = passwordTransformationMethod
				binding.passwordIV.setImageResource(R.drawable.btn_eye_view)
			}
		}
	}

	/**
	 * Called on error to make both fields editable again and reattach this fragment as the
	 * binding's click listener.
	 */
	fun enableViews() {
		binding.newPasswordET.isEnabled = true
		binding.passwordET.isEnabled = true
		binding.onClickListener = this
	}

	override fun onResume() {
		super.onResume()
		// The root view must be focusable and focused to receive key events, so that the hardware
		// back key reaches the listener below.
		this.view?.isFocusableInTouchMode = true
		this.view?.requestFocus()
		this.view?.setOnKeyListener { _, keyCode, event ->
			if (event.action == KeyEvent.ACTION_UP) {
				// Only ACTION_UP is handled, so one press calls goBack once; returning true
				// consumes the event.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					goBack()
					return@setOnKeyListener true
				}
			}
			false
		}
	}

	fun goBack() {
		// With two or more back-stack entries the top one is popped; with exactly one, the
		// activity finishes instead.
		if (fm?.backStackEntryCount!! > 1) {
			fm?.popBackStack()
		} else {
			activity?.finish()
		}
	}

	companion object {
		@JvmStatic
		fun newInstance(args: Bundle?): ChangePasswordFragment {
			val fragment = ChangePasswordFragment()
			fragment.arguments = args
			return fragment
		}
	}
}
