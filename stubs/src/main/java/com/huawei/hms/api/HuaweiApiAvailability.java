// Stand-in for Huawei Mobile Services (HMS Core base): availability check. Whether the device has HMS
// Core is part of the host: the system property device.hms (default false, and the app takes its Google
// branch).
package com.huawei.hms.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return Boolean.getBoolean("device.hms") ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }

    /** A missing HMS Core cannot be installed from here, so no error is resolvable by the user. */
    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Huawei Mobile Services are not available (code " + errorCode + ")")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
