/*
 * Keeps a small home-screen status widget up to date by building RemoteViews for one widget id and
 * pushing them through AppWidgetManager. Callers can show a loading state first and then report
 * the result through onSuccess or onError. Those pick a fresh status, the last stored status, or
 * an account prompt. Two layouts are used: the status layout, whose base comes from
 * initRemoteViews, and a message layout for the account prompt. Taps on the refresh button go
 * through WidgetProxyActivity, the settings button opens the configuration activity, and the other
 * tap areas open MainActivity.
 */
package co.syvitro.android.wind.q.appwidget.service

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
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
import co.syvitro.android.wind.q.appwidget.activity.StatusSmallWidgetConfigurationActivity
import co.syvitro.android.wind.q.appwidget.activity.WidgetProxyActivity
import co.syvitro.android.wind.q.util.helper.ImageProvider
import co.syvitro.android.wind.q.util.helper.UserHelper
import co.syvitro.support.utils.helper.LogHelper

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

/**
 * widgetId is fixed per instance and is what updateImage, onSuccess and onError act on, while the
 * show methods take their own id argument; context may be null when passed in and is handed
 * straight to AppWidgetManager and AppWidgetHelper.
 */
class StatusSmallUpdate constructor(context: Context?, @JvmField val widgetId: Int) : StatusWidgetInterface {

    companion object {
        @JvmField
        val TAG = StatusSmallUpdate::class.java.simpleName
    }

    @Inject lateinit var appExecutors: AppExecutors
    @Inject lateinit var database: WDatabase

    @JvmField
    val manager: AppWidgetManager
    @JvmField
    val context: Context

    /**
     * Injection runs first so the lateinit fields are set before any method can run; the stored
     * context is the localized one, so every string, resource and PendingIntent below is built
     * from it.
     */
    init {
        WApplication.applicationComponent.inject(this)
        this.manager = AppWidgetManager.getInstance(context)
        this.context = AppWidgetHelper.getLocalizedContext(context)
    }

    /**
     * A null user, or a user with no stored status, gets the account prompt. Otherwise the widget
     * shows the stored status and loads the profile image without the cache.
     */
    override fun updateImage(user: User?) {
        if (user == null) {
            this.showAccountContent(this.widgetId)
            return
        }
        val widgetStatus = getLatestStatus(user)
        if (widgetStatus == null) {
            this.showAccountContent(this.widgetId)
            return
        }
        this.showCurrentStatusContent(user, this.widgetId, widgetStatus)
    }

    /**
     * Base of every status-layout state: profile image in the logo, settings and refresh buttons,
     * each with its own tap target. The widget id goes to the image loader as a one-element array,
     * and useImageCache decides whether a cached image may be used.
     */
    private fun initRemoteViews(user: User, widgetId: Int, useImageCache: Boolean): RemoteViews {
        val intent = getActivityIntent(user, widgetId)

        val updateViews = RemoteViews(context.packageName, R.layout.widget_status_small)
        ImageProvider.loadProfileImageRemote(
            context,
            user,
            R.drawable.img_profile_default,
            updateViews,
            R.id.widget_status_small_logo,
            intArrayOf(widgetId),
            useImageCache
        )
        updateViews.setOnClickPendingIntent(R.id.widget_status_small_logo, intent)

        updateViews.setImageViewResource(R.id.widget_status_small_settings, R.drawable.btn_settings)
        updateViews.setOnClickPendingIntent(R.id.widget_status_small_settings, getSettingsIntent(widgetId))

        updateViews.setImageViewResource(R.id.widget_status_small_refresh, R.drawable.btn_refresh)
        updateViews.setOnClickPendingIntent(R.id.widget_status_small_refresh, getRefreshIntent(widgetId))

        return updateViews
    }

    /**
     * Draws a loaded status: hides the loading layout, brings back the refresh button and fills
     * the user, number, balance and date fields.
     */
    private fun buildStatusUpdate(user: User, widgetId: Int, widgetStatus: Status?, useImageCache: Boolean): RemoteViews {
        val intent = getActivityIntent(user, widgetId)

        LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "buildUpdate: " + widgetId)
        val updateViews = initRemoteViews(user, widgetId, useImageCache)
        updateViews.setViewVisibility(R.id.widget_status_small_loading_layout, View.INVISIBLE)
        updateViews.setViewVisibility(R.id.widget_status_small_refresh, View.VISIBLE)
        updateViews.setTextViewText(R.id.widget_status_small_user, user.title)
        updateViews.setTextViewText(R.id.widget_status_small_msisdn, user.subtitle)
        updateViews.setOnClickPendingIntent(R.id.widget_status_small_user, intent)

        // The status must be non-null here; this assertion throws a NullPointerException
        // otherwise, so callers check for null first.
        widgetStatus!!
        // With no balance, the title keeps whatever the layout holds and gets no tap target.
        if (widgetStatus.basketBalance != null) {
            updateViews.setTextViewText(R.id.widget_status_small_title, widgetStatus.basketBalance)
            updateViews.setOnClickPendingIntent(R.id.widget_status_small_title, intent)
        }
        // The pattern gives two-digit day/month/four-digit year, a literal " | ", then 24-hour
        // time with seconds; Locale.US keeps the digits and separators the same whatever the
        // device language.
        updateViews.setTextViewText(R.id.widget_status_small_date,
            SimpleDateFormat("dd/MM/yyyy' | 'HH:mm:ss", Locale.US).format(widgetStatus.widgetUpdateDate))
        updateViews.setOnClickPendingIntent(R.id.widget_status_small_date, intent)

