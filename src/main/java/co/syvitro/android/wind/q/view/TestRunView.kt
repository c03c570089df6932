/*
 * Renders one scheduled test run as a row and inflates its own data-binding layout as soon as it
 * is constructed. setData labels the row by position and tags its start button, then clears the
 * enabled, completed and subtitle flags. It then sets them again from the run's status and from
 * its time window compared with the current time. The binding is dropped on detach and read back
 * from the first child on reattach, so calls made in between leave the row as it was.
 */
package co.syvitro.android.wind.q.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil

import co.syvitro.android.wind.common.enums.TestRunStatus
import co.syvitro.android.wind.common.model.TestRun
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.ITestRunBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TestRunView : RelativeLayout {
    /**
     * Day/month and hour:minute in the default locale, used only for the "available at" subtitle.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM HH:mm", Locale.getDefault())

    var binding: ITestRunBinding? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init(position: Int) {
        binding?.let {
            // Positions above 2 get null text, so the day title is left empty.
            it.dayTitleTV.text = when (position) {
                0 -> context.getString(R.string.speed_test_schedule_day_one)
                1 -> context.getString(R.string.speed_test_schedule_day_two)
                2 -> context.getString(R.string.speed_test_schedule_day_three)
                else -> null
            }

            // The tag is one-based: position 0 tags the button with 1.
            it.startB.actionB.tag = (position + 1)
        }
    }

    fun setData(position: Int, testRun: TestRun) {
        binding?.let {
            init(position)

            // Flags are reset first so a reused row never keeps an earlier run's state.
            it.enabled = false
            it.completed = false
            it.subtitle = null
            when (testRun.status) {
                // A run with no status stays disabled, with no subtitle.
                null -> {}
                TestRunStatus.FINISHED -> it.completed = true

                TestRunStatus.STARTED,
                TestRunStatus.FAILED,
                TestRunStatus.ABORTED,
                TestRunStatus.PENDING -> {
                    // For these statuses both bounds must be non-null, or the !! throws. With a
                    // window of 10:00 to 12:00, now at 09:00 shows the start time, now at 13:00
                    // shows expired, and now at 11:00 enables the row.
                    if (testRun.notEarlierThan!!.after(Date())) {
                        val text = String.format(context.getString(R.string.speed_test_available_at), dateFormat.format(testRun.notEarlierThan!!))
                        it.subtitle = text
                    } else if (testRun.notLaterThan!!.before(Date())) {
                        it.subtitle = context.getString(R.string.speed_test_expired)
                    } else if (testRun.notEarlierThan!!.before(Date())
                            && testRun.notLaterThan!!.after(Date())) {
                        it.enabled = true
                    } else {
                        // Reached only when the current time falls exactly on either bound.
                        it.subtitle = context.getString(R.string.speed_test_not_available_yet)
                    }
                }
            }
        }
    }

    private fun init() {
        // The layout is attached to this view, so its root becomes child 0, which
        // onAttachedToWindow reads back.
        binding = ITestRunBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attached again after a detach: the row inflated in init() is bound once more.
        if (binding == null) binding = DataBindingUtil.getBinding(getChildAt(0))
    }

    override fun onDetachedFromWindow() {
        // Until the view is attached again, init and setData do nothing, because binding is null.
        binding = null
        super.onDetachedFromWindow()
    }
}
