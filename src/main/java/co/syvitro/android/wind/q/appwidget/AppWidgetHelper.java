/*
 * Keeps per-widget settings in the private "WIND_Q_PREFERENCES" store, keyed by the widget id plus
 * a suffix, and uses them to drive refreshes of the small, medium and large status widgets.
 * initWidgets reads each widget's saved update frequency, rewrites the 1 and 3 hour values to 6
 * hours, schedules the periodic job through WidgetJobManager and then queues a one-time update for
 * every widget. refreshUsersWidgets refreshes only widgets whose saved account matches a given
 * user. setLanguage and getLocalizedContext apply the saved language preference as the locale and
 * refresh all widgets when it differs from the application's current language.
 */
package co.syvitro.android.wind.q.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.q.Q;
import co.syvitro.android.wind.q.appwidget.service.StatusLargeUpdate;
import co.syvitro.android.wind.q.appwidget.service.StatusMediumUpdate;
import co.syvitro.android.wind.q.appwidget.service.StatusSmallUpdate;
import co.syvitro.android.wind.q.util.helper.SharedPreferencesHelper;
import co.syvitro.support.utils.helper.LogHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

import java.util.Locale;

public class AppWidgetHelper {

  public static final String TAG = AppWidgetHelper.class.getSimpleName();
  /**
   * Read once when the class loads; setLanguage uses it to choose between setLocale and the older
   * locale field.
   */
  public static final int sdk = Build.VERSION.SDK_INT;

  public static void saveAppwidgetFrequencyConfiguration(Context context, int appWidgetId, long frequencyInMillis) {
    LogHelper.with(AppWidgetHelper.class).e(TAG, "saveAppwidgetFrequencyConfiguration");
    SharedPreferences prefs = context.
        getSharedPreferences("WIND_Q_PREFERENCES", Context.MODE_PRIVATE);
    SharedPreferences.Editor prefsEditor = prefs.edit();
    // Key is the widget id followed by the suffix, e.g. widget 42 is stored under
    // "42_frequency_update"; apply updates the in-memory preferences at once and writes to disk
    // later, so an immediate read sees the new value.
    prefsEditor.putLong(String.valueOf(appWidgetId) + "_frequency_update", frequencyInMillis);
    prefsEditor.apply();
  }

  public static void saveAppwidgetAccountConfiguration(Context context, int appWidgetId, String userName) {
    LogHelper.with(AppWidgetHelper.class).e(TAG, "saveAppwidgetAccountConfiguration");
    SharedPreferences prefs = context.
        getSharedPreferences("WIND_Q_PREFERENCES", Context.MODE_PRIVATE);
    SharedPreferences.Editor prefsEditor = prefs.edit();
    // Writes only the "_v4_account" key read by getAppwidgetAccountConfigurationV4; this class
    // never writes the older "_account" key.
    prefsEditor.putString(String.valueOf(appWidgetId) + "_v4_account", userName);
    prefsEditor.apply();
  }

  public static long getAppwidgetFrequencyConfiguration(Context context, int appWidgetId) {
    LogHelper.with(AppWidgetHelper.class).e(TAG, "getAppwidgetFrequencyConfiguration");
    // Returns -1 when no entry exists; initWidgets treats -1 as unconfigured, and
    // WidgetJobManager.scheduleUpdateJob schedules a periodic job only for values above zero.
    return context.getSharedPreferences("WIND_Q_PREFERENCES", Context.MODE_PRIVATE)
        .getLong(String.valueOf(appWidgetId) + "_frequency_update", -1L);
  }

  /**
   * Reads the account saved under the older "_account" key.
   */
  public static String getAppwidgetAccountConfiguration(Context context, int appWidgetId) {
    LogHelper.with(AppWidgetHelper.class).e(TAG, "getAppwidgetAccountConfiguration");
    // Null when absent; refreshUsersWidgets calls equals on the user's value, so a null stored
    // account never matches.
    return context.getSharedPreferences("WIND_Q_PREFERENCES", Context.MODE_PRIVATE)
        .getString(String.valueOf(appWidgetId) + "_account", null);
  }

