package app.stores.map

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import app.account.LoginViewModel
import app.account.PaymentViewModel
import app.accounts.ui.AmountAdapter
import app.accountswitch.ActionDialogFragment
import app.auth.ApiResult
import app.configuration.ConfigLoader
import app.ui.binding.FTopupPaypalBinding
import app.ui.profileimage.ProfileImageLoader
import app.util.helpers.Analytics
import app.util.helpers.StringUtils
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.AmountsResponse
import co.syvitro.android.wind.common.model.GenerateTokenResponse
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.common.model.PayPalToken
import co.syvitro.android.wind.common.model.PayPalTransaction
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.q.MainApplication
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.activity.BaseActivity
import co.syvitro.android.wind.q.event.PaymentEvent
import co.syvitro.android.wind.q.event.RetryEvent
import co.syvitro.android.wind.app.util.helper.GLM
import co.syvitro.opal.sdk.analytics.OpalAnalytics

import com.braintreepayments.api.dropin.DropInRequest
import com.braintreepayments.api.dropin.DropInResult
import com.braintreepayments.api.models.PayPalAccountNonce

import java.math.BigDecimal
import java.util.Arrays
import java.util.Currency

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

public class TopupPaypalFragment
    : BaseContentFragment(), View.OnClickListener,
    AmountAdapter.OnAmountClickListener {

    private lateinit var binding: FTopupPaypalBinding
    private val payPalViewModel: PaymentViewModel by viewModels()
    private var rechargeType: RechargeType? = null
    private var amounts: AmountsResponse? = null
    private var amountAdapter: AmountAdapter? = null
    private var amount: Long = 0
    private var payPalToken: PayPalToken? = null
    private var error: WError? = null
    private var token: String? = null
    private val rechargeViewModel: LoginViewModel by activityViewModels()

    private enum class RechargeType {
        Recharge,
        Scheduled_Recharge,
    }

    val viewModel: PaymentViewModel
        get() = payPalViewModel

    companion object {
        internal const val ZERO = 0
    }

    private val amountWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!StringUtils.isEmpty(s.toString())) {
                val adapter = amountAdapter
                if (adapter != null) {
                    // Typing clears the grid selection first. It is then re-selected only if the
                    // typed value equals a predefined amount, e.g. typing "20" with amounts [10,
                    // 20, 50] selects position 1.
                    adapter.selectedPosition = -1
                    adapter.notifyDataSetChanged()
                    amount = try {
                        // The text is parsed as Int before widening, so input outside Int range
                        // yields 0. For example, "3000000000" gives 0 and disables the buttons.
                        s.toString().toInt().toLong()
                    } catch (ignored: Exception) {
                        0
                    }
                    // Before amounts has loaded this throws, and the exception is swallowed, so
                    // typing still updates amount without selecting anything.
                    try {
                        for (i in 0 until amounts!!.response.predefinedAmounts.size) {
                            if (amount == amounts!!.response.predefinedAmounts[i])
                                amountAdapter!!.selectPosition(i, false)
                        }
                    } catch (ignored: Exception) {
                    }
                }
            } else {
                amount = 0
            }
            // Both payment buttons are enabled only while amount is non-zero. The range check
            // happens later, on click.
            if (amount == 0.toLong()) {
                binding.actionB.setDisabled(true)
                binding.actionSecondaryB.setDisabled(true)
            } else {
                binding.actionB.setDisabled(false)
                binding.actionSecondaryB.setDisabled(false)
            }
        }
    }

    @Subscribe
    fun onRetry(event: RetryEvent) {
        // Only retry events of type 8 restart loading on this screen.
        if (event.type == 8) {
            reloadData()
        }
    }

    // The error is kept so that onResume shows it again after the fragment comes back to the
    // foreground.
    private fun handleError(error: WError) {
        this.error = error

        resetForm()

        binding.setContentVisible(false)
        showError(error)
    }

    fun showCustomAmountInfo() {
        // The hint is filled with the inclusive min and max amounts that onClick checks against.
        binding.customAmountInfoTV.text =
            String.format(resources.getString(R.string.topup_paypal_custom_amount_info), "" + amounts!!.response.minAmount, "" + amounts!!.response.maxAmount)
        binding.customAmountL.visibility = View.VISIBLE

    }

    fun resetForm() {
        amounts = null
        payPalToken = null
        rechargeType = null
        amount = 0
        binding.setContentVisible(false)
        binding.setPaymentLoading(false)
        binding.actionB.setDisabled(true)
        binding.actionSecondaryB.setDisabled(true)
        // Clearing the text also fires amountWatcher with empty input, which keeps amount at 0 and
        // the buttons disabled.
        binding.amountL.titleTV.setText("")
    }

    fun showErrorDialog(message: String?) {
        val error = WError()
        error.message = message
        val bundle = Bundle()
        bundle.putSerializable(WError::class.java.canonicalName, error)
        val activity = activity
        if (activity != null) {
            // Type 7 is the same dialog type that onPaymentEvent uses for failures. Type 6 is used
            // for success.
            bundle.putInt("EXTRA_TYPE", 7)
            val fragment = ActionDialogFragment()
            fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
            fragment.arguments = bundle
            val transaction = (activity as BaseActivity).supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            fragment.show(transaction, ActionDialogFragment::class.java.canonicalName)
        }
    }

    override fun onAmountSelected(amount: Long, clearText: Boolean) {
        this.amount = amount
        binding.actionB.setDisabled(false)
        binding.actionSecondaryB.setDisabled(false)
        if (clearText) {
            // The watcher is detached while the text is cleared, because an empty text would make
            // onTextChanged reset amount to 0 and disable both buttons right after a predefined
            // amount was picked.
            binding.amountL.titleTV.removeTextChangedListener(amountWatcher)
            binding.amountL.titleTV.setText(null)
            binding.amountL.titleTV.addTextChangedListener(amountWatcher)
        }
    }

    @Subscribe
    fun onPaymentEvent(event: PaymentEvent?) {
        if (event != null && activity != null) {
            if (event.response.equals("success", ignoreCase = true)) {
                val message: WModel = GenericResponse()
                message.message = event.message
                var bundle = Bundle()
                bundle.putSerializable(GenericResponse::class.java.canonicalName, message)
                var activity = activity
                if (activity != null) {
                    bundle.putInt("EXTRA_TYPE", 6)
                    var fragment = ActionDialogFragment()
                    fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
                    fragment.arguments = bundle
                    var transaction = (activity as BaseActivity).supportFragmentManager.beginTransaction()
                    transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                    fragment.show(
                        transaction,
                        ActionDialogFragment::class.java.canonicalName
                    )
                }
                rechargeViewModel.refreshUser()

                val channel = event.channel
                // rechargeType is only set by onClick, so a PaymentEvent that did not start from a
                // button press here logs no recharge analytics.
                if (rechargeType != null) {
                    val eventParams: HashMap<String, Any> = HashMap()
                    when (rechargeType) {
                        RechargeType.Recharge -> {
                            eventParams["Amount"] = amount
                            eventParams["Channel"] = channel
                            // The recharge is logged as a purchase in EUR. For example, amount 20
                            // gives value 20.0.
                            val value = amount.toDouble()
                            // Each analytics call swallows its own exception, so a logging failure
                            // cannot skip the dialog, the user refresh or the reset that follows.
                            try {
                                OpalAnalytics.logEvent("Recharge", "Recharge_Online", eventParams)
                            } catch (e: java.lang.Exception) {
                            }
                            val bundleParams = Bundle()
                            bundleParams.putDouble("value", value)
                            bundleParams.putString("currency", "EUR")
                            val firebaseAnalytics = MainApplication.firebaseAnalytics
                            // Firebase takes priority, and the HMS analytics instance is used only
                            // when Firebase is null, so a purchase is logged to at most one of
                            // them.
                            if (firebaseAnalytics != null) {
                                try {
                                    firebaseAnalytics.logEvent("purchase", bundleParams)
                                } catch (e: java.lang.Exception) {
                                }
                            } else {
                                val hiAnalytics = MainApplication.hiAnalytics
                                if (hiAnalytics != null) {
                                    try {
                                        hiAnalytics.onEvent("purchase", bundleParams)
                                    } catch (e: java.lang.Exception) {
                                    }
                                }
                            }
                            try {
                                MainApplication.sdkInstance.logPurchase(
                                    BigDecimal(value),
                                    Currency.getInstance("EUR")
                                )
                            } catch (e: java.lang.Exception) {
                            }
                        }
                        RechargeType.Scheduled_Recharge -> Analytics.logEvent("Recharge", "Recharge_Scheduled")
                    }
                }
            } else if (event.response.equals("failure", ignoreCase = true)) {
                val message = WError()
                message.message = event.message
                var bundle = Bundle()
                bundle.putSerializable(WError::class.java.canonicalName, message)
                var activity = activity
                if (activity != null) {
                    bundle.putInt("EXTRA_TYPE", 7)
                    var fragment = ActionDialogFragment()
                    fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
                    fragment.arguments = bundle
                    var transaction = (activity as BaseActivity).supportFragmentManager.beginTransaction()
                    transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                    fragment.show(
                        transaction,
                        ActionDialogFragment::class.java.canonicalName
                    )
                }
            } else if (event.response.equals("cancel", ignoreCase = true)) {

            }
            // Every event, including "cancel" and unrecognised responses, ends here with the form
            // cleared and the token and amounts chain restarted. Analytics above must run first,
            // since resetForm sets amount to 0 and rechargeType to null.
            resetForm()
            reloadData()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        reloadData()
        onContentReady()
        viewModel.tokenResult.observe(viewLifecycleOwner, { result ->
            run {
                when (result) {
                    is ApiResult.Empty -> {
                        showLoading()
                    }
                    is ApiResult.Success -> run {
                        error = null
                        val body = result.body as GenerateTokenResponse
                        token = body.token
                        body.token?.let {
                            // The language is "el" only when currentUserId is exactly "1", and
                            // "en" otherwise.
                            viewModel.getAmounts(it, if (WApplication.currentUserId == "1") "el" else "en")
                        } ?: run {
                            reloadData()
                        }
                    }
                    is ApiResult.Failure -> run {
                        handleError(result.error)
                    }
                }
            }
        })
        viewModel.amountsResult.observe(viewLifecycleOwner, { result ->
            run {
                when (result) {
                    is ApiResult.Success -> run {
                        error = null
                        val body = result.body as AmountsResponse?
                        onDataSuccess(null)
                        if (body != null) {
                            // Any exception here is swallowed, which can leave the screen partly
                            // bound.
                            try {
                                binding.setAmountsLoaded(true)
                                binding.setTopupError(false)
                                amounts = body
                                // A non-empty topupErrorMessage replaces the amount grid. No
                                // adapter is built, so amountAdapter stays null and the watcher
                                // skips its selection logic.
                                if (!StringUtils.isEmpty(amounts!!.response.topupErrorMessage)) {
                                    binding.setTopupError(true)
                                    binding.titleTV.text = amounts!!.response.topupErrorMessage
                                } else {
                                    amountAdapter = AmountAdapter(context, amounts!!.response.predefinedAmounts, this)
                                    binding.ammountsRV.adapter = amountAdapter
                                    // personalizedMessage takes precedence over promoTopupText,
                                    // and titleTV keeps its previous text when both are empty.
                                    if (!StringUtils.isEmpty(amounts!!.response.personalizedMessage)) {
                                        binding.titleTV.text = amounts!!.response.personalizedMessage
                                    } else if (!StringUtils.isEmpty(amounts!!.response.promoTopupText)) {
                                        binding.titleTV.text = amounts!!.response.promoTopupText
                                    }
                                    // A free amount is accepted only when the amounts are not
                                    // fixed, so the min/max hint appears only in that case.
                                    if (!amounts!!.response.isFixed) {
                                        showCustomAmountInfo()
                                    }
                                    try {
                                        // Arrays.binarySearch assumes predefinedAmounts is sorted
                                        // ascending.
                                        val index = Arrays.binarySearch(
                                            amounts!!.response.predefinedAmounts.toTypedArray(),
                                            amounts!!.response.highlightedAmount
                                        )
                                        if (index != -1) {
                                            Handler().postDelayed(
                                                {
                                                    binding.ammountsRV.smoothScrollToPosition(index)
                                                },
                                                750
                                            )
                                        }
                                    } catch (e: Exception) {
                                    }
                                    if (!StringUtils.isEmpty(amounts!!.response.termsUrl)) {
                                        binding.termsTV.text = amounts!!.response.termsMessage
                                        binding.termsTV.visibility = View.VISIBLE
                                    }
                                }
                                // The scheduled top-up section is set up even when
                                // topupErrorMessage hides the one-off amounts.
                                if (!StringUtils.isEmpty(amounts!!.response.promoScheduledTopupText)) {
                                    binding.autoInfoDetailsTV.text = amounts!!.response.promoScheduledTopupText
                                }
                                if (!amounts!!.response.hasScheduledTopup()) {
                                    binding.autoAmountL.visibility = View.GONE
                                } else {
                                    binding.autoAmountL.visibility = View.VISIBLE
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    is ApiResult.Failure -> run {
                        handleError(result.error)
                    }
                }
            }
        })
        viewModel.payPalTokenResult.observe(viewLifecycleOwner, { result ->
            run {
                when (result) {
                    is ApiResult.Empty -> {
                        binding.setPaymentLoading(true)
                    }
                    is ApiResult.Success -> run {
                        error = null
                        payPalToken = result.body as PayPalToken?
                        if (payPalToken!!.status.equals("SUCCESS", ignoreCase = true)) {
                            // The drop-in launch is posted to the main looper rather than started
                            // inside the observer callback.
                            Handler().post {
                                val dropInRequest: DropInRequest = DropInRequest().clientToken(payPalToken!!.token)
                                startActivityForResult(dropInRequest.getIntent(requireActivity()), 1001)
                            }
                        } else {
                            // A non-SUCCESS token status goes through the same failure event as a
                            // failed payment, which shows the error dialog and resets the form.
                            EventBus.getDefault().post(
                                PaymentEvent(
                                    "failure",
                                    null,
                                    String.format(
                                        getString(R.string.error_topup),
                                        amounts!!.response.msisdn
                                    ),
                                    null
                                )
                            )
                        }
                    }
                    is ApiResult.Failure -> run {
                        handleError(result.error)
                    }
                }
            }
        })
        viewModel.transactionResult.observe(viewLifecycleOwner, { result ->
            run {
                when (result) {
                    is ApiResult.Success -> run {
                        error = null
                        binding.setPaymentLoading(false)
                        val transaction = result.body as PayPalTransaction
                        if (transaction.status.equals("SUCCESS", ignoreCase = true)) {
                            // The amount comes first, followed by the euro string. For example, 20
                            // gives "20" plus the contents of R.string.euro.
                            val str = "${amount}${getString(R.string.euro)}"
                            EventBus.getDefault().post(
                                PaymentEvent(
                                    "success",
                                    null,
                                    String.format(
                                        getString(R.string.topup_success),
                                        str, transaction.geteTopupTransactionCode()
                                    ),
                                    "PayPal"
                                )
                            )
                        } else {
                            EventBus.getDefault().post(
                                PaymentEvent(
                                    "failure",
                                    null,
                                    getString(R.string.error_topup),
                                    null
                                )
                            )
                        }
                    }
                    is ApiResult.Failure -> run {
                        handleError(result.error)
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1001 matches the request code used to launch the drop-in in payPalTokenResult.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                val result: DropInResult? = data!!.getParcelableExtra(DropInResult.EXTRA_DROP_IN_RESULT)
                result?.let {
                    // The drop-in nonce is cast to PayPalAccountNonce, so this flow expects a
                    // PayPal method only. The payment is submitted with the amount chosen before
                    // the drop-in opened.
                    viewModel.submitPayPalPayment(amount,
                        amounts!!.response.msisdn,
                        amounts!!.response.transactionCode,
                        payPalToken!!,
                        result.paymentMethodNonce as PayPalAccountNonce,
                        WApplication.currentUser!!.email)
                }
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled drop-in discards the token and amounts and starts the load chain
                // again.
                resetForm()
                reloadData()
            } else {
                // Any other result code is read as a drop-in error, taken from the extra the
                // drop-in sets.
                val error = data!!.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR") as Exception
                val error1 = WError()
                error1.message = error.localizedMessage
                showError(error1)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionB -> {
                // The "Auto" tag is set in onCreateView on the actionB inside autoTopupL. That
                // button shares this id with the main action, so the tag is what sends it to the
                // scheduled flow.
                if ("Auto".equals(v.tag as String?, ignoreCase = true)) {
                    // rechargeType is recorded before leaving the screen, so the later
                    // PaymentEvent can log the matching analytics.
                    rechargeType = RechargeType.Scheduled_Recharge
                    getNavigationManager().openWebView(false, getString(R.string.app_name), amounts!!.response.getScheduledTopupPostURL(token, WApplication.currentUser!!.email), true)
                } else {
                    // The custom or selected amount must lie within the inclusive range
                    // [minAmount, maxAmount]. With min 5 and max 100, 5 and 100 pass, while 4
                    // shows the error dialog.
                    if (amount == 0L || amount < amounts!!.response.minAmount || amount > amounts!!.response.maxAmount) {
                        showErrorDialog(getString(R.string.topup_paypal_custom_amount_error))
                    } else {
                        rechargeType = RechargeType.Recharge
                        getNavigationManager().openWebView(false, getString(R.string.app_name),
                            amounts!!.response.getTopupPostURL(token,
                                WApplication.currentUser!!.email,
                                amount.toString()), true)
                    }
                }
            }
            R.id.actionSecondaryB -> {
                if (amount == 0L || amount < amounts!!.response.minAmount || amount > amounts!!.response.maxAmount) {
                    showErrorDialog(getString(R.string.topup_paypal_custom_amount_error))
                } else {
                    rechargeType = RechargeType.Recharge
                    // This starts the PayPal flow. payPalTokenResult then launches the drop-in
                    // with request code 1001, and onActivityResult completes the payment.
                    viewModel.getPayPalToken(amount,
                        amounts!!.response.msisdn,
                        amounts!!.response.transactionCode)
                }
            }
            R.id.termsTV -> {
                getNavigationManager().openWebView(false, getString(R.string.terms), amounts!!.response.termsUrl, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts for the whole fragment lifetime and is paired with unregister in
        // onDestroy, not with the view lifecycle.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FTopupPaypalBinding.inflate(inflater, container, false)
        binding.setClickListener(this)
        val layoutManager = GLM(activity, 4)
        binding.ammountsRV.setLayoutManager(layoutManager)
        binding.actionB.setDisabled(true)
        binding.actionSecondaryB.setDisabled(true)
        binding.amountL.titleTV.addTextChangedListener(amountWatcher)

        // Marks the scheduled top-up button so onClick can tell it apart from the main action
        var btn = binding.autoTopupL.contentL.findViewById<View>(R.id.actionB)
        btn?.setTag("Auto")

        return binding.getRoot()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onErrorType(reason: Int) {
        // The error reason is ignored, and every error type retries the full load.
        reloadData()
    }

    override fun onResume() {
        super.onResume()
        // This re-shows the last error stored by handleError. Each successful result clears it.
        if (error != null) {
            showError(error!!)
        }
    }

    override fun onContentReady() {
        // When no asset bundles are loaded, the lookup yields null and the default drawable is
        // shown.
        ProfileImageLoader.loadUrlWithPlaceholder((ConfigLoader.assetBundles ?: HashMap<String, String>())["topup_online"],
            R.drawable.img_topup_online_default, R.drawable.img_topup_online_default, binding.headerIV)
    }

    // Generating a token starts the chain: tokenResult, then amountsResult, then the amount grid.
    fun reloadData() {
        viewModel.generateToken(WApplication.currentUser)
    }

    override fun onRefresh() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
