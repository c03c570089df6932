/*
 * Renders a large home-screen status widget for one widget id, pushing RemoteViews through
 * AppWidgetManager. Callers drive it through the WidgetUpdater methods: showLoading draws a
 * spinner, then showStatus or showError chooses between the fresh status, the status last stored
 * in shared preferences, and a login prompt. Every status layout starts from buildBaseViews and is
 * finished by buildStatusUpdate, which wires the click intents and hands the balance list to
 * StatusLargeRemoteService through a remote adapter. After each status update, the list view data
 * is marked changed so the adapter reloads.
 */
package app.widget.status.service

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RemoteViews
import app.di.AppComponent
import app.ui.profileimage.ProfileImageRemoteLoader
import app.widget.AppWidgetHelper
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.database.WDatabase
import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.UserStatus
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.model.local.StatusBalance
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.activity.MainActivity
import co.syvitro.android.wind.q.appwidget.activity.StatusLargeWidgetConfigurationActivity
import co.syvitro.android.wind.q.appwidget.activity.WidgetProxyActivity
import co.syvitro.android.wind.q.appwidget.service.StatusLargeRemoteService
import core.logging.Logger
import l.k.d.l_2
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * widgetId is fixed for each instance, but methods that also take a widgetId parameter use that
 * parameter, which shadows the property.
 */
class StatusLargeWidget2(context: Context, val widgetId: Int) : WidgetUpdater {

    /**
     * Holds the localized context, used for every string, layout and intent below; inside init,
     * the name context still means the raw constructor parameter.
     */
    val context: Context
    val appWidgetManager: AppWidgetManager

    init {
        val applicationComponent = WApplication.getApplicationComponent() as AppComponent
        val database: WDatabase = applicationComponent.databaseProvider.get()
        val cache = applicationComponent.cacheProvider.get()
        // Built from the raw constructor context, because the localized one is only assigned on
        // the next line.
        appWidgetManager = AppWidgetManager.getInstance(context)
        this.context = AppWidgetHelper.getLocalizedContext(context)
    }

    /**
     * A valid id (0 or more) with a known user shows the last stored status instead of the error;
     * otherwise, including a null user, the login message is drawn.
     */
    override fun showError(user: User?, error: WError) {
        if (widgetId > -1 && user != null) {
            showPreviousStatusContent(user, widgetId)
        } else {
            showLoginContent(widgetId)
        }
    }

    /**
     * Hides the refresh button while the spinner runs; buildStatusUpdate later hides the loading
     * layout and shows refresh again.
     */
    override fun showLoading(user: User, widgetId: Int) {
        Logger.forClass(StatusLargeWidget2::class.java).debug(TAG, "showLoadingContent")
        val loadingUpdate = buildLoadingUpdate(user, widgetId)
        appWidgetManager.updateAppWidget(widgetId, loadingUpdate)
    }

