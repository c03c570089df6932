/*
 * Runs a three-step password reset: the user enters a phone number to request an OTP, then submits
 * the code, then sets a new password. Each press of the action button calls a view-model method
 * for the current step. Observers of that method's LiveData then advance currentStep, reveal the
 * next input and bind the step to the layout, or report errors through onError. The username from
 * the first response is kept for the final call. Requesting a code also starts a five-minute
 * countdown, which updateRetryTimer renders from the shared timer fields.
 */
package co.syvitro.android.wind.q.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FRemindPasswordBinding
import co.syvitro.android.wind.q.fragment.dialog.QDialog
import co.syvitro.android.wind.q.vm.UserSettingsViewModel
import co.syvitro.support.utils.helper.LogHelper
import java.util.Date

class RemindPasswordFragment : MainFragment(), View.OnClickListener {

    companion object {

        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun newInstance(args: Bundle?): RemindPasswordFragment {
            val fragment = RemindPasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Bound to the layout through binding.step and switched on in onClick to choose which
     * view-model call the action button makes.
     */
    enum class RemindPasswordStep {
        MSISDN, OTP, PASSWORD
    }

    private lateinit var binding: FRemindPasswordBinding

    private val viewModel: UserSettingsViewModel by viewModels()

    /**
     * Display values of the retry countdown, recomputed from remainingMillis by updateRetryTimer
     * whenever both dates are set.
     */
    var minutes = 0
    var seconds = 0
    var countDownTimer: CountDownTimer? = null
    var startDate: Date? = null
    var endDate: Date? = null
    /**
     * Countdown length in milliseconds; requestOtp sets it to 300000 for each fresh code.
     */
    var remainingMillis = 0L
    /**
     * When false, updateRetryTimer shows the plain resend label and enables retry whatever minutes
     * and seconds hold.
     */
    var timerActive = true
    /**
     * Assigned from the first successful response; only read in the PASSWORD step, which is
     * reachable only after that response, so it is initialized by then.
     */
    private lateinit var username: String

    private var currentStep = RemindPasswordStep.MSISDN

    /**
     * Kept so the eye toggle can restore the same masking instance after clearing it.
     */
    private var passwordTransformation: PasswordTransformationMethod? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Remind_Password"
        super.onActivityCreated(savedInstanceState)
        binding.step = currentStep
        binding.msisdnET.requestFocus()
        // A successful code request moves the flow to OTP, reveals the code field and the resend
        // link, and stores the username needed later.
        viewModel.initiateRemindPassword.observe(viewLifecycleOwner) {
            when (it) {
                is NetworkResponse.Loading -> binding.setLoading(true)
                is NetworkResponse.Success -> {
                    updateActionButton()
                    binding.setLoading(false)
                    currentStep = RemindPasswordStep.OTP
                    binding.actionB.title = getString(R.string.cont)
                    binding.step = currentStep
                    binding.codeEt.visibility = View.VISIBLE
                    binding.retryTV.visibility = View.VISIBLE
                    username = it.body.username
                }
                is NetworkResponse.Error -> {
                    LogHelper.with(RemindPasswordFragment::class.java)
                        .e("onError", it.error.getMessage(requireContext()))
                    binding.setLoading(false)
                    onError(it.error)
                }
            }
        }
        viewModel.validateOtpCached.observe(viewLifecycleOwner) {
            when (it) {
                is NetworkResponse.Loading -> binding.setLoading(true)
                is NetworkResponse.Success -> {
                    binding.setLoading(false)
                    updateActionButton()
                    // An invalid code leaves currentStep at OTP, so the next press retries
                    // validation with whatever the code field then holds.
                    if (it.body.valid) {
                        currentStep = RemindPasswordStep.PASSWORD
                        binding.actionB.title = getString(R.string.change)
                        binding.step = currentStep
                        binding.passwordL.visibility = View.VISIBLE
                        binding.retryTV.visibility = View.GONE
                    } else {
                        binding.setLoading(false)
                        onError(WError().apply {
                            message = getString(R.string.error_wrong_otp)
                        })
                    }
                }
                is NetworkResponse.Error -> {
                    LogHelper.with(RemindPasswordFragment::class.java)
                        .e("onError", it.error.message)
                    binding.setLoading(false)
                    onError(it.error)
                }
            }
        }
        viewModel.completeRemindPassword.observe(viewLifecycleOwner) {
            when (it) {
                is NetworkResponse.Loading -> binding.setLoading(true)
                is NetworkResponse.Success -> {
                    binding.setLoading(false)
                    val bundle = Bundle()
                    // The success text is written into the response body before it is serialized,
                    // so the dialog receives it inside the bundle keyed by GenericResponse's
                    // canonical class name.
                    it.body.successMessage = getString(R.string.remind_password_success)
                    bundle.putSerializable(
                        GenericResponse::class.java.canonicalName,
                        it.body
                    )
                    QDialog.show(
                        activity,
                        bundle, 14
                    )
                }
                is NetworkResponse.Error -> {
                    LogHelper.with(RemindPasswordFragment::class.java)
                        .e("onError", it.error.message)
                    binding.setLoading(false)
                    onError(it.error)
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.passwordIV -> {
                // A null transformation shows the password as plain text, so the check flips
                // between masked and visible and swaps the eye icon to match.
                if (binding.passwordET.transformationMethod != null) {
                    binding.passwordET.transformationMethod = null
                    binding.passwordIV.setImageResource(R.drawable.btn_eye_hide)
                } else {
                    binding.passwordET.transformationMethod = passwordTransformation
                    binding.passwordIV.setImageResource(R.drawable.btn_eye_view)
                }
            }
            R.id.actionB -> {
                when (currentStep) {
                    RemindPasswordStep.OTP -> {
                        // The trim lambda strips spaces and control characters from both ends; the
                        // same phone number and code are re-read from the fields at every step
                        // rather than cached.
                        val msisdn = binding.msisdnET.text.toString().trim { it <= ' ' }
                        val otp = binding.codeEt.text.toString().trim { it <= ' ' }
                        viewModel.validateOtpCached(msisdn, otp)
                    }
                    RemindPasswordStep.MSISDN -> {
                        // Step 1. Ask OTP code
                        val msisdn = binding.msisdnET.text.toString().trim { it <= ' ' }
                        requestOtp(msisdn)
                    }
                    RemindPasswordStep.PASSWORD -> {
                        // Step 3. Change Password
                        val msisdn = binding.msisdnET.text.toString().trim { it <= ' ' }
                        val otp = binding.codeEt.text.toString().trim { it <= ' ' }
                        // The new password is sent untrimmed, unlike the phone number and code.
                        val newPassword = binding.passwordET.text.toString()
                        viewModel.completeRemindPassword(msisdn, username, otp, newPassword)
                    }
                }
            }
            // Resending restarts both the server request and the five-minute countdown through
            // requestOtp.
            R.id.retryTV -> {
                // Resend the OTP code
                val msisdn = binding.msisdnET.text.toString().trim { it <= ' ' }
                requestOtp(msisdn)
            }
        }
    }

    fun requestOtp(msisdn: String) {
        timerActive = true
        viewModel.initiateRemindPassword(msisdn)
        startDate = Date()
        // Five minutes: 5 * 60 * 1000 = 300000 ms after the request time.
        endDate = Date(startDate!!.time + 5 * 60 * 1000)
        if (endDate != null && startDate != null) {
            if (endDate!!.after(startDate)) {
                remainingMillis = endDate!!.time - startDate!!.time
                // Cancelling any earlier timer first keeps only one countdown running when the
                // user resends.
                countDownTimer?.cancel()
                countDownTimer = CountdownTicker(this@RemindPasswordFragment, remainingMillis, 1000).start()
            } else {
                updateRetryTimer()
                timerActive = false
            }
        }
    }

    /**
     * Shared by all three inputs so that focusing any of them brings up the keyboard.
     */
    private val focusListener = View.OnFocusChangeListener { v, hasFocus ->
        if (v is EditText && hasFocus) {
            showKeyboard()
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        // Every keystroke in any field re-evaluates the button, but only the current step's field
        // decides its state.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            updateActionButton()
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Returns true while the current step's input is incomplete; the same flag is passed to
     * setDisabled, which stays true until the input is complete.
     */
    private fun updateActionButton(): Boolean {
        // More than nine characters after trimming, so a 10-character number passes and a
        // 9-character one does not.
        val msisdnValid = binding.msisdnET.text?.let { text -> text.toString()
            .trim { it <= ' ' }
            .length > 9 } ?: false
        val codeValid = binding.codeEt.text?.let { text -> text.toString()
            .trim { it <= ' ' }
            .isNotEmpty() } ?: false
        val passwordValid = binding.passwordET.text?.let { text -> text.toString()
            .trim { it <= ' ' }
            .isNotEmpty() } ?: false
        // true while the input of the current step is incomplete
        val isEnabled = when (currentStep) {
            RemindPasswordStep.MSISDN -> !msisdnValid
            RemindPasswordStep.OTP -> !codeValid
            RemindPasswordStep.PASSWORD -> !passwordValid
        }
        binding.actionB.setDisabled(isEnabled)
        return isEnabled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FRemindPasswordBinding.inflate(inflater, container, false)
        // The layout routes clicks on the eye icon, action button and resend link to onClick
        // through this listener.
        binding.onClickListener = this
        binding.msisdnET.onFocusChangeListener = focusListener
        binding.codeEt.onFocusChangeListener = focusListener
        binding.passwordET.onFocusChangeListener = focusListener

        binding.headerToolbar.setNavigationIcon(R.drawable.btn_back_white)
        binding.headerToolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                parentFragmentManager.popBackStack()
            }
        })

        passwordTransformation = PasswordTransformationMethod()
        binding.passwordET.transformationMethod = passwordTransformation
        // Starts disabled because all fields are empty; the text watcher enables it once the
        // MSISDN field holds at least ten characters.
        binding.actionB.setDisabled(true)
        val enterListener = TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Trigger the action button when the input is complete
                if (!updateActionButton()) {
                    // Reuses the button's click path, so pressing Done on the keyboard performs
                    // the same step as tapping the button.
                    onClick(binding.actionB.root)
                }
            }
            // Returning false leaves the editor action unconsumed, so the default Done handling
            // still runs.
            return@OnEditorActionListener false
        }
        binding.msisdnET.setOnEditorActionListener(enterListener)
        binding.codeEt.setOnEditorActionListener(enterListener)
        binding.passwordET.setOnEditorActionListener(enterListener)
        binding.msisdnET.addTextChangedListener(textWatcher)
        binding.codeEt.addTextChangedListener(textWatcher)
        binding.passwordET.addTextChangedListener(textWatcher)
        return binding.root
    }

