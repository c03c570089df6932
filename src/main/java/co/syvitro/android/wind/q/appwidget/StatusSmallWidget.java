/*
 * Receives the system's widget callbacks for the small status widget and turns them into work for
 * WidgetUpdateJob and WidgetJobManager. onUpdate gives each id the system passes an immediate
 * one-time update, followed by the periodic schedule read from the saved frequency. onDeleted
 * removes the id's saved frequency and account entries and cancels both its job and any alarm
 * registered under STATUS_UPDATE. onEnabled and onDisabled only call the base class and log.
 */
package co.syvitro.android.wind.q.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import co.syvitro.support.utils.helper.LogHelper;

/**
 * Implementation of App Widget functionality.
 */
public class StatusSmallWidget extends AppWidgetProvider {
  public static final String TAG = "StatusSmallWidget";
  /**
   * Together with a widget id, this action identifies the small widget's jobs and its alarm
   * PendingIntent.
   */
  public static final String STATUS_UPDATE = "co.syvitro.android.wind.q.widget.status.small.UPDATE";
  public static final int APPWIDGET_CONFIGURE_WIDGET_TYPE_SMALL_INTENT_EXTRA = 1;
  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                       int[] appWidgetIds) {
    // There may be multiple widgets active, so update all of them
    LogHelper.with(StatusSmallWidget.class).e(TAG, "onUpdate");
    for (int appWidgetId : appWidgetIds) {
      LogHelper.with(StatusSmallWidget.class)
          .e(TAG, "appWidgetId is: " + appWidgetId);
      enqueueWork(context, appWidgetId);
    }
  }

  @Override
  public void onDisabled(Context context) {
    super.onDisabled(context);
    LogHelper.with(StatusSmallWidget.class).e(TAG, "onDisabled");
  }

  @Override
  public void onDeleted(Context context, int[] appWidgetIds) {
    super.onDeleted(context, appWidgetIds);
    LogHelper.with(StatusSmallWidget.class).e(TAG, "onDeleted");
    for (int appWidgetId : appWidgetIds) {
      // Saved settings are removed before the job is cancelled; the same STATUS_UPDATE and id must
      // be passed as when scheduling, or nothing is cancelled.
      AppWidgetHelper.deleteAppwidgetFrequencyConfiguration(context,
          appWidgetId);
      AppWidgetHelper.deleteAppwidgetAccountConfiguration(context, appWidgetId);
      WidgetJobManager.getInstance(context).cancelUpdateJob(context,
          STATUS_UPDATE, appWidgetId);
    }
  }

  @Override
  public void onEnabled(Context context) {
    super.onEnabled(context);
    LogHelper.with(StatusSmallWidget.class).e(TAG, "onEnabled");
  }

  /**
   * This does the enqueue of the update job.
   */
  public final void enqueueWork(Context context, int appWidgetId) {
    // The one-time job refreshes the widget now. A frequency of -1 (none saved) makes
    // scheduleUpdateJob only cancel an old alarm and start no periodic job.
    WidgetUpdateJob.scheduleOneTimeJob(StatusSmallWidget.STATUS_UPDATE, appWidgetId);
    long freq =
        AppWidgetHelper.getAppwidgetFrequencyConfiguration(context, appWidgetId);
    WidgetJobManager.getInstance(context).scheduleUpdateJob(context,
        StatusSmallWidget.STATUS_UPDATE, appWidgetId, freq);
  }
}
