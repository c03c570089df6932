/*
 * Shows a form for ordering a SIM, with live validation that enables or disables the order button,
 * and sends either an order request or a click-to-call request through MiscViewModel. handleArgs
 * decodes the URL-encoded arguments supplied through newInstance when the activity is created.
 * They fill the header text, image and optional disclaimer link. onCreateView must run first,
 * because it inflates the binding, tags the two action buttons and attaches the text and radio
 * listeners that call validate on every change. onClick tells the action buttons apart by tag and
 * routes them to orderSIM or clickToCall, whose LiveData results drive the loading indicators and
 * a QDialog.
 */
package co.syvitro.android.wind.q.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FOrderSimBinding
import co.syvitro.android.wind.q.fragment.dialog.QDialog
import co.syvitro.android.wind.q.util.NoDataException
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper
import co.syvitro.android.wind.q.util.helper.ImageProvider
import co.syvitro.android.wind.q.vm.MiscViewModel
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import java.net.URLDecoder

/**
 * The fragment is its own click and radio listener, so one onClick and one onCheckedChanged handle
 * every button and segmented group in the layout.
 */
class OrderSIMFragment : MainFragment(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FOrderSimBinding

    /**
     * Required: orderSIM and clickToCall both send it with !!, and handleArgs fails when it is
     * absent.
     */
    var id: String? = null
    var title: String? = null
    var subtitle: String? = null
    var image: String? = null
    /**
     * When this is null or empty the disclaimer link is hidden, so the disclaimerTV branch of
     * onClick is only reached when a URL is present.
     */
    var clarificationsUrl: String? = null

    private val miscViewModel: MiscViewModel by viewModels()

    /**
     * Each value is read only when its key is present and is passed through the single-argument
     * URLDecoder.decode, so "Order%20SIM" becomes "Order SIM" and a "+" becomes a space. A key
     * that is absent leaves its field unchanged.
     */
    fun handleArgs() {
        arguments?.run {
            if (containsKey("id")) {
                id = URLDecoder.decode(getString("id"))
            }
            if (containsKey("title")) {
                title = URLDecoder.decode(getString("title"))
            }
            if (containsKey("subtitle")) {
                subtitle = URLDecoder.decode(getString("subtitle"))
            }
            if (containsKey("image")) {
                image = URLDecoder.decode(getString("image"))
            }
            if (containsKey("clarificationsUrl")) {
                clarificationsUrl = URLDecoder.decode(getString("clarificationsUrl"))
            }
        }

        // A missing id is an error; the caller turns it into the no-data state
        id!!
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Services.Order_SIM"
        super.onActivityCreated(savedInstanceState)
        // Any exception in argument handling or view setup, including the missing-id failure from
        // handleArgs, skips the observers and validate and reports a no-data error through the
        // base class.
        try {
            handleArgs()
            binding.titleInfoTV.text = title
            binding.subtitleTV.text = subtitle
            binding.disclaimerTV.visibility = if (!UtilitiesHelper.isEmpty(clarificationsUrl)) View.VISIBLE else View.GONE
            if (!UtilitiesHelper.isEmpty(image)) {
                ImageProvider.loadImage(image, R.drawable.img_generic, R.drawable.img_generic, binding.header)
            } else {
                binding.header.setImageResource(R.drawable.img_generic)
            }
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
            // The order request uses the primary loading indicator. On success it logs an
            // analytics event and passes the response body to QDialog under the GenericResponse
            // canonical-name key.
            miscViewModel.submitFormNewStrategy.observe(viewLifecycleOwner) { response ->
                when (response) {
                    is NetworkResponse.Loading -> {
                        binding.setLoading(true)
                    }
                    is NetworkResponse.Success -> {
                        binding.setLoading(false)
                        AnalyticsHelper.logEventWithExtra("Services", "Order_SIM")
                        val data = Bundle().apply {
                            putSerializable(GenericResponse::class.java.canonicalName, response.body)
                        }
                        QDialog.show(activity, data, 4)
                    }
                    is NetworkResponse.Error -> {
                        binding.setLoading(false)
                        QDialog.showError(activity, response.error, 13)
                    }
                }
            }
            // Works like the order observer but toggles the secondary loading indicator, so each
            // request shows its own progress.
            miscViewModel.clickToCall.observe(viewLifecycleOwner) { response ->
                when (response) {
                    is NetworkResponse.Loading -> {
                        binding.setLoadingSecondary(true)
                    }
                    is NetworkResponse.Success -> {
                        binding.setLoadingSecondary(false)
                        AnalyticsHelper.logEventWithExtra("Services", "Order_ClickToCall")
                        val data = Bundle().apply {
                            putSerializable(GenericResponse::class.java.canonicalName, response.body)
                        }
                        QDialog.show(activity, data, 4)
                    }
                    is NetworkResponse.Error -> {
                        binding.setLoadingSecondary(false)
                        QDialog.showError(activity, response.error, 13)
                    }
                }
            }
            // Sets the order button's initial state before the user types anything; with the
            // fields empty it starts disabled.
            validate()
        } catch (e: Exception) {
            super.onError(NoDataException.init(0))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FOrderSimBinding.inflate(inflater, container, false)
        // Both action buttons share the id actionB, so these tags are how onClick tells the order
        // button ("0") from the click-to-call button ("1").
        binding.inputL.rootL.findViewById<View>(R.id.actionB)?.tag = "0"
        binding.inputBL.rootL.findViewById<View>(R.id.actionB)?.tag = "1"
        // Every segment starts with dark text; onCheckedChanged switches the checked one to white.
        binding.termsON.setTextColor(resources.getColor(R.color.text_dark))
        binding.termsOFF.setTextColor(resources.getColor(R.color.text_dark))
        binding.contactON.setTextColor(resources.getColor(R.color.text_dark))
        binding.contactOFF.setTextColor(resources.getColor(R.color.text_dark))
        binding.directoriesON.setTextColor(resources.getColor(R.color.text_dark))
        binding.directoriesOFF.setTextColor(resources.getColor(R.color.text_dark))
        binding.nameET.addTextChangedListener(textWatcher)
        binding.surnameET.addTextChangedListener(textWatcher)
        binding.cityET.addTextChangedListener(textWatcher)
        binding.streetET.addTextChangedListener(textWatcher)
        binding.streetNumberET.addTextChangedListener(textWatcher)
        binding.postalCodeET.addTextChangedListener(textWatcher)
        binding.telephoneET.addTextChangedListener(textWatcher)
        binding.termsSegmented.setOnCheckedChangeListener(this)
        binding.contactSegmented.setOnCheckedChangeListener(this)
        binding.directoriesSegmented.setOnCheckedChangeListener(this)
        // Passes this fragment to the layout binding as its click listener; onClick expects clicks
        // from actionB and disclaimerTV.
        binding.setOnClickListener(this)
        binding.toolbarL.setNavigationIcon(R.drawable.btn_close_circle)
        // Uses a safe call, so nothing happens when fm is null.
        binding.toolbarL.setNavigationOnClickListener {
            fm?.popBackStack()
        }
        binding.toolbarL.navigationContentDescription = getString(R.string.back)
        return binding.root
    }

    /**
     * Property initializers run at construction, so this watcher exists before onCreateView
     * attaches it. Each text change re-runs validate, which keeps the button state in step with
     * every keystroke.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            validate()
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Reads the trimmed field values and the two ON choices, then submits them. It does not
     * re-check the fields; the gating lives in validate. The result arrives through the
     * submitFormNewStrategy observer.
     */
    fun orderSIM() {
        val name = binding.nameET.text?.toString()?.trim() ?: ""
        val surname = binding.surnameET.text?.toString()?.trim() as String
        val telephone = binding.telephoneET.text?.toString()?.trim() as String
        val city = binding.cityET.text?.toString()?.trim() as String
        val street = binding.streetET.text?.toString()?.trim() as String
        val streetNumber = binding.streetNumberET.text?.toString()?.trim() as String
        val postalCode = binding.postalCodeET.text?.toString()?.trim() as String
        // Only the ON buttons are read, so choosing OFF and making no choice both send false.
        val contact = binding.contactON.isChecked
        val directories = binding.directoriesON.isChecked

        miscViewModel.submitFormNewStrategy(
            WApplication.activeUser,
            id!!,
            name,
            surname,
            telephone,
            city,
            street,
            streetNumber,
            postalCode,
            contact,
            directories
        )
    }

    /**
     * Sends only the active user and the id; the result goes to the clickToCall observer.
     */
    fun clickToCall() {
        miscViewModel.clickToCall(
            WApplication.activeUser,
            id!!
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionB -> {
                // The comparison ignores case. Any other tag, including null, falls through to
                // clickToCall, so inputBL's "1" is routed there.
                if ("0".equals(v.tag as String?, true)) {
                    orderSIM()
                } else {
                    clickToCall()
                }
            }
            R.id.disclaimerTV -> {
                navigationManager.WEBVIEW(
                    false,
                    getString(R.string.terms),
                    clarificationsUrl,
                    false,
                )
            }
        }
    }

    /**
     * Decides whether the order button (inputL) is disabled; the click-to-call button is never
     * changed here. Each disable flag is true for empty or whitespace-only text, so "   " in
     * nameET disables the button.
     */
    fun validate() {
        val disableName: Boolean = binding.nameET.text?.trim().isNullOrBlank()
        val disableSurname: Boolean = binding.surnameET.text?.trim().isNullOrBlank()
        val disableCity: Boolean = binding.cityET.text?.trim().isNullOrBlank()
        val disableStreet: Boolean = binding.streetET.text?.trim().isNullOrBlank()
        val disableStreetNumber: Boolean = binding.streetNumberET.text?.trim().isNullOrBlank()
        val disablePostalCode: Boolean = binding.postalCodeET.text?.trim().isNullOrBlank()
        // True when the phone is acceptable: exactly 10 characters
        // starting with "69". "6912345678" passes, while "2101234567" or "691234567" fail, and so
        // does a blank field. The length is taken from the untrimmed text, so surrounding spaces
        // count.
        val telephoneValid: Boolean = binding.telephoneET.text?.trim().isNullOrBlank().let {
            if (it) {
                false
            } else {
                if (binding.telephoneET.text.toString().length == 10) {
                    binding.telephoneET.text.toString().startsWith("69")
                } else {
                    false
                }
            }
        }
        // True once either segment is selected, so choosing OFF still counts as an answer; only
        // the terms group requires ON.
        val contactsChosen = if (binding.contactON.isChecked) true else binding.contactOFF.isChecked
        val directoriesChosen =
            if (binding.directoriesON.isChecked) true else binding.directoriesOFF.isChecked
        val termsAccepted: Boolean = binding.termsON.isChecked
        // A single failing check disables the button. For example, with every field filled but
        // termsOFF checked, toDisable is true.
        val toDisable =
            disableName || disableSurname || disableCity || disableStreet || disableStreetNumber || disablePostalCode || !telephoneValid || !contactsChosen || !directoriesChosen || !termsAccepted
        binding.inputL.setDisabled(toDisable)
    }

    /**
     * The id parameter shadows the fragment's id property, so inside this method id is the checked
     * button's id. The checked segment gets white text and its partner gets dark text. validate
     * then runs because these choices feed into it.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup?, id: Int) {
        when (id) {
            R.id.termsON -> {
                binding.termsON.setTextColor(resources.getColor(R.color.text_white))
                binding.termsOFF.setTextColor(resources.getColor(R.color.text_dark))
            }
            R.id.termsOFF -> {
                binding.termsON.setTextColor(resources.getColor(R.color.text_dark))
                binding.termsOFF.setTextColor(resources.getColor(R.color.text_white))
            }
            R.id.contactON -> {
                binding.contactON.setTextColor(resources.getColor(R.color.text_white))
                binding.contactOFF.setTextColor(resources.getColor(R.color.text_dark))
            }
            R.id.contactOFF -> {
                binding.contactON.setTextColor(resources.getColor(R.color.text_dark))
                binding.contactOFF.setTextColor(resources.getColor(R.color.text_white))
            }
            R.id.directoriesON -> {
                binding.directoriesON.setTextColor(resources.getColor(R.color.text_white))
                binding.directoriesOFF.setTextColor(resources.getColor(R.color.text_dark))
            }
            R.id.directoriesOFF -> {
                binding.directoriesON.setTextColor(resources.getColor(R.color.text_dark))
                binding.directoriesOFF.setTextColor(resources.getColor(R.color.text_white))
            }
        }
        validate()
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): OrderSIMFragment {
            val fragment = OrderSIMFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
