/*
 * Drives a login screen that signs a user in either with a phone number and SMS code or with a
 * username and password, depending on the binding's mode. Text watchers, radio groups and editor
 * actions all lead to toggleCodeButton, which works out from the field contents and the newsletter
 * and terms flags whether the main button is disabled. A button press calls LoginViewModel, and
 * the observers on msisdnValidityCheck and configuration then move the screen to the code form, to
 * the dashboard, or back to an error state. A ViewPager of stored accounts prefills the fields on
 * each page change, and a CountDownTimer holds back the resend link for five minutes after each
 * code request.
 */
package co.syvitro.android.wind.q.fragment

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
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
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.adapter.LoginAccountsAdapter
import co.syvitro.android.wind.q.databinding.FLoginBinding
import co.syvitro.android.wind.q.enums.LoginMode
import co.syvitro.android.wind.q.event.OTPEvent
import co.syvitro.android.wind.q.util.helper.ValidationHelper
import co.syvitro.android.wind.q.vm.BundlesViewModel
import co.syvitro.android.wind.q.vm.LoginViewModel
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Serves as its own click listener for the binding and as its own checked-change listener for the
 * newsletter and terms radio groups, so onClick and onCheckedChanged route these events by view or
 * button id.
 */
class LoginFragment : MainFragment(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    companion object {

        /**
         * Stores the given bundle as the fragment's arguments; handleArgs later reads the
         * encryptedMsisdn and deeplink keys from it, and a null bundle leaves both unset.
         */
        @JvmStatic
        fun newInstance(args: Bundle?): LoginFragment {
            val fragment = LoginFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Backing list handed to LoginAccountsAdapter; each index matches a pager page, so
     * onPageSelected reads users[position] directly. initAccountsPanel fills it before the adapter
     * is built.
     */
    val users = ArrayList<User>()
    lateinit var binding: FLoginBinding
    /**
     * Assigned only when the code check reports that the email field is needed; the termsTV click
     * parses it.
     */
    lateinit var termsUrl: String
    var deeplink: String? = null
    var encryptedMsisdn: String? = null
    var selectedUser: User? = null
    var accountsAdapter: LoginAccountsAdapter? = null
    var passwordTransformationMethod: PasswordTransformationMethod? = null
    /**
     * hasPassword and hasUsername are kept current by the username and password watchers, and
     * together they gate the login button and the password field's done action.
     */
    var hasPassword = false
    var hasUsername = false
    /**
     * Set when the code check asks for an email; after that, the CODE mode check in
     * toggleCodeButton also needs a valid email, accepted terms and a newsletter choice.
     */
    var requiresEmail = false
    /**
     * Stays null until a newsletter option is picked; toggleCodeButton treats null as incomplete,
     * and msisdnLogin sends false in its place.
     */
    var hasSelectedNewsletter: Boolean? = null
    var hasAcceptedTerms = false
    /**
     * endDate and currentDate bound the resend wait. remainingTime is the millisecond count behind
     * the resend text and is lowered by tick. updateViews derives minutes and seconds from it for
     * setData.
     */
    var timer: CountDownTimer? = null
    var endDate: Date? = null
    var currentDate: Date? = null
    var minutes = 0
    var seconds = 0
    var remainingTime: Long = 0
    /**
     * Cleared when the countdown ends; while it is false, setData shows the resend link as enabled
     * whatever minutes and seconds hold.
     */
    var isActive = true

    /**
     * Both view models are scoped to the activity, so their LiveData keeps its last value after
     * this fragment is gone. goToDashboard and goBack therefore set msisdnValidityCheck to null,
     * so a later observer does not receive an old code-check result.
     */
    private val bundlesViewModel: BundlesViewModel by activityViewModels()
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleArgs()
        // Paired with unregister in onDestroy; between the two calls, onOTPEvent receives codes
        // posted to the default bus.
        EventBus.getDefault().register(this)
    }

    // The code of the login SMS (SMSreceiver) goes into the OTP field.
    @Subscribe
    fun onOTPEvent(event: OTPEvent) {
        // Setting the text fires codeTextWatcher, so the button state is re-evaluated just as if
        // the user had typed the code.
        binding.codeEt.setText(event.otp)
    }

    /**
     * Copies each key only when it is present, so a missing key leaves the field null.
     */
    private fun handleArgs() {
        arguments?.let {

            if (it.containsKey("encryptedMsisdn")) {
                encryptedMsisdn = arguments?.getString("encryptedMsisdn")
            }

            if (it.containsKey("deeplink")) {
                deeplink = arguments?.getString("deeplink")
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the resend countdown so its callbacks no longer update the views.
        timer?.cancel()
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Assigned before the super call, so the base class already has the screen name when it
        // runs.
        screenName = "Login"
        super.onActivityCreated(savedInstanceState)

        // Allow system back press
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBack()
                }
            })

        // Loads the accounts in a coroutine; the pager is set up only after the database read
        // finishes.
        initAccountsPanel()
        binding.msisdnET.requestFocus()

        // LiveData hands its current value to a new observer, so the null value that goToDashboard
        // or goBack leaves behind falls into the empty branch instead of replaying an old result.
        loginViewModel.msisdnValidityCheck.observe(
            viewLifecycleOwner
        ) { response ->
            when (response) {
                null -> {}
                is NetworkResponse.Loading -> {
                    binding.loading = true
                }

                is NetworkResponse.Success -> {
                    binding.loading = false

                    // Display OTP form
                    binding.mode = LoginMode.CODE
                    // Focus on OTP field
                    binding.codeEt.postDelayed({ binding.codeEt.requestFocus() }, 200)
                    // Change OTP button text
                    binding.codeBtn.setTitle(getString(R.string.login))
                    // Hide "Log In with Username" button
                    binding.modeToUsernameTV.visibility = View.GONE

                    val otpLogin = response.body

                    // In the email branch the keyboard moves from the code field to the email
                    // field, and done on the email field submits; otherwise done on the code field
                    // submits.
                    if (otpLogin.displayEmailInputField) {
                        // request email address if required
                        requiresEmail = true
                        // retrieve terms url
                        termsUrl = otpLogin.acceptTermsLink
                        // display email field
                        binding.emailEt.visibility = View.VISIBLE
                        // display rest of the components (newsletter, terms)
                        binding.newsletterLL.visibility = View.VISIBLE
                        binding.termsLL.visibility = View.VISIBLE
                        // fix keyboard actions
                        binding.codeEt.imeOptions = EditorInfo.IME_ACTION_NEXT
                        binding.emailEt.imeOptions = EditorInfo.IME_ACTION_DONE
                    } else {
                        binding.codeEt.imeOptions = EditorInfo.IME_ACTION_DONE
                    }

                    // Re-evaluates the button now that the mode is CODE, where the code must also
                    // be filled, plus the email, terms and newsletter when an email is required.
                    toggleCodeButton()
                }

                is NetworkResponse.Error -> {
                    binding.loading = false
                    // Re-enables the inputs and click handling so the user can try again after the
                    // error.
                    enableLoginViews()
                    super.onError(response.error)
                }
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FLoginBinding.inflate(inflater, container, false)
        with(binding) {

            // Every newly created view starts at the phone-number step.
            mode = LoginMode.CODE_INIT
            onClickListener = this@LoginFragment
            // Focusing any of these three fields opens the keyboard through focusChangeListener.
            msisdnET.onFocusChangeListener = focusChangeListener
            codeEt.onFocusChangeListener = focusChangeListener
            usernameET.onFocusChangeListener = focusChangeListener
            newsletterSegmentedWind.setOnCheckedChangeListener(this@LoginFragment)
            termsSegmentedWind.setOnCheckedChangeListener(this@LoginFragment)

            // Toolbar setup
            toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
            headerToolbar.setNavigationIcon(R.drawable.btn_back_white)
            toolbarL.toolbar.setNavigationOnClickListener { goBack() }
            toolbarL.toolbar.setNavigationContentDescription(getString(R.string.back))
            headerToolbar.setNavigationOnClickListener { goBack() }


            // One instance is kept so the eye toggle and account selection can restore masking
            // after it has been removed.
            passwordTransformationMethod = PasswordTransformationMethod()
            passwordET.transformationMethod = passwordTransformationMethod
            // Done submits only when both fields are non-blank; returning false lets the keyboard
            // also run its default done handling.
            passwordET.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE && hasUsername && hasPassword) {
                    login(usernameET.text.toString(), passwordET.text.toString())
                }
                false
            }
            // Starts disabled; the two watchers below enable it only when both trimmed fields are
            // non-empty.
            loginButton.setDisabled(true)
            usernameET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Removes any error shown on the field as soon as the user edits it.
                    usernameET.error = null
                    // Trimming with it <= ' ' drops spaces and control characters from both ends,
                    // so input made only of whitespace counts as empty.
                    hasUsername = usernameET.text.toString().trim { it <= ' ' }.isNotEmpty()
                    loginButton.setDisabled(!hasUsername || !hasPassword)
                }

                override fun afterTextChanged(s: Editable) {}
            })
            passwordET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    hasPassword = passwordET.text.toString().trim { it <= ' ' }.isNotEmpty()
                    loginButton.setDisabled(!hasUsername || !hasPassword)
                }

                override fun afterTextChanged(s: Editable) {}
            })
            // On done, toggleCodeButton returns false when the button is enabled, and only then is
            // the button's root view passed to onClick as though it had been tapped.
            val onEditorActionListener =
                TextView.OnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE && !toggleCodeButton()) {
                        onClick(codeBtn.root)
                    }
                    false
                }
            msisdnET.setOnEditorActionListener(onEditorActionListener)
            codeEt.setOnEditorActionListener(onEditorActionListener)
            emailEt.setOnEditorActionListener(onEditorActionListener)
            // One shared watcher on all three fields, so any edit recomputes the button state.
            msisdnET.addTextChangedListener(codeTextWatcher)
            codeEt.addTextChangedListener(codeTextWatcher)
            emailEt.addTextChangedListener(codeTextWatcher)

            // Terms
            val part1 = getString(R.string.accept_terms_prompt_one)
            val part2 = getString(R.string.accept_terms_prompt_two)
            // Colors only the second prompt part, because the span runs from the end of part1 to
            // the end of the joined string.
            val string = SpannableString(part1 + part2)
            string.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.text_blue)),
                part1.length,
                string.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            termsTV.text = string
        }
        return binding.root
    }

    private val focusChangeListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { view, hasFocus ->
            if (view is EditText) {
                if (hasFocus) {
                    showKeyboard()
                }
            }
        }

    /**
     * Returns true when the code button is disabled, despite the enableButton name. A number
     * counts once its trimmed length exceeds 9 characters, a code once it exceeds 1, and an email
     * once it exceeds 1 and passes ValidationHelper. For example, in CODE_INIT a ten-digit number
     * makes hasMsisdn true, so the result is false and the button is enabled, while a nine-digit
     * number keeps it disabled. USERNAME mode and a null mode always return true.
     */
    fun toggleCodeButton(): Boolean {

        val hasMsisdn =
            (binding.msisdnET.text != null && binding.msisdnET.text.toString().trim { it <= ' ' }.length > 9)
        val hasCode =
            (binding.codeEt.text != null && binding.codeEt.text.toString().trim { it <= ' ' }.length > 1)
        val hasEmail =
            (binding.emailEt.text != null && binding.emailEt.text.toString().trim { it <= ' ' }.length > 1 &&
                    ValidationHelper.isValidEmail(binding.emailEt.text.toString().trim { it <= ' ' }))

        val enableButton = when (binding.mode) {
            LoginMode.CODE_INIT -> !hasMsisdn
            LoginMode.CODE -> if (requiresEmail) {
                !(hasMsisdn && hasCode && hasEmail && hasAcceptedTerms && hasSelectedNewsletter != null)
            } else {
                !(hasMsisdn && hasCode)
            }

            else -> {
                true
            }
        }

        binding.codeBtn.setDisabled(enableButton)
        return enableButton
    }

    /**
     * Shared by the number, code and email fields; only onTextChanged does any work.
     */
    private val codeTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            toggleCodeButton()
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Starts the credentials request, then attaches the configuration observer that reacts to its
     * result.
     */
    fun login(username: String, password: String) {
        loginViewModel.credentialsLogin(username, password)
        observe()
    }

    /**
     * Earlier observers are removed first, so repeated login attempts do not stack observers that
     * would each call goToDashboard for the same result. While a request is loading,
     * binding.loading also turns off swiping in the accounts pager.
     */
    fun observe() {
        loginViewModel.configuration.removeObservers(viewLifecycleOwner)
        loginViewModel.configuration.observe(
            viewLifecycleOwner
        ) { response ->
            binding.loading = response is NetworkResponse.Loading
            binding.accountsVP.isUserInputEnabled = !binding.loading
            when (response) {
                is NetworkResponse.Loading -> {}
                is NetworkResponse.Success -> {
                    goToDashboard()
                }

                is NetworkResponse.Error -> {
                    // Continue, if local session's querying resulted in Success state
                    if (loginViewModel.userStatus.value is NetworkResponse.Success) {
                        goToDashboard()
                    } else {
                        // Otherwise the error is shown and the inputs are re-enabled for another
                        // attempt.
                        super.onError(response.error)
                        enableLoginViews()
                    }
                }
            }
        }
    }

    fun sendOTPLogin(msisdn: String) {
        // The result arrives through the msisdnValidityCheck observer that onActivityCreated sets
        // up.
        loginViewModel.msisdnValidityCheck(msisdn)
    }

    fun msisdnLogin(msisdn: String, code: String, email: String) {
        // The newsletter flag becomes false when no choice was made, and the last argument reports
        // whether the email field is currently visible.
        loginViewModel.msisdnLogin(
            msisdn, code, email, hasSelectedNewsletter ?: false, binding.emailEt.isVisible
        )
        observe()
    }


    override fun onClick(view: View) {

        when (view.id) {

            // Leaving the code flow also restores the get-code title and hides the email,
            // newsletter and terms rows.
            R.id.modeToUsernameTV -> {
                binding.mode = LoginMode.USERNAME
                clearOTPUI()
                binding.usernameET.requestFocus()
            }

            R.id.modeToOtpTV -> {
                binding.mode = LoginMode.CODE_INIT
                binding.msisdnET.requestFocus()
            }

            // The retry link requests a new code and restarts the five-minute countdown.
            R.id.retryTV -> {
                requestOTPAndCount()
            }

            // The code button and actionB share one action, chosen by the current mode.
            R.id.codeBtn, R.id.actionB -> {
                when (binding.mode) {
                    LoginMode.CODE_INIT -> {
                        requestOTPAndCount()
                    }

                    LoginMode.USERNAME -> {
                        login(
                            binding.usernameET.text.toString(),
                            binding.passwordET.text.toString()
                        )
                    }

                    LoginMode.CODE -> {
                        msisdnLogin(
                            binding.msisdnET.text.toString().trim { it <= ' ' },
                            binding.codeEt.text.toString().trim { it <= ' ' },
                            binding.emailEt.text.toString().trim { it <= ' ' }
                        )
                    }

                    null -> {}
                }
            }

            R.id.forgotTV -> {
                navigationManager.REMIND_PASSWORD()
            }

            R.id.termsTV -> {
                navigationManager.openUrl(Uri.parse(termsUrl))
            }

            R.id.passwordIV -> {
                // A null transformation means the password is shown in clear text; the icon is
                // swapped to match.
                if (binding.passwordET.transformationMethod != null) {
                    binding.passwordET.transformationMethod = null
                    binding.passwordIV.setImageResource(R.drawable.btn_eye_hide)
                } else {
                    binding.passwordET.transformationMethod = passwordTransformationMethod
                    binding.passwordIV.setImageResource(R.drawable.btn_eye_view)
                }
            }
        }
    }

    /**
     * Undoes what a successful code check may have changed: the button title and the visibility of
     * the email, newsletter and terms rows.
     */
    fun clearOTPUI() {
        binding.codeBtn.setTitle(getString(R.string.action_get_code))
        binding.emailEt.visibility = View.GONE
        binding.newsletterLL.visibility = View.GONE
        binding.termsLL.visibility = View.GONE
    }

    /**
     * isActive is reset before the countdown so setData shows the wait again. The end time is now
     * plus 1000 × 60 × 5 = 300000 ms, and countdown turns that into a timer of the same length.
     */
    fun requestOTPAndCount() {
        isActive = true
        sendOTPLogin(binding.msisdnET.text.toString().trim { it <= ' ' })
        currentDate = Date()
        // Resend becomes available after five minutes
        val endTime = currentDate!!.time + 1000 * 60 * 5.toLong()
        endDate = Date(endTime)
        countdown()
    }

    fun goToDashboard() {
        // Clearing the check result means a later observer of msisdnValidityCheck hits its null
        // branch instead of re-entering code mode.
        loginViewModel.msisdnValidityCheck.value = null
        bundlesViewModel.clean()
        navigationManager.HOME(null, true)
        // A deep link passed in the arguments is handled after navigating home.
        if (!UtilitiesHelper.isEmpty(deeplink)) navigationManager.handleDeepLink(
            deeplink, null
        )
    }

    /**
     * Also sets this fragment again as the binding's click listener.
     */
    private fun enableLoginViews() {
        binding.passwordET.isEnabled = true
        binding.usernameET.isEnabled = true
        binding.setOnClickListener(this)
    }

    /**
     * users is cleared and accountsAdapter reset so that initAccountsAdapter builds a fresh
     * adapter for this view. On each path below, users gets at least one entry before
     * initAccountsAdapter is called.
     */
    private fun initAccountsPanel() {

        users.clear()
        accountsAdapter = null
        lifecycleScope.launch {
            // A null result from getAll is treated as no stored accounts, and accountsCount always
            // reflects the full stored list.
            val usersAll = database.userDao().getAll() ?: emptyList()
            binding.accountsCount = usersAll.size
            val newAccount = User()

            // Add New Account to main list if VP is being used only by New_Account cell
            if (encryptedMsisdn.isNullOrBlank()) {
                // The new-account page comes first, so the pager opens on it at index 0.
                users.add(newAccount)
                users.addAll(usersAll)
                initAccountsAdapter()
                return@launch
            }

            // Try get user from locally stored database that matches to given msisdn
            val userWithMsisdn = database.userDao().sgetWithEncryptedMsisdn(encryptedMsisdn!!)
            if (userWithMsisdn != null) {
                // Remove password from user model to show password fields as empty (aka "off-viewport" VP)
                userWithMsisdn.password = ""
                users.add(userWithMsisdn)
                // Display user's username
                binding.usernameET.setText(userWithMsisdn.userName)
            } else {
                // Add only New_Account cell to VP if msisdn does not exist in db
                users.add(newAccount)
            }

            initAccountsAdapter()
        }
    }

    fun initAccountsAdapter() {
        // Builds the adapter and page callback once per view; later calls do nothing.
        if (accountsAdapter == null) {
            accountsAdapter =
                LoginAccountsAdapter(requireActivity(), parentFragmentManager, users)
            // Keeps every page attached. On each path of initAccountsPanel, users holds at least
            // one entry, which keeps this limit at 1 or more as ViewPager2 requires.
            binding.accountsVP.offscreenPageLimit = users.size
            binding.accountsVP.adapter = accountsAdapter
            binding.pagerContainer.setSimpleSlider(0f, .2f, .5f)

            // The page listener is responsible for two things:
            // 1. Update LoginAccountsAdapter's internal position knowledge to animate correctly
            // 2. Iterate through visibility changes when a "new" VP position occurs
            binding.accountsVP.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {

                    // 1.
                    accountsAdapter?.currentPosition = position

                    // 2.
                    val isNewAccount = users[position].userName.isBlank()

                    // A blank userName marks the new-account page. An OTP account prefills its
                    // number for the code flow. Any other account fills in the username and stored
                    // password and switches to username mode.
                    if (isNewAccount) {

                        binding.mode = LoginMode.CODE_INIT

                        // Clear fields
                        binding.msisdnET.text = null
                        binding.codeEt.text = null
                        binding.emailEt.text = null
                        binding.usernameET.isEnabled = true
                        binding.usernameET.text = null
                        binding.passwordET.text = null
                        binding.passwordIV.isEnabled = true
                        binding.passwordIV.visibility = View.VISIBLE
                        // Dropping selectedUser marks that no stored account is chosen.
                        selectedUser = null

                    } else if (users[position].isOTP) {

                        binding.mode = LoginMode.CODE_INIT

                        // Display selected account msisdn
                        binding.usernameET.isEnabled = false
                        // Username input stays locked while a stored OTP account is selected;
                        // setting the number fires codeTextWatcher, which re-evaluates the button.
                        binding.msisdnET.setText(users[position].msisdn)
                        selectedUser = users[position]

                    } else {
                        // If the position of current ViewPager has a user that is not OTP,
                        // then set UI into Username based Login
                        binding.mode = LoginMode.USERNAME

                        // Prepare and display selected account username and password
                        binding.usernameET.isEnabled = false
                        binding.usernameET.setText(users[position].userName)
                        binding.passwordET.setText(users[position].password)
                        binding.passwordET.transformationMethod = passwordTransformationMethod
                        // The eye is disabled and hidden, so the stored password stays masked.
                        binding.passwordIV.isEnabled = false
                        binding.passwordIV.visibility = View.GONE

                        selectedUser = users[position]
                    }
                }
            })
        }
    }

    private fun goBack() {
        // When this fragment is the only back-stack entry, leaving it closes the activity;
        // otherwise the code-check result is cleared before the pop.
        if (parentFragmentManager.backStackEntryCount == 1) {
            requireActivity().finish()
        } else {
            loginViewModel.msisdnValidityCheck.value = null
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Lowers remainingTime by 1000 ms, but only while it is positive.
     */
    fun tick() {
        if (remainingTime > 0) {
            remainingTime -= 1000
        }
    }

    /**
     * Needs both dates, which requestOTPAndCount sets. Any running timer is cancelled before the
     * new one starts, so a retry restarts the wait instead of running two timers. Each onTick
     * renders before tick lowers the count, so a 300000 ms wait first shows 05:00 and then 04:59.
     */
    fun countdown() {
        if (endDate == null || currentDate == null) {
            return
        }

        // The endDate is in the future
        if (endDate!!.after(currentDate)) {
            remainingTime = endDate!!.time - currentDate!!.time

            if (timer != null) timer!!.cancel()
            timer = object : CountDownTimer(remainingTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    updateViews()
                    tick()
                }

                override fun onFinish() {
                    isActive = false
                    tick()
                    updateViews()
                }
            }.start()
        } else {
            // When the end date is not after the current one, no timer is started.
            updateViews()
            isActive = false
        }
    }

    /**
     * Splits remainingTime into days, hours, minutes and seconds, and keeps only minutes and
     * seconds for setData. For 299000 ms: totalSeconds is 299, days 0, hours 0, minutes 4, seconds
     * 59.
     */
    private fun updateViews() {
        if (currentDate != null && endDate != null) {
            val totalSeconds = remainingTime / 1000
            val days = (totalSeconds / 86400).toInt()
            val hours = (totalSeconds / 3600).toInt() - days * 24
            minutes = (totalSeconds / 60).toInt() - days * 1440 - hours * 60
            seconds = totalSeconds.toInt() % 60
        }

        setData()
    }

    private fun setData() {
        try {
            // The wait text shows while the countdown is active and time remains. %02d pads each
            // part, so 4 minutes and 5 seconds reads 04:05.
            if (isActive && (minutes > 0 || seconds > 0)) {
                binding.retryTV.isEnabled = false
                binding.retryTV.text =
                    getString(R.string.resend_sms_in) + " " + String.format("%02d", minutes) + ":" + String.format(
                        "%02d", seconds
                    )
            } else {
                binding.retryTV.isEnabled = true
                binding.retryTV.setText(R.string.resend_sms)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Handle segmented controls for newsletter and terms and conditions
    override fun onCheckedChanged(radioGroup: RadioGroup?, id: Int) {
        // Each option recolors its pair so that the chosen side gets the white text color, and it
        // records the choice in hasSelectedNewsletter or hasAcceptedTerms.
        when (id) {
            R.id.newletterOFF -> {
                binding.newletterON.setTextColor(resources.getColor(R.color.text_dark))
                binding.newletterOFF.setTextColor(resources.getColor(R.color.text_white))
                hasSelectedNewsletter = false
            }

            R.id.newletterON -> {
                binding.newletterON.setTextColor(resources.getColor(R.color.text_white))
                binding.newletterOFF.setTextColor(resources.getColor(R.color.text_dark))
                hasSelectedNewsletter = true
            }

            R.id.termsOFF -> {
                binding.termsON.setTextColor(resources.getColor(R.color.text_dark))
                binding.termsOFF.setTextColor(resources.getColor(R.color.text_white))
                hasAcceptedTerms = false
            }

            R.id.termsON -> {
                binding.termsON.setTextColor(resources.getColor(R.color.text_white))
                binding.termsOFF.setTextColor(resources.getColor(R.color.text_dark))
                hasAcceptedTerms = true
            }
        }

        // When an email is required, any change here can complete or undo the CODE-mode
        // requirements, so the button is re-evaluated.
        toggleCodeButton()
    }
}
