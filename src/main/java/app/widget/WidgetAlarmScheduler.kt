/*
 * Schedules and cancels periodic refreshes for one widget id. scheduleAlarm first cancels any
 * AlarmManager broadcast matching the action and widget id, then hands periodic scheduling to
 * WidgetUpdateJob. cancelAlarm undoes both sides: it passes a key built from schedule type, action
 * and id to the job's work scheduler, then cancels the alarm broadcast. The managers live in the
 * companion and are set only by the first getInstance call, so getInstance must run first;
 * scheduleAlarm then skips the cancel, but cancelAlarm needs alarmManager set.
 */
package app.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.core.logging.api.base.AppLogger
import co.syvitro.android.wind.q.appwidget.WidgetUpdateJob

class WidgetAlarmScheduler {

    fun scheduleAlarm(context: Context, action: String, appWidgetId: Int, interval: Long) {
        // try to cancel possible old alarm.
        try {
            // PendingIntents match by action and request code, so using the widget id as request
            // code keeps each widget's alarm separate and lets this rebuild the one set earlier.
            val pendingIntent = Intent(action).let { intent ->
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            if (alarmManager != null && pendingIntent != null) {
                alarmManager!!.cancel(pendingIntent)
            }
        } catch (e: Exception) {

        }

        // An interval of 0 or an id of -1 leaves the widget with its old alarm cancelled and
        // nothing new scheduled.
        if (interval > 0 && appWidgetId > -1) {

            WidgetUpdateJob.schedule(
                WidgetUpdateJob.ScheduleType.PERIODIC,
                action, appWidgetId, interval)
        }
    }

    fun cancelAlarm(context: Context, action: String, appWidgetId: Int) {
        AppLogger.forClass(WidgetAlarmScheduler::class.java)
            .log("cancelAlarms", "onDeleted: Alarm manager is cancelled.")

        // periodic work is keyed by schedule type, action and widget id
        val workKey = WidgetUpdateJob.ScheduleType.PERIODIC.name + ":" + action + ":" + appWidgetId
        // For action A and widget 7 the key reads PERIODIC:A:7; workScheduler must already be set.
        WidgetUpdateJob.workScheduler!!.b(workKey)

        val intent = Intent(action)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

        alarmManager!!.cancel(PendingIntent.getBroadcast(context, appWidgetId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT))
    }

    companion object {
        var instance: WidgetAlarmScheduler? = null
        var alarmManager: AlarmManager? = null
        var connectivityManager: ConnectivityManager? = null

        /**
         * Not synchronized; the managers come from the application context, and later calls with
         * another context leave them unchanged.
         */
        fun getInstance(context: Context): WidgetAlarmScheduler {
            if (instance == null) {
                instance = WidgetAlarmScheduler()
                alarmManager = context.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
                connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            }

            return instance!!
        }
    }

}
