/*
 * Runs AppWidgetHelper's widget initialisation when the device finishes booting or when this app's
 * package is replaced, and ignores any other broadcast.
 */
package co.syvitro.android.wind.q.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.syvitro.android.wind.q.appwidget.AppWidgetHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

public class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && !UtilitiesHelper.isEmpty(intent.getAction())) {
            if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                    || Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
                // Exceptions from widget setup are printed and swallowed instead of being thrown
                // out of onReceive.
                try {
                    AppWidgetHelper.initWidgets(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
