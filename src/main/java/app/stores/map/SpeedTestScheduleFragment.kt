/*
 * Shows the three-run schedule of one speed test passed in the fragment arguments, and starts a
 * device check for a chosen run. onActivityCreated reads the SpeedTest, observes
 * scheduleInfoResult on the SpeedTestViewModel and then calls loadScheduleInfo with its testId.
 * Each result drives showStatus, which resets the three run views and then fills, enables or greys
 * them according to the status. onClick, onErrorType and showStatus all dereference speedTest with
 * !!, so they depend on onActivityCreated having set it first.
 */
package app.stores.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.account.SpeedTestViewModel
import app.auth.ApiResult
import app.deeplink.DeepLinkNavigator
import app.ui.binding.FSpeedTestScheduleBinding
import co.syvitro.android.wind.common.enums.SpeedTestScheduleStatus
import co.syvitro.android.wind.common.model.RetrieveScheduleInfoResponse
import co.syvitro.android.wind.common.model.SpeedTest
import co.syvitro.android.wind.common.model.TestRun
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.util.NoDataException
import java.util.Date

class SpeedTestScheduleFragment : BaseFragment(), View.OnClickListener {

    private val viewModel by viewModels<SpeedTestViewModel>()

    private lateinit var binding: FSpeedTestScheduleBinding
    private var speedTest: SpeedTest? = null

    /**
     * Three days in milliseconds: 1000 * 60 * 60 * 24 * 3 = 259,200,000, which still fits in an
     * Int.
     */
    private val expiryWindowMillis = 1000 * 60 * 60 * 24 * 3

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment is the click listener for the layout and for each run view, so all of their
        // clicks arrive in onClick.
        binding = FSpeedTestScheduleBinding.inflate(inflater, container, false).also {
            it.onRunClickListener = this
            it.runView1.binding?.setOnItemClickListener(this)
            it.runView2.binding?.setOnItemClickListener(this)
            it.runView3.binding?.setOnItemClickListener(this)

            it.summaryRow.toolbar.setNavigationIcon(R.drawable.btn_back)
            it.summaryRow.toolbar.setNavigationOnClickListener {
                fragmentManager!!.popBackStack()
            }
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Assigned before calling super, so the value is already set while the base class's
        // onActivityCreated runs.
        screenName = "SpeedTest.SpeedTest_Schedule"
        super.onActivityCreated(savedInstanceState)
        try {
            arguments?.let { args ->
                if (args.containsKey(SpeedTest::class.java.canonicalName)) {
                    speedTest = args.getSerializable(SpeedTest::class.java.canonicalName) as SpeedTest?
                }
            }

            // Throws when no SpeedTest was passed; the catch below turns that, like any other
            // exception in this block, into the type 0 no-data error, and no load is started.
            requireNotNull(speedTest)

            // The observer is registered before loadScheduleInfo is called and is bound to the
            // view lifecycle, so it stops receiving results after the view is destroyed.
            viewModel.scheduleInfoResult.observe(viewLifecycleOwner, Observer { result ->
                when (result) {
                    is ApiResult.Empty -> showLoading()
                    is ApiResult.Success -> {
                        val response = result.body as RetrieveScheduleInfoResponse
                        // A response without a status throws a NullPointerException here instead
                        // of reaching showStatus.
                        val status = response.status!!

                        showStatus(status, response.testRun)
                        onDataSuccess(result.body)
                    }
                    is ApiResult.Failure -> {
                        // Error code "3" is shown as a schedule state instead of an error screen
                        when (result.error.code) {
                            "3" -> {
                                showStatus(SpeedTestScheduleStatus.Error03, null)
                                onDataSuccess(null)
                            }
                            else -> showError(result.error)
                        }
                    }
                }

            })

            // The answer to this request arrives through the observer registered above.
            viewModel.loadScheduleInfo(speedTest!!.testId)
        } catch (e: Exception) {
            showError(NoDataException.fromType(0))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.startB -> {
                v.tag?.let {
                    // The tag on startB carries the run position as an Int; a click on a view with
                    // no tag does nothing.
                    val pos = it as Int

                    navigationManager.handleDeepLink(
                        DeepLinkNavigator.deviceCheckUri,
                            Bundle().apply {
                                putSerializable(SpeedTest::class.java.canonicalName, speedTest!!)
                                putInt("position", pos)
                            }
                    )
                }
            }
        }
    }

    /**
     * Left empty, so a refresh request has no effect on this screen.
     */
    override fun onRefresh() {

    }

    /**
     * The retry from the error screen repeats the same load, and the observer handles the new
     * result.
     */
    override fun onErrorType(reason: Int) {
        viewModel.loadScheduleInfo(speedTest!!.testId)
    }

    fun showStatus(status: SpeedTestScheduleStatus, testRuns: ArrayList<TestRun>?) {
        // Every call first resets all three views. runView3 gets position 1 and runView2 gets
        // position 2, so runView3 is the second slot and runView2 the third, which matches the
        // binds below.
        binding.runView1.setState(0)
        binding.runView3.setState(1)
        binding.runView2.setState(2)

        when (status) {
            SpeedTestScheduleStatus.Complete -> {
                // Runs are bound only when exactly three arrive; with null or any other count, the
                // views keep the reset state.
                if (testRuns != null && testRuns.size == 3) {
                    binding.runView1.bind(0, testRuns[0])
                    binding.runView3.bind(1, testRuns[1])
                    binding.runView2.bind(2, testRuns[2])
                }
            }
            SpeedTestScheduleStatus.Missed,
            SpeedTestScheduleStatus.Skipped,
            SpeedTestScheduleStatus.In_Progress,
            SpeedTestScheduleStatus.Pending -> {
                // True when expiry is more than three days from now. At 4 days ahead, 345,600,000
                // > 259,200,000, so the first run is enabled and the other two show
                // not-available-yet; at 2 days ahead or any past date, all three show expired.
                val isRecent = speedTest!!
                        .expirationDate!!.time - Date().time > expiryWindowMillis

                if (isRecent) {
                    binding.runView1.binding?.setVisibleState(true)

                    binding.runView3.binding?.setVisibleState(false)
                    binding.runView3.binding?.setSubtitleText(getString(R.string.speed_test_not_available_yet))

                    binding.runView2.binding?.setVisibleState(false)
                    binding.runView2.binding?.setSubtitleText(getString(R.string.speed_test_not_available_yet))
                } else {
                    binding.runView1.binding?.setVisibleState(false)
                    binding.runView1.binding?.setSubtitleText(getString(R.string.speed_test_expired))

                    binding.runView3.binding?.setVisibleState(false)
                    binding.runView3.binding?.setSubtitleText(getString(R.string.speed_test_expired))

                    binding.runView2.binding?.setVisibleState(false)
                    binding.runView2.binding?.setSubtitleText(getString(R.string.speed_test_expired))
                }
            }
            SpeedTestScheduleStatus.Initialising -> {
                // While the schedule is initialising, all three runs show a loading state.
                binding.runView1.binding?.isLoading = true

                binding.runView3.binding?.isLoading = true

                binding.runView2.binding?.isLoading = true
            }
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
