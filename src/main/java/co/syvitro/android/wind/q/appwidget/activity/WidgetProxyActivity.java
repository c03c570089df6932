/*
 * Receives widget update intents, turns each recognized action into a one-time WidgetUpdateJob for
 * the given widget, and finishes on every path without showing any content. Both onCreate and
 * onNewIntent pass the intent to handleIntent and then clear the stored intent, so later getIntent
 * calls in this instance return null.
 */
package co.syvitro.android.wind.q.appwidget.activity;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import co.syvitro.android.wind.q.activity.BaseActivity;
import co.syvitro.android.wind.q.appwidget.WidgetUpdateJob;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

public class WidgetProxyActivity extends BaseActivity {

    public static final String TAG = "WidgetProxyActivity";

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        handleIntent(getIntent());
        setIntent(null);
    }
    @Override

    public void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // Stored before handling so getIntent matches the intent being processed, then cleared
        // right after.
        setIntent(intent);
        handleIntent(intent);
        setIntent(null);
    }

    private void handleIntent(Intent intent ) {

        // An intent without extras is dropped even when its action is recognized, since the widget
        // ID travels as an extra.
        if(null == intent || null == intent.getExtras() || UtilitiesHelper.isEmpty(intent.getAction()))
        {
            finish();
            return;
        }

        String intentAction = intent.getAction();

        // A missing widget ID is passed on as -1; e.g. the medium action with ID 7 leads to
        // scheduleOneTimeJob(medium action, 7).
        int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID , -1);

        if ("co.syvitro.android.wind.q.widget.status.small.UPDATE".equalsIgnoreCase(intentAction)) {

            WidgetUpdateJob.scheduleOneTimeJob("co.syvitro.android.wind.q.widget.status.small.UPDATE",widgetId);
        }

        else if ("co.syvitro.android.wind.q.widget.status.medium.UPDATE".equalsIgnoreCase(intentAction)) {

            WidgetUpdateJob.scheduleOneTimeJob("co.syvitro.android.wind.q.widget.status.medium.UPDATE",widgetId);
        }

        else if ("co.syvitro.android.wind.q.widget.status.large.UPDATE".equalsIgnoreCase(intentAction)) {

            WidgetUpdateJob.scheduleOneTimeJob("co.syvitro.android.wind.q.widget.status.large.UPDATE",widgetId);
        }


        // Also reached for unrecognized actions, which finish without scheduling anything.
        finish();

    }

}
