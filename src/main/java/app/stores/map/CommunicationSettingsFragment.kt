/*
 * Lets the user view and change two on/off communication choices for the current user, backed by
 * AccountViewModel. onCreateView inflates the binding and attaches the radio and click listeners,
 * and onActivityCreated must run after it because its result handlers write to that binding.
 * Loading runs LoadCommunicationStatusAction and ticks the matching buttons, which fires
 * onCheckedChanged to sync the windOn and thirdPartyOn fields. Pressing actionB sends those two
 * fields through UpdateCommunicationStatusAction, and a successful reply opens an
 * ActionDialogFragment.
 */
package app.stores.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.account.AccountViewModel
import app.account.LoadCommunicationStatusAction
import app.account.UpdateCommunicationStatusAction
import app.accountswitch.ActionDialogFragment
import app.analytics.Analytics
import app.auth.ApiResult
import app.ui.binding.FCommunicationSettingsBinding
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.q.R
import kotlinx.coroutines.launch

/**
 * Fragment to switch Wind and third party communications on or off and save the choice.
 */
class CommunicationSettingsFragment : BaseFragment(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Assigned in onCreateView; both result handlers and onCheckedChanged read it, so none of them
     * may run before the view is created.
     */
    private lateinit var binding: FCommunicationSettingsBinding
    private val viewModel: AccountViewModel by viewModels()
    /**
     * Stays false until a radio check sets it, and saveSettings sends whatever value it holds.
     */
    private var windOn: Boolean = false
    private var thirdPartyOn: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FCommunicationSettingsBinding.inflate(inflater, container, false)

        binding?.run {
            // Held disabled until onCheckedChanged runs, so a save cannot start before any choice
            // has been set.
            inputL.setDisabled(true)
            windON.setTextColor(resources.getColor(R.color.text_dark))
            windOFF.setTextColor(resources.getColor(R.color.text_dark))
            thirdON.setTextColor(resources.getColor(R.color.text_dark))
            thirdOFF.setTextColor(resources.getColor(R.color.text_dark))

            secondaryGroup.setOnCheckedChangeListener(this@CommunicationSettingsFragment)
            primaryGroup.setOnCheckedChangeListener(this@CommunicationSettingsFragment)

            // Routes the layout's clicks to onClick, where only actionB is handled.
            clickListener = this@CommunicationSettingsFragment

            toolbarBinding.toolbar.setNavigationIcon(R.drawable.btn_back)
            toolbarBinding.toolbar.setNavigationOnClickListener {
                fragmentManager?.popBackStack()
            }
        }
        return binding?.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setting isChecked on a button in a group fires onCheckedChanged, so the loaded values
        // reach windOn, thirdPartyOn and the label colours by that path rather than being assigned
        // here.
        viewModel.communcationStatus.f(viewLifecycleOwner, {
            when (it) {
                is ApiResult.Empty -> showLoading()
                is ApiResult.Success -> {
                    if (it.body.commWind)
                        binding.windON.isChecked = true
                    else
                        binding.windOFF.isChecked =true

                    if (it.body.noCommThirdParty)
                        binding.thirdON.isChecked = true
                    else
                        binding.thirdOFF.isChecked = true

                    onDataSuccess(it.body)
                }
                is ApiResult.Failure -> showError(it.error)
            }
        })

        // Handles the reply to saveSettings, which resets this result to Empty before each
        // request.
        viewModel.msisdnValidity.f(viewLifecycleOwner, {
            when (it) {
                is ApiResult.Empty -> binding.setEnabled(true)
                is ApiResult.Success -> {
                    binding.setEnabled(false)
                    Analytics.logEvent("Account_Settings", "Account_Communication_Settings")
                    val bundle = Bundle()
                    val successMessage = it.body.successMessage
                    // A null or blank message is replaced with the default text.
                    if (successMessage.isNullOrBlank())
                        it.body.successMessage = getString(R.string.communication_settings_success)
                    // The response, with any filled-in default message, is stored under
                    // GenericResponse's canonical class name for the dialog to read.
                    bundle.putSerializable(GenericResponse::class.java.canonicalName, it.body)
                    ActionDialogFragment.Launcher.showDialog(activity, bundle, 4)
                }
                is ApiResult.Failure -> {
                    binding.setEnabled(!true)
                    showError(it.error)
                }
            }
        })

        val user = WApplication.currentUser
        // Resetting to Empty first makes the handler show loading before the request result
        // arrives.
        viewModel.communcationStatus.l(ApiResult.Empty)
        // The action runs in the view model's scope, so it is not cancelled when only this view is
        // destroyed.
        viewModel.viewModelScope.launch(block = LoadCommunicationStatusAction(viewModel, user))
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // In each pair the checked button gets white text and its partner dark text; for example,
        // checking windOFF turns windOFF white and windON dark and sets windOn to false.
        when (checkedId) {
            R.id.windOFF -> {
                binding.windON.setTextColor(resources.getColor(R.color.text_dark))
                binding.windOFF.setTextColor(resources.getColor(R.color.text_white))
                windOn = false
            }
            R.id.windON -> {
                binding.windON.setTextColor(resources.getColor(R.color.text_white))
                binding.windOFF.setTextColor(resources.getColor(R.color.text_dark))
                windOn = true
            }
            R.id.thirdOFF -> {
                binding.thirdON.setTextColor(resources.getColor(R.color.text_dark))
                binding.thirdOFF.setTextColor(resources.getColor(R.color.text_white))
                thirdPartyOn = false
            }
            R.id.thirdON -> {
                binding.thirdON.setTextColor(resources.getColor(R.color.text_white))
                binding.thirdOFF.setTextColor(resources.getColor(R.color.text_dark))
                thirdPartyOn = true
            }
        }

        // Runs after any check, including the ones made while applying loaded data, so inputL
        // becomes enabled once the current state is shown.
        binding.inputL.setDisabled(false)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionB -> saveSettings()
        }
    }

    override fun onRefresh() {

    }

    fun saveSettings() {
        val user = WApplication.currentUser
        // Cleared to Empty so the handler re-enables the binding before the new result arrives.
        viewModel.msisdnValidity.l(ApiResult.Empty)
        viewModel.viewModelScope.launch(block = UpdateCommunicationStatusAction(viewModel, user,windOn,thirdPartyOn))
    }

    /**
     * Every error type reruns saveSettings, resending the current windOn and thirdPartyOn values.
     */
    override fun onErrorType(type: Int) {
        saveSettings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        private val ZERO = 0
    }

}
