/*
 * Two steps share state held in fields. startMeasurement builds an agent and an executor and
 * registers the agent; the registration callback stores agentUuid and starts the run, and the
 * finish callback stores measurementUuid. The results branch of onClick passes both ids to
 * MiscViewModel. Its speedTests LiveData, observed from onActivityCreated, then drives the loading
 * flag and either showResults or onError. SDK callbacks go through the activity's UI thread before
 * they touch the binding.
 */
package co.syvitro.android.wind.q.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import at.syritec.nettest.android.sdk.MeasurementAgent
import at.syritec.nettest.android.sdk.MeasurementExecutor
import at.syritec.nettest.android.sdk.config.MeasurementAgentConfiguration
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.SpeedTestResults
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FSpeedTestOneMeasurementBinding
import co.syvitro.android.wind.q.vm.MiscViewModel
import co.syvitro.android.wind.q.work.SpeedTestWorker

/**
 * Runs one speed measurement after the device check: the start action registers the measurement
 * agent and runs the measurement, showing its progress. Once it has finished, the results action
 * fetches the measurement's details and shows each value that came back.
 */
class SpeedTestOneMeasurementFragment : MainFragment(), View.OnClickListener {
    lateinit var binding: FSpeedTestOneMeasurementBinding
    private val miscViewModel: MiscViewModel by viewModels()

