package co.syvitro.android.wind.q.appwidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import co.syvitro.support.utils.helper.LogHelper;

/**
 * This class is a Singleton and is a wrapper class with methods for
 * scheduling and cancelling jobs of the {@link WidgetUpdateJob}.
 * Before scheduling or cancelling, alarms set with a {@link PendingIntent}
 * of the same action and widget id are cancelled.
 */
public class WidgetJobManager {

  /**
   * Set on the first getInstance call. Until then, cm and alarmManager are null.
   */
  public static WidgetJobManager instance;
  public static ConnectivityManager cm;
  public static AlarmManager alarmManager;

  /**
   * Returns Singleton instance.
   *
   * @param context the Context
   * @return the WidgetJobManager instance
   */
  public static WidgetJobManager getInstance(Context context) {
    if (instance == null) {
      instance = new WidgetJobManager();
      // Services are taken from the application context, so the static fields keep no Activity or
      // receiver context alive.
      alarmManager =
          (AlarmManager) context.getApplicationContext().getSystemService(
              Context.ALARM_SERVICE);
      // Used to check if online
      cm = (ConnectivityManager)
          context.getApplicationContext().getSystemService(
              Context.CONNECTIVITY_SERVICE);
    }
    return instance;
  }

  /**
   * Sets or updates the scheduling of an update Job for a widget.
   *
   * @param context     the Context
   * @param action      the name of the action, like
   *                    {@link StatusSmallWidget}:STATUS_UPDATE
   * @param appWidgetId the id of the App widget
   * @param frequency   the frequency of updating the widget
   */
  public void scheduleUpdateJob(Context context, String action,
                                final int appWidgetId, final long frequency) {
    //Cancel previous alarm if it exists
    try {
      // The matching alarm is cancelled first. Exceptions from this step are ignored so the
      // periodic job is still scheduled.
      PendingIntent pendingIntent = getRefreshIntent(context, action, appWidgetId);
      if (alarmManager != null &&
          pendingIntent != null) {
        alarmManager.cancel(pendingIntent);
      }
    } catch (Exception ex) {
      //Do nothing.
    }
    //Schedule the periodic update job
    if (frequency > 0) {
      WidgetUpdateJob.schedulePeriodicJob(action, appWidgetId, frequency);
    }
  }

  /**
   * Schedules a one time job.
   *
   * @param action      name like: com.example.app.widget.UPDATE
   * @param appWidgetId the id of the appWidget
   */
  public void scheduleOneTimeUpdateJob(String action,
                                       final int appWidgetId) {
    WidgetUpdateJob.scheduleOneTimeJob(action, appWidgetId);
  }

  /**
   * Cancels a scheduled job.
   *
   * @param context     the Context
   * @param action      the desired action
   * @param appWidgetId the id of the App widget
   */
  public void cancelUpdateJob(Context context, String action,
                              int appWidgetId) {
    LogHelper.with(WidgetJobManager.class).e("cancelAlarms",
        "onDeleted: Alarm manager is cancelled.");
    WidgetUpdateJob.cancelJob(action, appWidgetId);
    alarmManager.cancel(getRefreshIntent(context, action, appWidgetId));
  }

  /**
   * Check if there is connection to the internet.
   *
   * @return true if online
   */
  public boolean isOnline() {
    // cm is set by getInstance. Reaching this method through getInstance ensures it has been
    // assigned.
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    if (activeNetwork != null) {
      return activeNetwork.isConnected();
    } else {
      return false;
    }
  }

  /**
   * Creates required {@link PendingIntent} for a {@link AlarmManager}.
   *
   * @param context     the Context
   * @param action      the desired action
   * @param appWidgetId the id of the App widget
   * @return the PendingIntent or null
   */
  public final PendingIntent getRefreshIntent(Context context, String action,
                                              int appWidgetId) {
    Intent refreshIntent =
        new Intent(action);
    refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
        appWidgetId);
    // The widget id is the request code, so each widget gets its own PendingIntent. Extras play no
    // part in matching. FLAG_UPDATE_CURRENT reuses the PendingIntent for the same action and id,
    // which lets cancel find the alarm. FLAG_IMMUTABLE is required for apps targeting API 31 or
    // later.
    return PendingIntent.getBroadcast(context, appWidgetId,
      refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }
}
