/*
 * Lets the user enter a new email address and send it for verification through
 * AccountViewModel.requestVerification for the current user. A text watcher keeps hasEmailText and
 * the checked state of inputL in step with whether the trimmed input is non-empty. Submission
 * comes from the actionB button or the keyboard Done action, and addresses failing
 * Analytics.isValidEmail never reach the view model. The registerResult observer, set up after the
 * view exists, toggles editing, shows a dialog on success and shows errors on failure.
 */
package app.stores.map

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.account.AccountViewModel
import app.auth.ApiResult
import app.databinding.FChangeEmailBinding
import app.logging.Logger
import app.accountswitch.Launcher
import app.util.Analytics
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.q.R

class ChangeEmailFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: FChangeEmailBinding

    /**
     * True only when the input, trimmed of leading and trailing characters at or below a space, is
     * non-empty; it gates the keyboard Done action but not the actionB button.
     */
    private var hasEmailText: Boolean = false
    private val viewModel: AccountViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FChangeEmailBinding.inflate(inflater, container, false)
        binding.clickListener = this

        // The field starts empty, and the watcher keeps the checked state meaning empty input.
        binding.inputL.isChecked = true

        binding.toolbar.toolbar.setNavigationIcon(R.drawable.btn_back)
        // The non-null assertion throws if the fragment is no longer attached to a fragment
        // manager.
        binding.toolbar.toolbar.setNavigationOnClickListener { fragmentManager!!.popBackStack() }

        binding.emailET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any error left by a failed validation is cleared as soon as the text changes.
                binding.emailET.error = null
                val value: String = binding.emailET.text.toString()
                // Trim whitespace from both ends to see whether anything was entered
                var length = value.length - 1
                var startIndex = 0
                var endIndex = false
                // Moves startIndex forward past leading whitespace, then length back past trailing
                // whitespace; for "  a@b " startIndex ends at 2 and length at 4, giving "a@b",
                // while an empty or all-space string gives an empty slice.
                while (startIndex <= length) {
                    val valueAt: Boolean = if (endIndex == false) value.get(startIndex) <= ' ' else value.get(length) <= ' '
                    if (endIndex == false) {
                        if (valueAt == false) {
                            endIndex = true;
                        } else {
                            startIndex += 1;
                        }
                    } else {
                        if (valueAt == false) {
                            break
                        } else {
                            length -= 1;
                        }
                    }
                }
                if (value.subSequence(startIndex, length + 1).toString().length > 0) {
                    hasEmailText = true;
                    binding.inputL.isChecked = false
                } else {
                    hasEmailText = false;
                    binding.inputL.isChecked = true
                }
            }
        })

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.emailET.imeOptions = EditorInfo.IME_ACTION_DONE
        // Returning false lets the editor's default Done handling still run after a submit.
        binding.emailET.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (hasEmailText) {
                    submitEmail(binding.emailET.text.toString())
                }
            }
            false
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and binding is
        // not touched afterwards.
        viewModel.registerResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ApiResult.Empty -> {
                    binding.editable = true
                }
                is ApiResult.Success -> {
                    binding.editable = false
                    Analytics.trackEvent("Account_Settings", "Account_Change_Email")

                    val bundle: Bundle = Bundle()
                    // The dialog receives the response body keyed by the GenericResponse class's
                    // canonical name.
                    bundle.putSerializable(GenericResponse::class.java.canonicalName, it.body)
                    Launcher.showDialog(activity, bundle, 4)
                }
                is ApiResult.Failure -> {
                    Logger.forClass(ChangeEmailFragment::class.java).log("onError", it.error.message)
                    // Re-enables the field and the click listener so the user can correct the
                    // address and retry.
                    binding.emailET.isEnabled = true
                    binding.clickListener = this
                    binding.editable = false
                    showError(it.error)
                }
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.actionB -> {
                submitEmail(binding.emailET.text.toString())
            }
        }
    }

    fun submitEmail(email: String) {
        // Only valid addresses are sent; otherwise the error is set on the field until the next
        // edit clears it.
        if (Analytics.isValidEmail(email)) {
            viewModel.requestVerification(WApplication.currentUser, email)
        } else {
            binding.emailET.error = getString(R.string.error_invalid_email)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefresh() {

    }
}
