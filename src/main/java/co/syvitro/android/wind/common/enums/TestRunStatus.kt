package co.syvitro.android.wind.common.enums

/**
 * State of one scheduled speed-test run, as the server reports it in testRun[].status.
 */
enum class TestRunStatus {
    PENDING,
    STARTED,
    FINISHED,
    FAILED,
    ABORTED
}
