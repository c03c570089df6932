/*
 * Groups a user's required status with optional sell info, strategy info and speed tests.
 */
package co.syvitro.android.wind.common.model

class UserStatus : WModel() {
    lateinit var status: Status
    var sellInfo: SellInfo? = null
        private set
    var strategyInfo: StrategyInfo? = null
        private set
    var speedTests: ArrayList<SpeedTest>? = null
        private set
}
