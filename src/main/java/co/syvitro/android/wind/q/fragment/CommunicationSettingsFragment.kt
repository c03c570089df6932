/*
 * The fragment lets the user switch two communication preferences on or off, loads their current
 * values and saves the chosen values through UserSettingsViewModel. onActivityCreated observes
 * both the status fetch and the update, then asks for the current status. Applying the fetched
 * flags checks radio buttons, which runs onCheckedChanged, and that handler sets the wind and
 * third fields and the text colours. updateCommunicationSettings sends those two fields when the
 * action button is clicked or when onRetry is called. A successful save logs an analytics event
 * and shows a QDialog built from the response.
 */
package co.syvitro.android.wind.q.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.common.model.GetCommunicationStatusResponse
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FCommunicationSettingsBinding
import co.syvitro.android.wind.q.fragment.dialog.QDialog
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper
import co.syvitro.android.wind.q.vm.UserSettingsViewModel

/**
 *  Communication Settings
 */
class CommunicationSettingsFragment : MainFragment(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Assigned in onCreateView, so any access before the view is created throws.
     */
    lateinit  var binding: FCommunicationSettingsBinding
    private val userSettingsViewModel: UserSettingsViewModel by viewModels()

    /**
     * Both flags start false and change only in onCheckedChanged, so an update sent before any
     * group change sends false for both.
     */
    private var wind = false
    private var third = false

    /**
     * The reason code is ignored, and only the save request is repeated, not the status fetch.
     */
    override fun onRetry(reason: Int) {
        this.updateCommunicationSettings()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // viewLifecycleOwner is available here because this callback runs after onCreateView.
        super.onActivityCreated(savedInstanceState)

        //Response : GetCommunicationStatusResponse
        userSettingsViewModel.communicationStatus.observe(viewLifecycleOwner) {

            when (it) {
                is NetworkResponse.Loading -> super.beginLoading()
                is NetworkResponse.Success -> {
                    // A commWind value of true checks windON and false checks windOFF, and the
                    // group listener then sets wind to match.
                    if ((it.body as GetCommunicationStatusResponse).commWind) {
                        binding.windON.isChecked = true
                    } else binding.windOFF.isChecked = true

                    // A noCommThirdParty value of true checks thirdON, so third is later sent as
                    // true for that case.
                    if ((it.body as GetCommunicationStatusResponse).noCommThirdParty)
                        binding.thirdON.isChecked = true
                    else
                        binding.thirdOFF.isChecked = true

                    super.onSuccess(it.body)
                }
                is NetworkResponse.Error -> super.onError(it.error)
            }
        }

        //Response : GenericResponse
        userSettingsViewModel.updateCommunicationStatus.observe(viewLifecycleOwner) {

            // Update progress is shown through the binding's own loading state rather than the
            // base class loader used for the fetch.
            when (it) {
                is NetworkResponse.Loading -> binding.setLoading(true)
                is NetworkResponse.Success -> {
                    binding.setLoading(false)

                    AnalyticsHelper.logEventWithExtra(
                        "Account_Settings",
                        "Account_Communication_Settings"
                    )

                    val args = Bundle()
                    // A null or blank message is replaced with the default text.
                    if ((it.body as GenericResponse).successMessage.isNullOrBlank())
                        (it.body as GenericResponse).successMessage = getString(R.string.communication_settings_success)
                    // The response object is passed whole under its class's canonical name as the
                    // key, and 4 selects the dialog variant inside QDialog.
                    args.putSerializable(GenericResponse::class.java.canonicalName, it.body)
                    QDialog.show(activity, args, 4)
                }
                is NetworkResponse.Error -> {
                    binding.setLoading(false)
                    super.onError(it.error)
                }
            }
        }

        // The fetch is requested only after both observers are registered, so its result is
        // received here.
        userSettingsViewModel.getCommunicationStatus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FCommunicationSettingsBinding.inflate(inflater, container, false)

        // The action control starts disabled and is enabled only by the first checked change in
        // either group.
        binding.inputL.setDisabled(true)
        binding.windON.setTextColor(resources.getColor(R.color.text_dark))
        binding.windOFF.setTextColor(resources.getColor(R.color.text_dark))
        binding.thirdON.setTextColor(resources.getColor(R.color.text_dark))
        binding.thirdOFF.setTextColor(resources.getColor(R.color.text_dark))

        // Both groups share one handler, which tells them apart by the checked button's id rather
        // than by the group.
        binding.segmentedWind.setOnCheckedChangeListener(this@CommunicationSettingsFragment)
        binding.segmentedThird.setOnCheckedChangeListener(this@CommunicationSettingsFragment)
        binding.setOnClickListener(this@CommunicationSettingsFragment)
        binding.toolbarL.toolbar.apply {
            setNavigationIcon(R.drawable.btn_back)
            setNavigationOnClickListener {
                fm?.popBackStack()
            }
            navigationContentDescription = getString(R.string.back)
        }

        return binding.root
    }

    fun updateCommunicationSettings() {
        userSettingsViewModel.updateCommunicationStatus(wind, third)
    }

    override fun onClick(v: View) {
        // Only actionB triggers a save, and clicks from any other view with this listener are
        // ignored.
        when (v.id) {
            R.id.actionB -> {
                this.updateCommunicationSettings()
            }
        }
    }

    /**
     * Programmatic checks from the loaded status also land here, so loading the current values
     * also enables the action control.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup?, id: Int) {
        when (id) {
            R.id.windON -> {
                binding.windON.setTextColor(resources.getColor(R.color.text_white))
                binding.windOFF.setTextColor(resources.getColor(R.color.text_dark))
                wind = true
            }
            R.id.windOFF -> {
                binding.windON.setTextColor(resources.getColor(R.color.text_dark))
                binding.windOFF.setTextColor(resources.getColor(R.color.text_white))
                wind = false
            }
            R.id.thirdON -> {
                binding.thirdON.setTextColor(resources.getColor(R.color.text_white))
                binding.thirdOFF.setTextColor(resources.getColor(R.color.text_dark))
                third = true
            }
            R.id.thirdOFF -> {
                binding.thirdON.setTextColor(resources.getColor(R.color.text_dark))
                binding.thirdOFF.setTextColor(resources.getColor(R.color.text_white))
                third = false
            }
        }
        binding.inputL.setDisabled(false)
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): CommunicationSettingsFragment {
            val frag = CommunicationSettingsFragment()
            frag.arguments = args
            return frag
        }
    }
}