  public static String getAppwidgetAccountConfigurationV4(Context context, int appWidgetId) {
    LogHelper.with(AppWidgetHelper.class).e(TAG, "getAppwidgetAccountConfiguration");
    // Compared in refreshUsersWidgets against the user's encrypted MSISDN rather than the user
    // name.
    return context.getSharedPreferences("WIND_Q_PREFERENCES", Context.MODE_PRIVATE)
        .getString(String.valueOf(appWidgetId) + "_v4_account", null);
  }

  public static void deleteAppwidgetFrequencyConfiguration(Context context, int appWidgetId) {
    LogHelper.with(AppWidgetHelper.class).e(TAG, "saveAppwidgetFrequencyConfiguration");
    SharedPreferences prefs = context.
        getSharedPreferences("WIND_Q_PREFERENCES", Context.MODE_PRIVATE);
    SharedPreferences.Editor prefsEditor = prefs.edit();
    // Removing a missing key has no effect; the widget's scheduled jobs are untouched here, and
    // the providers' onDeleted cancels them separately.
    prefsEditor.remove(String.valueOf(appWidgetId) + "_frequency_update");
    prefsEditor.apply();
  }

  /**
   * Removes only the entries under the "_account" and "_v4_account" keys.
   */
  public static void deleteAppwidgetAccountConfiguration(Context context, int appWidgetId) {
    LogHelper.with(AppWidgetHelper.class).e(TAG, "saveAppwidgetAccountConfiguration");
    SharedPreferences prefs = context.
        getSharedPreferences("WIND_Q_PREFERENCES", Context.MODE_PRIVATE);
    SharedPreferences.Editor prefsEditor = prefs.edit();
    prefsEditor.remove(String.valueOf(appWidgetId) + "_account");
    prefsEditor.remove(String.valueOf(appWidgetId) + "_v4_account");
    prefsEditor.apply();
  }

