// Stand-in for HMS Map Kit: called once the map of a MapView can be used.
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
