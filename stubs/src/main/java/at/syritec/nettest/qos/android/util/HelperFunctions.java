// Stand-in for the speed-test SDK (not in the tree): a description of the device sent with a QoS run.
package at.syritec.nettest.qos.android.util;

import android.content.Context;
import android.os.Build;

public class HelperFunctions {
    public static String getSystemInfo(Context context) {
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + "); "
                + Build.MANUFACTURER + " " + Build.MODEL + "; " + context.getPackageName();
    }
}
