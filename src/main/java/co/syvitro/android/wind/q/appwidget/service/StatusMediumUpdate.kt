/*
 * Draws a medium home-screen widget for one widget id using three RemoteViews states: a loading
 * state, a balance state filled from a Status, and a message state that asks for an account.
 * Before a fetch, a caller shows the loading state, and the fetch result then arrives through
 * onSuccess or onError. These route to the fresh status, to the last stored status from
 * getLatestStatus, or to the account message. Each show method builds a whole new RemoteViews and
 * passes it to AppWidgetManager.updateAppWidget, so every push replaces everything the previous
 * one set.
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
import co.syvitro.android.wind.q.appwidget.activity.StatusMediumWidgetConfigurationActivity
import co.syvitro.android.wind.q.appwidget.activity.WidgetProxyActivity
import co.syvitro.android.wind.q.util.helper.ImageProvider
import co.syvitro.android.wind.q.util.helper.UserHelper
import co.syvitro.support.utils.helper.LogHelper

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

/**
 * The constructor's widgetId is the one that updateImage, onSuccess and onError act on, while the
 * show methods use whatever id they are given.
 */
class StatusMediumUpdate(context: Context?, widgetId: Int) : StatusWidgetInterface {

  @Inject lateinit var database: WDatabase
  @Inject lateinit var appExecutors: AppExecutors
  /**
   * Holds the localized context built in init, which supplies the package name and every string
   * shown on the widget.
   */
  val context: Context
  /**
   * Obtained from the raw constructor context, not the localized one.
   */
  val manager: AppWidgetManager
  val widgetId: Int

  companion object {
    @JvmField
    val TAG: String = StatusMediumUpdate::class.java.simpleName
  }

  /**
   * A null user and a user with no stored status both end in the account message. Otherwise the
   * stored status is redrawn with the image cache off.
   */
  override fun updateImage(user: User?) {
    if (user == null) {
      showAccountContent(widgetId);
      return
    }
    val status = getLatestStatus(user)
    if (status == null) {
      showAccountContent(widgetId)
      return
    }
    showCurrentStatusContent(user, widgetId, status)
  }

  /**
   * Shared base for the loading and balance states. It loads the profile image into the logo,
   * falling back to the default profile drawable, and makes the logo open MainActivity.
   */
  private fun initRemoteViews(user: User, widgetId: Int, useImageCache: Boolean): RemoteViews {
    val launchIntent = getActivityIntent(user, widgetId)
    val views = RemoteViews(context.packageName, R.layout.widget_status_medium)
    ImageProvider.loadProfileImageRemote(context, user, R.drawable.img_profile_default, views, R.id.widget_status_medium_logo, intArrayOf(widgetId), useImageCache)
    views.setOnClickPendingIntent(R.id.widget_status_medium_logo, launchIntent)
    views.setImageViewResource(R.id.widget_status_medium_settings, R.drawable.btn_settings)
    views.setImageViewResource(R.id.widget_status_medium_refresh, R.drawable.btn_refresh)
    return views
  }