  public static void initWidgets(Context context) {
    // small widgets
    ComponentName smallWidget = new ComponentName(context, StatusSmallWidget.class);
    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
    // Ids of every placed instance of this provider; with none, the array is empty and the loop is
    // skipped.
    int[] smallAppWidgetIds = appWidgetManager.getAppWidgetIds(smallWidget);
    for (int appWidgetId : smallAppWidgetIds) {
      // Migrate 1 hour and 3 hour frequencies to 6 hours
      long freq = AppWidgetHelper.getAppwidgetFrequencyConfiguration(context, appWidgetId);
      // 3600000 ms (1 h) and 10800000 ms (3 h) both become 21600000 ms (6 h), and the new value is
      // saved so later reads such as enqueueWork also get 6 hours.
      if (freq == 3600000L || freq == 10800000L) {
        freq = 21600000L;
        AppWidgetHelper.saveAppwidgetFrequencyConfiguration(context, appWidgetId, freq);
      }
      // -1 means no frequency was ever saved; such a widget gets no periodic job here but still
      // gets the one-time refresh queued at the end.
      if (freq == -1L) {
        LogHelper.with(Q.class).e("initWidgets", "No frequency update configuration set.");
      } else {
        WidgetJobManager.getInstance(context).scheduleUpdateJob(context, StatusSmallWidget.STATUS_UPDATE,
            appWidgetId, freq);
      }
    }
    // medium widgets
    ComponentName mediumWidget = new ComponentName(context, StatusMediumWidget.class);
    // Same steps as the small loop; only the provider class and the STATUS_UPDATE action differ,
    // so each widget type's jobs stay under its own action.
    appWidgetManager = AppWidgetManager.getInstance(context);
    int[] mediumAppWidgetIds = appWidgetManager.getAppWidgetIds(mediumWidget);
    for (int appWidgetId : mediumAppWidgetIds) {
      // Migrate 1 hour and 3 hour frequencies to 6 hours
      long freq = AppWidgetHelper.getAppwidgetFrequencyConfiguration(context, appWidgetId);
      if (freq == 3600000L || freq == 10800000L) {
        freq = 21600000L;
        AppWidgetHelper.saveAppwidgetFrequencyConfiguration(context, appWidgetId, freq);
      }
      if (freq == -1L) {
        LogHelper.with(Q.class).e("initWidgets", "No frequency update configuration set.");
      } else {
        WidgetJobManager.getInstance(context).scheduleUpdateJob(context, StatusMediumWidget.STATUS_UPDATE,
            appWidgetId, freq);
      }
    }
    // large widgets
    ComponentName largeWidget = new ComponentName(context, StatusLargeWidget.class);
    appWidgetManager = AppWidgetManager.getInstance(context);
    int[] largeAppWidgetIds = appWidgetManager.getAppWidgetIds(largeWidget);
    for (int appWidgetId : largeAppWidgetIds) {
      // Migrate 1 hour and 3 hour frequencies to 6 hours
      long freq = AppWidgetHelper.getAppwidgetFrequencyConfiguration(context, appWidgetId);
      if (freq == 3600000L || freq == 10800000L) {
        freq = 21600000L;
        AppWidgetHelper.saveAppwidgetFrequencyConfiguration(context, appWidgetId, freq);
      }
      if (freq == -1L) {
        LogHelper.with(Q.class).e("initWidgets", "No frequency update configuration set.");
      } else {
        WidgetJobManager.getInstance(context).scheduleUpdateJob(context, StatusLargeWidget.STATUS_UPDATE,
            appWidgetId, freq);
      }
    }
    // Runs after all periodic scheduling and queues an immediate one-time update for every widget
    // of every type, including those with no saved frequency.
    refreshAllWidgets(context);
  }

