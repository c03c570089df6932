/*
 * Describes one store: its id, address parts, phone and map coordinates, which default to 0.0.
 */
package co.syvitro.android.wind.common.model

class Store : WModel() {
    var id: String? = null

    var address: String? = null
    var area: String? = null
    var prefecture: String? = null

    var postCode: String? = null
    var phone: String? = null

    var latitude: Double = 0.toDouble()
    var longitude: Double = 0.toDouble()
}
