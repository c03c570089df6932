/*
 * Handles a successful location lookup by treating the result as a Location and moving the map
 * camera there at zoom 17; a null result leaves the map unchanged.
 */
package app.stores.map

import android.location.Location
import co.syvitro.android.wind.q.fragment.SpeedMapFragment
import com.google.android.gms.tasks.OnSuccessListener

class SpeedMapLocationListener<TResult>(private val mapFragment: SpeedMapFragment) : OnSuccessListener<TResult> {

    override fun onSuccess(o: TResult) {
        val location: Location? = o as Location?
        if (location != null) {
            this.mapFragment.moveCameraTo(location.latitude, location.longitude, 17.0f, true);
        }
    }
}
