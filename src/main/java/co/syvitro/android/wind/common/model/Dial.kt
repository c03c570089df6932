package co.syvitro.android.wind.common.model

/**
 * A number to call and the cost notice (message) shown before the call is placed.
 */
class Dial : WModel() {
    var telephone: String? = null
}
