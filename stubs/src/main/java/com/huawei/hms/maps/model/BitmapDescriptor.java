// Stand-in for HMS Map Kit: the image of a marker (only its resource id, as nothing is drawn).
package com.huawei.hms.maps.model;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
