package co.syvitro.android.wind.common.model

/**
 * Details of one measurement from the speed-test results service. The success and error fields
 * come from WModel.
 */
class SpeedTestResults : WModel()
