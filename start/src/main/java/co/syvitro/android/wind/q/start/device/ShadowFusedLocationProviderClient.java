/*
 * Stands in for the fused location provider of Google Play services, which can't run here: it reports
 * what the platform's LocationManager knows (no location when no provider has one), under the same
 * permission checks.
 */
package co.syvitro.android.wind.q.start.device;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Each client has its own shadow, so callbacks registered through one client are kept and removed
 * only through that client.
 */
@Implements(FusedLocationProviderClient.class)
public class ShadowFusedLocationProviderClient {

    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    /**
     * Both constructors are empty, so the client's own Google Play services set-up never runs.
     */
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void __constructor__(Activity activity) {
    }

    private static LocationManager manager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Implementation
    protected Task<Location> getLastLocation() {
        // Scans the enabled providers and keeps the fix with the latest time. With gps at time
        // 1000 and network at 2000, the result is network's; on a tie, the first provider seen
        // stays. A SecurityException from the manager comes back as a failed task instead of being
        // thrown.
        try {
            Location newest = null;
            for (String provider : manager().getProviders(true)) {
                Location l = manager().getLastKnownLocation(provider);
                if (l != null && (newest == null || l.getTime() > newest.getTime())) newest = l;
            }
            return Tasks.forResult(newest);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    @Implementation
    protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // Registering a callback again first drops its earlier listener, so one callback never
        // gets each fix twice.
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        Looper on = looper != null ? looper : Looper.myLooper();
        for (String provider : manager().getProviders(true)) {
            // The request's fastest interval becomes the manager's minimum time, with no minimum
            // distance, and each enabled provider feeds the same listener.
            manager().requestLocationUpdates(provider, request.getFastestInterval(), 0f, listener, on);
        }
        listeners.put(callback, listener);
        // a fix the device already has comes at once
        Location last = getLastLocation().getResult();
        if (last != null) {
            // The fix is posted rather than delivered directly, so the callback gets it on the
            // chosen looper once that looper runs, after this method has returned.
            new android.os.Handler(on).post(() -> listener.onLocationChanged(last));
        }
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> removeLocationUpdates(LocationCallback callback) {
        // A callback that was never registered finds no listener, and the call still succeeds.
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager().removeUpdates(listener);
        return Tasks.forResult(null);
    }
}
