/*
 * Info-window click handler that shows store details only when the marker has an id and that id
 * maps to a store.
 */
package app.stores.map

import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.Marker

internal class MarkerInfoWindowClickListener(private val host: StoresMapFragment2) : HuaweiMap.OnInfoWindowClickListener {
    override fun onInfoWindowClick(marker: Marker) {
        if (marker.id != null && host.markersByStore!![marker.id] != null) {
            showStoreDetails(host, host.markersByStore!![marker.id])
        }
    }
}
