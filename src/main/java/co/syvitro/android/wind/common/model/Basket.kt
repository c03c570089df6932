/*
 * Describes an amount with units and expiry; value is never null and starts at 0.0.
 */
package co.syvitro.android.wind.common.model

class Basket : WModel() {
    var expiryDate: String? = null
        private set
    var unitOfMeasurement: String? = null
        private set
    var unitOfMeasurementSymbol: String? = null
        private set
    var value: Double = 0.toDouble()
        private set
}
