/*
 * Runs the online top-up screen: it fetches a top-up token, uses it to load the user's amount
 * options, and lets the user pick a listed amount or type one. The user then pays through a web
 * page, opens a scheduled top-up page, or pays with PayPal through the Braintree drop-in. Each
 * step's result arrives on a TopupViewModel LiveData stream observed in onActivityCreated, and
 * each success starts the next request. Payment outcomes travel as EventBus PaymentEvents to
 * onPaymentEvent, which shows a dialog, logs analytics, then resets the shared fields and loads
 * again.
 */
package co.syvitro.android.wind.q.fragment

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

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.configuration.ConfigManager
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.AmountsResponse
import co.syvitro.android.wind.common.model.GenerateTokenResponse
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.common.model.PayPalToken
import co.syvitro.android.wind.common.model.PayPalTransaction
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.adapter.TopUpAmountAdapter
import co.syvitro.android.wind.q.databinding.FTopupPaypalBinding
import co.syvitro.android.wind.q.event.PaymentEvent
import co.syvitro.android.wind.q.event.RetryEvent
import co.syvitro.android.wind.q.fragment.dialog.QDialog
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper
import co.syvitro.android.wind.q.util.helper.GLM
import co.syvitro.android.wind.q.util.helper.ImageProvider
import co.syvitro.android.wind.q.util.helper.SharedPreferencesHelper
import co.syvitro.android.wind.q.vm.LoginViewModel
import co.syvitro.android.wind.q.vm.TopupViewModel
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import com.braintreepayments.api.dropin.DropInRequest
import com.braintreepayments.api.dropin.DropInResult
import com.braintreepayments.api.models.PayPalAccountNonce

import java.util.Arrays

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the click listener for its buttons and as the amount adapter's selection callback, so a
 * tapped chip and a typed amount both write the same amount field.
 */
