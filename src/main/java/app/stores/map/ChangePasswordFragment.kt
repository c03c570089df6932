/*
 * Lets the current user change their password using two masked input fields. Text watchers keep a
 * validity flag per field and drive the inputL checked state. The submit button or the keyboard
 * Done action then calls changePassword, which marks the shared result LiveData as loading and
 * launches the request in the view model's scope. The observer registered in onActivityCreated
 * reacts to that LiveData: success shows a result dialog and failure goes to handleError. Eye
 * icons switch each field between masked and plain text.
 */
package app.stores.map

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
import androidx.lifecycle.viewModelScope
import app.account.AccountViewModel
import app.account.ChangePasswordContinuation
import app.accountswitch.ActionDialogFragment
import app.analytics.Analytics
import app.auth.ApiResult
import app.threading.CoroutineLauncher
import app.ui.binding.FChangePasswordBinding
import app.util.helpers.AppHelpers
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.q.R

class ChangePasswordFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FChangePasswordBinding
    /**
     * True once the old-password field holds non-blank text; only its text watcher sets it.
     */
    private var passwordValid: Boolean = false
    /**
     * Same rule for the new-password field; both flags must be true for the Done action to submit.
     */
    private var newPasswordValid: Boolean = false
    private lateinit var passwordTransformation: PasswordTransformationMethod
    private val viewModel : AccountViewModel by viewModels()

    /**
     * Runs after onCreateView, so binding is already inflated here; screenName is set before the
     * super call, so it is already assigned while the base class's onActivityCreated runs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Password_Change"
        super.onActivityCreated(savedInstanceState)
        // One instance is shared by both fields and reused by the eye toggles to mask them again.
        passwordTransformation = PasswordTransformationMethod()
        binding.passwordET.transformationMethod = passwordTransformation
        binding.newPasswordET.transformationMethod = passwordTransformation

        binding.newPasswordET.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done with a blank field does nothing; returning false leaves the action
                // unconsumed.
                if (passwordValid && newPasswordValid) {
                    val passwordET = AppHelpers.getTextString(binding.passwordET, "binding.passwordET")
                    val newPasswordET = binding.newPasswordET.text.toString()
                    changePassword(passwordET, newPasswordET)
                }
            }
            false
        }

        // Empty is the loading marker that changePassword posts before each request.
        viewModel.passwordChangeResult.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Empty -> binding.setLoading(true)
                is ApiResult.Success -> {
                    binding.setLoading(false)
                    Analytics.trackEvent("Account_Settings", "Account_Change_Password")
                    val args = Bundle()
                    args.putSerializable(GenericResponse::class.java.canonicalName, it.body)
                    // The response body goes into the dialog arguments under GenericResponse's
                    // canonical class name.
                    ActionDialogFragment.Launcher.showDialog(
                        activity,
                        args,
                        4
                    )
                }
                is ApiResult.Failure ->
                    handleError(it.error)
            }
        }
    }

    /**
     * Restores the inputs, click handling and loading state; an invalid-old-password code is shown
     * inline on the old-password field, any other error through showError.
     */
    private fun handleError(error: WError) {
        binding.newPasswordET.isEnabled = true
        binding.passwordET.isEnabled = true
        binding.setClickListener(this)
        binding.setLoading(false)
        if (error.code ==  "ChangePassword_InvalidOldPassword")
            binding.passwordET.error = error.getMessage(requireContext())
        else
            showError(error)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionB -> {
                val passwordET = AppHelpers.getTextString(binding.passwordET, "binding.passwordET")
                val newPasswordET = binding.newPasswordET.text.toString()
                changePassword(passwordET, newPasswordET)
            }
            R.id.passwordIV -> run {
                // A null transformation means the text is shown plainly; each tap flips between
                // null and the shared masking instance and swaps the eye icon.
                if (binding.passwordET.transformationMethod != null) {
                    binding.passwordET.transformationMethod = null
                    binding.clearCodeIcon.setImageResource(R.drawable.btn_eye_hide)
                } else {
                    binding.passwordET.transformationMethod = passwordTransformation
                    binding.clearCodeIcon.setImageResource(R.drawable.btn_eye_view)
                }
            }
            R.id.newPasswordIV -> run {
                if (binding.newPasswordET.transformationMethod != null) {
                    binding.newPasswordET.transformationMethod = null
                    binding.clearPhoneIcon.setImageResource(R.drawable.btn_eye_hide)
                } else {
                    binding.newPasswordET.transformationMethod = passwordTransformation
                    binding.clearPhoneIcon.setImageResource(R.drawable.btn_eye_view)
                }
            }
        }
    }



    override fun onRefresh() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FChangePasswordBinding.inflate(inflater, container, false)
        binding.clickListener = this
        // inputL starts checked because both fields start empty; the watchers uncheck it only when
        // both are non-blank and check it again as soon as either is blank.
        binding.inputL.isChecked = true
        binding.toolbarBinding.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarBinding.toolbar.setNavigationOnClickListener { navigateBack() }
        binding.passwordET.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Trimmed, so a field of only spaces counts as empty; non-empty input also clears
                // the inline error handleError may have set.
                val passwordET = binding.passwordET.text.toString().trim()
                if (passwordET.isNotEmpty()) {
                    binding.passwordET.error = null
                    passwordValid = true
                    if (newPasswordValid)
                        binding.inputL.isChecked = false
                } else {
                    passwordValid = false
                    binding.inputL.isChecked = true
                }

            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        binding.newPasswordET.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                val newPasswordET = binding.newPasswordET.text.toString().trim()
                if (newPasswordET.isNotEmpty()) {
                    newPasswordValid = true
                    if (passwordValid)
                        binding.inputL.isChecked = false
                } else {
                    newPasswordValid = false
                    binding.inputL.isChecked = true
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
        return binding.root        }

    private fun navigateBack() {
        // Pops this screen when other entries remain beneath it; with one or no entries the
        // hosting activity is finished instead.
        if (fragmentManager!!.backStackEntryCount > 1)
            fragmentManager?.popBackStack()
        else
            activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        // The root view must be focusable and focused to receive the key events handled below.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                navigateBack()
                return@setOnKeyListener true
            }
            // Returning false leaves other key events unconsumed.
            false
        }
    }

    fun changePassword(password: String, newPassword: String) {
        val model = viewModel
        // The current user is read at call time and passed into the continuation with both
        // passwords.
        val user = WApplication.currentUser
        // Setting Empty first makes the observer show loading before the request starts.
        model.passwordChangeResult.value = ApiResult.Empty
        // Runs the password change request in the view model's scope
        CoroutineLauncher.launch(
            model.viewModelScope,
            null,
            null,
            ChangePasswordContinuation(model, user, password, newPassword, null),
            3,
            null
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
