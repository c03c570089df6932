/*
 * Static helpers for the small, medium and large status home-screen widgets. Per-widget settings
 * live in the private shared preferences file WIND_Q_PREFERENCES, under keys built from the widget
 * id such as 5_account and 5_frequency_update. initWidgets reads each widget's stored period,
 * schedules an update alarm for it, and then queues an update for all widgets. refreshUserWidgets
 * touches only widgets whose stored account matches a given user. localizeContext switches the
 * process locale and triggers a full refresh when the language preference differs from the app's
 * current language.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.Status;
import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.q.Q;
import co.syvitro.android.wind.q.appwidget.StatusLargeWidget;
import co.syvitro.android.wind.q.appwidget.StatusMediumWidget;
import co.syvitro.android.wind.q.appwidget.StatusSmallWidget;
import co.syvitro.android.wind.q.appwidget.WidgetUpdateJob;

import app.widget.status.service.SmallWidgetUpdater;
import app.widget.status.service.StatusLargeWidget2;
import app.widget.status.service.StatusMediumWidgetUpdater;

import lib.util.StringUtils;
import lib.logging.Logger2;

import java.util.Locale;

public class AppWidgetHelper {

    public static final   int    sdkInt  = Build.VERSION.SDK_INT;
    public static final String logTag = AppWidgetHelper.class.getSimpleName();

    /**
     * Removes only the account key for this widget; apply() writes asynchronously and mode 0 keeps
     * the file private to the app.
     */
    public static void clearAccountConfiguration(Context context, int appWidgetId) {
        Logger2.getLogger(AppWidgetHelper.class).log(logTag, "saveAppwidgetAccountConfiguration");
        SharedPreferences. Editor prefs = context.getSharedPreferences("WIND_Q_PREFERENCES", 0). edit();
        prefs.remove(appWidgetId+"_account");
        prefs . apply();
    }

    /**
     * Removes only this widget's update period key, so getFrequencyConfiguration returns -1 for it
     * afterwards.
     */
    public static void clearFrequencyConfiguration(Context context, int appWidgetId) {
        Logger2.getLogger(AppWidgetHelper.class).log(logTag, "saveAppwidgetFrequencyConfiguration");
        SharedPreferences. Editor prefs = context.getSharedPreferences("WIND_Q_PREFERENCES", 0). edit();
        prefs.remove(appWidgetId+"_frequency_update");
        prefs . apply();
    }

    /**
     * Returns null when no account is saved for the widget, and refreshUserWidgets then never
     * matches it.
     */
    public static String getAccountConfiguration(Context context, int appWidgetId) {
        Logger2.getLogger(AppWidgetHelper.class).log(logTag, "getAppwidgetAccountConfiguration");
        SharedPreferences prefs = context.getSharedPreferences("WIND_Q_PREFERENCES", 0);
        return prefs.getString(appWidgetId+"_account", null);
    }

    /**
     * Period in milliseconds; -1 when none is saved, which initWidgets treats as no alarm.
     */
    public static long getFrequencyConfiguration(Context context, int appWidgetId) {
        Logger2.getLogger(AppWidgetHelper.class).log(logTag, "getAppwidgetFrequencyConfiguration");
        SharedPreferences prefs = context.getSharedPreferences("WIND_Q_PREFERENCES", 0);
        return prefs.getLong(appWidgetId+"_frequency_update", -1);
    }

    /**
     * Builds a context whose resources use the language picked in preferences, and also updates
     * the given context's resources in place. Any exception is swallowed. The method then returns
     * whatever resultContext held: the original context, or the localized one if the failure came
     * after it was created.
     */
    public static Context localizeContext(final Context context) {

        Context resultContext = context;

        try {

            final String pref = i.p.a.t(context);

            // Computed before Q.setLanguage runs, so the check uses WApplication.language as it
            // stood on entry.
            final boolean languageChanged = !pref.equalsIgnoreCase(WApplication.language);

            Q.setLanguage(pref);

            String str;

            // "1" selects Greek, anything else English
            if (pref.equals("1")) {

                str = "el";

            } else {

                str = "en";
            }

            final Locale locale = new Locale(str);

            // Changes the default locale for the whole process, not only for this context.
            Locale.setDefault (locale);

            final Resources resources = context.getResources();

            Configuration config = resources.getConfiguration();

            // Falls back to an empty configuration if the resources return none.
            if (null == config) {

                config = new Configuration();
            }

            final DisplayMetrics displayMetrics = resources.getDisplayMetrics();

            config.setLocale(locale);

            // createConfigurationContext leaves the original context untouched, so the
            // updateConfiguration call below is what changes the resources of the context passed
            // in.
            resultContext = context.createConfigurationContext(config);

            resources.updateConfiguration(config, displayMetrics);

            // The refresh runs only when the stored language differs from the app's current one,
            // and is passed the localized context.
            if (languageChanged) {

                AppWidgetHelper.refreshAllWidgets(resultContext);
            }

        } catch (final Exception ignored) {}

        return resultContext;
    }
    
    public static void initWidgets(Context context) {

        // Same action strings as in refreshAllWidgets; each widget size has its own.
        String alarmUpdateMedium  = "co.syvitro.android.wind.q.widget.status.medium.UPDATE";
        String alarmUpdateSmall   = "co.syvitro.android.wind.q.widget.status.small.UPDATE";
        String alarmUpdateLarge   = "co.syvitro.android.wind.q.widget.status.large.UPDATE";

        ComponentName widget;
        int[] ids;
        long frequency;

        widget = new ComponentName(context, StatusSmallWidget.class);
        ids = AppWidgetManager.getInstance(context).getAppWidgetIds(widget);

        for (int appWidgetId : ids) {

            frequency = getFrequencyConfiguration(context, appWidgetId);

            // 1h and 3h frequencies are reset to 6h
            if (frequency == 1000 * 60 * 60 || frequency == 1000 * 60 * 60 * 3) {

                // The 6-hour value is 1000*60*60*6 = 21,600,000 ms, computed in int and widened to
                // long. It is written back first so later reads see it, then used for the alarm.
                // Example: a stored 10,800,000 (3 h) becomes 21,600,000.
                setFrequencyConfiguration(context, appWidgetId, 1000 * 60 * 60 * 6);

                frequency = 1000 * 60 * 60 * 6;
            }

            // -1 is the getter's default for a widget that never had a period saved, so it gets no
            // alarm.
            if (frequency == -1) {

                Logger2.getLogger(Q.class).log("initWidgets", "No frequency update configuration set.");

            } else {

                // Schedules per widget id with the size-specific action and the period in
                // milliseconds.
                WidgetAlarmScheduler.getInstance(context).scheduleAlarm(context,
                                alarmUpdateSmall,
                                appWidgetId,
                                frequency);
            }
        }

        widget = new ComponentName(context, StatusMediumWidget.class);
        ids = AppWidgetManager.getInstance(context).getAppWidgetIds(widget);

        for (int appWidgetId : ids) {

            frequency = getFrequencyConfiguration(context, appWidgetId);

            // Same migration and scheduling as for the small widgets, with the medium action.
            if (frequency == 1000 * 60 * 60 || frequency == 1000 * 60 * 60 * 3) {

                setFrequencyConfiguration(context, appWidgetId, 1000 * 60 * 60 * 6);

                frequency = 1000 * 60 * 60 * 6;
            }

            if (frequency == -1) {

                Logger2.getLogger(Q.class).log("initWidgets", "No frequency update configuration set.");

            } else {

                WidgetAlarmScheduler.getInstance(context).scheduleAlarm(context,
                                alarmUpdateMedium,
                                appWidgetId,
                                frequency);
            }
        }

        widget = new ComponentName(context, StatusLargeWidget.class);
        ids = AppWidgetManager.getInstance(context).getAppWidgetIds(widget);

        for (int appWidgetId : ids) {

            frequency = getFrequencyConfiguration(context, appWidgetId);

            // Same again for the large widgets.
            if (frequency == 1000 * 60 * 60 || frequency == 1000 * 60 * 60 * 3) {

                setFrequencyConfiguration(context, appWidgetId, 1000 * 60 * 60 * 6);

                frequency = 1000 * 60 * 60 * 6;
            }

            if (frequency == -1) {

                Logger2.getLogger(Q.class).log("initWidgets", "No frequency update configuration set.");

            } else {

                WidgetAlarmScheduler.getInstance(context).scheduleAlarm(context,
                                alarmUpdateLarge,
                                appWidgetId,
                                frequency);
            }
        }

        // Every widget of every size also gets an update job now, whether or not it had an alarm
        // scheduled.
        refreshAllWidgets(context);
    }

    /**
     * Queues one update job per placed widget, with the action matching its size; no account check
     * is made. With no widgets placed, the three arrays are empty and nothing is queued.
     */
    public static void refreshAllWidgets(Context context) {

        String updateSmallAction  = "co.syvitro.android.wind.q.widget.status.small.UPDATE";
        String updateMediumAction = "co.syvitro.android.wind.q.widget.status.medium.UPDATE";
        String updateLargeAction  = "co.syvitro.android.wind.q.widget.status.large.UPDATE";

        ComponentName smallWidget = new ComponentName(context, StatusSmallWidget.class);
        ComponentName mediumWidget = new ComponentName(context, StatusMediumWidget.class);
        ComponentName largeWidget = new ComponentName(context, StatusLargeWidget.class);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());

        int[] smallAppWidgetIds  = appWidgetManager.getAppWidgetIds(smallWidget);
        int[] mediumAppWidgetIds = appWidgetManager.getAppWidgetIds(mediumWidget);
        int[] largeAppWidgetIds  = appWidgetManager.getAppWidgetIds(largeWidget);

        for (int smallAppWidgetId : smallAppWidgetIds) {

            WidgetUpdateJob.enqueueUpdate(updateSmallAction, smallAppWidgetId);
        }

        for (int mediumAppWidgetId : mediumAppWidgetIds) {

            WidgetUpdateJob.enqueueUpdate(updateMediumAction, mediumAppWidgetId);
        }

        for (int largeAppWidgetId : largeAppWidgetIds) {

            WidgetUpdateJob.enqueueUpdate(updateLargeAction, largeAppWidgetId);
        }
    }

    /**
     * Updates only widgets tied to referralUser: a widget is skipped when its id equals
     * skipAppWidgetId or its stored account differs from the user's name. With updateNow the
     * status is loaded and drawn within this call; otherwise an update job is queued. Example:
     * small ids 5 and 7 with accounts u1 and u2, user u1, skip 7: only widget 5 is updated.
     */
    public static void refreshUserWidgets(Context context, User referralUser, int skipAppWidgetId, boolean updateNow) {

        String updateSmallAction  = "co.syvitro.android.wind.q.widget.status.small.UPDATE";
        String updateMediumAction = "co.syvitro.android.wind.q.widget.status.medium.UPDATE";
        String updateLargeAction  = "co.syvitro.android.wind.q.widget.status.large.UPDATE";

        ComponentName smallWidget = new ComponentName(context, StatusSmallWidget.class);
        ComponentName mediumWidget = new ComponentName(context, StatusMediumWidget.class);
        ComponentName largeWidget = new ComponentName(context, StatusLargeWidget.class);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());

        int[] smallAppWidgetIds  = appWidgetManager.getAppWidgetIds(smallWidget);
        int[] mediumAppWidgetIds = appWidgetManager.getAppWidgetIds(mediumWidget);
        int[] largeAppWidgetIds  = appWidgetManager.getAppWidgetIds(largeWidget);

        String userIdAccount;

        for (int smallAppWidgetId : smallAppWidgetIds) {

            if (smallAppWidgetId != skipAppWidgetId) {

                userIdAccount = getAccountConfiguration(context, smallAppWidgetId);

                // A null user or empty user name matches no widget, so nothing is updated; a
                // widget with no saved account also never matches.
                if (referralUser != null && !StringUtils.isEmpty(referralUser.getUserName()) && referralUser.getUserName().equals(userIdAccount)) {

                    if (updateNow) {

                        SmallWidgetUpdater widgetUpdater = new SmallWidgetUpdater(context, smallAppWidgetId);
                        final Status statusLoaded = widgetUpdater.loadLatestStatus(referralUser);

                        // A null status shows the login content instead of status content.
                        if (statusLoaded == null) widgetUpdater.showLoginContent(widgetUpdater.widgetId);
                        else widgetUpdater.showCurrentStatus(referralUser, widgetUpdater.widgetId, statusLoaded);

                    } else {

                        // Deferred path: an update job with the small action handles this widget
                        // later.
                        WidgetUpdateJob.enqueueUpdate(updateSmallAction, smallAppWidgetId);
                    }
                }
            }
        }

        for (int mediumAppWidgetId : mediumAppWidgetIds) {

            if (mediumAppWidgetId != skipAppWidgetId) {

                userIdAccount = getAccountConfiguration(context, mediumAppWidgetId);

                if (referralUser != null && !StringUtils.isEmpty(referralUser.getUserName()) && referralUser.getUserName().equals(userIdAccount)) {

                    if (updateNow) {

                        // Medium widgets follow the same load-then-draw path with their own
                        // updater class.
                        StatusMediumWidgetUpdater widgetUpdater = new StatusMediumWidgetUpdater(context, mediumAppWidgetId);
                        final Status statusLoaded = widgetUpdater.loadLatestStatus(referralUser);

                        if (statusLoaded == null) widgetUpdater.showLoginContent(widgetUpdater.widgetId);
                        else widgetUpdater.showCurrentStatus(referralUser, widgetUpdater.widgetId, statusLoaded);

                    } else {

                        WidgetUpdateJob.enqueueUpdate(updateMediumAction, mediumAppWidgetId);
                    }
                }
            }
        }

        for (int largeAppWidgetId : largeAppWidgetIds) {

            if (largeAppWidgetId != skipAppWidgetId) {

                userIdAccount = getAccountConfiguration(context, largeAppWidgetId);

                if (referralUser != null && !StringUtils.isEmpty(referralUser.getUserName()) && referralUser.getUserName().equals(userIdAccount)) {

                    if (updateNow) {

                        // Large widgets use StatusLargeWidget2, whose methods are getStatus and
                        // showCurrentStatusContent, but the flow is the same.
                        StatusLargeWidget2 widgetUpdater = new StatusLargeWidget2(context, largeAppWidgetId);
                        final Status statusLoaded = widgetUpdater.getStatus(referralUser);

                        if (statusLoaded == null) widgetUpdater.showLoginContent(widgetUpdater.widgetId);
                        else widgetUpdater.showCurrentStatusContent(referralUser, widgetUpdater.widgetId, statusLoaded);

                    } else {

                        WidgetUpdateJob.enqueueUpdate(updateLargeAction, largeAppWidgetId);
                    }
                }
            }
        }
    }

    /**
     * frequencyUpdate is stored in milliseconds as initWidgets expects. apply() writes to disk
     * asynchronously, but a read in the same process sees the new value at once.
     */
    public static void setFrequencyConfiguration(Context context, int appWidgetId, long frequencyUpdate) {
        Logger2.getLogger(AppWidgetHelper.class).log(logTag, "saveAppwidgetFrequencyConfiguration");
        SharedPreferences. Editor prefs = context.getSharedPreferences("WIND_Q_PREFERENCES", 0). edit();
        prefs.putLong(appWidgetId+"_frequency_update", frequencyUpdate);
        prefs . apply();
    }
}
