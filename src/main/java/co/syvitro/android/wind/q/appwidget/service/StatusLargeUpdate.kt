/*
 * Renders one instance of the large status home-screen widget, choosing between a message layout
 * that asks for an account, a loading state and a status layout whose balance list comes from
 * StatusLargeRemoteService. The onSuccess and onError callbacks and updateImage decide which state
 * applies, falling back to the stored latest status or to the account message. Each build method
 * assembles a RemoteViews, and the matching show method pushes it through AppWidgetManager.
 * Dependencies are injected in init, and every PendingIntent uses the widget id as its request
 * code, so separate widget instances keep separate intents.
 */
package co.syvitro.android.wind.q.appwidget.service

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews

import co.syvitro.android.wind.common.AppExecutors
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.database.WDatabase
import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.UserStatus
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.activity.MainActivity
import co.syvitro.android.wind.q.appwidget.AppWidgetHelper
import co.syvitro.android.wind.q.appwidget.activity.StatusLargeWidgetConfigurationActivity
import co.syvitro.android.wind.q.appwidget.activity.WidgetProxyActivity
import co.syvitro.android.wind.q.util.helper.ImageProvider
import co.syvitro.android.wind.q.util.helper.UserHelper
import co.syvitro.support.utils.helper.LogHelper

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

/**
 * The constructor's context is nullable and is passed straight to AppWidgetManager.getInstance.
 * The context property used by every method is the localized copy from AppWidgetHelper.
 */
class StatusLargeUpdate(context: Context?, val widgetId: Int) : StatusWidgetInterface {

    @Inject
    lateinit var appExecutors: AppExecutors
    @Inject
    lateinit var database: WDatabase

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so injection
     * completes before manager and context are built.
     */
    init {
        WApplication.applicationComponent.inject(this)
    }

    @JvmField
    val manager: AppWidgetManager = AppWidgetManager.getInstance(context)
    @JvmField
    val context: Context = AppWidgetHelper.getLocalizedContext(context)

    override fun updateImage(user: User?) {
        // No user, or no stored status for the user, means the widget can only ask for an account.
        user ?: return showAccountContent(widgetId)
        val status = getLatestStatus(user) ?: return showAccountContent(widgetId)
        showCurrentStatusContent(user, widgetId, status)
    }

    /**
     * Shared base for the loading and status states: the large layout with the profile image, its
     * click target and the settings and refresh icons.
     */
    fun initRemoteViews(user: User, widgetId: Int, useImageCache: Boolean): RemoteViews {
        val pendingActivityIntent = getActivityIntent(user, widgetId)
        val updateViews = RemoteViews(context.packageName, R.layout.widget_status_large)
        // The widget id is handed to ImageProvider together with the views, and useImageCache is
        // passed through unchanged.
        val deviceIds = intArrayOf(widgetId)
        ImageProvider.loadProfileImageRemote(context, user, R.drawable.img_profile_default,
                updateViews, R.id.widget_status_large_logo, deviceIds, useImageCache)
        updateViews.setOnClickPendingIntent(R.id.widget_status_large_logo, pendingActivityIntent)
        updateViews.setImageViewResource(R.id.widget_status_large_settings, R.drawable.btn_settings)
        updateViews.setImageViewResource(R.id.widget_status_large_refresh, R.drawable.btn_refresh)
        return updateViews
    }

    /**
     * The loading state reuses the cached profile image and hides the refresh button so it cannot
     * be tapped during a load.
     */
    fun buildLoadingUpdate(user: User, widgetId: Int): RemoteViews {
        LogHelper.with(StatusLargeUpdate::class.java).e(TAG, "buildLoadingUpdate")
        val updateViews = initRemoteViews(user, widgetId, true)
        updateViews.setViewVisibility(R.id.widget_status_large_refresh, View.INVISIBLE)
        // With max 0, progress 0 and indeterminate set to true, the bar spins with no fraction
        // shown.
        updateViews.setProgressBar(R.id.widget_status_large_loading, 0, 0, true)
        updateViews.setViewVisibility(R.id.widget_status_large_loading_layout, View.VISIBLE)
        return updateViews
    }

