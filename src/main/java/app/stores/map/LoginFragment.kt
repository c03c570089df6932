/*
 * Runs a login screen with two modes: a one-time-code flow (phone number, then received code, with
 * optional email, terms and newsletter choices) and a username/password flow. Every button press
 * goes through onClick, which branches on the step stored in the binding (CODE_INIT, CODE or
 * USERNAME), while updateSubmitState enables or disables the code button from the field contents,
 * the step and the flags set by the radio groups. Requests run in the activity-scoped
 * LoginViewModel: the otpLogin observer moves the form from CODE_INIT to CODE, and loginResult is
 * observed through AccountStateObserver. Requesting a code also starts a five-minute
 * OtpCountDownTimer, and updateResendLabel renders its remaining time on the retry label. The
 * binding must be inflated in onCreateView before onActivityCreated and the listeners touch it.
 */
package app.stores.map

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.accounts.ui.AccountsPagerAdapter
import app.account.BundlesViewModel
import app.account.LoginViewModel
import app.account.MsisdnLoginCall
import app.account.MsisdnValidityCheckCall
import app.auth.ApiResult
import app.common.StringUtils
import app.deeplink.DeepLinkNavigator
import app.login.LoginStep
import app.ui.binding.FLoginBinding
import app.util.helpers.AppHelpers
import co.syvitro.android.wind.common.model.OtpLogin
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.q.R
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

