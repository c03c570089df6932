/*
 * Holds a serializable latitude and longitude pair, both starting at 0.0 and settable only inside
 * the class.
 */
package co.syvitro.android.wind.common.model

import java.io.Serializable

class LatLngPoint : Serializable {
    var latitude: Double = 0.0
        private set
    var longitude: Double = 0.0
        private set
}