    fun updateRetryTimer() {
        if (startDate != null && endDate != null) {
            val totalSeconds = remainingMillis / 1000
            val hours = (totalSeconds / 3600).toInt()
            val days = (totalSeconds / 86400).toInt()
            // Subtracting whole days and hours keeps only the minutes within the hour; for example
            // 300000 ms gives 300 s, hours 0, days 0, minutes 5, seconds 0, shown as 05:00, while
            // 3725 s gives hours 1 and minutes 62 - 60 = 2, shown as 02:05.
            minutes = (totalSeconds / 60).toInt() - days * 60 * 24 - (hours - days * 24) * 60
            seconds = totalSeconds.toInt() % 60
        }
        // getString throws if the fragment is no longer attached to a context; the catch only
        // prints the stack trace, so the exception does not reach the caller.
        try {
            // While time remains, the resend link is disabled and shows the countdown; at zero, or
            // once timerActive is false, it becomes clickable again.
            if (timerActive && (minutes > 0 || seconds > 0)) {
                binding.retryTV.setEnabled(false)
                val string = getString(R.string.resend_sms_in)
                val min = String.format("%02d", minutes)
                val sec = String.format("%02d", seconds)
                binding.retryTV.text = "$string $min:$sec"
            } else {
                binding.retryTV.setEnabled(true)
                binding.retryTV.setText(R.string.resend_sms)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not keep ticking after the fragment is destroyed.
        countDownTimer?.cancel()
    }
}
