/*
 * Screen where a user registers an email address for a newsletter. onCreateView inflates the
 * layout with the register button disabled, and a text watcher keeps the button enabled only while
 * the field holds non-blank text. onActivityCreated prefills the field from the active user and
 * observes the view model's newsletter result, which drives the loading state, an analytics event,
 * a result dialog or error handling. A button click validates the email before asking the view
 * model to register.
 */
package co.syvitro.android.wind.q.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FNewsletterRegistrationBinding
import co.syvitro.android.wind.q.fragment.dialog.QDialog
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper
import co.syvitro.android.wind.q.util.helper.ValidationHelper
import co.syvitro.android.wind.q.vm.UserSettingsViewModel

class NewsletterFragment : MainFragment(), View.OnClickListener {
    lateinit var binding: FNewsletterRegistrationBinding
    private val userSettingsViewModel by viewModels<UserSettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FNewsletterRegistrationBinding.inflate(inflater, container, false)
        binding.onClickListener = this

        // The field is empty at this point, so the button starts disabled until the watcher sees
        // text.
        disableActions(true)
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarL.toolbar.setNavigationOnClickListener { fm?.popBackStack() }
        binding.toolbarL.toolbar.setNavigationContentDescription(getString(R.string.back))

        binding.emailET.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) { }
            override fun afterTextChanged(editable: Editable) { }
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Clears any message set by register as soon as the user edits, so a stale
                // validation error does not stay visible.
                binding.emailET.error = null
                // keep the register button disabled while no email is entered
                disableActions(binding.emailET.text.toString().trim().isEmpty())
            }
        })

        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)
        if (WApplication.activeUser != null) {
            // Only a blank field is prefilled, so existing text is kept; setText also fires the
            // watcher, which enables the button.
            if (binding.emailET.text.toString().trim().isEmpty()) {
                // prefill email address
                binding.emailET.setText(WApplication.activeUser!!.email)
            }
        }

        // Bound to viewLifecycleOwner so updates stop once the view is destroyed; both Success and
        // Error restore the controls through enableViews before going further.
        userSettingsViewModel.newsletter.observe(viewLifecycleOwner, {
            when (it) {
                is NetworkResponse.Loading -> binding.setLoading(true)
                is NetworkResponse.Success -> {
                    enableViews()
                    AnalyticsHelper.logEventWithExtra("Account_Settings",
                        "Account_Newsletter_Register", null)

                    val extra = Bundle()
                    // The response body is stored under the canonical class name of
                    // GenericResponse as the key.
                    extra.putSerializable(GenericResponse::class.java.canonicalName, it.body)
                    QDialog.show(activity, extra, 5)
                }
                is NetworkResponse.Error -> {
                    enableViews()
                    super.onError(it.error)
                }
            }
        })
    }

    fun disableActions(disabled: Boolean)
    {
        binding.QB.setDisabled(disabled)
    }

    fun register(email: String)
    {
        val validEmail = ValidationHelper.isValidEmail(email)
        if (validEmail) {
            // Disabled at once so repeated clicks cannot send duplicate requests before the
            // observer re-enables it; an invalid address sends nothing and only shows the field
            // error.
            binding.QB.setDisabled(true)
            userSettingsViewModel.newsletterRegistration(email)
        } else {
            binding.emailET.error = getString(R.string.error_invalid_email)
        }
    }

    override fun onClick(v: View)
    {
        when (v.id) {
            // Clicks from any other view id are ignored.
            R.id.QB -> register(binding.emailET.text.toString())
        }
    }

    private fun enableViews()
    {
        binding.emailET.isEnabled = true
        binding.QB.setLoading(false)
        binding.setLoading(false)
        // The button is enabled here whatever the field currently holds; the watcher only
        // re-checks on the next edit.
        disableActions(false)
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): NewsletterFragment = NewsletterFragment().apply {
            arguments = args
        }
    }
}
