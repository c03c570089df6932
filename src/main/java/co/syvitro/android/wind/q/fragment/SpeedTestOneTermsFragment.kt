/*
 * Shows a terms screen with an accept and a decline radio option. The input layout stays disabled
 * unless the accept option is checked. Each change of the radio group swaps the text colours of
 * the two options and runs validate() again. Tapping the action button goes on to the device check
 * screen.
 */
package co.syvitro.android.wind.q.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FSpeedTestOneTermsBinding
import co.syvitro.android.wind.q.util.NoDataException

class SpeedTestOneTermsFragment : MainFragment(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {

    lateinit var binding: FSpeedTestOneTermsBinding


    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The screen name is assigned before super is called, so it is already set when the base
        // implementation runs.
        screenName = "SpeedTest.SpeedTest_One_Terms"
        super.onActivityCreated(savedInstanceState)
        try {
            handleArgs()
            validate()
        } catch (e: Exception) {
            // Any exception from handling arguments or validating is passed to the base error
            // handler as a NoDataException.
            super.onError(NoDataException.init(0))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FSpeedTestOneTermsBinding.inflate(inflater, container, false)
        binding.setOnClickListener(this)
        binding.termsSegmentedWind.setOnCheckedChangeListener(this)
        // The layout starts disabled, and validate() later enables it if the accept option is
        // checked.
        binding.inputL.setDisabled(true)
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarL.toolbar.setNavigationOnClickListener {
            fm!!.popBackStack()
        }
        binding.toolbarL.toolbar.setNavigationContentDescription(getString(R.string.back))
        return binding.root
    }

    /**
     * Called only from the actionB click. It does not itself check whether the terms are accepted.
     */
    fun acceptTerms(){
        navigationManager.SPEED_TEST_ONE_DEVICE_CHECK()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionB -> {
                acceptTerms()
            }
        }
    }


    private fun validate() {
        // With the decline option selected, isChecked is false, so the input layout is disabled.
        binding.inputL.setDisabled(!binding.termsON.isChecked)
    }


    /**
     * The selected option gets white text and the other gets dark text. Any other id changes no
     * colours and only runs validate() again.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup?, id: Int) {
        when(id){
            R.id.termsOFF->{
                binding.termsON.setTextColor(resources.getColor(R.color.text_dark))
                binding.termsOFF.setTextColor(resources.getColor(R.color.text_white))
            }
            R.id.termsON->{
                binding.termsON.setTextColor(resources.getColor(R.color.text_white))
                binding.termsOFF.setTextColor(resources.getColor(R.color.text_dark))
            }
        }
        validate()
    }


    fun handleArgs() {


    }

    companion object {

        /**
         * Creates new instance of SpeedTestOneTermsFragment with arguments
         */
        @JvmStatic
        fun newInstance(args: Bundle?): SpeedTestOneTermsFragment {
            val fragment = SpeedTestOneTermsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
