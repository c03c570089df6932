/*
 * Renders the small status home-screen widget as RemoteViews and pushes them through
 * AppWidgetManager. Callers report progress through the WidgetUpdater callbacks. A load in
 * progress shows a spinner over the normal layout, and a loaded status shows fresh data. An error
 * or a missing status falls back to the status cached as JSON in shared preferences, and then to a
 * prompt to set up an account. buildRemoteViews wires the logo, settings and refresh buttons for
 * every status layout, and buildUpdate fills in the user, balance and date text on top of it.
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
import app.logging.Logger
import app.ui.profileimage.ProfileImageRemoteLoader
import app.widget.AppWidgetHelper
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.database.WDatabase
import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.UserStatus
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.activity.MainActivity
import co.syvitro.android.wind.q.appwidget.activity.StatusSmallWidgetConfigurationActivity
import co.syvitro.android.wind.q.appwidget.activity.WidgetProxyActivity
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The constructor's widgetId is read only by onError and onStatusLoaded, where a value above -1
 * counts as a real widget. The other methods take their own widgetId parameter, which shadows this
 * field.
 */
class SmallWidgetUpdater(context: Context, private val widgetId: Int) : WidgetUpdater {

    private val appWidgetManager: AppWidgetManager
    private val context: Context

    init {
        val daggerComponent = WApplication.applicationComponent as AppComponent
        val database: WDatabase = daggerComponent.databaseProvider.get()
        val cache = daggerComponent.cacheProvider.get()
        appWidgetManager = AppWidgetManager.getInstance(context)
        // Strings, shared preferences and intents all use the context returned by
        // AppWidgetHelper.getLocalizedContext. AppWidgetManager is obtained from the context
        // passed in.
        this.context = AppWidgetHelper.getLocalizedContext(context)
    }

    /**
     * A real widget with a known user shows the last cached status, marked stale. For example,
     * widgetId -1 shows the account prompt even when a user is given.
     */
    override fun onError(user: User?, error: WError) {
        if (widgetId > -1 && user != null) {
            showPreviousStatusContent(user, widgetId)
        } else {
            showLoginContent(widgetId)
        }
    }

    /**
     * Reuses the normal layout with staleData true, then swaps the refresh button for an
     * indeterminate progress bar (max 0, progress 0). buildUpdate reverses both visibilities once
     * data arrives.
     */
    override fun showLoading(user: User, widgetId: Int) {
        Logger.getLogger(SmallWidgetUpdater::class.java).log(TAG, "showLoadingContent")

        Logger.getLogger(SmallWidgetUpdater::class.java).log(TAG, "buildLoadingUpdate")
        val contentRV = buildRemoteViews(user, widgetId, true)
        contentRV.setViewVisibility(R.id.widget_status_small_refresh, View.INVISIBLE)
        contentRV.setProgressBar(R.id.widget_status_small_loading, 0, 0, true)
        contentRV.setViewVisibility(R.id.widget_status_small_loading_layout, View.VISIBLE)
        appWidgetManager.updateAppWidget(widgetId, contentRV)
    }

    /**
     * A response without a status is treated like an error: the cached status is shown instead of
     * an empty widget.
     */
    override fun onStatusLoaded(user: User, data: UserStatus) {
        if (widgetId > -1) {
            if (data.status != null) {
                showCurrentStatusContent(user, widgetId, data.status)
            } else {
                showPreviousStatusContent(user, widgetId)
            }
        } else {
            showLoginContent(widgetId)
        }
    }

    /**
     * The cache key is the encrypted MSISDN plus "_latest_status" in the WIND_Q_PREFERENCES file.
     * A missing key gives a null JSON string, and Gson returns null for that, which
     * showPreviousStatusContent turns into the account prompt.
     */
    override fun getCachedStatus(user: User): Status? {
        val encryptedMSISDN = user.encryptedMSISDN
        val sharedPreferences = context.getSharedPreferences("WIND_Q_PREFERENCES", Context.MODE_PRIVATE)
        val cachedStatusPrefKey = encryptedMSISDN + "_latest_status"
        val json = sharedPreferences.getString(cachedStatusPrefKey, null)
        val gsonBuilder = GsonBuilder()
        gsonBuilder.j = true
        return gsonBuilder
            .create()
            .fromJson(json, Status::class.java)
    }

    /**
     * Starts from buildRemoteViews, so the logo, settings and refresh wiring is shared with the
     * loading state. Tapping the user, balance or date text opens MainActivity for this user.
     */
    fun buildUpdate(user: User, widgetId: Int, status: Status, staleData: Boolean): RemoteViews {
        val mainPendingIntent = buildMainIntent(user, widgetId)
        Logger.getLogger(SmallWidgetUpdater::class.java).log(TAG, "buildUpdate: " + widgetId)

        val contentRV = buildRemoteViews(user, widgetId, staleData)
        contentRV.setViewVisibility(R.id.widget_status_small_loading_layout, View.INVISIBLE)
        contentRV.setViewVisibility(R.id.widget_status_small_refresh, View.VISIBLE)

        contentRV.setTextViewText(R.id.widget_status_small_user, user.title)
        contentRV.setTextViewText(R.id.widget_status_small_msisdn, user.subtitle)
        contentRV.setOnClickPendingIntent(R.id.widget_status_small_user, mainPendingIntent)

        // With no balance, the title view keeps whatever text the layout defines.
        if (null != status.basketBalance) {
            contentRV.setTextViewText(R.id.widget_status_small_title, status.basketBalance)
            contentRV.setOnClickPendingIntent(R.id.widget_status_small_title, mainPendingIntent)
        }

        // The pattern prints day/month/year, a literal " | ", and then 24-hour time with seconds.
        // Locale.US keeps the digits fixed whatever locale the localized context uses.
        val lastUpdateDateFormat = SimpleDateFormat("dd/MM/yyyy' | 'HH:mm:ss", Locale.US)
        contentRV.setTextViewText(R.id.widget_status_small_date, lastUpdateDateFormat.format(status.widgetUpdateDate))
        contentRV.setOnClickPendingIntent(R.id.widget_status_small_date, mainPendingIntent)

        return contentRV
    }

