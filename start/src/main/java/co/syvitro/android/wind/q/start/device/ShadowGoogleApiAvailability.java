/*
 * Stands in for the device's Google Play services (their presence): whether the device has them is
 * part of the host, given by the system property device.gms (default true, as on most phones).
 */
package co.syvitro.android.wind.q.start.device;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {

    static boolean present() {
        return Boolean.parseBoolean(System.getProperty("device.gms", "true"));
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return present() ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return isGooglePlayServicesAvailable(context);
    }
}