        return updateViews
    }

    /**
     * Loading state: the refresh button is hidden and an indeterminate progress bar is shown. The
     * max and progress values of 0 are ignored in that mode, and the cached profile image is
     * allowed.
     */
    private fun buildLoadingUpdate(user: User, widgetId: Int): RemoteViews {
        LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "buildLoadingUpdate")
        val updateViews = initRemoteViews(user, widgetId, true)
        updateViews.setViewVisibility(R.id.widget_status_small_refresh, View.INVISIBLE)
        updateViews.setProgressBar(R.id.widget_status_small_loading, 0, 0, true)
        updateViews.setViewVisibility(R.id.widget_status_small_loading_layout, View.VISIBLE)

        return updateViews
    }

    /**
     * The account prompt uses the message layout, where only the settings button has a tap target.
     */
    private fun buildAccountUpdate(widgetId: Int): RemoteViews {
        LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "buildAccountUpdate")
        val updateViews = getInitialRemoteViews(widgetId)
        updateViews.setTextViewText(R.id.widget_status_small_message_title,
            context.getString(R.string.widget_status_account_required))
        return updateViews
    }

    private fun getInitialRemoteViews(widgetId: Int): RemoteViews {
        val updateViews = RemoteViews(context.packageName, R.layout.widget_status_small_message)

        updateViews.setImageViewResource(R.id.widget_status_small_message_logo, R.drawable.img_logo_widget)

        updateViews.setImageViewResource(R.id.widget_status_small_message_settings, R.drawable.btn_settings)
        updateViews.setOnClickPendingIntent(R.id.widget_status_small_message_settings, getSettingsIntent(widgetId))

        return updateViews
    }

    private fun getRefreshIntent(widgetId: Int): PendingIntent {
        val intent = Intent(context, WidgetProxyActivity::class.java)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        intent.action = "co.syvitro.android.wind.q.widget.status.small.UPDATE"
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

        // The widget id is the request code, so each widget gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT swaps in the latest extras if one already exists. The settings and
        // main-activity intents reuse that code but target other components, so they do not
        // replace this one.
        val pendingIntent = PendingIntent.getActivity(
            context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "Building refresh intent with widgetId: $widgetId")
        return pendingIntent!!
    }

    private fun getSettingsIntent(widgetId: Int): PendingIntent {
        val intent = Intent(context, StatusSmallWidgetConfigurationActivity::class.java)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        intent.putExtra("appWidgetType", 1)

        val settingsIntent = PendingIntent.getActivity(
            context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "Building settings intent with widgetId: $widgetId")
        return settingsIntent!!
    }

    /**
     * Without a user, no number extra is added and MainActivity opens without one. NEW_TASK with
     * CLEAR_TASK starts it in a fresh task.
     */
    private fun getActivityIntent(user: User?, widgetId: Int): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (user != null) {
            intent.putExtra("encrypted_msisdn", user.encryptedMSISDN)
        }
        return PendingIntent.getActivity(
            context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    override fun showLoadingContent(user: User, widgetId: Int) {
        LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "showLoadingContent")
        val updateViews = buildLoadingUpdate(user, widgetId)
        manager.updateAppWidget(widgetId, updateViews)
    }

    override fun showAccountContent(widgetId: Int) {
        LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "showLoginContent")
        val updateViews = buildAccountUpdate(widgetId)
        manager.updateAppWidget(widgetId, updateViews)
    }

    override fun showCurrentStatusContent(user: User, widgetId: Int, status: Status?) {
        LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "showCurrentStatusContent")
        // A current status always reloads the profile image without the cache, while a previous
        // status allows the cache.
        val updateViews = buildStatusUpdate(user, widgetId, status, false)
        manager.updateAppWidget(widgetId, updateViews)
    }

    override fun showPreviousStatusContent(user: User, widgetId: Int) {
        LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "showPreviousStatusContent")
        val widgetStatus = getLatestStatus(user)
        if (widgetStatus == null) {
            showAccountContent(widgetId)
        } else {
            val updateViews = buildStatusUpdate(user, widgetId, widgetStatus, true)
            AppWidgetManager.getInstance(context).updateAppWidget(widgetId, updateViews)
        }
    }

    /**
     * Reads the stored status for the user's encrypted number; null means nothing is stored, which
     * the callers turn into the account prompt.
     */
    override fun getLatestStatus(user: User): Status? =
        UserHelper.getLatestStatus(context, user.encryptedMSISDN)

    /**
     * Only ids above -1 get status content. If the fetched status is null, the stored one is
     * shown, or the account prompt when none is stored either.
     */
    override fun onSuccess(user: User, data: UserStatus) {
        if (widgetId > -1) {
            if (data.status != null) {
                this.showCurrentStatusContent(user, widgetId, data.status)
            } else {
                this.showPreviousStatusContent(user, widgetId)
            }
        } else {
            this.showAccountContent(widgetId)
        }
    }

    /**
     * A failure never clears shown data for a known user: the stored status stays on screen, and
     * only a missing user or an id of -1 or less falls back to the account prompt.
     */
    override fun onError(user: User?, error: WError) {
        if (widgetId > -1 && user != null) {
            this.showPreviousStatusContent(user, widgetId)
        } else {
            this.showAccountContent(widgetId)
        }
    }
}
