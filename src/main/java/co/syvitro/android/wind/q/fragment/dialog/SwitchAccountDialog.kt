/*
 * Shows a confirmation dialog for switching to a stored account, with a shared-element transition
 * from the caller into profilePicIV. The User comes from the arguments, and the end of the enter
 * animation binds it into the layout. Confirming either opens login with a value held in the yes
 * button's tag, or starts an OTP full-status or credentials login through the activity-scoped
 * LoginViewModel and then observes its configuration result. On success, animateSuccess shrinks
 * and slides the picture onto thumbIV and dismisses; on error, the exit listener is restored and
 * the yes button is relabelled. While binding.loading is true, back presses are ignored.
 */
package co.syvitro.android.wind.q.fragment.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.activityViewModels
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FAccountSwitchBinding
import co.syvitro.android.wind.q.navigation.NavigationManager
import co.syvitro.android.wind.q.util.helper.UserHelper
import co.syvitro.android.wind.q.vm.BundlesViewModel
import co.syvitro.android.wind.q.vm.LoginViewModel
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import com.albinmathew.transitions.fragment.ExitFragmentTransition
import com.albinmathew.transitions.fragment.FragmentTransition
import com.transitionseverywhere.ChangeBounds
import com.transitionseverywhere.ChangeImageTransform
import com.transitionseverywhere.TransitionManager
import com.transitionseverywhere.TransitionSet
import javax.inject.Inject

class SwitchAccountDialog : MainDialogFragment(), View.OnClickListener {
    lateinit var binding: FAccountSwitchBinding

    @Inject
    lateinit var userHelper: UserHelper
    private val loginViewModel: LoginViewModel by activityViewModels()
    private val bundlesViewModel: BundlesViewModel by activityViewModels()

    /**
     * Filled by handleArgs in onCreate; the yes path dereferences it with !!, so that path needs a
     * User argument.
     */
    var user: User? = null

    init {
        // Runs in the constructor, so userHelper is set before any lifecycle callback can use it.
        WApplication.applicationComponent.inject(this)
    }

    companion object {

        val TAG: String = SwitchAccountDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(args: Bundle?): SwitchAccountDialog {
            val dialog = SwitchAccountDialog()
            dialog.setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
            dialog.arguments = args
            return dialog
        }
    }

    private fun handleArgs() {
        // The key is the User class's canonical name; without it, user stays null.
        if (arguments != null && arguments!!.containsKey(User::class.java.canonicalName)) {
            user = arguments!!.getSerializable(User::class.java.canonicalName) as User?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleArgs()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : Dialog(
            requireActivity(),
            theme
        ) {
            // Ignores back while a login is running, so the request cannot be abandoned halfway
            // through.
            override fun onBackPressed() {
                if (!binding.loading) {
                    super.onBackPressed()
                }
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Only the buttons or back can close the dialog; outside touches cannot.
        dialog.setCanceledOnTouchOutside(false)
        val window: Window? = dialog.window
        // The dialog is full width and as tall as its content.
        window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FAccountSwitchBinding.inflate(inflater, container, false)
        // Reset on each new view so observe() registers again with the new viewLifecycleOwner.
        configurationObserved = false

        binding.setOnClickListener(this)

        // The enter listener fills and reveals the user fields only once the shared picture has
        // landed; any exception there is ignored.
        exitFragmentTransition = FragmentTransition.with(this)
                .enterAnimationListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        try {
                            binding.user = user
                            binding.usernameTV.fadeIn()
                            binding.msisdnTV.fadeIn()
                            binding.bottomL.visibility = View.VISIBLE
                        } catch (ignored: Exception) {
                        }
                    }
                }).exitAnimationListener(exitAnimator)
                .to(binding.profilePicIV)
                .start(savedInstanceState)
        // Back or the no button will now play the exit transition and then dismiss.
        startExitListener()
        return binding.root
    }

    fun startExitListener() {
        exitFragmentTransition!!.startExitListening {
            dialog?.dismiss()
        }
    }

    var exitFragmentTransition: ExitFragmentTransition? = null