    /**
     * A negative widgetId always leads to the login message; a null data.status falls back to the
     * stored status, which itself falls back to login when nothing is stored.
     */
    override fun showStatus(user: User, data: UserStatus) {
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
     * Reads the string saved under the user's encryptedMSISDN plus "_latest_status" in the private
     * WIND_Q_PREFERENCES file; when nothing is saved, null is what goes to b along with
     * Status::class.java, and showPreviousStatusContent treats a null result as no stored status.
     */
    override fun getStatus(user: User): Status? {
        val sharedPreferences = context.getSharedPreferences("WIND_Q_PREFERENCES", Context.MODE_PRIVATE)
        val statusJson = sharedPreferences.getString(user.encryptedMSISDN + "_latest_status", null)
        val builder = l_2()
        builder.j = true
        return builder.a().b(statusJson, Status::class.java)
    }

    private fun buildLoadingUpdate(user: User, widgetId: Int): RemoteViews {
        Logger.forClass(StatusLargeWidget2::class.java).debug(TAG, "buildLoadingUpdate")
        val baseViews = buildBaseViews(user, widgetId, true)
        baseViews.setViewVisibility(R.id.widget_status_large_refresh, View.INVISIBLE)
        // A max and progress of 0 with indeterminate set make the bar spin without showing a
        // value.
        baseViews.setProgressBar(R.id.widget_status_large_loading, 0, 0, true)
        baseViews.setViewVisibility(R.id.widget_status_large_loading_layout, View.VISIBLE)
        return baseViews
    }

    /**
     * Precondition: status must be non-null, since the assertion below throws otherwise;
     * showStatus checks data.status and showPreviousStatusContent returns early on null, so both
     * callers keep this rule.
     */
    fun buildStatusUpdate(user: User, widgetId: Int, status: Status?, fromCache: Boolean): RemoteViews {
        Logger.forClass(StatusLargeWidget2::class.java).info(TAG, "buildStatusUpdate")
        val baseViews = buildBaseViews(user, widgetId, fromCache)
        val pendingIntent = buildMainPendingIntent(user, widgetId)
        baseViews.setOnClickPendingIntent(R.id.widget_status_large_settings, buildSettingsPendingIntent(widgetId))
        baseViews.setViewVisibility(R.id.widget_status_large_loading_layout, View.INVISIBLE)
        val refreshIntent = Intent(context, WidgetProxyActivity::class.java)
        refreshIntent.putExtra("appWidgetId", widgetId)
        refreshIntent.action = "co.syvitro.android.wind.q.widget.status.large.UPDATE"
        refreshIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Using widgetId as the request code keeps one PendingIntent per widget, so
        // FLAG_UPDATE_CURRENT replaces only this widget's refresh extras and never another
        // widget's.
        val refreshPendingIntent = PendingIntent.getActivity(context, widgetId, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        Logger.forClass(StatusLargeWidget2::class.java).debug(TAG, "Building refresh intent with widgetId: $widgetId")
        baseViews.setOnClickPendingIntent(R.id.widget_status_large_refresh, refreshPendingIntent)
        baseViews.setViewVisibility(R.id.widget_status_large_refresh, View.VISIBLE)
        baseViews.setTextViewText(R.id.widget_status_large_user, user.title)
        baseViews.setTextViewText(R.id.widget_status_large_msisdn, user.subtitle)
        baseViews.setOnClickPendingIntent(R.id.widget_status_large_user, pendingIntent)
        baseViews.setOnClickPendingIntent(R.id.widget_status_large_content, pendingIntent)
        status!!
        // With a null basketBalance, the title keeps whatever text the layout defines and gets no
        // click action.
        if (status.basketBalance != null) {
            baseViews.setTextViewText(R.id.widget_status_large_title, status.basketBalance)
            baseViews.setOnClickPendingIntent(R.id.widget_status_large_title, pendingIntent)
        }
        // Shows day/month/year, a literal " | " and 24-hour time; Locale.US keeps the digits
        // independent of the device language.
        baseViews.setTextViewText(R.id.widget_status_large_date, SimpleDateFormat("dd/MM/yyyy' | 'HH:mm:ss", Locale.US).format(status.widgetUpdateDate))
        baseViews.setOnClickPendingIntent(R.id.widget_status_large_date, pendingIntent)
        val statusBalances = status.statusBalanceList
        if (statusBalances != null && statusBalances.size > 0) {
            val applicableBalances = ArrayList<StatusBalance>()
            for (balance in statusBalances) {
                // Only types 1, 2 or 3 count: a list with types 1 and 5 shows the list view, while
                // one with only types 4 and 5 shows the empty-accounts message, just as an empty
                // or null list does.
                if (balance.type == 1 || balance.type == 2 || balance.type == 3) {
                    applicableBalances.add(balance)
                }
            }
            if (!applicableBalances.isEmpty()) {
                Logger.forClass(StatusLargeWidget2::class.java).info(TAG, "Status != null widgetId: $widgetId")
                Logger.forClass(StatusLargeWidget2::class.java).info(TAG, "GET DATA widgetId: $widgetId")
                val svcIntent = Intent(context, StatusLargeRemoteService::class.java)
                svcIntent.putExtra("appWidgetId", widgetId)
                svcIntent.putExtra("appWidgetEncryptedMsisdn", user.encryptedMSISDN)
                // Setting the data to the intent's own URI makes each widget's intent distinct,
                // since extras are ignored when intents are compared; without it, widgets could
                // share one adapter.
                svcIntent.data = Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME))
                // The filtered list only decides visibility; the service receives just the widget
                // id and the encrypted msisdn.
                baseViews.setRemoteAdapter(R.id.widget_status_large_list_view, svcIntent)
                baseViews.setViewVisibility(R.id.widget_status_large_list_view, View.VISIBLE)
                baseViews.setViewVisibility(R.id.widget_status_large_empty_view, View.GONE)
            } else {
                showEmptyAccounts(baseViews)
            }
        } else {
            showEmptyAccounts(baseViews)
        }
        return baseViews
    }

    /**
     * Returns the same RemoteViews it was given, so callers may ignore the result.
     */
    fun showEmptyAccounts(baseViews: RemoteViews): RemoteViews {
        baseViews.setViewVisibility(R.id.widget_status_large_list_view, View.GONE)
        baseViews.setTextViewText(R.id.widget_status_large_empty_view, this.context.getString(R.string.widget_status_empty_accounts))
        baseViews.setViewVisibility(R.id.widget_status_large_empty_view, View.VISIBLE)
        return baseViews
    }

