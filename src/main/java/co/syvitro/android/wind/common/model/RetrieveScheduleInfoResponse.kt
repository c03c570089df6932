/*
 * Describes a speed test schedule with a nullable status, an optional list of test runs, a plan id
 * that defaults to 0, and a nullable terms consent flag.
 */
package co.syvitro.android.wind.common.model

import co.syvitro.android.wind.common.enums.SpeedTestScheduleStatus

class RetrieveScheduleInfoResponse : WModel() {
    var status: SpeedTestScheduleStatus? = null
    var testRun: ArrayList<TestRun>? = null
    var testPlanId: Long = 0
    var termsConsent: Boolean? = false
}
