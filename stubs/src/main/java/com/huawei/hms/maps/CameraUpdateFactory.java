// Stand-in for HMS Map Kit: makes camera moves.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLng;

public class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    /** The HMS stores screen passes its zoom level as an Int. */
    public static CameraUpdate newLatLngZoom(LatLng latLng, int zoom) {
        return newLatLngZoom(latLng, (float) zoom);
    }
}
