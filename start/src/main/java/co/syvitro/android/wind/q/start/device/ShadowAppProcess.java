/*
 * The app's process on the device: the system names it after the package when the manifest gives no
 * other name (ApplicationInfo.processName), before the app's providers and Application start.
 * Robolectric leaves the name unset from API 28; WorkManager runs work, and the Opal SDK starts, only
 * in the process so named.
 */
package co.syvitro.android.wind.q.start.device;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

@Implements(Application.class)
public class ShadowAppProcess extends ShadowApplication {

    @Override
    public void callAttach(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        if (info.processName == null) info.processName = info.packageName;
        super.callAttach(context);
    }
}