    /**
     * Built once per fragment from the worker's controller URL and shared by every agent that
     * startMeasurement creates.
     */
    private val agentConfiguration = MeasurementAgentConfiguration(SpeedTestWorker.controllerUrl)
    var measurementAgent: MeasurementAgent? = null
    var measurementExecutor: MeasurementExecutor? = null
    /**
     * agentUuid comes from registration and measurementUuid from the finish callback. The results
     * request needs both and is skipped while either is null.
     */
    var agentUuid: String? = null
    var measurementUuid: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FSpeedTestOneMeasurementBinding.inflate(inflater, container, false)
        binding.setOnClickListener(this)
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarL.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.toolbarL.toolbar.setNavigationContentDescription(getString(R.string.back))
        // With max 100, showProgress values are whole percentages, e.g. 42 fills 42% of the bar
        // and shows "42%".
        binding.progressBar.max = 100
        showProgress(0)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Speed_Test_One_Measurement"
        super.onActivityCreated(savedInstanceState)

        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed and the
        // binding is not touched after that.
        miscViewModel.speedTests.observe(viewLifecycleOwner, {
            when (it) {
                is NetworkResponse.Loading -> binding.setLoading(true)
                is NetworkResponse.Success -> {
                    binding.setLoading(false)
                    showResults(it.body)
                }
                is NetworkResponse.Error -> {
                    binding.setLoading(false)
                    onError(it.error)
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when {
            // The results action is a second button of the same kind, so it is told apart by its
            // root view.
            v == binding.resultsB.root -> {
                // Copied to locals so the null checks smart-cast values that SDK callbacks can
                // reassign.
                val agent = agentUuid
                val measurement = measurementUuid
                if (agent != null && measurement != null) {
                    miscViewModel.retrieveSpeedTestResults(agent, measurement)
                }
            }
            v?.id == R.id.actionB -> startMeasurement()
        }
    }

    private fun startMeasurement() {
        binding.setLoading(true)
        // Clears the finished flag and measurementUuid, so the results branch of onClick has no
        // measurement id until this run finishes.
        binding.setHasFinished(false)
        measurementUuid = null
        showProgress(0)
        try {
            // A new agent and executor for each run, so no callback of an earlier run fires again.
            val agent = MeasurementAgent(agentConfiguration, requireContext().applicationContext)
            measurementAgent = agent
            val executor = agent.createMeasurementExecutor()
            measurementExecutor = executor
            executor.addMeasurementCallback(object : MeasurementExecutor.MeasurementCallback {
                // Updates go through runOnUiThread and are dropped once activity is null. A null
                // progressInfo counts as 0, and 0.375 becomes 37.5, truncated by toInt to 37.
                override fun onMeasurementProgress(progressInfo: MeasurementExecutor.ProgressInfo?) {
                    // The SDK reports the share done from 0 to 1.
                    activity?.runOnUiThread { showProgress(((progressInfo?.progress ?: 0f) * 100).toInt()) }
                }

                // The parameter shadows the field, so the qualified this stores it. A null id
                // leaves hasFinished false, and no results can then be fetched.
                override fun onMeasurementFinished(measurementUuid: String?, openTestUuid: String?) {
                    activity?.runOnUiThread {
                        this@SpeedTestOneMeasurementFragment.measurementUuid = measurementUuid
                        showProgress(100)
                        binding.setLoading(false)
                        binding.setHasFinished(measurementUuid != null)
                    }
                }

                // Wraps the SDK exception in WError and uses the same onError path as a failed
                // results request.
                override fun onMeasurementError(error: MeasurementExecutor.MeasurementExecutorException?) {
                    activity?.runOnUiThread {
                        binding.setLoading(false)
                        onError(WError(error))
                    }
                }
            })
            agent.addRegistrationCallback(object : MeasurementAgent.RegistrationCallback {
                // Stores the id for the later results request, then starts the measurement with
                // the application context. If the fragment is detached, context is null and no
                // measurement runs.
                override fun onRegistrationSuccess(agentUuid: String?) {
                    this@SpeedTestOneMeasurementFragment.agentUuid = agentUuid
                    context?.applicationContext?.let { executor.runMeasurement(it) }
                }

                override fun onRegistrationError(error: MeasurementAgent.MeasurementAgentException?) {
                    activity?.runOnUiThread {
                        binding.setLoading(false)
                        onError(WError(error))
                    }
                }
            })
            // Called last, so both callbacks are attached before registration can report back.
            agent.register()
        } catch (e: Exception) {
            // If the constructor, executor creation or register throws, loading is cleared and the
            // error goes through the same onError path.
            binding.setLoading(false)
            onError(WError(e))
        }
    }

    private fun showProgress(progress: Int) {
        binding.progressBar.progress = progress
        binding.progressTV.text = "$progress%"
    }

    /**
     * Each row is shown only when its value came back.
     */
    private fun showResults(results: SpeedTestResults) {
        binding.setHasType(results.networkType != null)
        // The text is assigned even when it is null; the has-flag set above decides whether the
        // row shows.
        binding.networkTypeValueTV.text = results.networkType

        val latitude = results.latitude
        val longitude = results.longitude
        binding.setHasCoordinates(latitude != null && longitude != null)
        if (latitude != null && longitude != null) {
            // Five decimals, e.g. 48.2081743, 16.3738189 shows as "48.20817, 16.37382".
            binding.coordinatesValueTV.text = String.format("%.5f, %.5f", latitude, longitude)
        }

        binding.setHasPing(results.pingMs != null)
        // %.0f rounds to whole milliseconds, e.g. 23.6 shows as "24 ms".
        results.pingMs?.let { binding.pingValueTV.text = String.format("%.0f ms", it) }

        // Speeds come in kbit/s and are shown in Mbit/s.
        binding.setHasDownload(results.downloadKbps != null)
        // e.g. 45230 kbit/s divided by 1000 is 45.23, shown as "45.23 Mbps".
        results.downloadKbps?.let { binding.downloadValueTV.text = String.format("%.2f Mbps", it / 1000) }

        binding.setHasUpload(results.uploadKbps != null)
        results.uploadKbps?.let { binding.uploadValueTV.text = String.format("%.2f Mbps", it / 1000) }

        binding.setHasLocalTime(results.localTime != null)
        binding.testTimeValueTV.text = results.localTime
    }

    /**
     * Drops only the agent and executor references; agentUuid and measurementUuid stay as they
     * are.
     */
    override fun onDestroy() {
        measurementExecutor = null
        measurementAgent = null
        super.onDestroy()
    }

    companion object {
        /**
         * Creates new instance of SpeedTestOneMeasurementFragment with arguments
         */
        @JvmStatic
        fun newInstance(args: Bundle?): SpeedTestOneMeasurementFragment {
            val fragment = SpeedTestOneMeasurementFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
