/*
 * Shows one configurable confirmation or message dialog whose layout, button labels and button
 * behaviour are all chosen by an integer type passed in the arguments. The companion helpers put
 * that type, plus an optional payload or a serialized WError, into a Bundle. handleArgs reads the
 * matching model or error back in onCreate, and initView fills the shared layout for that type,
 * storing an action string as the tag of each of the two buttons. onClick then dispatches on those
 * tags rather than on the type, so a network result can rewrite the tags and turn the same dialog
 * into a follow-up step, as bundle and campaign activation do. Navigation goes through a
 * NavigationManager built in onAttach, and the binding's loading flag marks a request in flight
 * and blocks the back key.
 */
package co.syvitro.android.wind.q.fragment.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.configuration.ConfigManager
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.io.network.Requests
import co.syvitro.android.wind.common.model.DataJumpResponse
import co.syvitro.android.wind.common.model.Dial
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.common.model.Product
import co.syvitro.android.wind.common.model.SellInfo
import co.syvitro.android.wind.common.model.WBundle
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.common.util.TBReviewManager
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.activity.BaseActivity
import co.syvitro.android.wind.q.activity.MainActivity
import co.syvitro.android.wind.q.databinding.FDialogBinding
import co.syvitro.android.wind.q.event.RetryEvent
import co.syvitro.android.wind.q.navigation.NavigationManager
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper
import co.syvitro.android.wind.q.util.helper.DeeplinkGenerator
import co.syvitro.android.wind.q.util.helper.ImageProvider
import co.syvitro.android.wind.q.util.helper.SharedPreferencesHelper
import co.syvitro.android.wind.q.util.helper.UserHelper
import co.syvitro.android.wind.q.vm.ActivateCampaignViewModel
import co.syvitro.android.wind.q.vm.BundlesViewModel
import co.syvitro.android.wind.q.vm.LoginViewModel
import co.syvitro.android.wind.q.vm.ToggleBundleViewModel
import co.syvitro.support.utils.helper.LogHelper
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import com.facebook.CallbackManager

import java.net.URLEncoder

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * Handles its own clicks: onCreateView registers this instance with the binding, and onClick tells
 * the two buttons apart by the ids noB and yesB.
 */
