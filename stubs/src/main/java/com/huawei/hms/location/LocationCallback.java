// Stand-in for HMS Location Kit: receives the updates asked for with requestLocationUpdates.
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
