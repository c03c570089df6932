/*
 * Shows a saved user in a dialog whose profile picture arrives through a shared-element animation,
 * and logs that user in when the user confirms. onCreate reads the User from the arguments.
 * onCreateView binds the layout, starts the animation through SharedElementBuilder and keeps the
 * returned DismissKeyHandler for later dismissal. On confirm, an OTP user is stored and the config
 * is fetched; any other user goes through a password login. In both cases
 * loginViewModel.loginState is observed once per view through StateObserver. The companion's
 * startSharedElementAnimation shrinks the picture and moves it onto thumbIV, then hands control to
 * DismissAnimationListener.
 */
package app.accountswitch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.activityViewModels
import app.account.BundlesViewModel
import app.account.LoginViewModel
import app.deeplink.DeepLinkNavigator
import app.di.AppComponent
import app.ui.binding.FAccountSwitchBinding
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.q.R
import com.transitionseverywhere.ChangeBounds
import com.transitionseverywhere.ChangeImageTransform
import com.transitionseverywhere.TransitionManager
import com.transitionseverywhere.TransitionSet
import lib.transition.shared.fragment.DismissKeyHandler
import lib.transition.shared.fragment.SharedElementBuilder

/** Dialog that asks whether to log in as the given saved user. */
class AccountSwitchFragment : BaseScreen(), View.OnClickListener {

  /**
   * Set in onCreateView; onClick and listenForDismissKey dereference it with !!, so they rely on
   * onCreateView having run first.
   */
  private var keyListener: DismissKeyHandler? = null

  private val loginViewModel: LoginViewModel by activityViewModels()

  private val switchViewModel: BundlesViewModel by activityViewModels()

  /**
   * Resolved when the fragment is constructed; it is used only to persist an OTP user before the
   * config is fetched.
   */
  private val userHelper = (WApplication.ComponentHolder.getApplicationComponent() as AppComponent).loginProvider.get()

  /**
   * Stays null when the arguments lack the key, and the confirm path dereferences it with !!.
   */
  private var user: User? = null

  /**
   * Keeps a second tap on yes from adding another StateObserver. It is reset in onCreateView
   * because each new view has its own lifecycle owner.
   */
  private var stateObserved = false

  private lateinit var binding: FAccountSwitchBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val args = arguments
    // The key is User's canonical class name, so the caller must store the user under that exact
    // key.
    if (args != null && args.containsKey(User::class.java.canonicalName)) {
      user = args.getSerializable(User::class.java.canonicalName) as User?
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return object : Dialog(requireActivity(), theme) {
      override fun onBackPressed() {
        // Back is ignored while binding.loading is true, which onClick sets once a login starts.
        if (!binding.loading) super.onBackPressed()
      }
    }.apply {
      requestWindowFeature(Window.FEATURE_NO_TITLE)
      // Touches outside do not close the dialog; it closes only through the buttons, back or the
      // dismiss key.
      setCanceledOnTouchOutside(false)
      window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FAccountSwitchBinding.inflate(inflater, container, false)
    stateObserved = false
    binding.clickListener = this

    val builder = SharedElementBuilder(this)
    // Name, number and bottom bar stay hidden until the transition ends; only then is the user
    // bound and the texts revealed.
    builder.transitionListener = object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        try {
          binding.user = user
          binding.usernameTV.reveal()
          binding.msisdnTV.reveal()
          binding.bottomL.visibility = View.VISIBLE
        } catch (ex: Exception) {
          // ignore
        }
      }
    }
    // hideTextsListener is a property initialised at construction, so it is ready here even though
    // it is declared below.
    builder.animationListener = hideTextsListener
    val viewFromXml: View = binding.profilePicIV

