/*
 * Lets the user type a new email address, validates it, submits it through UserSettingsViewModel
 * and reacts to the result. onCreateView inflates binding before onActivityCreated uses it. Typing
 * sets hasUsername and enables or disables inputL. The keyboard's done action or a click on
 * actionB calls changeEmail. The email LiveData observer shows loading, opens QDialog with the
 * response body on success, or restores the views and passes the error to MainFragment.onError on
 * failure.
 */
package co.syvitro.android.wind.q.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FChangeEmailBinding
import co.syvitro.android.wind.q.fragment.dialog.QDialog
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper
import co.syvitro.android.wind.q.util.helper.ValidationHelper
import co.syvitro.android.wind.q.vm.UserSettingsViewModel
import co.syvitro.support.utils.helper.LogHelper

class ChangeEmailFragment : MainFragment(), View.OnClickListener {

    private val userSettingsViewModel by viewModels<UserSettingsViewModel>()

    /**
     * Assigned only in onCreateView. Any read before that throws, because the property is
     * lateinit.
     */
    lateinit var binding: FChangeEmailBinding

    /**
     * True only while the field holds non-blank text. It decides whether the keyboard's done
     * action submits.
     */
    var hasUsername = false

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.emailET.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.emailET.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && hasUsername) {
                changeEmail(binding.emailET.text.toString())
            }

            // Returning false leaves the editor action unconsumed, so the editor's default
            // handling still runs.
            false
        }

        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        userSettingsViewModel.email.observe(viewLifecycleOwner) { response ->
            when (response) {
                is NetworkResponse.Loading -> binding.setLoading(true)

                is NetworkResponse.Success -> {
                    binding.setLoading(false)

                    AnalyticsHelper.logEventWithExtra("Account_Settings", "Account_Change_Email")

                    val bundle = Bundle()
                    // The response body is stored under GenericResponse's canonical class name as
                    // its key.
                    bundle.putSerializable(GenericResponse::class.java.canonicalName, response.body)
                    QDialog.show(activity, bundle, 4)
                }

                is NetworkResponse.Error -> {
                    LogHelper.with(ChangeEmailFragment::class.java)
                        .e("onError", response.error.message)
                    // Re-enables the email field and reattaches the click listener so the user can
                    // submit again after a failure.
                    enableLoginViews()
                    binding.setLoading(false)
                    super.onError(response.error)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FChangeEmailBinding.inflate(inflater, container, false)
        binding.setOnClickListener(this)
        // Starts disabled because the email field is empty when the view is created.
        binding.inputL.setDisabled(true)

        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarL.toolbar.setNavigationOnClickListener {
            // The double-bang throws if fm is null when back is pressed.
            fm!!.popBackStack()
        }
        binding.toolbarL.toolbar.setNavigationContentDescription(getString(R.string.back))

        binding.emailET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clears an earlier invalid-email error as soon as the text changes.
                binding.emailET.error = null
                val value: String = binding.emailET.text.toString()
                // Trimming every character up to space drops blanks and control characters. For
                // example, "   " counts as empty and keeps inputL disabled.
                if (value.trim { it <= ' ' }.isNotEmpty()) {
                    hasUsername = true
                    binding.inputL.setDisabled(false)
                } else {
                    hasUsername = false
                    binding.inputL.setDisabled(true)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        return binding.root
    }

    fun changeEmail(email: String) {
        // Invalid addresses never reach the view model. The error is shown on the field instead.
        val isValidEmail = ValidationHelper.isValidEmail(email)

        if (isValidEmail) {
            userSettingsViewModel.changeEmail(email)
        } else {
            binding.emailET.error = getString(R.string.error_invalid_email)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Only actionB triggers a submit. This path does not check hasUsername, so empty text
            // reaches validation.
            R.id.actionB -> changeEmail(binding.emailET.text.toString())

            else -> {}
        }
    }

    fun enableLoginViews() {
        binding.emailET.isEnabled = true
        binding.setOnClickListener(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): ChangeEmailFragment {
            val fragment = ChangeEmailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