    /**
     * NEW_TASK is required to start an activity from a widget's non-activity context, and
     * CLEAR_TASK makes it start fresh. Using the widget id as request code with
     * FLAG_UPDATE_CURRENT gives each widget its own PendingIntent and refreshes its extras on
     * every rebuild.
     */
    fun buildMainIntent(user: User?, widgetId: Int): PendingIntent {
        val mainIntent = Intent(context, MainActivity::class.java)
        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        // Without a user, the intent opens MainActivity with no encrypted_msisdn extra.
        val mainUser = user ?: return PendingIntent.getActivity(context, widgetId, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        mainIntent.putExtra("encrypted_msisdn", mainUser.encryptedMSISDN)
        return PendingIntent.getActivity(context, widgetId, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Opens the configuration screen for this widget id with appWidgetType 1. It is used by both
     * the status layout and the account prompt layout.
     */
    fun buildSettingsIntent(widgetId: Int): PendingIntent {
        val settingsIntent = Intent(context, StatusSmallWidgetConfigurationActivity::class.java)
        settingsIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        settingsIntent.putExtra("appWidgetType", 1)
        val settingsPendingIntent = PendingIntent.getActivity(context, widgetId, settingsIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        Logger.getLogger(SmallWidgetUpdater::class.java).log(TAG, "Building settings intent with widgetId: " + widgetId)
        return settingsPendingIntent
    }

    fun buildRemoteViews(user: User, widgetId: Int, staleData: Boolean): RemoteViews {
        val mainPendingIntent = buildMainIntent(user, widgetId)
        val contentRV = RemoteViews(context.packageName, R.layout.widget_status_small)
        val appWidgetIds = intArrayOf(widgetId)

        // The profile image loader runs later on the main thread, after this method returns, and
        // it gets the same RemoteViews and widget id. Any exception from creating the Handler or
        // posting is swallowed, so the layout is still returned without the image.
        try {
            Handler(Looper.getMainLooper())
                    .post(ProfileImageRemoteLoader(user, staleData, this.context, contentRV, R.id.widget_status_small_logo, appWidgetIds, R.drawable.img_profile_default))
        } catch (ignored: Exception) {
        }

        contentRV.setOnClickPendingIntent(R.id.widget_status_small_logo, mainPendingIntent)

        contentRV.setImageViewResource(R.id.widget_status_small_settings, R.drawable.btn_settings)
        contentRV.setOnClickPendingIntent(R.id.widget_status_small_settings, buildSettingsIntent(widgetId))

        contentRV.setImageViewResource(R.id.widget_status_small_refresh, R.drawable.btn_refresh)
        // The refresh tap goes through WidgetProxyActivity, carrying the widget id and the
        // small-widget UPDATE action. SINGLE_TOP reuses that activity if it is already on top.
        val refreshIntent = Intent(context, WidgetProxyActivity::class.java)
        refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        refreshIntent.action = "co.syvitro.android.wind.q.widget.status.small.UPDATE"
        refreshIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        val refreshPendingIntent = PendingIntent.getActivity(context, widgetId, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        Logger.getLogger(SmallWidgetUpdater::class.java).log(TAG, "Building refresh intent with widgetId: " + widgetId)
        contentRV.setOnClickPendingIntent(R.id.widget_status_small_refresh, refreshPendingIntent)
        return contentRV
    }

    /**
     * Uses a separate message layout that needs no user, so it also serves when widgetId is -1.
     * Only the settings button is clickable there.
     */
    fun showLoginContent(widgetId: Int) {
        Logger.getLogger(SmallWidgetUpdater::class.java).log(TAG, "showLoginContent")

        Logger.getLogger(SmallWidgetUpdater::class.java).log(TAG, "buildAccountUpdate")
        val contentRV = RemoteViews(context.packageName, R.layout.widget_status_small_message)
        contentRV.setImageViewResource(R.id.widget_status_small_message_logo, R.drawable.img_logo_widget)
        contentRV.setImageViewResource(R.id.widget_status_small_message_settings, R.drawable.btn_settings)
        contentRV.setOnClickPendingIntent(R.id.widget_status_small_message_settings, buildSettingsIntent(widgetId))
        contentRV.setTextViewText(R.id.widget_status_small_message_title, context.getString(R.string.widget_status_account_required))
        appWidgetManager.updateAppWidget(widgetId, contentRV)
    }

    fun showCurrentStatusContent(user: User, widgetId: Int, status: Status) {
        Logger.getLogger(SmallWidgetUpdater::class.java).log(TAG, "showCurrentStatusContent")
        val staleData = false
        val contentRV = buildUpdate(user, widgetId, status, staleData)
        appWidgetManager.updateAppWidget(widgetId, contentRV)
    }

    /**
     * Cached data is always rendered with staleData true. A user with no cached status gets the
     * account prompt.
     */
    fun showPreviousStatusContent(user: User, widgetId: Int) {
        Logger.getLogger(SmallWidgetUpdater::class.java).log(TAG, "showPreviousStatusContent")
        val status = getCachedStatus(user)
        if (status == null) {
            showLoginContent(widgetId)
        } else {
            val staleData = true
            val contentRV = buildUpdate(user, widgetId, status, staleData)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.updateAppWidget(widgetId, contentRV)
        }
    }

    companion object {

        private const val TAG = "d"
    }
}