    fun buildMainPendingIntent(user: User?, widgetId: Int): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TASK clears the app's existing task, so MainActivity opens fresh rather than on
        // top of earlier screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // A null user still yields a working intent, only without the encrypted_msisdn extra.
        if (user != null) {
            intent.putExtra("encrypted_msisdn", user.encryptedMSISDN)
        }
        return PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun buildSettingsPendingIntent(appWidgetId: Int): PendingIntent {
        val intent = Intent(context, StatusLargeWidgetConfigurationActivity::class.java)
        intent.putExtra("appWidgetId", appWidgetId)
        // The configuration activity receives the widget id and a fixed appWidgetType of 3.
        intent.putExtra("appWidgetType", 3)
        val pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        Logger.forClass(StatusLargeWidget2::class.java).debug(TAG, "Building settings intent with widgetId: $appWidgetId")
        return pendingIntent
    }

    fun buildBaseViews(user: User, widgetId: Int, fromCache: Boolean): RemoteViews {
        val pendingIntent = buildMainPendingIntent(user, widgetId)
        val baseViews = RemoteViews(context.packageName, R.layout.widget_status_large)
        try {
            // Posted to the main looper, the loader runs after this method returns and works on
            // this same RemoteViews instance; the catch covers only creating and posting it, not
            // failures while it runs.
            Handler(Looper.getMainLooper()).post(ProfileImageRemoteLoader(user, fromCache, context, baseViews, R.id.widget_status_large_logo, intArrayOf(widgetId), R.drawable.img_profile_default))
        } catch (e: Exception) {
            // the profile image is optional; the widget is built without it
        }
        baseViews.setOnClickPendingIntent(R.id.widget_status_large_logo, pendingIntent)
        // Settings and refresh icons are set here, but only buildStatusUpdate gives them click
        // actions, so the loading view leaves them inert.
        baseViews.setImageViewResource(R.id.widget_status_large_settings, R.drawable.btn_settings)
        baseViews.setImageViewResource(R.id.widget_status_large_refresh, R.drawable.btn_refresh)
        return baseViews
    }

    fun showLoginContent(appWidgetId: Int) {
        Logger.forClass(StatusLargeWidget2::class.java).debug(TAG, "showLoginContent")
        val loginUpdate = buildLoginUpdate(appWidgetId)
        appWidgetManager.updateAppWidget(appWidgetId, loginUpdate)
    }

    /**
     * Uses a separate message layout, so none of the status views exist here, and the settings
     * button is its only clickable view.
     */
    private fun buildLoginUpdate(appWidgetId: Int): RemoteViews {
        Logger.forClass(StatusLargeWidget2::class.java).debug(TAG, "buildAccountUpdate")
        val messageViews = RemoteViews(context.packageName, R.layout.widget_status_large_message)
        messageViews.setImageViewResource(R.id.widget_status_large_message_settings, R.drawable.btn_settings)
        messageViews.setOnClickPendingIntent(R.id.widget_status_large_message_settings, buildSettingsPendingIntent(appWidgetId))
        messageViews.setImageViewResource(R.id.widget_status_large_message_logo, R.drawable.img_logo_widget)
        messageViews.setTextViewText(R.id.widget_status_large_message_title, context.getString(R.string.widget_status_account_required))
        messageViews.setTextViewText(R.id.widget_status_large_message_subtitle, context.getString(R.string.widget_status_account_required_more))
        return messageViews
    }

    fun showCurrentStatusContent(user: User, widgetId: Int, status: Status?) {
        Logger.forClass(StatusLargeWidget2::class.java).debug(TAG, "showCurrentStatusContent")
        val update = buildStatusUpdate(user, widgetId, status, false)
        appWidgetManager.updateAppWidget(widgetId, update)
        // Makes the list fetch its items from StatusLargeRemoteService again, so it does not keep
        // showing the previous rows.
        appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget_status_large_list_view)
    }

    /**
     * Shows the login message when nothing is stored for this user; otherwise it draws the stored
     * status with fromCache set to true.
     */
    fun showPreviousStatusContent(user: User, widgetId: Int) {
        Logger.forClass(StatusLargeWidget2::class.java).debug(TAG, "showPreviousStatusContent")
        val status = getStatus(user)
        if (status == null) {
            showLoginContent(widgetId)
            return
        }
        val update = buildStatusUpdate(user, widgetId, status, true)
        appWidgetManager.updateAppWidget(widgetId, update)
        appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget_status_large_list_view)
    }

    companion object {
        /**
         * Tag passed with every log call in this class.
         */
        val TAG = "b"
    }
}