    /**
     * Hides everything except the picture when the exit starts, so only the picture animates back.
     */
    val exitAnimator: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            binding.usernameTV.visibility = View.INVISIBLE
            binding.msisdnTV.visibility = View.INVISIBLE
            binding.bgL.visibility = View.INVISIBLE
            binding.bottomL.visibility = View.INVISIBLE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Sends a back key-up to the transition's target view, so "no" takes the same exit
            // path as back.
            R.id.noB -> {
                exitFragmentTransition!!.moveData.toView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
            R.id.yesB -> {
                // Clears any earlier error message before the retry.
                binding.titleTV.text = ""
                // The tag holds the encrypted MSISDN when a fresh login is required
                val loginWithMsisdn = binding.yesB.root.tag as String?
                if (!loginWithMsisdn.isNullOrBlank()) {
                    // The tag is only set after the "14006" error in observe(); this path hands
                    // over to login and closes the dialog.
                    val navigationManager = NavigationManager(v.context, requireFragmentManager())
                    navigationManager.LOGIN(false, loginWithMsisdn)
                    dismiss()
                } else {
                    // Stops the exit transition while a login runs; the error branch of observe()
                    // turns it back on.
                    exitFragmentTransition!!.stopExitListening()
                    // OTP users become active and are stored before fetching full status; all
                    // others log in with stored credentials, so their password must be non-null.
                    if (user!!.isOTP) {
                        WApplication.activeUser = user
                        userHelper.addUserToUserDirectory(user!!, true)
                        loginViewModel.fullStatus()
                    } else {
                        loginViewModel.credentialsLogin(user!!.userName, user!!.password!!)
                    }
                    // Called on every tap, but the flag in observe() keeps it to one observer per
                    // view.
                    observe()
                    binding.loading = true
                }
            }
        }
    }

    /**
     * True once an observer is attached for the current view.
     */
    private var configurationObserved = false

    private fun observe() {
        if (configurationObserved) return
        configurationObserved = true
        loginViewModel.configuration.observe(viewLifecycleOwner, {
            it?.let {
                when (it) {
                    is NetworkResponse.Loading -> {}
                    is NetworkResponse.Success -> {
                        animateSuccess()
                    }
                    is NetworkResponse.Error -> {
                        // A failed configuration still counts as success if userStatus already
                        // succeeded.
                        try {
                            binding.loading = false
                            startExitListener()
                            if (loginViewModel.userStatus.value is NetworkResponse.Success) {
                                animateSuccess()
                            } else {
                                binding.titleTV.text = it.error.getMessage(requireContext())
                                binding.titleTV.visibility = View.VISIBLE
                                binding.loading = false
                                // Only this code switches the button to login and stores
                                // encryptedMsisdn in its tag, which sends the next yes tap down
                                // the login path; any other error offers a retry.
                                if (!UtilitiesHelper.isEmpty(it.error.code) && it.error.code == "14006") {
                                    binding.yesB.setTitle(getString(R.string.login))
                                    binding.yesB.root.tag = it.error.encryptedMsisdn
                                } else {
                                    binding.yesB.setTitle(getString(R.string.try_again))
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }

    fun animateSuccess() {
        // Clears bundle data before the dialog closes on the switched account.
        bundlesViewModel.clean()

        val transition = TransitionSet()
                .addTransition(ChangeBounds())
                .addTransition(ChangeImageTransform())
                .setDuration(500)

        // Animates the size change below over 500 ms inside fakeL.
        TransitionManager.beginDelayedTransition(binding.fakeL, transition)

        val layoutParams: ViewGroup.LayoutParams = binding.profilePicIV.layoutParams
        // New size is the thumb minus padding_medium on each side, e.g. a 120 px thumb with 16 px
        // padding gives 88 px.
        layoutParams.height = binding.thumbIV.height - resources.getDimensionPixelOffset(R.dimen.padding_medium) * 2
        layoutParams.width = binding.thumbIV.width - resources.getDimensionPixelOffset(R.dimen.padding_medium) * 2
        // Assigning the params only requests a layout, so the widths and heights read in the
        // offset expression that follows are still the picture's old size. Each offset is the
        // thumb position minus the picture position, minus half the size difference, plus half the
        // padding. For example, on x: 300 - 100 - (200 - 120) / 2 + 8 = 168.
        binding.profilePicIV.layoutParams = layoutParams

        (binding.thumbIV.x
                - binding.profilePicIV.x
                - ((binding.profilePicIV.width - binding.thumbIV.width) / 2)
                + (resources.getDimensionPixelOffset(R.dimen.padding_medium) / 2))
                .also {
                    (binding.thumbIV.y
                            - binding.profilePicIV.y
                            - ((binding.profilePicIV.height - binding.thumbIV.height) / 2)
                            + (resources.getDimensionPixelOffset(R.dimen.padding_medium) / 2))
                            .also { it1 ->
                                val translateAnimation = TranslateAnimation(
                                        0f,
                                        it,
                                        0f,
                                        it1
                                )
                                translateAnimation.repeatMode = 0
                                translateAnimation.duration = 500
                                // Keeps the picture at its moved position until the dialog is
                                // dismissed.
                                translateAnimation.fillAfter = true
                                binding.profilePicIV.startAnimation(translateAnimation)
                                translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation) {
                                    }

                                    // Closes the dialog once the picture reaches the thumb; any
                                    // failure to dismiss is ignored.
                                    override fun onAnimationEnd(animation: Animation) {
                                        try {
                                            dismiss()
                                        } catch (ignored: Exception) {
                                        }
                                    }

                                    override fun onAnimationRepeat(animation: Animation) {
                                    }
                                })
                            }
                }
    }
}
