/*
 * Builds and pushes the views for one medium status home-screen widget. The callbacks
 * showLoadingContent, onStatusUpdate and onStatusError choose one of three screens: a loading
 * overlay, a balance screen built by buildStatusViews, or a message layout that asks for an
 * account. The loading and balance screens both start from buildBaseViews, which gives the shared
 * layout, the profile image loading and the icons. buildMainIntent and buildSettingsIntent supply
 * the click targets, keyed by widget id. When no fresh status is available, showPreviousStatus
 * uses the last status stored as JSON in shared preferences, or the account message if none is
 * stored, and every screen ends with updateAppWidget.
 */
package app.widget.status.service

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RemoteViews
import app.di.AppComponent
import app.ui.profileimage.ProfileImageRemoteLoader
import app.widget.AppWidgetHelper
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.UserStatus
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.activity.MainActivity
import co.syvitro.android.wind.q.appwidget.activity.StatusMediumWidgetConfigurationActivity
import co.syvitro.android.wind.q.appwidget.activity.WidgetProxyActivity
import com.google.gson.GsonBuilder
import logging.Logger
import java.text.SimpleDateFormat
import java.util.Locale

class StatusMediumWidgetUpdater(context: Context, val widgetId: Int) : WidgetUpdater {

    init {
        // Resolve the injected dependencies
        val component = WApplication.appComponent as AppComponent
        component.databaseProvider.get()
        component.appExecutorsProvider.get()
    }

    /**
     * This takes the constructor parameter. The localized property on the next line shadows that
     * parameter, so every method below uses the localized context for strings, intents and
     * preferences.
     */
    val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
    val context: Context = AppWidgetHelper.getLocalizedContext(context)


    companion object {

        @JvmField
        val TAG = "c"
    }