  /**
   * Refreshes the widgets whose stored "_account" value equals the user's name, or whose
   * "_v4_account" value equals the user's encrypted MSISDN, skipping
   * altWidget. With onlyImage the image is redrawn at once; otherwise a one-time update job is
   * queued.
   */
  public static void refreshUsersWidgets(final Context context, final User authenticatedUser, final int altWidget,
                                         boolean onlyImage) {
    // collect widget ids for each type.
    ComponentName smallWidget = new ComponentName(context, StatusSmallWidget.class);
    ComponentName mediumWidget = new ComponentName(context, StatusMediumWidget.class);
    ComponentName largeWidget = new ComponentName(context, StatusLargeWidget.class);
    // Looked up through the application context; the id arrays are fixed at this point, so widgets
    // added during the loops are not refreshed.
    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
    int[] smallWidgets = appWidgetManager.getAppWidgetIds(smallWidget);
    int[] mediumWidgets = appWidgetManager.getAppWidgetIds(mediumWidget);
    int[] largeWidgets = appWidgetManager.getAppWidgetIds(largeWidget);

    // refresh small widgets
    for (int widgetId : smallWidgets) {
      // if not the one that makes the call.
      if (widgetId != altWidget) {
        // Both keys are read because a widget can match the user through either the "_account"
        // value or the "_v4_account" value.
        String account = AppWidgetHelper.getAppwidgetAccountConfiguration(context, widgetId);
        String accountV4 = AppWidgetHelper.getAppwidgetAccountConfigurationV4(context, widgetId);
        // if it belongs to the same user
        if (authenticatedUser != null && (!UtilitiesHelper.isEmpty(authenticatedUser.getUserName()) && authenticatedUser.getUserName().equals(account)
            || !UtilitiesHelper.isEmpty(authenticatedUser.getEncryptedMSISDN()) && authenticatedUser.getEncryptedMSISDN().equals(accountV4))) {
          // Reached only when the user is non-null and either its non-empty user name equals the
          // "_account" value or its non-empty encrypted MSISDN equals the "_v4_account" value. A
          // null user skips every widget, and an altWidget that matches no id skips none.
          if (onlyImage) {
            // update image for widget
            StatusSmallUpdate update = new StatusSmallUpdate(context, widgetId);
            // Redraws the image directly on the calling thread instead of queuing a job.
            update.updateImage(authenticatedUser);
          } else {
            // Otherwise the full update runs later through a one-time job for this widget's
            // action.
            WidgetUpdateJob.scheduleOneTimeJob(StatusSmallWidget.STATUS_UPDATE, widgetId);
          }
        }
      }
    }

    // refresh medium widgets
    for (int widgetId : mediumWidgets) {
      // if not the one that makes the call.
      if (widgetId != altWidget) {
        // Same matching rule as the small widgets, applied to medium widget ids.
        String account = AppWidgetHelper.getAppwidgetAccountConfiguration(context, widgetId);
        String accountV4 = AppWidgetHelper.getAppwidgetAccountConfigurationV4(context, widgetId);
        // if it belongs to the same user
        if (authenticatedUser != null && (!UtilitiesHelper.isEmpty(authenticatedUser.getUserName()) && authenticatedUser.getUserName().equals(account)
            || !UtilitiesHelper.isEmpty(authenticatedUser.getEncryptedMSISDN()) && authenticatedUser.getEncryptedMSISDN().equals(accountV4))) {
          if (onlyImage) {
            // update image for widget
            StatusMediumUpdate update = new StatusMediumUpdate(context, widgetId);
            update.updateImage(authenticatedUser);
          } else {
            WidgetUpdateJob.scheduleOneTimeJob(StatusMediumWidget.STATUS_UPDATE, widgetId);
          }
        }
      }
    }

    // refresh large widgets
    for (int widgetId : largeWidgets) {
      // if not the one that makes the call.
      if (widgetId != altWidget) {
        // Same matching rule again, applied to large widget ids.
        String account = AppWidgetHelper.getAppwidgetAccountConfiguration(context, widgetId);
        String accountV4 = AppWidgetHelper.getAppwidgetAccountConfigurationV4(context, widgetId);
        // if it belongs to the same user
        if (authenticatedUser != null && (!UtilitiesHelper.isEmpty(authenticatedUser.getUserName()) && authenticatedUser.getUserName().equals(account)
            || !UtilitiesHelper.isEmpty(authenticatedUser.getEncryptedMSISDN()) && authenticatedUser.getEncryptedMSISDN().equals(accountV4))) {
          if (onlyImage) {
            // update image for widget
            StatusLargeUpdate update = new StatusLargeUpdate(context, widgetId);
            update.updateImage(authenticatedUser);
          } else {
            WidgetUpdateJob.scheduleOneTimeJob(StatusLargeWidget.STATUS_UPDATE, widgetId);
          }
        }
      }
    }
  }

  public static void refreshAllWidgets(final Context context) {
    // collect widget ids for each type.
    ComponentName smallWidget = new ComponentName(context, StatusSmallWidget.class);
    ComponentName mediumWidget = new ComponentName(context, StatusMediumWidget.class);
    ComponentName largeWidget = new ComponentName(context, StatusLargeWidget.class);
    // Unlike refreshUsersWidgets, no account check is made: every placed widget of the three types
    // gets a one-time job.
    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
    int[] smallWidgets = appWidgetManager.getAppWidgetIds(smallWidget);
    int[] mediumWidgets = appWidgetManager.getAppWidgetIds(mediumWidget);
    int[] largeWidgets = appWidgetManager.getAppWidgetIds(largeWidget);

    // refresh small widgets
    for (int widgetId : smallWidgets) {
      WidgetUpdateJob.scheduleOneTimeJob(StatusSmallWidget.STATUS_UPDATE, widgetId);
    }

    // refresh medium widgets
    for (int widgetId : mediumWidgets) {
      WidgetUpdateJob.scheduleOneTimeJob(StatusMediumWidget.STATUS_UPDATE, widgetId);
    }

    // refresh large widgets
    for (int widgetId : largeWidgets) {
      WidgetUpdateJob.scheduleOneTimeJob(StatusLargeWidget.STATUS_UPDATE, widgetId);
    }
  }