@Suppress("NAME_SHADOWING")
class LoginFragment : BaseFragment(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {
    /**
     * Holds the current LoginStep, which onClick, updateSubmitState and the otpLogin observer all
     * read or change.
     */
    private lateinit var binding: FLoginBinding

    /**
     * Set only by startResendCountdown; updateResendLabel recomputes minutes and seconds only when
     * both are non-null.
     */
    private var startTime: Date? = null
    private var endTime: Date? = null

    /**
     * Countdown length in milliseconds, which updateResendLabel splits into the minutes and
     * seconds shown on the retry label.
     */
    private var remainingMillis: Long = 0
    private var remainingMinutes: Int = 0
    private var remainingSeconds: Int = 0

    /**
     * Only one timer should run: startResendCountdown cancels the previous one before starting
     * another, and onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    // Does the username field currently contain non-blank text?
    var usernameValid = false
    // Does the password field currently contain non-blank text?
    var passwordValid = false
    /**
     * Becomes true when the code response asks for an email; after that, the CODE step also
     * requires a valid email, accepted terms and a newsletter choice.
     */
    var emailRequired = false
    private var termsAccepted = false
    /**
     * Assigned only in the email branch of the otpLogin success handler, the same branch that
     * shows termsLL; reading it earlier throws because it is lateinit.
     */
    lateinit var termsUrl: String
    /**
     * Null means no newsletter choice has been made yet; updateSubmitState requires a non-null
     * value when email is required, and onClick sends null as false.
     */
    private var newsletterOptIn: Boolean? = null

    /**
     * Both this and encryptedMsisdn are filled in onCreate from the fragment arguments and stay
     * null when the key is absent.
     */
    private var deeplink: String? = null
    private var encryptedMsisdn: String? = null

    /**
     * Kept so the eye toggle can put the same masking back after clearing it to show the password.
     */
    private var passwordTransformation: PasswordTransformationMethod? = null
    /**
     * Created once by initAccountsPager; the null check there keeps a second call from replacing
     * it.
     */
    private var accountsAdapter: AccountsPagerAdapter? = null
    private val accounts = ArrayList<User>()

    /**
     * Activity-scoped, so it is shared with other screens of the activity; resetFlow calls reset
     * on it.
     */
    private val otpSessionViewModel: BundlesViewModel by activityViewModels()

    /**
     * Activity-scoped, so its LiveData values outlive this view; goBack and resetFlow clear
     * otpLogin to keep a stale result from being replayed.
     */
    val otpLoginViewModel: LoginViewModel by activityViewModels()

    // Flag if resend the OTP is allowed or not
    private var resendAllowed: Boolean = true

    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionB, R.id.codeBtn -> {
                // Without a step set on the binding, the press is ignored.
                val step = binding.step ?: return

                // The work done when a login button is pressed depends on the state of the form
                when (step) {
                    LoginStep.USERNAME -> {
                        // Username login. Take values, call API and move on
                        run {
                            val username = binding.usernameET.text.toString()
                            val password = binding.passwordET.text.toString()

                            login(username, password)
                        }
                    }

                    // Requesting a code also launches the phone-number check and restarts the
                    // resend timer.
                    LoginStep.CODE_INIT -> startResendCountdown()

                    LoginStep.CODE -> {
                        // trim { it <= ' ' } removes spaces and control characters at both ends,
                        // not only plain whitespace.
                        val msisdn = binding.msisdnET.text.toString().trim { it <= ' ' }
                        val code = binding.codeEt.text.toString().trim { it <= ' ' }
                        val email = binding.emailEt.text.toString().trim { it <= ' ' }
                        val isNewsletterSignup = newsletterOptIn ?: false

                        with(otpLoginViewModel) {
                            // LiveData hands its last value to each new observer, so these are
                            // reset to Empty before the call; otherwise the observer attached
                            // below could act on an earlier result.
                            verifyState.value = ApiResult.Empty
                            loginResult.value = ApiResult.Empty

                            registrationState.value = ApiResult.Empty

                            // The last argument tells the call whether the email field was on
                            // screen, which is true only after the response asked for email.
                            val msisdnLoginCall = MsisdnLoginCall(
                                this,
                                msisdn,
                                code,
                                email,
                                isNewsletterSignup,
                                binding.emailEt.visibility == View.VISIBLE
                            )

                            viewModelScope.launch(block = msisdnLoginCall)
                        }

                        // Removing first keeps repeated presses from stacking several
                        // AccountStateObservers on the same lifecycle owner.
                        otpLoginViewModel.loginResult.removeObservers(viewLifecycleOwner)
                        otpLoginViewModel.loginResult.observe(viewLifecycleOwner, AccountStateObserver(this))
                    }

                    else -> {}
                }
            }

            R.id.forgotTV -> navigator.navigateTo(DeepLinkNavigator.FORGOT, null)

            R.id.modeToOtpTV -> {
                binding.step = LoginStep.CODE_INIT
                binding.msisdnET.requestFocus()
            }

            // Leaving OTP mode hides the email, newsletter and terms rows and restores the code
            // button label for a later return to OTP mode.
            R.id.modeToUsernameTV -> {
                binding.step = LoginStep.USERNAME
                binding.codeBtn.label = getString(R.string.action_get_code)
                binding.emailEt.visibility = View.GONE
                binding.newsletterLL.visibility = View.GONE
                binding.termsLL.visibility = View.GONE
                binding.usernameET.requestFocus()
            }

            R.id.passwordIV -> {

                // A null transformation means the password is shown in clear, so the toggle masks
                // it again and swaps the eye icon to match.
                if (binding.passwordET.transformationMethod != null) {
                    binding.passwordET.transformationMethod = null
                    binding.passwordIV.setImageResource(R.drawable.btn_eye_hide)
                } else {
                    binding.passwordET.transformationMethod = passwordTransformation
                    binding.passwordIV.setImageResource(R.drawable.btn_eye_view)
                }
            }

            R.id.retryTV -> {
                startResendCountdown()
            }

            R.id.termsTV -> {
                navigator.openUri(Uri.parse(termsUrl))
            }
        }
    }
    /**
     * The checked option is drawn dark and the other white, and the choice is stored; the submit
     * state is then recomputed because termsAccepted and newsletterOptIn are inputs to it.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.newletterON -> {
                with(binding) {
                    newletterOFF.setTextColor(resources.getColor(R.color.text_white))
                    newletterON.setTextColor(resources.getColor(R.color.text_dark))
                    newsletterOptIn = true
                }
            }
            R.id.newletterOFF -> {
                with(binding) {
                    newletterOFF.setTextColor(resources.getColor(R.color.text_dark))
                    newletterON.setTextColor(resources.getColor(R.color.text_white))
                    newsletterOptIn = false
                }
            }
            R.id.termsOFF -> {
                with(binding) {
                    termsOFF.setTextColor(resources.getColor(R.color.text_dark))
                    termsON.setTextColor(resources.getColor(R.color.text_white))
                    termsAccepted = false
                }
            }
            R.id.termsON -> {
                with(binding) {
                    termsOFF.setTextColor(resources.getColor(R.color.text_white))
                    termsON.setTextColor(resources.getColor(R.color.text_dark))
                    termsAccepted = true
                }
            }
        }
        updateSubmitState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            if (containsKey("encryptedMsisdn")) {
                encryptedMsisdn = getString("encryptedMsisdn")
            }
            if (containsKey("deeplink")) {
                deeplink = getString("deeplink")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FLoginBinding.inflate(inflater, container, false)
        // The form starts in OTP mode; username mode is reached only through modeToUsernameTV.
        binding.step = LoginStep.CODE_INIT

        binding.clickListener = this

        binding.msisdnET.onFocusChangeListener = focusChangeListener
        binding.codeEt.onFocusChangeListener = focusChangeListener
        binding.usernameET.onFocusChangeListener = focusChangeListener
        binding.newsletterRG.setOnCheckedChangeListener(this)
        binding.termsRG.setOnCheckedChangeListener(this)

        binding.actionBar.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbar.setNavigationIcon(R.drawable.btn_back_white)

        binding.actionBar.toolbar.setNavigationOnClickListener { goBack() }

        binding.toolbar.setNavigationOnClickListener { goBack() }

        passwordTransformation = PasswordTransformationMethod()
        binding.passwordET.transformationMethod = passwordTransformation

        // on enter key the password field we call the same method as if login button would be
        // clicked
        binding.passwordET.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Done on the password field logs in only when both fields hold non-blank text;
                // returning false leaves the action unconsumed.
                EditorInfo.IME_ACTION_DONE -> if (usernameValid && passwordValid) {
                    val username = binding.usernameET.text.toString()
                    val password = binding.passwordET.text.toString()
                    login(username, password)
                }
            }
            false
        }

        // initially login button is disabled
        binding.loginButton.disabled = true

        // add a custom listener to username to enable/disable the login button depending
        // on the content of the username in the username field.
        binding.usernameET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(editable: Editable) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Typing clears any error shown on the username field.
                binding.usernameET.error = null
                usernameValid = binding.usernameET.text.toString().trim { it <= ' ' }.isNotEmpty()
                binding.loginButton.disabled = !(usernameValid && passwordValid)
            }
        })

        // add a custom listener to username to enable/disable the login button depending
        // on the content of the password field.
        binding.passwordET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(editable: Editable) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                passwordValid = binding.passwordET.text.toString().trim { it <= ' ' }.isNotEmpty()
                binding.loginButton.disabled = !(usernameValid && passwordValid)
            }
        })

        (TextView.OnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Done on the phone, code or email field acts like pressing the code button, but
                // only when updateSubmitState reports the button enabled; the call also refreshes
                // the button.
                EditorInfo.IME_ACTION_DONE -> if (!updateSubmitState()) onClick(binding.codeBtn.root)
            }
            false
        }).run {
            binding.msisdnET.setOnEditorActionListener(this)
            binding.codeEt.setOnEditorActionListener(this)
            binding.emailEt.setOnEditorActionListener(this)
        }

        // Update submit state live, but only for otp-step
        binding.msisdnET.addTextChangedListener(textWatcher)
        // One shared watcher recomputes the submit state on every keystroke in each OTP field.
        binding.codeEt.addTextChangedListener(textWatcher)
        binding.emailEt.addTextChangedListener(textWatcher)

        // Color the second part of the terms prompt
        SpannableString(
            StringBuilder().append(
                getString(R.string.accept_terms_prompt_one),
            ).append(
                getString(R.string.accept_terms_prompt_two),
            ).toString(),
        ).apply {
            // Colours from the end of the first prompt to the end of the text; for a first part of
            // 10 characters and a total of 25, characters 10 to 24 turn blue.
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.text_blue)),
                getString(R.string.accept_terms_prompt_one).length,
                length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
            )
        }.run { binding.termsTV.text = this }

        return binding.getRoot()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Login"
        super.onActivityCreated(savedInstanceState)
        // Tied to viewLifecycleOwner, so the back callback is removed with the view; back presses
        // then follow the same path as the toolbar arrows.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBack()
                }
            }
        )

        lifecycleScope.launch(block = LoadUserCoroutine(this))

        binding.msisdnET.requestFocus()

        // Empty (set when a code is requested) shows loading, Success moves to the CODE step,
        // Failure re-enables inputs and shows the error; the null written by goBack and resetFlow
        // falls through to the else branch.
        otpLoginViewModel.otpLogin.observe(
            viewLifecycleOwner,
            object : Observer<ApiResult<OtpLogin>> {
                override fun onChanged(v: ApiResult<OtpLogin>?) {
                    when (v) {
                        ApiResult.Empty -> binding.loading = true

                        is ApiResult.Success -> {
                            binding.loading = false
                            binding.step = LoginStep.CODE

                            // The code field is focused after a 200 ms delay instead of
                            // immediately.
                            binding.codeEt.postDelayed(FocusRunnable(this), 200)

                            binding.codeBtn.label = getString(R.string.login)
                            binding.modeToUsernameTV.visibility = View.GONE
                            // When the response asks for an email, the email, newsletter and terms
                            // rows appear and Done moves from the code field to the email field;
                            // otherwise the code field ends input with Done.
                            v.body.displayEmailInputField.run {
                                if (this) {
                                    emailRequired = true
                                    termsUrl = v.body.acceptTermsLink
                                    binding.emailEt.visibility = View.VISIBLE
                                    binding.newsletterLL.visibility = View.VISIBLE
                                    binding.termsLL.visibility = View.VISIBLE
                                    binding.codeEt.imeOptions = EditorInfo.IME_ACTION_NEXT
                                    binding.emailEt.imeOptions = EditorInfo.IME_ACTION_DONE
                                } else {
                                    binding.codeEt.imeOptions = EditorInfo.IME_ACTION_DONE
                                }
                            }
                            // The step and requirements just changed, so the button state is
                            // recomputed.
                            updateSubmitState()
                        }
                        is ApiResult.Failure -> {
                            binding.loading = false
                            enableInputs()
                            showError(v.error)
                        }
                        else -> {}
                    }
                }
            },
        )
    }

    /**
     * Reacts only when an EditText gains focus; losing focus does nothing.
     */
    private val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        if (view is EditText && hasFocus)
            onFieldFocused()
    }

    override fun onRefresh() {}

    @SuppressLint("RestrictedApi")
    private fun initAccountsPager() {
        // accountsAdapter is null only before the first call, so the pager and its page callback
        // are set up once.
        if (accountsAdapter == null) {
            accountsAdapter = AccountsPagerAdapter(
                requireActivity(),
                parentFragmentManager,
                accounts,
            )

            with(binding.accountsVP) {
                // Equal to the number of accounts at creation, so every account page is kept
                // alive; later changes to the list do not update this limit.
                offscreenPageLimit = accounts.size
                adapter = accountsAdapter
            }

            binding.pagerContainer.setOffsets(0f, .2f, .5f)
            binding.accountsVP.registerOnPageChangeCallback(UserPageChangeCallback(this))
        }
    }

    /**
     * Enables or disables the code button depending on the current step and inputs.
     *
     * @return true if the button is disabled
     */
    @SuppressLint("DefaultLocale")
    fun updateSubmitState(): Boolean {
        // msisdn needs more than 9 chars and the code more than 1, ignoring surrounding spaces
        val msisdnValid = binding.msisdnET.text != null &&
            binding.msisdnET.text.toString().trim { it <= ' ' }.length > 9
        // The code is valid from 2 characters after trimming, the phone number from 10; a
        // 9-character number keeps the button disabled.
        val codeValid = binding.codeEt.text != null &&
            binding.codeEt.text.toString().trim { it <= ' ' }.length > 1
        // Email needs more than one character and must pass AppHelpers.isValidEmail on the trimmed
        // text.
        val emailValid = binding.emailEt.text != null &&
            binding.emailEt.text.toString().trim { it <= ' ' }.length > 1 &&
            AppHelpers.isValidEmail(binding.emailEt.text.toString().trim { it <= ' ' })

        // The result means "disabled": CODE_INIT checks only the phone number; CODE with email
        // required also needs email, terms and a newsletter choice, so all valid but
        // newsletterOptIn still null returns true; USERNAME or a null step always disables the
        // code button.
        return when (binding.step) {
            LoginStep.CODE_INIT -> !msisdnValid
            LoginStep.CODE ->
                !if (emailRequired) {
                    msisdnValid && codeValid && emailValid && termsAccepted &&
                            newsletterOptIn != null
                } else {
                    msisdnValid && codeValid
                }

            else -> true
        }.apply {
            // apply writes the result to the button and still returns it, so the Done listener can
            // test it.
            binding.codeBtn.disabled = this
        }
    }

    /**
     * For 185000 ms: seconds 185, days 0, hours 0, minutes 3 − 0 − 0 = 3, seconds 185 % 60 = 5,
     * shown as 03:05; for 3725 s, hours 1 and minutes 62 − 60 = 2, so minutes is the remainder
     * within the hour and hours never appear on the label.
     */
    fun updateResendLabel() {
        // Check if both variables are not null
        if (startTime != null && endTime != null) {
            val seconds = remainingMillis / 1000

            // Modulo to extract value to display
            val days = (seconds / 86400).toInt() // 1 day = 86,400 seconds
            val hours = (seconds / 3600).toInt() // 1 hour = 3600 seconds
            remainingMinutes = (seconds / 60).toInt() - days * 24 * 60 - (hours - days * 24) * 60
            remainingSeconds = seconds.toInt() % 60
        }

        try {
            // While time remains, retry is disabled and shows the countdown; at 00:00, or when
            // resending is not allowed, it is enabled with the plain resend text.
            if (resendAllowed && (remainingMinutes > 0 || remainingSeconds > 0)) {
                binding.retryTV.isEnabled = false

                val resend = getString(R.string.resend_sms_in)
                val minutes = String.format("%02d", remainingMinutes)
                val seconds = String.format("%02d", remainingSeconds)
                binding.retryTV.text = "$resend $minutes:$seconds"
            } else {
                binding.retryTV.isEnabled = true
                binding.retryTV.setText(R.string.resend_sms)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun goBack() {
        // With a single back-stack entry, this fragment is the last screen, so the activity is
        // closed instead of popped.
        if (parentFragmentManager.backStackEntryCount == 1) {
            requireActivity().finish()
        } else {
            with(otpLoginViewModel) {
                // Cleared so that a later observer of the activity-scoped LiveData does not replay
                // the last code response.
                otpLogin.value = null
            }
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Clears both view models' OTP state, opens the main screen and then follows the stored deep
     * link if there is one.
     */
    private fun resetFlow() {
        with(otpLoginViewModel) {
            otpLogin.value = null
        }
        otpSessionViewModel.reset()
        navigator.openMain(null, true)

        if (!StringUtils.isEmpty(deeplink)) {
            navigator.openDeepLink(deeplink, null)
        }
    }

    /**
     * Logs in with username and password and observes the result.
     */
    fun login(username: String, password: String) {
        // Observation starts right after the call is made; removing old observers first keeps
        // repeated logins from stacking them.
        otpLoginViewModel.login(username, password)
        otpLoginViewModel.loginResult.removeObservers(viewLifecycleOwner)
        otpLoginViewModel.loginResult.observe(viewLifecycleOwner, AccountStateObserver(this))
    }

    fun startResendCountdown() {
        // Each request allows resending again until the next countdown ends.
        resendAllowed = true
        binding.msisdnET.text.toString().trim { it <= ' ' }.run {
            otpLoginViewModel.apply {
                // Setting Empty makes the otpLogin observer show loading before the check for the
                // trimmed phone number is launched.
                otpLogin.value = ApiResult.Empty
                loginResult.value = ApiResult.Empty

                viewModelScope.launch(
                    block = MsisdnValidityCheckCall(
                        this@apply,
                        this@run,
                    ),
                )
            }
        }

        startTime = Date()
        endTime = Date()
        // The window is five minutes, so remainingMillis becomes 300000 and the timer ticks every
        // 1000 ms.
        endTime!!.time += TimeUnit.MINUTES.toMillis(5)

        if (startTime != null) {
            // continue only if endTime is after startTime
            if (endTime!!.after(startTime)) {
                remainingMillis = endTime!!.time - startTime!!.time
                // The previous timer is cancelled so two timers never update the label at once.
                countDownTimer?.cancel()

                // Start counting down
                countDownTimer = OtpCountDownTimer(this, remainingMillis, 1000).start()
            } else {
                updateResendLabel()
                resendAllowed = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clean-up
        countDownTimer?.cancel()
    }

    /**
     * Shared by the phone, code and email fields, so a keystroke in any of them recomputes the
     * submit state.
     */
    private val textWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }
        }

    /**
     * Re-enables the username and password fields and reattaches this fragment as the binding's
     * click listener after a failed request.
     */
    private fun enableInputs() {
        binding.passwordET.isEnabled = true
        with(binding) {
            usernameET.isEnabled = true
            clickListener = this@LoginFragment
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