    /**
     * The spinner is set indeterminate, with a max and progress of 0. The refresh button is hidden
     * so it cannot be tapped again while loading. The loading layout stays visible until
     * buildStatusViews hides it.
     */
    override fun showLoadingContent(user: User, appWidgetId: Int) {
        Logger.getLogger(StatusMediumWidgetUpdater::class.java).info(TAG, "showLoadingContent")
        Logger.getLogger(StatusMediumWidgetUpdater::class.java).info(TAG, "buildLoadingUpdate")

        val remoteViews = buildBaseViews(user, appWidgetId, true)

        remoteViews.setViewVisibility(R.id.widget_status_medium_refresh, View.INVISIBLE)
        remoteViews.setProgressBar(R.id.widget_status_medium_loading, 0, 0, true)
        remoteViews.setViewVisibility(R.id.widget_status_medium_loading_layout, View.VISIBLE)

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    /**
     * The error itself is not inspected. The stored widgetId is checked rather than a per-call id.
     * A missing user, or an id of -1 or lower, leads to the account message instead of the cached
     * status.
     */
    override fun onStatusError(user: User?, error: WError) {
        if (widgetId > -1 && user != null) {
            showPreviousStatus(user, widgetId)
        } else {
            showLoginContent(widgetId)
        }
    }

    /**
     * This is an expression body: each branch returns Unit. A response with no status falls back
     * to the cached one, just as an error does.
     */
    override fun onStatusUpdate(user: User, data: UserStatus) =
        if (widgetId > -1) {
            if (data.status != null) {
                showCurrentStatus(user, widgetId, data.status)
            } else {
                showPreviousStatus(user, widgetId)
            }
        } else {
            showLoginContent(widgetId)
        }

    /**
     * Reads the key "<encryptedMSISDN>_latest_status". If the key is absent, getString returns
     * null and Gson returns null for a null string, which sends showPreviousStatus to the account
     * message. The user must have a non-null encryptedMSISDN, or the !! throws.
     */
    override fun loadLatestStatus(user: User): Status? {
        val encryptedMSISDN = user.encryptedMSISDN!!
        val prefs = context.getSharedPreferences("WIND_Q_PREFERENCES", Context.MODE_PRIVATE)

        val key = encryptedMSISDN + "_latest_status"
        val gson = GsonBuilder().setLenient().create()
        return gson.fromJson<Status>(prefs.getString(key, null), Status::class.java)
    }


    /**
     * The previous flag is passed on to buildBaseViews as showLoginAlert. It is true for a cached
     * status and false for a fresh one.
     */
    fun buildStatusViews(
        user: User,
        appWidgetId: Int,
        status: Status?,
        previous: Boolean
    ): RemoteViews {
        Logger.getLogger(StatusMediumWidgetUpdater::class.java).info(TAG, "buildUpdate")


        val remoteViews = buildBaseViews(user, appWidgetId, previous)
        val mainIntent = buildMainIntent(user, appWidgetId)
        val settingsIntent = buildSettingsIntent(appWidgetId)

        remoteViews.setOnClickPendingIntent(R.id.widget_status_medium_settings, settingsIntent)
        remoteViews.setViewVisibility(R.id.widget_status_medium_loading_layout, View.INVISIBLE)

        val refreshIntentBase = Intent(context, WidgetProxyActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            .setAction("co.syvitro.android.wind.q.widget.status.medium.UPDATE")
            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // The main, settings and refresh intents all use appWidgetId as their request code. They
        // target different activities, so they stay distinct from each other, and each widget
        // instance keeps its own set. FLAG_UPDATE_CURRENT replaces the extras of an existing
        // match.
        val refreshIntent = PendingIntent.getActivity(
            context,
            appWidgetId,
            refreshIntentBase,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        Logger.getLogger(StatusMediumWidgetUpdater::class.java).info(TAG, "Building refresh intent with widgetId: $appWidgetId")
        remoteViews.setOnClickPendingIntent(R.id.widget_status_medium_refresh, refreshIntent)
        remoteViews.setViewVisibility(R.id.widget_status_medium_refresh, View.VISIBLE);

        remoteViews.setTextViewText(R.id.widget_status_medium_user, user.title)
        remoteViews.setTextViewText(R.id.widget_status_medium_msisdn, user.subtitle)

        remoteViews.setOnClickPendingIntent(R.id.widget_status_medium_user, mainIntent)
        remoteViews.setOnClickPendingIntent(R.id.widget_status_medium_content, mainIntent)
        remoteViews.setOnClickPendingIntent(R.id.statusL, mainIntent)


        // With no basket balance, the title keeps the text from the layout and has no click
        // handler of its own.
        if (status?.basketBalance != null) {
            remoteViews.setTextViewText(R.id.widget_status_medium_title, status.basketBalance)
            remoteViews.setOnClickPendingIntent(R.id.widget_status_medium_title, mainIntent)

        }

        // Date
        val dateFormat = SimpleDateFormat("dd/MM/yyyy' | 'HH:mm:ss", Locale.US)
        remoteViews.setTextViewText(R.id.widget_status_medium_date, dateFormat.format(status!!.widgetUpdateDate))
        remoteViews.setOnClickPendingIntent(R.id.widget_status_medium_date, mainIntent)


        // get(0) needs at least one voice entry when the list is present. A null list or a missing
        // second entry gives null here. Any entry that is not
        // explicitly unlimited == false shows the unlimited symbol, including a null entry.
        val voice1 = status.balanceSummary?.voice?.get(0)
        val v1c = if (voice1?.unlimited == false) voice1?.formattedValue else context.getString(R.string.unlimited_symbol)
        // A missing first entry leaves the subtitle null, which clears that text view.
        val v1s = voice1?.destination


        val voice2 = status.balanceSummary?.voice?.getOrNull(1)
        val v2c = if (voice2?.unlimited == false) voice2?.formattedValue else context.getString(R.string.unlimited_symbol)
        val v2s = voice2?.destination
        
        // Unlike rows one and two, the third row starts as empty strings. With two or fewer voice
        // entries, both of its text views stay blank instead of showing the unlimited symbol.
        var v3c: String? = ""
        var v3s: String? = ""

        if ((status.balanceSummary?.voice?.size ?: 0) > 2) {
            val voice3 = status.balanceSummary?.voice?.get(2)
            v3c = if (voice3?.unlimited == false) voice3?.formattedValue else context.getString(R.string.unlimited_symbol)
            v3s = status.balanceSummary?.voice?.get(2)?.destination
        }


        // SMS and data use customFormattedValue rather than formattedValue. Like the first voice
        // entry, get(0) needs a non-empty list whenever the list is present.
        val sms = status.balanceSummary?.sms?.get(0)
        val smsC = if (sms?.unlimited == false) sms?.customFormattedValue else context.getString(R.string.unlimited_symbol)
        val smsS = sms?.destination

        val data = status.balanceSummary?.data?.get(0)
        val dataC = if (data?.unlimited == false) data?.customFormattedValue else context.getString(R.string.unlimited_symbol)
        val dataS = data?.destination


        // Every row is written on every build. The widget view is replaced as a whole, so stale
        // values from an earlier update cannot remain.
        remoteViews.setTextViewText(R.id.v1TV, v1c)
        remoteViews.setTextViewText(R.id.v1SubTV, v1s)

        remoteViews.setTextViewText(R.id.v2TV, v2c)
        remoteViews.setTextViewText(R.id.v2SubTV, v2s)

        remoteViews.setTextViewText(R.id.v3TV, v3c)
        remoteViews.setTextViewText(R.id.v3SubTV, v3s)

        remoteViews.setTextViewText(R.id.smsTV, smsC)
        remoteViews.setTextViewText(R.id.smsSubTV, smsS)

        remoteViews.setTextViewText(R.id.mbTV, dataC)
        remoteViews.setTextViewText(R.id.mbSubTV, dataS)

        return remoteViews
    }


    // Pending intents
    fun buildMainIntent(
            user: User?,
            appWidgetId: Int
    ): PendingIntent {
        // NEW_TASK is needed because the intent starts from outside an activity. CLEAR_TASK makes
        // the app open fresh on MainActivity instead of resuming an existing task.
        val intent = Intent(context, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // A null user gives an intent with no encrypted_msisdn extra.
        if (user != null)
            intent.putExtra("encrypted_msisdn", user.encryptedMSISDN)

        return PendingIntent.getActivity(
            context,
            appWidgetId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun buildSettingsIntent(
        appWidgetId: Int
    ): PendingIntent {
        val configIntent = Intent(context, StatusMediumWidgetConfigurationActivity::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // Alongside the widget id, the configuration screen gets a fixed appWidgetType of 2.
            configIntent.putExtra("appWidgetType", 2)

        val configPendingIntent = PendingIntent.getActivity(
            context,
            appWidgetId,
            configIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        Logger.getLogger(StatusMediumWidgetUpdater::class.java).info(TAG, "Building settings intent with widgetId: $appWidgetId")
        return configPendingIntent
    }

    fun buildBaseViews(
            user: User?,
            appWidgetId: Int,
            showLoginAlert: Boolean
    ): RemoteViews {
        val mainIntent = buildMainIntent(user, appWidgetId)

        val remoteViews = RemoteViews(context.packageName, R.layout.widget_status_medium)
        val appWidgetIds = intArrayOf(appWidgetId)

        // The try covers only creating the loader and posting it to the main thread. The loader
        // runs later, after this method has returned, so anything it throws is not caught here.
        try {
            Handler(Looper.getMainLooper()).post(ProfileImageRemoteLoader(
                    user,
                    showLoginAlert,
                context,
                    remoteViews,
                R.id.widget_status_medium_logo,
                    appWidgetIds,
                R.drawable.img_profile_default
                )
            )
        } catch (ignored: Exception) {
        }

        remoteViews.setOnClickPendingIntent(R.id.widget_status_medium_logo, mainIntent)
        // The settings and refresh icons are set here for both the loading and status screens.
        // Callers decide whether refresh is visible: hidden while loading, shown once a status is
        // built.
        remoteViews.setImageViewResource(R.id.widget_status_medium_settings, R.drawable.btn_settings)
        remoteViews.setImageViewResource(R.id.widget_status_medium_refresh, R.drawable.btn_refresh)

        return remoteViews
    }

    /**
     * Uses the separate message layout, with no user data and no main intent. Only the settings
     * button can be clicked, so the user can pick an account from there.
     */
    fun showLoginContent(appWidgetId: Int) {
        Logger.getLogger(StatusMediumWidgetUpdater::class.java).info(TAG, "showLoginContent")
        Logger.getLogger(StatusMediumWidgetUpdater::class.java).info(TAG, "buildAccountUpdate")
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_status_medium_message)
        remoteViews.setImageViewResource(R.id.widget_status_medium_message_settings, R.drawable.btn_settings)
        remoteViews.setOnClickPendingIntent(R.id.widget_status_medium_message_settings, buildSettingsIntent(appWidgetId))
        remoteViews.setImageViewResource(R.id.widget_status_medium_message_logo, R.drawable.img_logo_widget)
        remoteViews.setTextViewText(R.id.widget_status_medium_message_title, context.getString(R.string.widget_status_account_required))
        remoteViews.setTextViewText(R.id.widget_status_medium_message_subtitle, context.getString(R.string.widget_status_account_required_more))
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    fun showCurrentStatus(user: User, appWidgetId: Int, status: Status?) {
        Logger.getLogger(StatusMediumWidgetUpdater::class.java).info(TAG, "showCurrentStatusContent")
        val remoteViews = buildStatusViews(user, appWidgetId, status, false)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    /**
     * Used when no fresh status is available. It rebuilds the balance screen from the cached copy,
     * with the previous flag set to true.
     */
    fun showPreviousStatus(user: User, appWidgetId: Int) {
        Logger.getLogger(StatusMediumWidgetUpdater::class.java).info(TAG, "showPreviousStatusContent")
        val status = loadLatestStatus(user)

        if (status != null) {
            val remoteViews = buildStatusViews(user, appWidgetId, status, true)
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        } else {
            showLoginContent(appWidgetId)
        }
    }
}
