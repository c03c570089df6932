/*
 * Describes one run in a speed test plan, with its status and the window in which it may happen.
 */
package co.syvitro.android.wind.common.model

import co.syvitro.android.wind.common.enums.TestRunStatus
import co.syvitro.android.wind.common.util.JsonDateAdapter

import com.google.gson.annotations.JsonAdapter

import java.util.Date

class TestRun : WModel() {
    var testRunId: Long = 0
    var status: TestRunStatus? = null
    /**
     * Both window bounds are parsed and written through JsonDateAdapter, while startMoment stays a
     * plain string.
     */
    @JsonAdapter(JsonDateAdapter::class)
    var notEarlierThan: Date? = null
    @JsonAdapter(JsonDateAdapter::class)
    var notLaterThan: Date? = null
    var startMoment: String? = null
}
