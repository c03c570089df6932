/*
 * Map marker click handler that passes the store looked up by the clicked marker's id to
 * showStoreDetails.
 */
package app.stores.map

import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.Marker

internal class MarkerClickListener2(private val host: StoresMapFragment2) : HuaweiMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        showStoreDetails(host, host.markersByStore!![marker.id])
        return false
    }
}