class QDialog : MainDialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView. initView, the back handler and onClick all read it, so none of
     * them may run before the view exists.
     */
    private lateinit var binding: FDialogBinding

    /**
     * Scoped to the host activity, so logout and status refreshes go through the LoginViewModel
     * instance shared across that activity.
     */
    private val loginViewModel by activityViewModels<LoginViewModel>()

    @Inject
    lateinit var service: Requests

    @Inject
    lateinit var userHelper: UserHelper

    /**
     * Type-specific payload read from the arguments: a WBundle, Product, Dial, SellInfo,
     * GenericResponse or DataJumpResponse, depending on type. Branches cast it to the class they
     * expect. The activation success handlers set it to null once their analytics have been
     * logged.
     */
    private var model: WModel? = null

    /**
     * Error payload for the error types and for the free entrance type. A failed activation
     * request replaces it, and its encryptedMsisdn is passed on to the login screen.
     */
    private var error: WError? = null

    /**
     * Built in onAttach from the host activity and its fragment manager. Every navigation call
     * below dereferences it with !!, so they all require onAttach to have run first.
     */
    private var navigationManager: NavigationManager? = null

    /**
     * One of the TYPE_ constants from the arguments. It stays 0 when the key is missing; then no
     * initView branch matches and only the user info line is filled.
     */
    private var type: Int = 0

    /**
     * Offer or group id taken from a successful activation response. ACTION_SHOW_BUNDLE and
     * ACTION_SHOW_BUNDLES_GROUP open its detail screen and then reset it to null.
     */
    private var id: String? = null

    /**
     * Top-up amount captured from an eligible data jump in a bundle activation response, and later
     * handed to TOPUP_AMOUNT by ACTION_DATA_JUMP_QUICK.
     */
    private var dataJumpAmount: Long? = null

    /**
     * Created in onCreate, and every activity result reaching onActivityResult is forwarded to it.
     */
    private var callbackManager: CallbackManager? = null

    init {
        // Injection runs in the initializer, so the @Inject fields are filled as soon as the
        // object is constructed, before any lifecycle callback.
        WApplication.applicationComponent.inject(this)
    }

    /**
     * Activity-scoped, so the bundles() call after a successful toggle refreshes the instance
     * shared with the host activity rather than a private copy.
     */
    private val bundlesViewModel by activityViewModels<BundlesViewModel>()

    /**
     * Fragment-scoped. Holds the toggleBundle result that the yes handler observes after asking it
     * to activate or deactivate a bundle.
     */
    val toggleBundleViewModel by viewModels<ToggleBundleViewModel>()

    /**
     * Fragment-scoped. Holds the activateCampaign result that the yes handler observes after a
     * campaign activation request.
     */
    val activateCampaignViewModel by viewModels<ActivateCampaignViewModel>()

    /**
     * Adds the dialog with commitAllowingStateLoss and drops any IllegalStateException the
     * transaction throws, so a show request made after the activity saved its state does not
     * crash. The companion helpers call the transaction overload instead, so this path applies
     * only when a caller passes a FragmentManager directly.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                add(this@QDialog, tag)
                commitAllowingStateLoss()
            }
        } catch (ignored: IllegalStateException) {
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Created here because onAttach is the first callback that receives the host activity; the
        // click and back handlers below expect it to be set.
        navigationManager = NavigationManager(activity, requireFragmentManager())
    }

    /**
     * Reads the type first, then the payload stored under the canonical name of the class that
     * type expects, so callers must use those same keys. Types with no branch here, such as
     * TYPE_LANG_CHANGE and the speed test types, carry no payload. Without the type key nothing is
     * read and type stays 0.
     */
    private fun handleArgs() {
        arguments?.let { bundle ->
            if (bundle.containsKey(KEY_EXTRA_TYPE)) {
                type = bundle.getInt(KEY_EXTRA_TYPE)
                when (type) {
                    TYPE_STRATEGY -> {
                        // The key is the class canonical name. A SellInfo stored under any other
                        // key is not found, and the nullable cast leaves model null.
                        model = bundle.getSerializable(SellInfo::class.java.canonicalName) as SellInfo?
                    }
                    TYPE_DIAL -> {
                        model = bundle.getSerializable(Dial::class.java.canonicalName) as Dial?
                    }
                    TYPE_EMAIL_CHANGE, TYPE_NEWSLETTER, TYPE_TOPUP
                    -> {
                        model = bundle.getSerializable(GenericResponse::class.java.canonicalName) as GenericResponse?
                    }
                    // Every error type reads the WError that showError stores under this same key,
                    // so showError is enough to open these types.
                    TYPE_TOPUP_CODE_ERROR, TYPE_TOPUP_PAYPAL_ERROR, TYPE_WIDGET_NO_USER,
                    TYPE_INVALID_CREDENTIALS, TYPE_INACTIVE_ACCOUNT, TYPE_401_OTP, TYPE_GENERIC_ERROR -> {
                        error = bundle.getSerializable(WError::class.java.canonicalName) as WError?
                    }
                    TYPE_CAMPAIGN_ACTIVATE -> {
                        model = bundle.getSerializable(Product::class.java.canonicalName) as Product?
                    }
                    // The only type that reads both an error and a model: the error message
                    // becomes the title, and the bundle supplies the image and the login deep
                    // link.
                    TYPE_FREE_ENTRANCE -> {
                        error = bundle.getSerializable(WError::class.java.canonicalName) as WError?
                        model = bundle.getSerializable(WBundle::class.java.canonicalName) as WBundle?
                    }
                    TYPE_BUNDLE_ACTIVATE, TYPE_BUNDLE_DEACTIVATE
                    -> {
                        model = bundle.getSerializable(WBundle::class.java.canonicalName) as WBundle?
                    }
                    TYPE_REMIND_PASSWORD -> {
                        model = bundle.getSerializable(GenericResponse::class.java.canonicalName) as GenericResponse?
                    }
                    // Both data jump types share a DataJumpResponse; initView gives them different
                    // no-button actions.
                    TYPE_DATA_JUMP, TYPE_DATA_JUMP_FORCE -> {
                        model = bundle.getSerializable(DataJumpResponse::class.java.canonicalName) as DataJumpResponse?
                    }
                }
            }
        }
    }

    /**
     * Maps type to the initial screen: title, optional subtitle, image and, for each visible
     * button, a label plus an ACTION_ tag that onClick dispatches on. One-button types hide noB
     * instead of tagging it. The casts and !! here require that handleArgs found the payload the
     * type needs.
     */
    private fun initView() {
        when (type) {
            TYPE_BUNDLE_ACTIVATE -> {
                val bundle = model as WBundle
                // The image source is the ConfigManager.bundleGroups entry for the bundle's
                // onlineBundleGroupId, with the popover drawable passed for both drawable
                // arguments.
                ImageProvider.loadImage(
                    ConfigManager.bundleGroups!![bundle.onlineBundleGroupId],
                    R.drawable.img_inner_popover,
                    R.drawable.img_inner_popover,
                    binding.imageIV
                )
                with(binding) {
                    titleTV.setText(R.string.bundle_activate_title)
                    // Turns the bundle title into a question, e.g. a title of Data 5GB is shown as
                    // Data 5GB?
                    subTitleTV.text = "${bundle.title}?"
                    yesB.root.tag = ACTION_BUNDLE_ACTIVATE
                    noB.root.tag = ACTION_BACK
                    yesB.setTitle(getString(R.string.yes))
                    noB.setTitle(getString(R.string.no))
                }
            }
            TYPE_BUNDLE_DEACTIVATE -> {
                val bundle = model as WBundle
                ImageProvider.loadImage(
                    ConfigManager.bundleGroups!![bundle.onlineBundleGroupId],
                    R.drawable.img_inner_popover,
                    R.drawable.img_inner_popover,
                    binding.imageIV
                )
                with(binding) {
                    titleTV.setText(R.string.bundle_deactivate_title)
                    subTitleTV.text = "${bundle.title}?"
                    yesB.root.tag = ACTION_BUNDLE_DEACTIVATE
                    noB.root.tag = ACTION_BACK
                    yesB.setTitle(getString(R.string.yes))
                    noB.setTitle(getString(R.string.no))
                }
            }
            TYPE_CAMPAIGN_ACTIVATE -> {
                val product = model as Product?
                ImageProvider.loadImage(
                    R.drawable.img_siebel,
                    R.drawable.img_siebel,
                    R.drawable.img_siebel,
                    binding.imageIV
                )
                with(binding) {
                    titleTV.setText(R.string.siebel_campaigns_activate_title)
                    // Cleared so the campaign confirmation shows only its title.
                    subTitleTV.text = ""
                    yesB.root.tag = ACTION_CAMPAIGN_ACTIVATE
                    noB.root.tag = ACTION_BACK
                    yesB.setTitle(getString(R.string.yes))
                    noB.setTitle(getString(R.string.no))
                }
            }
            // Successful top-up: yes goes to the dashboard through ACTION_SHOW_STATUS, and no
            // opens the bundle list through ACTION_SHOW_BUNDLES.
            TYPE_TOPUP -> {
                with(binding) {
                    yesB.root.tag = ACTION_SHOW_STATUS
                    noB.root.tag = ACTION_SHOW_BUNDLES
                    titleTV.text = model!!.successMessage
                    ImageProvider.loadImage(
                        ConfigManager.assets!!["topup"],
                        R.drawable.img_inner_popover,
                        R.drawable.img_inner_popover,
                        imageIV
                    )
                    yesB.setTitle(getString(R.string.view_balance))
                    noB.setTitle(getString(R.string.browse_bundles))
                }
            }
            TYPE_EMAIL_CHANGE -> {
                with(binding) {
                    yesB.root.tag = ACTION_OK
                    titleTV.text = model!!.successMessage
                    // With noB gone, its tag is never set, and only yesB can be tapped for this
                    // type.
                    noB.root.visibility = View.GONE
                    imageIV.setImageResource(R.drawable.img_intro)
                    yesB.setTitle(getString(R.string.ok))
                }
            }
            // Both login error types send yes to ACTION_LOGIN; onClick logs out and opens login
            // with the error's encryptedMsisdn.
            TYPE_INVALID_CREDENTIALS, TYPE_INACTIVE_ACCOUNT -> {
                with(binding) {
                    yesB.root.tag = ACTION_LOGIN
                    titleTV.text = error!!.getMessage(requireContext())
                    noB.root.visibility = View.GONE
                    imageIV.setImageResource(R.drawable.img_intro)
                    yesB.setTitle(getString(R.string.login))
                }
            }
            TYPE_REMIND_PASSWORD -> {
                with(binding) {
                    yesB.root.tag = ACTION_BACK
                    titleTV.text = model!!.successMessage
                    noB.root.visibility = View.GONE
                    imageIV.setImageResource(R.drawable.img_intro)
                    yesB.setTitle(getString(R.string.ok))
                }
            }
            TYPE_NEWSLETTER -> {
                with(binding) {
                    yesB.root.tag = ACTION_BACK
                    titleTV.text = model!!.successMessage
                    noB.root.visibility = View.GONE
                    imageIV.setImageResource(R.drawable.img_intro)
                    yesB.setTitle(getString(R.string.ok))
                }
            }
            TYPE_GENERIC_ERROR -> {
                with(binding) {
                    yesB.root.tag = ACTION_BACK
                    titleTV.text = error!!.getMessage(requireContext())
                    noB.root.visibility = View.GONE
                    imageIV.setImageResource(R.drawable.img_intro)
                    yesB.setTitle(getString(R.string.close))
                }
            }
            TYPE_401_OTP -> {
                with(binding) {
                    yesB.root.tag = ACTION_BACK
                    titleTV.text = error!!.getMessage(requireContext())
                    noB.root.visibility = View.GONE
                    imageIV.setImageResource(R.drawable.img_intro)
                    yesB.setTitle(getString(R.string.ok))
                }
            }
            // Needs no payload. Yes toggles the stored language in onClick, and no just closes.
            TYPE_LANG_CHANGE -> {
                with(binding) {
                    ImageProvider.loadLocalImage(R.drawable.img_inner_popover, imageIV)
                    titleTV.text = getText(R.string.settings_change_language)
                    subTitleTV.setText(R.string.settings_change_language_confirmation)
                    yesB.setTitle(getString(R.string.ok))
                    noB.setTitle(getString(R.string.cancel))
                    yesB.root.tag = ACTION_CHANGE_LANG
                    noB.root.tag = ACTION_BACK
                }
            }
            // The bundle supplies the image; the error message is the title. Yes leads to
            // walkthroughs and login carrying a link back to this bundle.
            TYPE_FREE_ENTRANCE -> {
                binding.run {
                    val bundle = model as WBundle
                    ImageProvider.loadImage(
                        ConfigManager.bundleGroups!![bundle.onlineBundleGroupId],
                        R.drawable.img_inner_popover,
                        R.drawable.img_inner_popover,
                        imageIV
                    )
                    yesB.root.tag = ACTION_LOGIN
                    titleTV.text = error!!.getMessage(requireContext())
                    noB.root.tag = ACTION_BACK
                    yesB.setTitle(getString(R.string.login))
                    noB.setTitle(getString(R.string.cancel))
                }
            }
            // Uses the Dial message as subtitle with an empty title. Yes opens the dialer with the
            // Dial's telephone.
            TYPE_DIAL -> {
                val dial = model as Dial
                binding.run {
                    ImageProvider.loadImage(
                        R.drawable.img_generic,
                        R.drawable.img_generic,
                        R.drawable.img_generic,
                        imageIV
                    )
                    titleTV.text = ""
                    subTitleTV.text = dial.message
                    yesB.root.tag = ACTION_CALL
                    noB.root.tag = ACTION_BACK
                    yesB.setTitle(getString(R.string.call))
                    noB.setTitle(getString(R.string.cancel))
                }
            }
            TYPE_WIDGET_NO_USER -> {
                with(binding) {
                    yesB.root.tag = ACTION_LOGIN
                    titleTV.text = error!!.getMessage(requireContext())
                    noB.root.visibility = View.GONE
                    imageIV.setImageResource(R.drawable.img_intro)
                    yesB.setTitle(getString(R.string.login))
                }
            }
            TYPE_SPEED_TEST_START -> {
                with(binding) {
                    imageIV.setImageResource(R.drawable.img_intro)
                    yesB.root.tag = ACTION_OK
                    titleTV.text = getString(R.string.speed_test_test_notification_title)
                    subTitleTV.text = getString(R.string.speed_test_test_start_info)
                    noB.root.visibility = View.GONE
                    yesB.setTitle(getString(R.string.close))
                }
            }
            TYPE_STRATEGY -> {
                // The nullable cast keeps this branch working without a payload: the title falls
                // back to an empty string, and loadImage receives null as its source.
                val info = model as SellInfo?
                with(binding) {
                    imageIV.setBackgroundColor(root.context.resources.getColor(R.color.blue))
                    ImageProvider.loadImage(
                        info?.mobileSmallOfferIcon,
                        R.drawable.img_inner_popover,
                        R.drawable.img_inner_popover,
                        binding.imageIV
                    )
                    titleTV.text = info?.modalDescription ?: ""
                    yesB.root.tag = ACTION_TOP_UP
                    noB.root.tag = ACTION_ORDER_SIM
                    yesB.setTitle(getString(R.string.top_up))
                    noB.setTitle(getString(R.string.order_sim_title))
                }
            }
            TYPE_TOPUP_CODE_ERROR -> {
                with(binding) {
                    yesB.root.tag = ACTION_BACK
                    titleTV.text = error!!.getMessage(requireContext())
                    noB.root.visibility = View.GONE
                    ImageProvider.loadImage(
                        ConfigManager.assets!!["topup"],
                        R.drawable.img_inner_popover,
                        R.drawable.img_inner_popover,
                        binding.imageIV
                    )
                    yesB.setTitle(getString(R.string.close))
                }
            }
            // PayPal failure offers view balance or retry. Retry posts a RetryEvent carrying this
            // type for subscribers to act on.
            TYPE_TOPUP_PAYPAL_ERROR -> {
                with(binding) {
                    yesB.root.tag = ACTION_SHOW_STATUS
                    noB.root.tag = ACTION_RETRY
                    titleTV.text = error!!.getMessage(requireContext())
                    ImageProvider.loadImage(
                        ConfigManager.assets!!["topup"],
                        R.drawable.img_inner_popover,
                        R.drawable.img_inner_popover,
                        binding.imageIV
                    )
                    yesB.setTitle(getString(R.string.view_balance))
                    noB.setTitle(getString(R.string.try_again))
                }
            }
            TYPE_SPEED_TEST_RUNNING -> {
                with(binding) {
                    imageIV.setImageResource(R.drawable.img_intro)
                    yesB.root.tag = ACTION_BACK
                    titleTV.text = getString(R.string.speed_test_test_notification_title)
                    subTitleTV.text = getString(R.string.error_speed_test_in_progress)
                    noB.root.visibility = View.GONE
                    yesB.setTitle(getString(R.string.close))
                }
            }
            // Yes opens top-up at the response's dataJumpAmount; no only closes.
            TYPE_DATA_JUMP -> {
                val response = model as DataJumpResponse?
                binding.run {
                    imageIV.setImageResource(R.drawable.img_data_jump)
                    titleTV.text = response!!.dataJump!!.title
                    yesB.root.tag = ACTION_DATA_JUMP
                    yesB.setTitle(getString(R.string.activate))
                    noB.root.tag = ACTION_BACK
                    noB.setTitle(getString(R.string.close))
                }
            }
            // Same as TYPE_DATA_JUMP except that the no button leads to the dashboard instead of
            // just closing.
            TYPE_DATA_JUMP_FORCE -> {
                val response = model as DataJumpResponse?
                binding.run {
                    imageIV.setImageResource(R.drawable.img_data_jump)
                    titleTV.text = response!!.dataJump!!.title
                    yesB.root.tag = ACTION_DATA_JUMP
                    yesB.setTitle(getString(R.string.activate))
                    noB.root.tag = ACTION_SHOW_STATUS
                    noB.setTitle(getString(R.string.close))
                }
            }
        }
        // Runs for every type after the branch above. Invalid credentials and inactive account
        // show the user's title, all other types the fullTitle, and nothing is set when no user is
        // active.
        WApplication.activeUser?.let {
            binding.userInfoTV.text = if (type == TYPE_INVALID_CREDENTIALS || type == TYPE_INACTIVE_ACCOUNT) {
                it.title
            } else {
                it.fullTitle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are parsed here, before onCreateView calls initView, which depends on type,
        // model and error.
        handleArgs()
        try {
            // A failure is printed and leaves callbackManager null.
            callbackManager = CallbackManager.Factory.create()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the dialog window with a back handler that, for several types, largely follows the
     * route their yes button takes, e.g. top-up success goes to the dashboard and a password
     * reminder goes back to login.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // While a request is running the back key does nothing, so the dialog cannot be
                // left mid-activation this way.
                if (!binding.loading) {
                    when (type) {
                        TYPE_EMAIL_CHANGE, TYPE_TOPUP, TYPE_TOPUP_PAYPAL_ERROR -> {
                            goToDashboard()
                        }
                        TYPE_REMIND_PASSWORD -> {
                            dismiss()
                            navigationManager!!.LOGIN(true)
                        }
                        // Logs out first, then opens login prefilled with the error's
                        // encryptedMsisdn. The inactive account branch below opens login with null
                        // instead.
                        TYPE_INVALID_CREDENTIALS -> {
                            loginViewModel.logout(navigationManager!!)
                            navigationManager!!.LOGIN(false, error!!.encryptedMsisdn)
                            dismiss()
                        }
                        TYPE_INACTIVE_ACCOUNT -> {
                            loginViewModel.logout(navigationManager!!)
                            navigationManager!!.LOGIN(false, null)
                            dismiss()
                        }
                        // Unlike the other branches, this one does not call dismiss before
                        // navigating.
                        TYPE_WIDGET_NO_USER -> {
                            NavigationManager.toMainActivity(activity, 0)
                        }
                        TYPE_SPEED_TEST_START -> {
                            dismiss()
                            goToDashboard()
                        }
                        else -> super.onBackPressed()
                    }
                }
            }
        }.apply {
            // Must be requested before content is set, which the DialogFragment does after
            // onCreateDialog returns.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Outside touches are ignored, so the buttons and the back key are the only ways out.
            setCanceledOnTouchOutside(false)
            // Full screen width, with height wrapping the content.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding's click listener receives this dialog, so taps on both buttons arrive in
        // onClick.
        binding = FDialogBinding.inflate(inflater, container, false).apply {
            setOnClickListener(this@QDialog)
        }
        // Runs after binding is assigned, and uses the type, model and error that handleArgs set
        // in onCreate.
        initView()
        return binding.root
    }

    /**
     * Dispatches on the tapped button's current tag rather than on type. The tags set by initView,
     * and rewritten by the activation observers, decide what each tap does.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.noB -> {
                // noB dismisses first in every case and then acts on its tag; a tag not listed
                // below just closes the dialog.
                dismiss()
                when (binding.noB.root.tag as String) {
                    ACTION_SHOW_STATUS -> {
                        goToDashboard()
                    }
                    ACTION_TOP_UP -> {
                        navigationManager!!.TOPUP()
                    }
                    ACTION_SHOW_BUNDLES -> {
                        navigationManager!!.BUNDLES()
                    }
                    // Posted on the default EventBus with the current type, e.g.
                    // TYPE_TOPUP_PAYPAL_ERROR (8), so subscribers can tell which dialog asked for
                    // the retry.
                    ACTION_RETRY -> {
                        EventBus.getDefault().post(RetryEvent(type))
                    }
                    ACTION_TOP_UP_CLEAR -> {
                        navigationManager!!.TOPUP()
                    }
                    ACTION_DASHBOARD -> {
                        navigationManager!!.popToHome()
                    }
                    // Only TYPE_STRATEGY tags noB with this action, so model is a SellInfo here.
                    ACTION_ORDER_SIM -> {
                        val info = model as SellInfo
                        // Each SellInfo field is URL-encoded before being placed in the order SIM
                        // URI, which is then opened as a deep link.
                        val mUri = NavigationManager.getOrderSIMUri(
                            URLEncoder.encode(info.strategyOfferId),
                            URLEncoder.encode(info.title),
                            URLEncoder.encode(info.subTitle),
                            URLEncoder.encode(info.mobileSmallOfferIcon),
                            URLEncoder.encode(info.clarificationsUrl)
                        )
                        navigationManager!!.handleDeepLink(mUri.toString(), null)
                    }
                    // Set on noB by the bundle success handler when the bundle isUnfreeze. Opens
                    // top-up and asks TBReviewManager to start the review flow.
                    ACTION_TOP_UP_WITH_REVIEW -> {
                        navigationManager!!.TOPUP()
                        TBReviewManager().requestReviewFlow(activity, true)
                    }
                }
            }
            R.id.yesB -> {
                // Raised before dispatch so the back key is blocked. The network branches lower it
                // when their result arrives; the other branches leave by dismissing, navigating or
                // finishing the activity.
                binding.loading = true
                when (binding.yesB.root.tag as String) {
                    // Two-phase flow: the first tap sends the request and observes the result, and
                    // on success the tags are rewritten so the next tap follows up. For example,
                    // activating a bundle with an eligible data jump turns yes into
                    // ACTION_DATA_JUMP_QUICK and no into ACTION_SHOW_STATUS.
                    ACTION_BUNDLE_ACTIVATE, ACTION_BUNDLE_DEACTIVATE -> {
                        // Disabled during the request so the dialog cannot be closed before the
                        // result arrives; the success path enables it again.
                        binding.noB.setDisabled(true)
                        if (type == TYPE_BUNDLE_ACTIVATE) {
                            val bundle = model as WBundle
                            toggleBundleViewModel.activateBundle(bundle)
                        } else if (type == TYPE_BUNDLE_DEACTIVATE) {
                            val bundle = model as WBundle
                            toggleBundleViewModel.deactivateBundle(bundle)
                        }
                        // Bound to viewLifecycleOwner, so the observer stops when the dialog's
                        // view is destroyed.
                        toggleBundleViewModel.toggleBundle.observe(viewLifecycleOwner) {
                            if (it is NetworkResponse.Success) {
                                loginViewModel.updateStatus()
                                with(binding) {
                                    // Uses the response's message when present and falls back to
                                    // successMessage when it is null.
                                    titleTV.text = it.body.message ?: it.body.successMessage
                                    subTitleTV.text = ""
                                    yesB.root.tag = ACTION_SHOW_STATUS
                                    noB.root.tag = ACTION_TOP_UP
                                    yesB.setTitle(getString(R.string.view_balance))
                                    noB.setTitle(getString(R.string.top_up))
                                    noB.setDisabled(false)
                                }
                                // Unfreeze bundles swap both tags for their review variants. For
                                // activations, the data jump or promo branches below may overwrite
                                // the yes tag again.
                                if ((model as WBundle).isUnfreeze) {
                                    with(binding) {
                                        yesB.root.tag = ACTION_SHOW_STATUS_WITH_REVIEW
                                        noB.root.tag = ACTION_TOP_UP_WITH_REVIEW
                                    }
                                }
                                // Activation only. The follow-up is picked in priority order: data
                                // jump, then promoOffer, then promoGroupOffer. If none applies,
                                // the view balance and top up buttons set above stay.
                                if (type == TYPE_BUNDLE_ACTIVATE) {
                                    val body = it.body
                                    val dataJump = body.dataJump
                                    // A null isDataJumpEligible fails the comparison with true and
                                    // counts as not eligible.
                                    if (dataJump != null && dataJump.isDataJumpEligible == true) {
                                        // Records in shared preferences that a data jump offer has
                                        // been presented.
                                        SharedPreferencesHelper.setPresentedDataJump(binding.root.context, true)
                                        dataJumpAmount = dataJump.dataJumpAmount
                                        with(binding) {
                                            yesB.root.tag = ACTION_DATA_JUMP_QUICK
                                            yesB.setTitle(getString(R.string.buy))
                                            noB.root.tag = ACTION_SHOW_STATUS
                                            noB.setTitle(getString(R.string.view_balance))
                                        }
                                    } else if (!UtilitiesHelper.isEmpty(body.promoOffer) && "0" != body.promoOffer) {
                                        // promoOffer counts only when it is non-empty and not the
                                        // string 0; e.g. 0 falls through to the group check. The
                                        // offer becomes a single browse button, and its id is kept
                                        // for ACTION_SHOW_BUNDLE.
                                        with(binding) {
                                            yesB.root.tag = ACTION_SHOW_BUNDLE
                                            noB.root.visibility = View.GONE
                                            yesB.setTitle(getString(R.string.browse_bundle))
                                        }
                                        id = body.promoOffer
                                    } else if (!UtilitiesHelper.isEmpty(body.promoGroupOffer) &&
                                        "0" != body.promoGroupOffer
                                    ) {
                                        with(binding) {
                                            yesB.root.tag = ACTION_SHOW_BUNDLES_GROUP
                                            noB.root.visibility = View.GONE
                                            yesB.setTitle(getString(R.string.browse_bundles))
                                        }
                                        id = body.promoGroupOffer
                                    }
                                }
                                // The cost is read from the bundle here, before model is set to
                                // null at the end of this handler.
                                val extra = HashMap<String, Any?>().apply {
                                    put("Cost", (model as WBundle).activationCost)
                                }
                                // Normal activations use logBundleActivateEventWithExtra. Unfreeze
                                // activations and deactivations log a Bundles event named by the
                                // action prefix plus onlineBundleId, e.g. Bundle_Deactivate_
                                // followed by the bundle's id.
                                model?.let {
                                    if (it is WBundle) {
                                        var action = ""
                                        if (type == TYPE_BUNDLE_ACTIVATE) {
                                            if (it.isUnfreeze) {
                                                action = "Bundle_Activate_Unfreeze_"
                                                AnalyticsHelper.logEventWithExtra(
                                                    "Bundles",
                                                    action + it.onlineBundleId,
                                                    extra
                                                )
                                            } else {
                                                AnalyticsHelper.logBundleActivateEventWithExtra(
                                                    it.onlineBundleId, it.title, it.activationCost
                                                )
                                                action = "Bundle_Activate"
                                            }
                                        } else {
                                            action = "Bundle_Deactivate_"
                                            AnalyticsHelper.logEventWithExtra(
                                                "Bundles",
                                                action + it.onlineBundleId,
                                                extra
                                            )
                                        }
                                        // The chosen action name is also written to the log at
                                        // error level under the Bundles tag.
                                        LogHelper.with(QDialog::class.java)
                                            .e("Bundles", action)
                                    }
                                }
                                // Refreshes the bundle list in the activity-scoped view model
                                // after a successful toggle.
                                bundlesViewModel.bundles()
                                binding.loading = false
                                // Cleared once the result has been handled; the follow-up actions
                                // use dataJumpAmount and id instead.
                                model = null
                            } else if (it is NetworkResponse.Error) {
                                // On failure, the new error replaces the stored one and the dialog
                                // becomes a one-button message whose button closes it through
                                // ACTION_BACK.
                                error = it.error
                                with(binding) {
                                    titleTV.text = it.error.getMessage(requireContext())
                                    // INVISIBLE rather than GONE keeps the space of these lines in
                                    // the layout.
                                    subTitleTV.visibility = View.INVISIBLE
                                    userInfoTV.visibility = View.INVISIBLE
                                    yesB.root.tag = ACTION_BACK
                                    yesB.setTitle(getString(R.string.close))
                                    // For error code 7047 the single button leads to top-up
                                    // instead of closing.
                                    if (it.error.code == "7047") {
                                        yesB.root.tag = ACTION_TOP_UP
                                        yesB.setTitle(getString(R.string.top_up))
                                    }
                                    noB.root.visibility = View.GONE
                                    loading = false
                                }
                            }
                        }
                    }
                    // Same request-then-rewrite pattern as bundles. On success, a single continue
                    // button goes to the dashboard with a review request.
                    ACTION_CAMPAIGN_ACTIVATE -> {
                        binding.noB.setDisabled(true)
                        val product = model as Product
                        activateCampaignViewModel.activateSiebelCampaigns(
                            product.productId, product.campaignId
                        )
                        activateCampaignViewModel.activateCampaign.observe(viewLifecycleOwner) {
                            if (it is NetworkResponse.Success) {
                                // Campaign success calls fullStatus, while bundle toggles call
                                // updateStatus.
                                loginViewModel.fullStatus()
                                with(binding) {
                                    titleTV.text = it.body.successMessage
                                    subTitleTV.text = ""
                                    yesB.root.tag = ACTION_SHOW_STATUS_WITH_REVIEW
                                    yesB.setTitle(getString(R.string.cont))
                                    noB.root.visibility = View.GONE
                                }
                                val extra = HashMap<String, Any?>()
                                model?.let {
                                    if (it is Product) {
                                        extra.put("ProductId", it.productId)
                                        extra.put("CampaignId", it.campaignId)
                                    }
                                }
                                AnalyticsHelper.logEventWithExtra(
                                    "Campaigns", "Campaign_Activate", extra
                                )
                                binding.loading = false
                                // Cleared once analytics have been logged; the error path below
                                // keeps it.
                                model = null
                            } else if (it is NetworkResponse.Error) {
                                error = it.error
                                with(binding) {
                                    titleTV.text = it.error.getMessage(requireContext())
                                    subTitleTV.visibility = View.INVISIBLE
                                    userInfoTV.visibility = View.INVISIBLE
                                    yesB.setTitle(getString(R.string.close))
                                    yesB.root.tag = ACTION_BACK
                                    noB.root.visibility = View.GONE
                                }
                                binding.loading = false
                            }
                        }
                    }
                    // id is set by a bundle activation's promoOffer, and with no id the dialog
                    // just closes. Otherwise it pops to home, opens the bundle details with the
                    // id, and then clears it.
                    ACTION_SHOW_BUNDLE -> {
                        if (!UtilitiesHelper.isEmpty(id)) {
                            dismiss()
                            navigationManager!!.popToHome()
                            navigationManager!!.BUNDLE_DETAILS(id, false)
                            id = null
                        } else {
                            dismiss()
                        }
                    }
                    ACTION_SHOW_BUNDLES_GROUP -> {
                        if (!UtilitiesHelper.isEmpty(id)) {
                            dismiss()
                            navigationManager!!.popToHome()
                            navigationManager!!.BUNDLE_GROUP_DETAILS(id, false)
                            id = null
                        } else {
                            dismiss()
                        }
                    }
                    // The route depends on type. Widget users go to the main activity, and login
                    // errors log out and open login with the error's encryptedMsisdn. Free
                    // entrance shows walkthroughs, then login with a bundle deep link. Every path
                    // ends with dismiss.
                    ACTION_LOGIN -> {
                        when (type) {
                            TYPE_WIDGET_NO_USER -> {
                                NavigationManager.toMainActivity(activity, 0)
                            }
                            TYPE_INVALID_CREDENTIALS, TYPE_INACTIVE_ACCOUNT -> {
                                loginViewModel.logout(navigationManager!!)
                                navigationManager!!.LOGIN(false, error!!.encryptedMsisdn)
                            }
                            // The deep link built by DeeplinkGenerator for this bundle is passed
                            // to LOGIN along with the encryptedMsisdn.
                            TYPE_FREE_ENTRANCE -> {
                                val bundle = model as WBundle?
                                navigationManager!!.WALKTHROUGHS(true)
                                navigationManager!!.LOGIN(
                                    false,
                                    error!!.encryptedMsisdn,
                                    DeeplinkGenerator(navigationManager).BUNLDE(bundle, true)
                                )
                            }
                        }
                        dismiss()
                    }
                    // Dismisses first, then starts an ACTION_DIAL intent, which opens the dialer
                    // with the tel: number filled in without placing the call.
                    ACTION_CALL -> {
                        dismiss()
                        startActivity(Intent(Intent.ACTION_DIAL).apply {
                            data = Uri.parse("tel:${(model as Dial).telephone}")
                        })
                    }
                    ACTION_SHOW_STATUS_WITH_REVIEW -> {
                        goToDashboard()
                        TBReviewManager().requestReviewFlow(activity, true)
                    }
                    // Switches the stored language setting between the values 1 and 2, then
                    // finishes the activity and starts MainActivity anew so the screens are
                    // rebuilt with the new setting.
                    ACTION_CHANGE_LANG -> {
                        val extra = HashMap<String, String>()
                        if (SharedPreferencesHelper.getLang(activity) == "1") {
                            SharedPreferencesHelper.setLang(activity, "2")
                            extra.put("Language", "en")
                        } else {
                            SharedPreferencesHelper.setLang(activity, "1")
                            extra.put("Language", "el")
                        }
                        requireActivity().finish()
                        startActivity(Intent(activity, MainActivity::class.java))
                    }
                    ACTION_DATA_JUMP -> {
                        dismiss()
                        // Only the data jump types tag yes with this action, so model is their
                        // DataJumpResponse, and its dataJumpAmount opens top-up at that amount.
                        navigationManager!!.TOPUP_AMOUNT((model as DataJumpResponse).dataJumpAmount, true)
                    }
                    ACTION_TOP_UP -> {
                        dismiss()
                        navigationManager!!.TOPUP()
                    }
                    ACTION_TOP_UP_WITH_REVIEW -> {
                        dismiss()
                        navigationManager!!.TOPUP()
                        TBReviewManager().requestReviewFlow(activity, true)
                    }
                    ACTION_DATA_JUMP_QUICK -> {
                        dismiss()
                        // Uses the amount saved from the activation response, because model was
                        // set to null after that response was handled.
                        navigationManager!!.TOPUP_AMOUNT(dataJumpAmount, true)
                    }
                    ACTION_SHOW_STATUS -> {
                        goToDashboard()
                    }
                    ACTION_OK -> {
                        goToDashboard()
                    }
                    // Password reminders return to the login screen; every other type just closes.
                    ACTION_BACK -> {
                        if (type == TYPE_REMIND_PASSWORD) {
                            dismiss()
                            navigationManager!!.LOGIN(true)
                        } else {
                            dismiss()
                        }
                    }
                    ACTION_SHOW_BUNDLES -> {
                        dismiss()
                        navigationManager!!.BUNDLES()
                    }
                    else -> {
                        // Any tag without a branch closes the dialog.
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Shared by several click branches and the back key: closes the dialog, then selects the
     * dashboard destination through goHome.
     */
    private fun goToDashboard() {
        dismiss()
        navigationManager!!.goHome(R.id.action_dashboard)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the default handling, every result is forwarded to the CallbackManager created in
        // onCreate.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * Argument key for the type; both companion show helpers write it, and handleArgs reads
         * it.
         */
        const val KEY_EXTRA_TYPE = "EXTRA_TYPE"

        /**
         * Type values are only compared for equality in when branches, so their order and gaps do
         * not matter; each must stay distinct.
         */
        const val TYPE_BUNDLE_ACTIVATE = 1

        const val TYPE_NEWSLETTER = 5

        const val TYPE_EMAIL_CHANGE = 4

        const val TYPE_TOPUP = 6

        const val TYPE_TOPUP_CODE_ERROR = 7

        const val TYPE_TOPUP_PAYPAL_ERROR = 8

        const val TYPE_INVALID_CREDENTIALS = 16

        const val TYPE_DIAL = 20

        const val TYPE_DATA_JUMP = 28

        const val TYPE_STRATEGY = 25

        const val TYPE_SPEED_TEST_START = 26

        const val TYPE_GENERIC_ERROR = 13

        const val TYPE_LANG_CHANGE = 19

        const val TYPE_FREE_ENTRANCE = 17

        const val TYPE_INACTIVE_ACCOUNT = 18

        const val TYPE_401_OTP = 24

        const val TYPE_BUNDLE_DEACTIVATE = 22

        const val TYPE_WIDGET_NO_USER = 23

        const val TYPE_SPEED_TEST_RUNNING = 27

        const val TYPE_CAMPAIGN_ACTIVATE = 21

        const val TYPE_DATA_JUMP_FORCE = 29

        const val TYPE_REMIND_PASSWORD = 14

        // Actions are kept as tags on the yes/no buttons and dispatched in onClick.
        const val ACTION_SHOW_STATUS_WITH_REVIEW = "24"

        const val ACTION_SHOW_STATUS = "4"

        const val ACTION_SHOW_BUNDLE = "12"

        const val ACTION_TOP_UP = "5"

        const val ACTION_TOP_UP_WITH_REVIEW = "25"

        const val ACTION_TOP_UP_CLEAR = "14"

        const val ACTION_SHOW_BUNDLES_GROUP = "13"

        const val ACTION_OK = "6"

        const val ACTION_DASHBOARD = "18"

        const val ACTION_RETRY = "9"

        const val ACTION_LOGIN = "10"

        const val ACTION_BACK = "7"

        const val ACTION_SHOW_BUNDLES = "8"

        /**
         * Action values are compared as strings against button tags. All ACTION_ values are
         * distinct, which keeps each tag mapped to exactly one branch in onClick.
         */
        const val ACTION_BUNDLE_ACTIVATE = "1"

        const val ACTION_CALL = "20"

        const val ACTION_BUNDLE_DEACTIVATE = "22"

        const val ACTION_CAMPAIGN_ACTIVATE = "21"

        const val ACTION_DATA_JUMP = "26"

        const val ACTION_ORDER_SIM = "23"

        const val ACTION_DATA_JUMP_QUICK = "27"

        const val ACTION_CHANGE_LANG = "19"

        /**
         * Shows a dialog of the given type with an empty argument Bundle, for types such as
         * TYPE_LANG_CHANGE that need no payload.
         */
        @JvmStatic
        fun show(context: Context?, mode: Int) =
                show(context, Bundle(), mode)

        @JvmStatic
        fun show(context: Context?, args: Bundle?, mode: Int) {
            // A null context does nothing. The context is cast to BaseActivity, whose
            // supportFragmentManager hosts the transaction.
            context?.let {
                // The caller's Bundle is reused and receives the type, so a payload put under a
                // class canonical name travels with it.
                val bundle = args ?: Bundle()
                bundle.putInt(KEY_EXTRA_TYPE, mode)
                val newFragment = newInstance(bundle)
                val transaction = (context as BaseActivity).supportFragmentManager.beginTransaction()
                // Fade animations for enter, exit, pop enter and pop exit.
                transaction.setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                // The transaction overload of show adds and commits the dialog, tagged with the
                // class canonical name.
                newFragment.show(transaction, QDialog::class.java.canonicalName)
            }
        }

        /**
         * Like show, but builds the Bundle from a WError, for the types whose handleArgs branch
         * reads an error.
         */
        @JvmStatic
        fun showError(context: Context?, error: WError?, mode: Int) {
            context?.let {
                val bundle = Bundle().apply {
                    putSerializable(WError::class.java.canonicalName, error)
                    putInt(KEY_EXTRA_TYPE, mode)
                }
                val newFragment = newInstance(bundle)
                val transaction = (context as BaseActivity).supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                newFragment.show(transaction, QDialog::class.java.canonicalName)
            }
        }

        /**
         * The only factory used by the helpers above; it sets style and arguments before the
         * fragment is shown.
         */
        fun newInstance(args: Bundle) =
                QDialog().apply {
                    // STYLE_NO_TITLE with DialogStyle sets the theme that onCreateDialog passes to
                    // the Dialog it builds.
                    setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
                    arguments = args
                }
    }
}