  /**
   * Sets the language of the application from the saved lang preference:
   * "1" selects Greek, anything else English.
   * If the language differs from the current application language, all widgets are refreshed.
   */
  public static Configuration setLanguage(Context context) {
    // With a null configuration, the two-argument version uses and modifies the Resources' current
    // configuration.
    return setLanguage(context, null);
  }

  /**
   * Sets the language of the application from the saved lang preference:
   * "1" selects Greek, anything else English.
   * If the language differs from the current application language, all widgets are refreshed.
   */
  public static Configuration setLanguage(Context context, Configuration conf) {
    Resources resources = context.getResources();
    if (conf == null) {
      // The Resources' own configuration object is changed in place and also returned to the
      // caller.
      conf = resources.getConfiguration();
    }
    try {

      String lang = SharedPreferencesHelper.getLang(context);
      // Compared before Q.setLanguage runs and ignoring case; only a different value leads to the
      // widget refresh below. If the saved lang is null, this call throws, the catch swallows it
      // and conf is returned unchanged.
      boolean sameLanguage = lang.equalsIgnoreCase(WApplication.language);
      Q.setLanguage(lang);
      String localeString = "en";
      if (lang.equals("1")) {
        localeString = "el";
      }

      Locale locale = new Locale(localeString);
      Locale.setDefault(locale);
      if (conf == null) {
        conf = new Configuration();
      }
      DisplayMetrics dm = resources.getDisplayMetrics();
      // setLocale exists from API 17 (JELLY_BEAN_MR1) on; older releases get the public locale
      // field set instead.
      if (sdk >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
        conf.setLocale(locale);
        context.createConfigurationContext(conf);
      } else {
        conf.locale = locale;
      }

      // Pushes the locale into this Resources object, so later string lookups through it use the
      // new language.
      resources.updateConfiguration(conf, dm);

      // Without this check every call would queue one-time jobs for all widgets, even when the
      // language did not change.
      if (!sameLanguage) {
        refreshAllWidgets(context);
      }
    } catch (Exception e) {
      //Don't do anything.
    }
    // Also reached after a swallowed exception, so the returned configuration may carry only the
    // steps completed before the failure.
    return conf;
  }

  /**
   * Sets the language from the saved lang preference and returns a context
   * created with the localized configuration.
   */
  public static Context getLocalizedContext(Context context) {
    // Any exception skips the remaining steps; if it happens before the context is replaced, the
    // caller gets back the context it passed in.
    try {
      String lang = SharedPreferencesHelper.getLang(context);
      boolean sameLanguage = lang.equalsIgnoreCase(WApplication.language);
      Q.setLanguage(lang);
      String localeString = "en";
      if (lang.equals("1")) {
        localeString = "el";
      }

      Locale locale = new Locale(localeString);
      Locale.setDefault(locale);
      Resources resources = context.getResources();
      Configuration conf = resources.getConfiguration();
      if (conf == null) {
        conf = new Configuration();
      }
      DisplayMetrics dm = resources.getDisplayMetrics();
      conf.setLocale(locale);
      // The context variable now refers to a new context built from the localized configuration;
      // both refreshAllWidgets and the return value use it.
      context = context.createConfigurationContext(conf);

      // Also updates the original context's Resources in place, so the old context and the
      // returned one both resolve strings in the new locale.
      resources.updateConfiguration(conf, dm);
      if (!sameLanguage) {
        refreshAllWidgets(context);
      }
    } catch (Exception e) {
      //Don't do anything.
    }
    return context;
  }
}