public class TopUpOnlineFragment
    : MainFragment(), View.OnClickListener,
    TopUpAmountAdapter.AmountSelectedCallback {

    // Assigned in onCreateView; the watcher, observers and click handlers all use it after that
    // point.
    private lateinit var binding: FTopupPaypalBinding
    // Scoped to this fragment; all four streams observed in onActivityCreated come from it.
    private val payPalViewModel: TopupViewModel by viewModels()
    // Set when a payment or scheduled top-up is started and read by onPaymentEvent to choose the
    // analytics call; null means no analytics are logged.
    private var rechargeType: RechargeType? = null
    // Last successful amounts response, null until loaded and again after resetForm; the click and
    // PayPal paths read it with !! and so need a completed load.
    private var amounts: AmountsResponse? = null
    private var amountAdapter: TopUpAmountAdapter? = null
    // Chosen amount in whole units; 0 means nothing valid is chosen and keeps both action buttons
    // disabled.
    private var amount: Long = 0
    // Kept from the PayPal token response so onActivityResult can pass it to submitPayPalPayment
    // after the drop-in returns.
    private var payPalToken: PayPalToken? = null
    // Last error shown; onResume shows it again, and any successful response clears it.
    private var error: WError? = null
    // Token from the top-up token response, inserted into the top-up and scheduled top-up post
    // URLs.
    private var token: String? = null
    // Shared with the host activity; updateStatus is called on it after a successful payment.
    private val rechargeViewModel: LoginViewModel by activityViewModels()

    private enum class RechargeType {
        Recharge,
        Scheduled_Recharge,
    }

    val viewModel: TopupViewModel
        get() = payPalViewModel

    companion object {
        internal const val ZERO = 0

        /**
         * Arguments may carry "amount" and "bankDeepLinking", which are read only once the amounts
         * have loaded.
         */
        @JvmStatic
        fun newInstance(args: Bundle?): TopUpOnlineFragment {
            val fragment = TopUpOnlineFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Keeps the adapter's selection and the buttons in step with what the user types.
    private val amountWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!UtilitiesHelper.isEmpty(s.toString())) {
                val adapter = amountAdapter
                if (adapter != null) {
                    // Clears any chip first, so a typed value never leaves an earlier selection
                    // marked.
                    adapter.clearSelection()
                    // For example, "25" gives 25, while "abc" or a value past the Int range such
                    // as "3000000000" gives 0, which disables the buttons below.
                    amount = try {
                        s.toString().toInt().toLong()
                    } catch (ignored: Exception) {
                        0
                    }
                    try {
                        // Marks each listed amount equal to the typed one, so typing 20 selects
                        // the 20 chip; an exception from a missing response is swallowed so the
                        // buttons still update.
                        for (i in 0 until amounts!!.response.predefinedAmounts.size) {
                            if (amount == amounts!!.response.predefinedAmounts[i])
                                amountAdapter!!.updateSelection(i, false)
                        }
                    } catch (ignored: Exception) {
                    }
                }
            } else {
                // Empty text means no amount, and the buttons are disabled below.
                amount = 0
            }
            if (amount == 0.toLong()) {
                binding.actionB.setDisabled(true)
                binding.actionSecondaryB.setDisabled(true)
            } else {
                binding.actionB.setDisabled(false)
                binding.actionSecondaryB.setDisabled(false)
            }
        }
    }

    // Only retry events of type 8 reload; all other types are ignored here.
    @Subscribe
    fun onRetry(event: RetryEvent) {
        if (event.type == 8) {
            reloadData()
        }
    }

    // Stores the error so onResume can show it again, clears the form, hides the top-up content
    // and hands the error to the base onError.
    private fun handleError(error: WError) {
        this.error = error

        resetForm()

        binding.setIsTopupEnabled(false)
        onError(error)
    }

    // Puts the limits into the info text, for example minAmount 5 and maxAmount 100 are passed as
    // "5" and "100"; it needs a loaded response.
    fun showCustomAmountInfo() {
        binding.customAmountInfoTV.text =
            String.format(resources.getString(R.string.topup_paypal_custom_amount_info), "" + amounts!!.response.minAmount, "" + amounts!!.response.maxAmount)
        binding.customAmountL.visibility = View.VISIBLE

    }

    // Clears every per-attempt field; the setText("") call fires the watcher, which also sets
    // amount to 0 and keeps both buttons disabled.
    fun resetForm() {
        amounts = null
        payPalToken = null
        rechargeType = null
        amount = 0
        binding.setIsTopupEnabled(false)
        binding.setLoadingSecondary(false)
        binding.actionB.setDisabled(true)
        binding.actionSecondaryB.setDisabled(true)
        binding.amountL.titleTV.setText("")
    }

    // Wraps the message in a WError and shows it as dialog type 7; nothing is shown when the
    // fragment has no activity.
    fun showErrorDialog(message: String?) {
        val error = WError()
        error.message = message
        val bundle = Bundle()
        bundle.putSerializable(WError::class.java.canonicalName, error)
        val activity = activity
        if (activity != null) {
            QDialog.show(activity, bundle, 7)
        }
    }

    // Called by the adapter when a chip is picked; the watcher is detached while the field is
    // cleared, otherwise the empty text would reset amount to 0 and clear the new selection.
    override fun onAmountSelected(amount: Long, clearText: Boolean) {
        this.amount = amount
        binding.actionB.setDisabled(false)
        binding.actionSecondaryB.setDisabled(false)
        if (clearText) {
            binding.amountL.titleTV.removeTextChangedListener(amountWatcher)
            binding.amountL.titleTV.setText(null)
            binding.amountL.titleTV.addTextChangedListener(amountWatcher)
        }
    }

    @Subscribe
    fun onPaymentEvent(event: PaymentEvent?) {
        // Responses are compared ignoring case; "cancel" or any other value shows no dialog but
        // still resets and reloads below.
        if (event != null && activity != null) {
            if (event.response.equals("success", ignoreCase = true)) {
                val message: WModel = GenericResponse()
                message.successMessage = event.message
                var bundle = Bundle()
                bundle.putSerializable(GenericResponse::class.java.canonicalName, message)
                var activity = activity
                if (activity != null) {
                    QDialog.show(activity, bundle, 6)
                }
                // Refreshes the activity-wide user state after a successful top-up.
                rechargeViewModel.updateStatus()

                val channel = event.channel
                // Analytics read rechargeType and amount here, before resetForm below clears both.
                if (rechargeType != null) {
                    val eventParams: HashMap<String, Any> = HashMap()
                    when (rechargeType) {
                        RechargeType.Recharge -> {
                            eventParams["Amount"] = amount
                            eventParams["Channel"] = channel
                            // The recharge is logged as a purchase in EUR. For example, amount 20
                            // gives value 20.0. Each analytics call swallows its own exception, so
                            // a logging failure cannot skip the dialog, the user refresh or the
                            // reset that follows.
                            val value = amount.toDouble()
                            AnalyticsHelper.logRechargeEventWithExtra(value, eventParams)
                        }
                        // Scheduled top-ups log fixed event names with no amount, since that
                        // amount is entered on the web page.
                        RechargeType.Scheduled_Recharge -> AnalyticsHelper.logEventWithExtra("Recharge", "Recharge_Scheduled")
                        null -> {}
                    }
                }
            } else if (event.response.equals("failure", ignoreCase = true)) {
                val message = WError()
                message.message = event.message
                var bundle = Bundle()
                bundle.putSerializable(WError::class.java.canonicalName, message)
                var activity = activity
                if (activity != null) {
                    QDialog.show(activity, bundle, 7)
                }
            } else if (event.response.equals("cancel", ignoreCase = true)) {

            }
            // Every outcome ends with an empty form and a new load, so the next attempt uses
            // freshly fetched amounts and token.
            resetForm()
            reloadData()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        reloadData()
        viewModel.topupToken.observe(viewLifecycleOwner, { result ->
            run {
                when (result) {
                    is NetworkResponse.Loading -> {
                        beginLoading()
                    }
                    is NetworkResponse.Success -> run {
                        error = null
                        val body = result.body as GenerateTokenResponse
                        token = body.token
                        body.token?.let {
                            // The language is "el" only when the language setting is exactly "1",
                            // and "en" otherwise.
                            viewModel.getUserProfileAndTariffsMobile(it, if (SharedPreferencesHelper.getLang(requireContext()) == "1") "el" else "en")
                        } ?: run {
                            // A success without a token starts the whole load again instead of
                            // fetching amounts.
                            reloadData()
                        }
                    }
                    is NetworkResponse.Error -> run {
                        handleError(result.error)
                    }
                }
            }
        })
        viewModel.userProfileAndTariffs.observe(viewLifecycleOwner, { result ->
            run {
                when (result) {
                    is NetworkResponse.Loading -> {}
                    is NetworkResponse.Success -> run {
                        error = null
                        val body = result.body as AmountsResponse?
                        onSuccess(null)
                        if (body != null) {
                            // Any exception while filling the screen is swallowed, leaving the
                            // parts already set in place.
                            try {
                                binding.setIsTopupEnabled(true)
                                binding.setHasTopupError(false)
                                amounts = body
                                // A top-up error message replaces the amount list: no adapter is
                                // made, but the scheduled section below is still set.
                                if (!UtilitiesHelper.isEmpty(amounts!!.response.topupErrorMessage)) {
                                    binding.setHasTopupError(true)
                                    binding.titleTV.text = amounts!!.response.topupErrorMessage
                                } else {
                                    // A new adapter is made on each load with this fragment as its
                                    // callback, which replaces any earlier selection.
                                    amountAdapter = TopUpAmountAdapter(context, amounts!!.response.predefinedAmounts, this)
                                    binding.ammountsRV.adapter = amountAdapter
                                    if (!UtilitiesHelper.isEmpty(amounts!!.response.personalizedMessage)) {
                                        binding.titleTV.text = amounts!!.response.personalizedMessage
                                    } else if (!UtilitiesHelper.isEmpty(amounts!!.response.promoTopupText)) {
                                        binding.titleTV.text = amounts!!.response.promoTopupText
                                    }
                                    // Only a non-fixed offer shows the custom amount limits.
                                    if (!amounts!!.response.isFixed) {
                                        showCustomAmountInfo()
                                    }
                                    try {
                                        // The binary search gives a meaningful index only when
                                        // predefinedAmounts is sorted ascending; a missing
                                        // highlighted amount gives a negative index and no scroll.
                                        val index = Arrays.binarySearch(
                                            amounts!!.response.predefinedAmounts.toTypedArray(),
                                            amounts!!.response.highlightedAmount
                                        )
                                        if (index >= 0) {
                                            // The scroll is posted 750 ms later rather than run at
                                            // once, after the new adapter has been set.
                                            Handler().postDelayed(
                                                {
                                                    binding.ammountsRV.smoothScrollToPosition(index)
                                                },
                                                750
                                            )
                                        }
                                    } catch (e: Exception) {
                                    }
                                    // The terms text is shown only when a terms URL is present,
                                    // since tapping it opens that URL.
                                    if (!UtilitiesHelper.isEmpty(amounts!!.response.termsUrl)) {
                                        binding.termsTV.text = amounts!!.response.termsMessage
                                        binding.termsTV.visibility = View.VISIBLE
                                    }
                                    // An amount handed over by TOPUP_AMOUNT is typed in for the
                                    // user, which selects it; with bankDeepLinking the card
                                    // payment starts at once. It is used only once.
                                    arguments?.let { args ->
                                        if (args.getLong("amount", 0L) > 0L) {
                                            binding.amountL.titleTV.setText(args.getLong("amount").toString())
                                            args.remove("amount")
                                            if (args.getBoolean("bankDeepLinking", false)) {
                                                onClick(binding.actionB.root)
                                            }
                                        }
                                    }
                                }
                                if (!UtilitiesHelper.isEmpty(amounts!!.response.promoScheduledTopupText)) {
                                    binding.autoInfoDetailsTV.text = amounts!!.response.promoScheduledTopupText
                                }
                                // The scheduled top-up section is shown only when the response
                                // offers one.
                                if (!amounts!!.response.hasScheduledTopup()) {
                                    binding.autoAmountL.visibility = View.GONE
                                } else {
                                    binding.autoAmountL.visibility = View.VISIBLE
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    is NetworkResponse.Error -> run {
                        handleError(result.error)
                    }
                }
            }
        })
        viewModel.payPalToken.observe(viewLifecycleOwner, { result ->
            run {
                when (result) {
                    is NetworkResponse.Loading -> {
                        binding.setLoadingSecondary(true)
                    }
                    is NetworkResponse.Success -> run {
                        error = null
                        payPalToken = result.body as PayPalToken?
                        if (payPalToken!!.status.equals("SUCCESS", ignoreCase = true)) {
                            Handler().post {
                                val dropInRequest: DropInRequest = DropInRequest().clientToken(payPalToken!!.token)
                                startActivityForResult(dropInRequest.getIntent(requireActivity()), 1001)
                            }
                        } else {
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
                    is NetworkResponse.Error -> run {
                        handleError(result.error)
                    }
                }
            }
        })
        viewModel.payPalTransaction.observe(viewLifecycleOwner, { result ->
            run {
                when (result) {
                    is NetworkResponse.Loading -> {}
                    is NetworkResponse.Success -> run {
                        error = null
                        binding.setLoadingSecondary(false)
                        val transaction = result.body as PayPalTransaction
                        if (transaction.status.equals("SUCCESS", ignoreCase = true)) {
                            // The amount followed by the euro string, for example 20 gives "20"
                            // and that string, put into the success text with the transaction
                            // code.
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
                    is NetworkResponse.Error -> run {
                        handleError(result.error)
                    }
                }
            }
        })
    }

    // Handles only request code 1001 from the PayPal drop-in: OK submits the nonce with the saved
    // amount, response and token, canceled resets and reloads, and any other result shows the
    // drop-in's error.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                val result: DropInResult? = data!!.getParcelableExtra(DropInResult.EXTRA_DROP_IN_RESULT)
                result?.let {
                    viewModel.submitPayPalPayment(amount,
                        amounts!!.response.msisdn,
                        amounts!!.response.transactionCode,
                        payPalToken!!,
                        result.paymentMethodNonce as PayPalAccountNonce,
                        WApplication.activeUser!!.email)
                }
            } else if (resultCode == RESULT_CANCELED) {
                resetForm()
                reloadData()
            } else {
                // The error is read from the drop-in's extra under its full key and passed to
                // onError without resetting the form.
                val error = data!!.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR") as Exception
                val error1 = WError()
                error1.message = error.localizedMessage
                onError(error1)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClick(v: View) {
        // The main and scheduled buttons share the actionB id and are told apart by the "Auto" tag
        // set in onCreateView.
        when (v.id) {
            R.id.actionB -> {
                if ("Auto".equals(v.tag as String?, ignoreCase = true)) {
                    rechargeType = RechargeType.Scheduled_Recharge
                    navigationManager.WEBVIEW(false, getString(R.string.app_name), amounts!!.response.getScheduledTopupPostURL(token, WApplication.activeUser!!.email), true)
                } else {
                    // With minAmount 5 and maxAmount 100, 0 and 3 are rejected with a dialog while
                    // 50 opens the top-up page.
                    if (amount == 0L || amount < amounts!!.response.minAmount || amount > amounts!!.response.maxAmount) {
                        showErrorDialog(getString(R.string.topup_paypal_custom_amount_error))
                    } else {
                        rechargeType = RechargeType.Recharge
                        navigationManager.WEBVIEW(false, getString(R.string.app_name),
                            amounts!!.response.getTopupPostURL(token,
                                WApplication.activeUser!!.email,
                                amount.toString()), true)
                    }
                }
            }
            R.id.actionSecondaryB -> {
                // Uses the same limits as the main button before requesting a PayPal token, whose
                // result arrives in the payPalToken observer.
                if (amount == 0L || amount < amounts!!.response.minAmount || amount > amounts!!.response.maxAmount) {
                    showErrorDialog(getString(R.string.topup_paypal_custom_amount_error))
                } else {
                    rechargeType = RechargeType.Recharge
                    viewModel.getPayPalToken(amount,
                        amounts!!.response.msisdn,
                        amounts!!.response.transactionCode)
                }
            }
            R.id.termsTV -> {
                navigationManager.WEBVIEW(false, getString(R.string.terms), amounts!!.response.termsUrl, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for RetryEvent and PaymentEvent from creation until onDestroy, so events also
        // arrive while the view is not shown.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FTopupPaypalBinding.inflate(inflater, container, false)
        binding.setOnClickListener(this)
        // Amount chips are laid out by GLM with the value 4.
        val layoutManager = GLM(activity, 4)
        binding.ammountsRV.setLayoutManager(layoutManager)
        // Both actions start disabled until an amount is typed or picked.
        binding.actionB.setDisabled(true)
        binding.actionSecondaryB.setDisabled(true)
        binding.amountL.titleTV.addTextChangedListener(amountWatcher)

        // Marks the scheduled top-up button so onClick can tell it apart from the main action
        var btn = binding.autoInputL.root.findViewById<View>(R.id.actionB)
        btn?.setTag("Auto")
        // Nothing on this screen fills or acts on the data jump section, and its button carries
        // the main action's id, so the section stays hidden.
        binding.dataJumpL.visibility = View.GONE

        return binding.getRoot()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // Reloads for any reason value, unlike the RetryEvent handler, which checks the type.
    override fun onRetry(reason: Int) {
        reloadData()
    }

    override fun onResume() {
        super.onResume()
        // Shows the stored error again on return, until a later success clears it.
        if (error != null) {
            onError(error!!)
        }
    }

    override fun loadImage() {
        // A missing asset map is replaced by an empty one, so the "topup_online" lookup yields
        // null instead of throwing.
        ImageProvider.loadImage((ConfigManager.assets ?: HashMap<String, String>())["topup_online"],
            R.drawable.img_topup_online_default, R.drawable.img_topup_online_default, binding.headerIV)
    }

    fun reloadData() {
        // Starts the load chain: the token result triggers the amounts request in the topupToken
        // observer.
        viewModel.getTopUpToken(WApplication.activeUser)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