  /**
   * In this state only the logo gets a click action, because the settings and refresh intents are
   * attached only in buildStatusUpdate.
   */
  private fun buildLoadingUpdate(user: User, widgetId: Int): RemoteViews {
    LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "buildLoadingUpdate")
    val views = initRemoteViews(user, widgetId, true)
    views.setViewVisibility(R.id.widget_status_medium_refresh, View.INVISIBLE)
    // A max of 0 with indeterminate set to true gives a spinning bar rather than a fill level.
    views.setProgressBar(R.id.widget_status_medium_loading, 0, 0, true)
    views.setViewVisibility(R.id.widget_status_medium_loading_layout, View.VISIBLE)
    return views
  }

  /**
   * Hides the loading layout, restores the refresh button, and sends taps on most text areas to
   * MainActivity. useImageCache is true when redrawing stored data and false for fresh data.
   */
  private fun buildStatusUpdate(user: User, widgetId: Int, status: Status?, useImageCache: Boolean): RemoteViews {
    LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "buildUpdate")
    val views = initRemoteViews(user, widgetId, useImageCache)
    val launchIntent = getActivityIntent(user, widgetId)
    views.setOnClickPendingIntent(R.id.widget_status_medium_settings, getSettingsIntent(widgetId))
    views.setViewVisibility(R.id.widget_status_medium_loading_layout, View.INVISIBLE)
    views.setOnClickPendingIntent(R.id.widget_status_medium_refresh, getRefreshIntent(widgetId))
    views.setViewVisibility(R.id.widget_status_medium_refresh, View.VISIBLE)
    views.setTextViewText(R.id.widget_status_medium_user, user.title)
    views.setTextViewText(R.id.widget_status_medium_msisdn, user.subtitle)
    views.setOnClickPendingIntent(R.id.widget_status_medium_user, launchIntent)

    views.setOnClickPendingIntent(R.id.widget_status_medium_content, launchIntent)
    views.setOnClickPendingIntent(R.id.statusL, launchIntent)

    // With no basket balance, the title keeps whatever text the layout defines, and it gets no
    // click action.
    if (status?.basketBalance != null) {
      views.setTextViewText(R.id.widget_status_medium_title, status.basketBalance)
      views.setOnClickPendingIntent(R.id.widget_status_medium_title, launchIntent)
    }

    // The quoted ' | ' is a literal separator between the date and the time. Locale.US keeps the
    // output the same whatever the device locale.
    val dateFormat = SimpleDateFormat("dd/MM/yyyy' | 'HH:mm:ss", Locale.US)
    // buildStatusUpdate needs a non-null status. A list that is present needs at least one entry
    // (get(0) throws on an empty one); the second and third voice entries are optional.
    views.setTextViewText(R.id.widget_status_medium_date, dateFormat.format(status!!.widgetUpdateDate))
    views.setOnClickPendingIntent(R.id.widget_status_medium_date, launchIntent)


    // formattedValue is shown only when unlimited is exactly false. A true flag, a null flag, or a
    // missing entry or list all show the unlimited symbol.
    val v1Text = if (status?.balanceSummary?.voice?.get(0)?.unlimited == false) status?.balanceSummary?.voice?.get(0)?.formattedValue else context.getString(R.string.unlimited_symbol)
    // Null when the voice list itself is absent.
    val v1SubText = status?.balanceSummary?.voice?.get(0)?.destination

    // getOrNull lets a one-entry list get through. For example, with size 1 the check compares
    // null with false, so v2Text becomes the unlimited symbol and v2SubText is null.
    val v2Text = if (status?.balanceSummary?.voice?.getOrNull(1)?.unlimited == false) status?.balanceSummary?.voice?.getOrNull(1)?.formattedValue else context.getString(R.string.unlimited_symbol)
    val v2SubText = status?.balanceSummary?.voice?.getOrNull(1)?.destination

    // The size check means a list of size 2 or a null list (counted as size 0) leaves both
    // third-entry texts as empty strings instead of the unlimited symbol.
    val v3Text = if ((status?.balanceSummary?.voice?.size ?: 0) > 2) {
      if (status?.balanceSummary?.voice?.get(2)?.unlimited == false) {
        status?.balanceSummary?.voice?.get(2)?.formattedValue
      } else context.getString(R.string.unlimited_symbol)
    } else ""
    val v3SubText = if ((status?.balanceSummary?.voice?.size ?: 0) > 2) status?.balanceSummary?.voice?.get(2)?.destination else ""

    // SMS and data show customFormattedValue, while voice shows formattedValue.
    val mText = if (status?.balanceSummary?.sms?.get(0)?.unlimited == false) status?.balanceSummary?.sms?.get(0)?.customFormattedValue else context.getString(R.string.unlimited_symbol)
    val mSubText = status?.balanceSummary?.sms?.get(0)?.destination

    val mbText = if (status?.balanceSummary?.data?.get(0)?.unlimited == false) status?.balanceSummary?.data?.get(0)?.customFormattedValue else context.getString(R.string.unlimited_symbol)
    val mbSubText = status?.balanceSummary?.data?.get(0)?.destination


    views.setTextViewText(R.id.v1TV, v1Text)
    views.setTextViewText(R.id.v1SubTV, v1SubText)

    views.setTextViewText(R.id.v2TV, v2Text)
    views.setTextViewText(R.id.v2SubTV, v2SubText)

    views.setTextViewText(R.id.v3TV, v3Text)
    views.setTextViewText(R.id.v3SubTV, v3SubText)

    views.setTextViewText(R.id.smsTV, mText)
    views.setTextViewText(R.id.smsSubTV,mSubText)

    views.setTextViewText(R.id.mbTV, mbText)
    views.setTextViewText(R.id.mbSubTV, mbSubText)

    return views
  }

  /**
   * Uses the separate message layout, where only the settings button is clickable.
   */
  private fun buildAccountUpdate(widgetId: Int): RemoteViews {
    LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "buildAccountUpdate")
    val views = getInitialRemoteViews(widgetId)
    views.setImageViewResource(R.id.widget_status_medium_message_logo, R.drawable.img_logo_widget)
    views.setTextViewText(R.id.widget_status_medium_message_title, context.getString(R.string.widget_status_account_required))
    views.setTextViewText(R.id.widget_status_medium_message_subtitle, context.getString(R.string.widget_status_account_required_more))
    return views
  }

  private fun getInitialRemoteViews(widgetId: Int): RemoteViews {
    val views = RemoteViews(context.packageName, R.layout.widget_status_medium_message)
    views.setImageViewResource(R.id.widget_status_medium_message_settings, R.drawable.btn_settings)
    views.setOnClickPendingIntent(R.id.widget_status_medium_message_settings, getSettingsIntent(widgetId))
    return views
  }

  /**
   * The request code is the widget id, so each widget gets its own PendingIntent.
   * FLAG_UPDATE_CURRENT replaces the extras of an existing match. The three intents built here
   * share that request code but target different components, so they stay distinct.
   */
  private fun getRefreshIntent(widgetId: Int): PendingIntent {
    val intent = Intent(context, WidgetProxyActivity::class.java)
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
    // The action string lets WidgetProxyActivity tell a refresh of this medium widget apart from
    // other launches.
    intent.action = "co.syvitro.android.wind.q.widget.status.medium.UPDATE"
    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
    val pendingIntent = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "Building refresh intent with widgetId: $widgetId")
    return pendingIntent!!
  }

  private fun getSettingsIntent(widgetId: Int): PendingIntent {
    val intent = Intent(context, StatusMediumWidgetConfigurationActivity::class.java)
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
    // Tells the configuration activity which widget type it is editing.
    intent.putExtra("appWidgetType", 2)
    val pendingIntent = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "Building settings intent with widgetId: $widgetId")
    return pendingIntent!!
  }

  private fun getActivityIntent(user: User?, widgetId: Int): PendingIntent {
    val launchIntent = Intent(context, MainActivity::class.java)
    // NEW_TASK is needed to start an activity from outside an activity context. CLEAR_TASK also
    // drops any task that already exists, so the main screen starts fresh.
    launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    if (user != null) {
      // With a null user no MSISDN extra is added. Because of FLAG_UPDATE_CURRENT, an earlier
      // pending intent for this widget has its extras replaced as well.
      launchIntent.putExtra("encrypted_msisdn", user.encryptedMSISDN)
    }
    return PendingIntent.getActivity(context, widgetId, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
  }

  override fun showLoadingContent(user: User, widgetId: Int) {
    LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "showLoadingContent")
    val views = buildLoadingUpdate(user, widgetId)
    manager.updateAppWidget(widgetId, views)
  }

  override fun showAccountContent(widgetId: Int) {
    LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "showLoginContent")
    val views = buildAccountUpdate(widgetId)
    manager.updateAppWidget(widgetId, views)
  }

  override fun showCurrentStatusContent(user: User, widgetId: Int, status: Status?) {
    LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "showCurrentStatusContent")
    val views = buildStatusUpdate(user, widgetId, status, false)
    manager.updateAppWidget(widgetId, views)
  }

  /**
   * Falls back to the stored status and allows the cached profile image. With nothing stored, it
   * shows the account message instead.
   */
  override fun showPreviousStatusContent(user: User, widgetId: Int) {
    LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "showPreviousStatusContent")

    val status = getLatestStatus(user)
    if (status == null) {
      showAccountContent(widgetId)
    } else {
      val views = buildStatusUpdate(user, widgetId, status, true)
      manager.updateAppWidget(widgetId, views)
    }
  }

  /**
   * Reads the stored status by the user's encrypted MSISDN, using the localized context.
   */
  override fun getLatestStatus(user: User): Status?
      = UserHelper.getLatestStatus(context, user.encryptedMSISDN)

  override fun onSuccess(user: User, data: UserStatus) {
    // Only an id above -1 is treated as a real widget. Otherwise the account message is pushed
    // with that id.
    if (widgetId > -1) {
      // A success that carries no status still shows the last stored one.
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
    // Errors keep the last stored status on screen when there is a user, and show the account
    // message otherwise.
    if (widgetId > -1 && user != null) {
      showPreviousStatusContent(user, widgetId)
    } else {
      showAccountContent(widgetId)
    }
  }

  /**
   * Inside init, `context` refers to the nullable constructor parameter, which shadows the
   * property. So the manager is taken from the raw context before the property is set to the
   * localized one. Injection runs before anything can read database or appExecutors.
   */
  init {
    this.widgetId = widgetId

    WApplication.applicationComponent.inject(this)

    manager = AppWidgetManager.getInstance(context)
    this.context = AppWidgetHelper.getLocalizedContext(context)
  }

}
