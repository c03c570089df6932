/*
 * Success callback for a location lookup on SpeedMapHMSFragment: a non-null location animates the
 * map camera to that point at zoom 17, and a null location leaves the map untouched.
 */
package app.stores.map

import android.location.Location
import co.syvitro.android.wind.q.fragment.SpeedMapHMSFragment
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng

class LocationSuccessListener<TResult>(
    private val fragment: SpeedMapHMSFragment
) : l.m.b.a.e<Location?> {
    override fun onSuccess(location: Location?) {
        if (location != null) {
            val latitude: Double = location.latitude
            val longitude: Double = location.longitude
            // If the fragment has no map yet, the ?. call skips the animation.
            fragment.map?.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder()
                        .target(LatLng(latitude, longitude)).zoom(17f).build()
                )
            )
        }
    }
}
