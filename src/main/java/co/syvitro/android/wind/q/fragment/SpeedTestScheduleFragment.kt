/*
 * Shows a three-day speed test schedule for the SpeedTest passed in the fragment arguments. Once
 * the activity is created, it reads that SpeedTest and observes the view model's scheduleInfo,
 * then requests the schedule by testId. Each response state drives loading, error reporting or
 * initView, which sets the three day rows by schedule status. A start button inside a row opens
 * the device check for that day. The binding must be inflated in onCreateView before any response
 * arrives, because initView writes to it.
 */
package co.syvitro.android.wind.q.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import co.syvitro.android.wind.common.enums.SpeedTestScheduleStatus
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.SpeedTest
import co.syvitro.android.wind.common.model.TestRun
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FSpeedTestScheduleBinding
import co.syvitro.android.wind.q.util.NoDataException
import co.syvitro.android.wind.q.vm.NetNeutralityViewModel
import java.util.Date

class SpeedTestScheduleFragment : MainFragment(), View.OnClickListener {

    lateinit var binding: FSpeedTestScheduleBinding
    val viewModel: NetNeutralityViewModel by viewModels()
    var speedTest: SpeedTest? = null
    /**
     * Seventy-two hours in milliseconds (259,200,000), which still fits in an Int.
     */
    val threeDays = 1000 * 60 * 60 * 72

    fun handleArgs() {
        if (arguments?.containsKey(SpeedTest::class.java.canonicalName) == true) {
            speedTest = arguments?.getSerializable(SpeedTest::class.java.canonicalName) as SpeedTest?
        }
        // Throws if the argument was missing or null, so a fragment without a SpeedTest fails
        // setup here.
        speedTest!!
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "SpeedTest.SpeedTest_Schedule"
        super.onActivityCreated(savedInstanceState)

        try {
            handleArgs()
            with(viewModel) {
                scheduleInfo.observe(viewLifecycleOwner) {
                    when (it) {
                        is NetworkResponse.Loading -> super.beginLoading()
                        is NetworkResponse.Success -> {
                            it.body.let {
                                val status = it.status
                                // initView gets the response's status and its testRun list, which
                                // may be null.
                                initView(status!!, it.testRun)
                            }
                            super.onSuccess(it.body)
                        }
                        is NetworkResponse.Error -> {
                            // Code "3" is not treated as a failure: the rows are drawn in the
                            // Error03 state and the base class gets onSuccess with no body.
                            if (it.error.code == "3") {
                                initView(SpeedTestScheduleStatus.Error03)
                                super.onSuccess(null)
                            } else {
                                super.onError(it.error)
                            }
                        }
                    }
                }
            }.also { viewModel.retrieveScheduleInfo(speedTest!!.testId) }
        } catch (e: Exception) {
            // Any exception during setup, including a missing SpeedTest argument, is reported as
            // NoDataException.init(0).
            super.onError(NoDataException.init(0))
        }
    }

    /**
     * Rows are reset with their day indexes 0 to 2 before the status-specific state is applied.
     */
    fun initView(status: SpeedTestScheduleStatus, testRuns: ArrayList<TestRun>? = null) {
        binding.dayOneL.init(0)
        binding.dayTwoL.init(1)
        binding.dayThreeL.init(2)

        when (status) {
            SpeedTestScheduleStatus.NotScheduled, SpeedTestScheduleStatus.Expired, SpeedTestScheduleStatus.Cancelled, SpeedTestScheduleStatus.Error03 -> {
                speedTest!!.expirationDate!!.let {
                    with(Date()) {
                        // All four non-running statuses share this test. For example, an
                        // expiration four days ahead gives 345,600,000 > 259,200,000, so day one
                        // is enabled and days two and three show "not available yet". With three
                        // days or less left, all three rows show expired.
                        if (it.time - this.time > threeDays) {
                            binding.dayOneL.binding?.enabled = true

                            binding.dayTwoL.binding?.enabled = false
                            binding.dayTwoL.binding?.subtitle =
                                getString(R.string.speed_test_not_available_yet)

                            binding.dayThreeL.binding?.enabled = false
                            binding.dayThreeL.binding?.subtitle =
                                getString(R.string.speed_test_not_available_yet)
                        } else {
                            binding.dayOneL.binding?.enabled = false
                            binding.dayOneL.binding?.subtitle =
                                getString(R.string.speed_test_expired)

                            binding.dayTwoL.binding?.enabled = false
                            binding.dayTwoL.binding?.subtitle =
                                getString(R.string.speed_test_expired)

                            binding.dayThreeL.binding?.enabled = false
                            binding.dayThreeL.binding?.subtitle =
                                getString(R.string.speed_test_expired)
                        }
                    }
                }
            }

            SpeedTestScheduleStatus.InProgress -> {
                testRuns?.let {
                    // Runs are applied only when exactly three are present. Otherwise the rows
                    // keep the state set by init.
                    if (it.size == 3) {
                        binding.dayOneL.setData(0, testRuns[0])
                        binding.dayTwoL.setData(1, testRuns[1])
                        binding.dayThreeL.setData(2, testRuns[2])
                    }
                }
            }

            SpeedTestScheduleStatus.Completed -> {
                binding.dayOneL.binding?.completed = true
                binding.dayTwoL.binding?.completed = true
                binding.dayThreeL.binding?.completed = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FSpeedTestScheduleBinding.inflate(inflater, container, false)
        binding.onClickListener = this
        // Listeners go on each row's inner binding, so its start button reports to onClick here.
        binding.dayOneL.binding?.onClickListener = this
        binding.dayTwoL.binding?.onClickListener = this
        binding.dayThreeL.binding?.onClickListener = this
        with(binding.toolbarL.toolbar) {
            setNavigationIcon(R.drawable.btn_back)
            setNavigationOnClickListener {
                fm!!.popBackStack()
            }
            navigationContentDescription = getString(R.string.back)
        }
        return binding.root
    }

    override fun onRetry(reason: Int) {
        // Retry repeats the same request, and its result reaches the observer registered in
        // onActivityCreated.
        viewModel.retrieveScheduleInfo(speedTest!!.testId)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.startB -> {
                (v.tag as Int?)?.let {
                    navigationManager.SPEED_TEST_DEVICE_CHECK(speedTest!!, it)
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(args: Bundle?) = SpeedTestScheduleFragment().apply {
            arguments = args
        }
    }
}