    builder.viewFromXml = viewFromXml
    keyListener = builder.startAnimation(savedInstanceState)
    listenForDismissKey()
    return binding.root
  }

  fun listenForDismissKey() {
    // The dismiss key closes the dialog at once, without the animation that noB uses; if there is
    // no dialog, the safe call does nothing.
    keyListener!!.bindDismissKey(Runnable { dialog?.dismiss() })
  }

  private val hideTextsListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
      binding.usernameTV.visibility = View.INVISIBLE
      binding.msisdnTV.visibility = View.INVISIBLE
      binding.bgL.visibility = View.INVISIBLE
      binding.bottomL.visibility = View.INVISIBLE
    }
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.noB -> keyListener!!.dismissWithAnimation()
      R.id.yesB -> {
        binding.titleTV.text = ""
        // The deep link travels as the tag on yesB's root view; a null or blank tag means an
        // ordinary login.
        val deepLink = binding.yesB.root.tag as String?

        if (deepLink.isNullOrBlank()) {
          keyListener!!.remove()
          // password!! throws for a non-OTP user whose stored password is null.
          if (user!!.isOTP) {
            WApplication.currentUser = user
            userHelper.saveUser(user!!, true)
            loginViewModel.getConfig()
          } else {
            loginViewModel.loginWithPassword(user!!.userName, user!!.password!!)
          }
          if (!stateObserved) {
            stateObserved = true
            // Bound to viewLifecycleOwner, so observation stops when the view is destroyed.
            loginViewModel.loginState.observe(viewLifecycleOwner, StateObserver(this))
          }
          // Also blocks the back press in onCreateDialog.
          binding.loading = true
        } else {
          // When there is a deep link, no login runs here: navigation opens the number-based login
          // and this dialog closes.
          DeepLinkNavigator(v.context, requireFragmentManager()).openLoginWithMsisdn(false, deepLink)
          dismiss()
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {

    val TAG = AccountSwitchFragment::class.java.simpleName

    fun startSharedElementAnimation(fragment: AccountSwitchFragment) {
      // Can read the private switchViewModel because the companion is inside the class.
      fragment.switchViewModel.resetState()
      val contentRoot = fragment.binding.bottomRoot
      // The bounds and image transitions animate the layout-param change below over 500 ms inside
      // bottomRoot.
      val set = TransitionSet().addTransition(ChangeBounds()).addTransition(ChangeImageTransform()).setDuration(500)
      TransitionManager.beginDelayedTransition(contentRoot, set)
      val layoutParams = fragment.binding.profilePicIV.layoutParams
      // Example: thumbIV 120 px tall and padding_medium 16 gives a height of 120 - 32 = 88 px.
      layoutParams.height = fragment.binding.thumbIV.height - fragment.resources.getDimensionPixelOffset(R.dimen.padding_medium) * 2
      layoutParams.width = fragment.binding.thumbIV.width - fragment.resources.getDimensionPixelOffset(R.dimen.padding_medium) * 2
      fragment.binding.profilePicIV.layoutParams = layoutParams
      // Widths are still the pre-resize values because layout has not run yet. Example: thumb x
      // 40, picture x 100, widths 200 and 120, padding 16 gives 40 - 100 - 40 + 8 = -92.
      val animation: Animation = TranslateAnimation(
        0f,
        fragment.binding.thumbIV.x - fragment.binding.profilePicIV.x
            - (fragment.binding.profilePicIV.width - fragment.binding.thumbIV.width) / 2 + fragment.resources.getDimensionPixelOffset(R.dimen.padding_medium) / 2,
        0f,
        fragment.binding.thumbIV.y - fragment.binding.profilePicIV.y
            - (fragment.binding.profilePicIV.height - fragment.binding.thumbIV.height) / 2 + fragment.resources.getDimensionPixelOffset(R.dimen.padding_medium) / 2
      )
      animation.repeatMode = 0
      animation.duration = 500
      // fillAfter keeps the picture at the moved position after the animation ends.
      animation.fillAfter = true
      fragment.binding.profilePicIV.startAnimation(animation)
      animation.setAnimationListener(DismissAnimationListener(fragment))
    }

  }
}
