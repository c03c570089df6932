/*
 * Shows an order form for one offer, whose id, title, subtitle, header image and clarifications
 * link arrive as URL-encoded fragment arguments. onCreateView inflates the binding, tags the two
 * action buttons and attaches listeners that rerun updateSubmitState on every edit or toggle.
 * onActivityCreated then reads the arguments, fills the header and observes two view model
 * results. A click on an action button sends either the filled-in form or a click-to-call request
 * through StoresViewModel. Each result then drives a busy or active flag and opens a success or
 * error dialog. The binding must exist before onActivityCreated, so onCreateView has to run first.
 */
package app.stores.map

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.account.StoresViewModel
import app.analytics.Analytics
import app.auth.ApiResult
import app.accountswitch.Launcher
import app.ui.binding.FOrderSimBinding
import app.ui.profileimage.ProfileImageLoader
import app.util.StringUtils
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.util.NoDataException
import java.net.URLDecoder
import java.util.Objects

/**
 * Fragment responsible for Order SIM screen.
 */
class OrderSimFragment : BaseFragment(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    override fun onRefresh() {}

    // Variables
    private lateinit var binding: FOrderSimBinding

    /**
     * Required: readArguments throws when no "id" argument is given, and both requests in onClick
     * dereference it with !!.
     */
    var offerId: String? = null
    var title: String? = null
    var subtitle: String? = null
    var imageUrl: String? = null

    /**
     * When non-empty, the disclaimer is shown and opens this address in a web view; otherwise the
     * disclaimer is hidden.
     */
    var clarificationsUrl: String? = null

    // ViewModel
    private val viewModel: StoresViewModel by viewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Assigned before super.onActivityCreated, so the value is already set when the base class
        // method runs.
        screenName = "Services.Order_SIM"

        super.onActivityCreated(savedInstanceState)
        // Any exception during setup is reported through showError. This includes the one
        // requireNonNull throws when "id" is missing. Observers registered after the failing step
        // are then never attached.
        try {
            readArguments()

            binding.titleInfoTV.text = title
            binding.subtitleTV.text = subtitle
            binding.disclaimerTV.visibility = if (!StringUtils.isEmpty(clarificationsUrl)) View.VISIBLE else View.GONE
            // With no image URL, the generic drawable is set directly instead of going through the
            // loader.
            if (!StringUtils.isEmpty(imageUrl)) {
                ProfileImageLoader.load(imageUrl, R.drawable.img_generic, R.drawable.img_generic, binding.header)
            } else {
                binding.header.setImageResource(R.drawable.img_generic)
            }

            // Empty sets binding.busy to true, and Success and Failure both clear it, so the flag
            // is true only between a request and its outcome.
            viewModel.submitFormResult.observe(viewLifecycleOwner, Observer { apiResult ->
                when (apiResult) {
                    is ApiResult.Empty -> {
                        binding.busy = true
                    }
                    is ApiResult.Success -> {
                        binding.busy = false
                        Analytics.logEvent("Services", "Order_SIM")

                        val bundle = Bundle()
                        // The response body travels to the dialog under the canonical class name
                        // of GenericResponse as the bundle key.
                        bundle.putSerializable(GenericResponse::class.java.canonicalName, apiResult.body)
                        Launcher.showDialog(activity,
                                bundle,
                                4)
                    }
                    is ApiResult.Failure -> {
                        binding.busy = false
                        Launcher.showErrorDialog(activity, apiResult.error, 13)
                    }
                }
            })

            // Same pattern as the form result, but it drives binding.active and logs a different
            // analytics event.
            viewModel.clickToCallResult.observe(viewLifecycleOwner, Observer { apiResult ->
                when (apiResult) {
                    is ApiResult.Empty -> {
                        binding.active = true
                    }
                    is ApiResult.Success -> {
                        binding.active = false
                        Analytics.logEvent("Services", "Order_ClickToCall")

                        val bundle = Bundle()
                        bundle.putSerializable(GenericResponse::class.java.canonicalName, apiResult.body)
                        Launcher.showDialog(activity,
                                bundle,
                                4)
                    }
                    is ApiResult.Failure -> {
                        binding.active = false
                        Launcher.showErrorDialog(activity, apiResult.error, 13)
                    }
                }
            })

            // Run validation once at start so the state matches the fields' initial contents
            // before any edit or toggle.
            updateSubmitState()
        } catch (e: Exception) {
            showError(NoDataException.create(0))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FOrderSimBinding.inflate(inflater, container, false)
        // The tag tells onClick which panel's action button was pressed: "0" submits the form, "1" requests a call
        binding.inputL.buttonLayout.findViewById<View>(R.id.actionB)?.tag = "0"
        binding.callButton.buttonLayout.findViewById<View>(R.id.actionB)?.tag = "1"

        // All six toggle labels start dark; onCheckedChanged later turns the checked option white.
        binding.termsON.setTextColor(resources.getColor(R.color.text_dark))
        binding.termsOFF.setTextColor(resources.getColor(R.color.text_dark))
        binding.contactON.setTextColor(resources.getColor(R.color.text_dark))
        binding.contactOFF.setTextColor(resources.getColor(R.color.text_dark))
        binding.directoriesON.setTextColor(resources.getColor(R.color.text_dark))
        binding.directoriesOFF.setTextColor(resources.getColor(R.color.text_dark))

        // One shared watcher makes every keystroke in any of the seven fields rerun validation.
        binding.nameET.addTextChangedListener(textWatcher)
        binding.surnameET.addTextChangedListener(textWatcher)
        binding.cityET.addTextChangedListener(textWatcher)
        binding.streetET.addTextChangedListener(textWatcher)
        binding.streetNumberET.addTextChangedListener(textWatcher)
        binding.postalCodeET.addTextChangedListener(textWatcher)
        binding.telephoneET.addTextChangedListener(textWatcher)

        // One listener serves all three groups; it tells them apart by the checked id alone, not
        // by the group.
        binding.typeGroup.setOnCheckedChangeListener(this)
        binding.firstSegmentedGroup.setOnCheckedChangeListener(this)
        binding.secondSegmentedGroup.setOnCheckedChangeListener(this)

        // The binding routes clicks from the action buttons and the disclaimer to onClick.
        binding.setClickListener(this)
        binding.toolbar.setNavigationIcon(R.drawable.btn_close_circle)
        binding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fragmentManager?.popBackStack()
            }
        })

        return binding.root
    }

    /**
     * Each key is optional and absent keys leave their field null; present values are URL-decoded,
     * so "Order%20SIM+now" becomes "Order SIM now". The final requireNonNull makes a missing "id"
     * throw, and onActivityCreated catches that.
     */
    private fun readArguments() {
        if (arguments != null) {
            if (arguments!!.containsKey("id")) {
                offerId = URLDecoder.decode(arguments!!.getString("id"))
            }
            if (arguments!!.containsKey("title")) {
                title = URLDecoder.decode(arguments!!.getString("title"))
            }
            if (arguments!!.containsKey("subtitle")) {
                subtitle = URLDecoder.decode(arguments!!.getString("subtitle"))
            }
            if (arguments!!.containsKey("image")) {
                imageUrl = URLDecoder.decode(arguments!!.getString("image"))
            }
            if (arguments!!.containsKey("clarificationsUrl")) {
                clarificationsUrl = URLDecoder.decode(arguments!!.getString("clarificationsUrl"))
            }
        }
        Objects.requireNonNull(offerId)
    }

    /**
     * Sets inputL.isChecked to true when any check fails and to false only when all ten pass. A
     * text field passes when its trimmed text is not blank. Contact and directories pass when
     * either of their options is checked, while terms passes only when termsON is checked.
     */
    private fun updateSubmitState() {
        //region Fields validation
        val name = !binding.nameET.text?.trim().isNullOrBlank()
        val lastname = !binding.surnameET.text?.trim().isNullOrBlank()
        val city = !binding.cityET.text?.trim().isNullOrBlank()
        val street = !binding.streetET.text?.trim().isNullOrBlank()
        val streetNumber = !binding.streetNumberET.text?.trim().isNullOrBlank()
        val postal = !binding.postalCodeET.text?.trim().isNullOrBlank()
        // The phone number also needs an untrimmed length of exactly 10 and the prefix "69". So
        // "6912345678" passes, while "691234567", "2101234567" and " 6912345678" fail. The
        // characters are not checked to be digits.
        var telephone = !binding.telephoneET.text?.trim().isNullOrBlank()
        // Only 10-digit numbers starting with 69 are accepted
        telephone = telephone && binding.telephoneET.text.toString().length == 10 && binding.telephoneET.text.toString().startsWith("69")
        //endregion

        //region Selectables validation
        val contact = binding.contactON.isChecked || binding.contactOFF.isChecked
        val directories = binding.directoriesON.isChecked || binding.directoriesOFF.isChecked
        val terms = binding.termsON.isChecked
        //endregion

        binding.inputL.isChecked = (!name || !lastname || !city || !street || !streetNumber || !postal || !telephone || !contact || !directories || !terms)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Only onTextChanged acts; the other two callbacks are empty. The property is built with the
     * fragment, so it exists before onCreateView registers it.
     */
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            updateSubmitState()
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * Within each pair the checked option turns white and its partner dark. Ids outside the six
     * fall to the empty branch, but validation still reruns for every change.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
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
            R.id.termsON -> {
                binding.termsON.setTextColor(resources.getColor(R.color.text_white))
                binding.termsOFF.setTextColor(resources.getColor(R.color.text_dark))
            }
            R.id.termsOFF -> {
                binding.termsON.setTextColor(resources.getColor(R.color.text_dark))
                binding.termsOFF.setTextColor(resources.getColor(R.color.text_white))
            }
            else -> {
            }
        }

        updateSubmitState()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionB -> {
                // The comparison ignores case. A null or any other tag yields false and takes the
                // click-to-call branch.
                val submitForm = "0".equals(v.tag as String?, true)
                if (submitForm) {
                    // All text values are trimmed before sending. Name falls back to an empty
                    // string when the text is null.
                    val name = binding.nameET.text?.toString()?.trim() ?: ""
                    val surname = binding.surnameET.text?.toString()?.trim() as String
                    val telephone = binding.telephoneET.text?.toString()?.trim() as String
                    val city = binding.cityET.text?.toString()?.trim() as String
                    val street = binding.streetET.text?.toString()?.trim() as String
                    val streetNumber = binding.streetNumberET.text?.toString()?.trim() as String
                    val postalCode = binding.postalCodeET.text?.toString()?.trim() as String
                    // Only the ON state is sent, so an OFF choice and no choice both send false.
                    val mobileChoice = binding.contactON.isChecked
                    val directoriesChoice = binding.directoriesON.isChecked
                    // The current user is read at click time, not when the fragment is created.
                    val user = WApplication.currentUser

                    // Arguments are positional, so their order must match the view model method's
                    // parameters; the result comes back through submitFormResult.
                    viewModel.submitOrderSim(user, offerId!!, name, surname, telephone, city, street, streetNumber, postalCode, mobileChoice, directoriesChoice)

                } else {
                    val user = WApplication.currentUser

                    // Click-to-call sends only the user and offer id; its outcome arrives through
                    // clickToCallResult.
                    viewModel.orderClickToCall(user, offerId!!)

                }
            }
            R.id.disclaimerTV -> {
                // Opens the clarifications address in a web view titled with the terms string.
                navigationManager.openWebView(false, getString(R.string.terms), clarificationsUrl, false)
            }
            else -> {
            }
        }
    }

}