    /**
     * The status is dereferenced with !!, so callers must pass a non-null value. buildStatusUpdate
     * is reached only through the show methods, which pass it on.
     */
    fun buildStatusUpdate(user: User, widgetId: Int, status: Status?,
                          useImageCache: Boolean): RemoteViews {
        LogHelper.with(StatusLargeUpdate::class.java).v(TAG, "buildStatusUpdate")
        var updateViews = initRemoteViews(user, widgetId, useImageCache)
        val pendingActivityIntent = getActivityIntent(user, widgetId)
        // The settings and refresh intents are attached here rather than in initRemoteViews, so
        // the loading state leaves them unset.
        updateViews.setOnClickPendingIntent(R.id.widget_status_large_settings,
                getSettingsIntent(widgetId))
        updateViews.setViewVisibility(R.id.widget_status_large_loading_layout, View.INVISIBLE)
        updateViews.setOnClickPendingIntent(R.id.widget_status_large_refresh,
                getRefreshIntent(widgetId))
        updateViews.setViewVisibility(R.id.widget_status_large_refresh, View.VISIBLE)
        updateViews.setTextViewText(R.id.widget_status_large_user, user.title)
        updateViews.setTextViewText(R.id.widget_status_large_msisdn, user.subtitle)
        updateViews.setOnClickPendingIntent(R.id.widget_status_large_user, pendingActivityIntent)
        updateViews.setOnClickPendingIntent(R.id.widget_status_large_content, pendingActivityIntent)
        // When basketBalance is null, the title keeps whatever text the layout defines.
        if (status!!.basketBalance != null) {
            updateViews.setTextViewText(R.id.widget_status_large_title, status.basketBalance)
            updateViews.setOnClickPendingIntent(R.id.widget_status_large_title, pendingActivityIntent)
        }
        // The pattern gives day/month/year, a literal " | ", then 24-hour time with seconds.
        // Locale.US keeps the digits and separators fixed whatever the device language.
        val formatter = SimpleDateFormat("dd/MM/yyyy' | 'HH:mm:ss", Locale.US)
        updateViews.setTextViewText(R.id.widget_status_large_date, formatter.format(status.widgetUpdateDate))
        updateViews.setOnClickPendingIntent(R.id.widget_status_large_date, pendingActivityIntent)
        val statusBalanceList = status.statusBalanceList
        // A null list and an empty list both lead to the empty message.
        if (statusBalanceList == null || statusBalanceList.size <= 0) {
            updateViews = buildEmptyAccountsUpdate(updateViews)
        } else {
            // Only voice, messaging and internet entries count; if none remain, the empty message is
            // shown, the same as for a null or empty list.
            val filtered = statusBalanceList
                    .filterTo(mutableListOf()) { it.type == Status.TYPE_VOICE || it.type == Status.TYPE_MESSAGING || it.type == Status.TYPE_INTERNET }
            if (!filtered.isEmpty()) {
                LogHelper.with(StatusLargeUpdate::class.java).v(TAG, "Status != null widgetId: $widgetId")
                LogHelper.with(StatusLargeUpdate::class.java).v(TAG, "GET DATA widgetId: $widgetId")
                // The extras tell the list service which widget and which user it serves.
                val serviceIntent = Intent(context, StatusLargeRemoteService::class.java)
                serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                serviceIntent.putExtra("appWidgetEncryptedMsisdn", user.encryptedMSISDN)
                // Unique data URI so every widget instance gets its own list adapter
                serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))
                // The list rows are supplied by the service through this adapter. The
                // empty-message view is hidden once rows exist.
                updateViews.setRemoteAdapter(R.id.widget_status_large_list_view, serviceIntent)
                updateViews.setViewVisibility(R.id.widget_status_large_list_view, View.VISIBLE)
                updateViews.setViewVisibility(R.id.widget_status_large_empty_view, View.GONE)
            } else {
                updateViews = buildEmptyAccountsUpdate(updateViews)
            }
        }
        return updateViews
    }

    /**
     * Changes the passed views in place and returns the same instance, so the reassignments in
     * buildStatusUpdate keep one object.
     */
    fun buildEmptyAccountsUpdate(updateViews: RemoteViews): RemoteViews {
        updateViews.setViewVisibility(R.id.widget_status_large_list_view, View.GONE)
        updateViews.setTextViewText(R.id.widget_status_large_empty_view,
                context.getString(R.string.widget_status_empty_accounts))
        updateViews.setViewVisibility(R.id.widget_status_large_empty_view, View.VISIBLE)
        return updateViews
    }

    /**
     * Account-required state, built on the message layout, whose only action is the settings
     * button.
     */
    fun buildAccountUpdate(widgetId: Int): RemoteViews {
        LogHelper.with(StatusLargeUpdate::class.java).e(TAG, "buildAccountUpdate")
        val updateViews = getInitialRemoteViews(widgetId)
        updateViews.setImageViewResource(R.id.widget_status_large_message_logo, R.drawable.img_logo_widget)
        updateViews.setTextViewText(R.id.widget_status_large_message_title,
                context.getString(R.string.widget_status_account_required))
        updateViews.setTextViewText(R.id.widget_status_large_message_subtitle,
                context.getString(R.string.widget_status_account_required_more))
        return updateViews
    }

    /**
     * Message-layout base, used only by buildAccountUpdate, with settings wired to this widget's
     * configuration screen.
     */
    fun getInitialRemoteViews(widgetId: Int): RemoteViews {
        val updateViews = RemoteViews(context.packageName, R.layout.widget_status_large_message)
        updateViews.setImageViewResource(R.id.widget_status_large_message_settings, R.drawable.btn_settings)
        updateViews.setOnClickPendingIntent(R.id.widget_status_large_message_settings, getSettingsIntent(widgetId))
        return updateViews
    }


    /**
     * Refresh goes through WidgetProxyActivity with a custom action. Because PendingIntent
     * identity depends on the target component and action, this intent does not collide with the
     * settings or main-activity intents that share the request code.
     */
    fun getRefreshIntent(widgetId: Int): PendingIntent {
        val intent = Intent(context, WidgetProxyActivity::class.java)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        intent.action = "co.syvitro.android.wind.q.widget.status.large.UPDATE"
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, and
        // FLAG_IMMUTABLE stops the receiver from altering them.
        val pendingIntent = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        LogHelper.with(StatusLargeUpdate::class.java).e(TAG, "Building refresh intent with widgetId: $widgetId")
        return pendingIntent

    }

    fun getSettingsIntent(widgetId: Int): PendingIntent {
        val intent = Intent(context, StatusLargeWidgetConfigurationActivity::class.java)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        // appWidgetType is passed as the constant 3 to the configuration activity.
        intent.putExtra("appWidgetType", 3)
        val pendingIntent = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        LogHelper.with(StatusLargeUpdate::class.java).e(TAG, "Building settings intent with widgetId: $widgetId")
        return pendingIntent
    }

    fun getActivityIntent(user: User?, widgetId: Int): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK is required when starting an activity from outside one, and CLEAR_TASK discards
        // any existing task so MainActivity starts fresh.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // A null user yields an intent with no MSISDN extra.
        if (user != null) {
            intent.putExtra("encrypted_msisdn", user.encryptedMSISDN)
        }
        return PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    override fun showLoadingContent(user: User, widgetId: Int) {
        LogHelper.with(StatusLargeUpdate::class.java).e(TAG, "showLoadingContent")
        val updateViews = buildLoadingUpdate(user, widgetId)
        manager.updateAppWidget(widgetId, updateViews)
    }

    override fun showAccountContent(widgetId: Int) {
        LogHelper.with(StatusLargeUpdate::class.java).e(TAG, "showLoginContent")
        val updateViews = buildAccountUpdate(widgetId)
        manager.updateAppWidget(widgetId, updateViews)
    }

    override fun showCurrentStatusContent(user: User, widgetId: Int, status: Status?) {
        LogHelper.with(StatusLargeUpdate::class.java).e(TAG, "showCurrentStatusContent")
        val updateViews = buildStatusUpdate(user, widgetId, status, false)
        manager.updateAppWidget(widgetId, updateViews)
        // Without this call, the list would keep the rows from its previous load even though the
        // outer views changed.
        manager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget_status_large_list_view)
    }

    /**
     * Shows stored data with the cached image. If nothing is stored, it falls back to the account
     * message.
     */
    override fun showPreviousStatusContent(user: User, widgetId: Int) {
        LogHelper.with(StatusLargeUpdate::class.java).e(TAG, "showPreviousStatusContent")
        val status = getLatestStatus(user) ?: return showAccountContent(widgetId)
        val updateViews = buildStatusUpdate(user, widgetId, status, true)
        manager.updateAppWidget(widgetId, updateViews)
        manager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget_status_large_list_view)
    }

    /**
     * The stored status is looked up by the user's encrypted MSISDN.
     */
    override fun getLatestStatus(user: User): Status? = UserHelper.getLatestStatus(context, user.encryptedMSISDN)

    override fun onSuccess(user: User, data: UserStatus) {
        // A widget id of -1 or lower is treated as having no valid widget, and the account message
        // is requested for that id.
        if (widgetId > -1) {
            // A successful response without a status falls back to the stored one, not to an empty
            // layout.
            if (data.status != null) {
                showCurrentStatusContent(user, widgetId, data.status)
            } else {
                showPreviousStatusContent(user, widgetId)
            }
        } else {
            showAccountContent(widgetId)
        }
    }

    override fun onError(user: User?, error: WError) {
        // On error the widget keeps showing the last stored status. Only a missing user or an
        // invalid id shows the account message.
        if (widgetId > -1 && user != null) {
            showPreviousStatusContent(user, widgetId)
        } else {
            showAccountContent(widgetId)
        }
    }

    companion object {
        /**
         * TAG resolves to "StatusLargeUpdate" and is used in every log call above.
         */
        @JvmField
        val TAG: String = StatusLargeUpdate::class.java.simpleName
    }
}
