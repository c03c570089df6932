/*
 * Adds push messaging to the SDK's kit framework: it registers and schedules the push registration
 * jobs, runs periodic upkeep, and turns incoming data maps into system notifications. In
 * showNotification a payload is validated and checked against already-seen notification ids. It is
 * then logged as received, optionally saved as an inbox row, and posted with a tap intent that
 * broadcasts to TBOpalBroadcastReceiver. Each posted tag is recorded per user in
 * NotificationCanceller.tagMap so that dismissNotificationsForUser can cancel those notifications
 * later. senderId and initializationMode must be set before registerForPushMessaging runs.
 */
package co.syvitro.opal.sdk.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.annotation.Keep
import androidx.core.app.NotificationCompat

import co.syvitro.opal.sdk.InitializationMode
import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.database.InboxItem
import co.syvitro.opal.sdk.database.PushCampaign
import co.syvitro.opal.sdk.database.PushGateway
import co.syvitro.opal.sdk.database.TBOpalBaseDatabaseObject
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.database.User
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.job.TBOpalFCMRegistrationJob
import co.syvitro.opal.sdk.job.TBOpalJob
import co.syvitro.opal.sdk.job.TBRegisterForPushInOpalJob
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.kit.iface.PushInterface
import co.syvitro.opal.sdk.push.analytics.PushAnalyticsManager
import co.syvitro.opal.sdk.push.inbox.InboxManager
import co.syvitro.opal.sdk.push.model.Owner
import co.syvitro.opal.sdk.push.model.TBOpalNotification
import co.syvitro.opal.sdk.push.receiver.TBOpalBroadcastReceiver
import co.syvitro.opal.sdk.push.rich.OpalRichPushMessageActivity
import co.syvitro.opal.sdk.push.util.helper.FcmPushHelper
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.DeviceHelper
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.ManifestValidator
import co.syvitro.opal.sdk.util.helper.UiHelper
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import app.push.AnalyticsPushEvent
import app.push.NotificationCanceller
import app.push.PushChannel

import java.beans.PropertyChangeEvent
import java.util.LinkedList
import java.util.Random

/**
 * Main OPAL Push Kit class.
 */
class PushKit : TBOpalKit(), PushInterface {

    /**
     * Mode used to resolve the active push gateway.
     */
    var initializationMode: InitializationMode? = null
    /**
     * Read through getSenderId. registerForPushMessaging stops early when it is empty and
     * dereferences it with !! inside its background runnable.
     */
    internal var senderId: String? = null

    override val name: String
        get() = "OPAL_PUSH"

    override val version: String
        get() = "3.2.4"

    override val feature: Int
        get() = 300

    override fun initialize() {

    }

    override fun addJobs() {
        // Both job classes are registered under their own TAG before the base class adds its jobs.
        // Only TBRegisterForPushInOpalJob is scheduled by scheduleJobs.
        addKitJob(TBRegisterForPushInOpalJob.TAG, TBRegisterForPushInOpalJob::class.java)
        addKitJob(TBOpalFCMRegistrationJob.TAG, TBOpalFCMRegistrationJob::class.java)
        super.addJobs()
    }

    override fun clearOldJobs() {
        // Cancels four tags, each of the two job names under both OLD_PREFIX and PREFIX, so work
        // queued under either prefix is cleared.
        TBOpalJob.run {
            cancelAllWorkByTag(Opal.ctx!!, OLD_PREFIX + "GCM_registration_job")
            cancelAllWorkByTag(Opal.ctx!!, OLD_PREFIX + "register_for_push_job")
            cancelAllWorkByTag(Opal.ctx!!, PREFIX + "GCM_registration_job")
            cancelAllWorkByTag(Opal.ctx!!, PREFIX + "register_for_push_job")
        }
    }

    override fun scheduleJobs() {
        Logger.internal().d(TAG, "scheduleJobs")
        TBRegisterForPushInOpalJob.scheduleJob(Opal.ctx!!)
    }

    override fun performMaintenance() {
        // Checks Play Services and that the receiver and rich-push activity this kit launches are
        // declared in the manifest.
        ManifestValidator.run {
            checkPlayServices()
            validateReceiver("opal-push manifest validation", TBOpalBroadcastReceiver::class.java)
            validateActivity("opal-push manifest validation", OpalRichPushMessageActivity::class.java)
        }

        try {
            InboxManager.getInstance().run {
                // Pending statuses are synced before the cleanup. The delete then removes rows
                // whose category is NULL or -1, and -1 is the value showNotification stores when
                // the payload carries no usable category.
                syncPendingStatuses()
                // Removes inbox messages without a valid category
                TBOpalBaseDatabaseObject.deleteFromTable("Inbox", "category is NULL OR category = ?", arrayOf("-1"))
                // Nested try, so a failure with the pending gateway is only printed and does not
                // skip the outer logging path. A pending gateway is re-sent to FcmPushHelper with
                // enable set to false.
                try {
                    val pGW = PushGateway.getPending()
                    if (pGW != null) {
                        Logger.internal().d("logPendingPushGatewayActions", "pushGateway != null")
                        FcmPushHelper.enablePushMessaging(pGW, false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            Logger.internal().e("" + e.message)
        }
    }

    override fun dismissNotificationsForUser(user: String) {
        Logger.internal().v("OPAL", "Dismiss Notifications for user: $user")
        try {
            val manager = Opal.ctx!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A null map throws here, and the catch below swallows it. A user with no entry gets a
            // null list and nothing is cancelled.
            val list = NotificationCanceller.tagMap.map!![user]
            if (list != null && !list.isEmpty()) {
                Logger.internal().v("OPAL", "Dismiss Notifications, tags: " + list.toTypedArray().toString())
                Logger.internal().v("OPAL", "Dismiss Notifications, Size: " + list.size)
                for (tag in list) {
                    Logger.internal().v("OPAL", "Dismiss Notification with TAG: $tag")
                    // Id 0 matches the id passed to notify in showNotification, since Android
                    // needs both tag and id to find the notification.
                    manager.cancel(tag, 0)
                }
            }
            // The user's entry is dropped even when it held no tags, so a later call for the same
            // user finds nothing to cancel.
            NotificationCanceller.tagMap.map!!.remove(user)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getSenderId(): String? {
        return senderId
    }

    override fun emptyTables() {
        try {
            // Clearing happens on the executor, so this returns before the inbox table is empty.
            // Only a failure to submit is caught here.
            TBOpalExecutor.submit(TBOpalRunnable(TAG, "emptyTables") {
                InboxItem.emptyTable()
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun fetchInboxInternal() {
        InboxManager.fetchInboxInternal()
    }

    /**
     * Called when the init param is fired
     * Call Inbox fetch only when Init Param is true.
     *
     * @param propertyChangeEvent: The Property change notice passed on to all listeners
     */
    override fun propertyChange(propertyChangeEvent: PropertyChangeEvent) {
        if (propertyChangeEvent.propertyName == "init") {
            // The cast assumes the "init" property always carries a Boolean; any other value
            // throws ClassCastException, which is not caught.
            val state = propertyChangeEvent.newValue as Boolean
            if (state) {
                fetchInboxInternal()
            }
        }
    }

    override fun notifyUnreadCount() {
        InboxManager.getInstance().scheduleUpdate()
    }

    /**
     * Nothing happens, without logging, when the kit is unavailable. The gateway work runs
     * asynchronously, so the success messages are logged later from the executor thread.
     */
    override fun registerForPushMessaging(enable: Boolean) {
        Logger.external().d("Registering for Push Messaging with:")
        if (UtilitiesHelper.isEmpty(getSenderId())) {
            Logger.external().e("OPAL", "FCMSenderID is invalid")
            return
        }

        if (isAvailable) {
            try {
                TBOpalExecutor.submit(TBOpalRunnable(TAG, "registerForPushMessaging") {
                    try {
                        val manager = TBOpalManager.getInstance()
                        // initializationMode must already be set; only TBOpalException is caught
                        // inside the runnable.
                        val pushGateway = manager.getActivePushGateway(senderId!!, initializationMode!!)
                        // The gateway's own state decides the path. If it should not receive
                        // pushes it is disabled and the enable argument is ignored; otherwise
                        // enable is passed through.
                        if (!pushGateway.shouldReceivePushMessages()) {
                            FcmPushHelper.disablePushMessaging(pushGateway)
                            Logger.external().d("Successfully unregistered from Push Messaging")
                        } else {
                            FcmPushHelper.enablePushMessaging(pushGateway, enable)
                            Logger.external().d("Successfully registered for Push Messaging")
                        }
                    } catch (tbe: TBOpalException) {
                        Logger.external().e("OPAL", "" + tbe.message)
                    }
                })
            } catch (e: Exception) {
                // Any exception from submit is reported as the SDK not being initialized.
                Logger.external()
                        .e("Registering for Push Messaging", "OPAL is not initialized. Please check the OPAL SDK Documentation")
            }

        }
    }

    override fun showNotification(notificationsEntries: Map<String, String>?) {
        Logger.internal().v("NotificationHelper", "showNotification")
        // Availability is read from the shared instance, not from this object.
        val kit = getInstance()!!
        if (kit.isAvailable && notificationsEntries != null) {
            if (!TBOpalNotification.isOpalNotification(notificationsEntries)) {
                Logger.internal().e("OPAL", "Not valid OPAL Notification")
                return
            }

            if (!TBOpalNotification.validateFlags(notificationsEntries)) {
                Logger.internal().e("OPAL", "Invalid OPAL Notification flags")
                return
            }

            val notification = TBOpalNotification(notificationsEntries)
            Logger.internal().e("OPAL", notificationsEntries.toString() + "")
            if (!notification.canReceivePush() || !notification.isActiveUser(notification.userId)) {
                Logger.internal().e("OPAL", "Not Eligible")
                return
            }
            // Dedup happens in two steps: an in-memory tag set, then stored campaigns. The id is
            // added to the set before the campaign check, so a payload rejected by that check is
            // also rejected by the set on a repeat.
            if (NotificationCanceller.tags.contains(notification.notificationId)) {
                Logger.internal().e("OPAL", "Notification Id already exists")
                return
            }
            NotificationCanceller.tags.add(notification.notificationId!!)
            if (PushCampaign.campaignExists(notification.notificationId!!)) {
                Logger.internal().e("OPAL", "Notification Id already exists")
                return
            }
            val manager = PushAnalyticsManager.instance!!
            manager.logSystemPushCampaignEvent(AnalyticsPushEvent.ANALYTICS_PUSH_CAMPAIGN_RECEIVED, null,
                    notification.notificationId!!)

            // The tag names the notification slot. With collapseKey "promo", two payloads both use
            // tag "promo" and id 0, so the second replaces the first. With a null or blank key,
            // the current millisecond time is used, so each notification gets its own slot.
            var tag: String = System.currentTimeMillis().toString()
            if (notification.collapseKey != null && !notification.collapseKey!!.isBlank()) {
                tag = notification.collapseKey!!
            }
            val title = notification.title

            // Stays -1 unless an inbox row is saved. It is sent as the "Id" extra so the receiver
            // can link the tap to the row.
            var id: Long = -1

            if (notification.inbox) {
                try {
                    val item = InboxItem.getOrCreateInboxItem(notification.notificationId)
                    if (notification.extra != null) {
                        item!!.contentValues.put("extra", notification.extra!!.toString())
                    }
                    val inboxOwner = Owner()
                    // A payload with a userId is owned by that user, creating the user if needed;
                    // otherwise the row is owned by the current device.
                    if (notification.userId != null) {
                        inboxOwner.ownerType = Owner.OWNER_TYPE_USER
                        item!!.contentValues.put("user", User.getOrCreateUser(notification.userId!!, false).id)
                    } else {
                        TBOpalManager.getInstance().currentApplication.deviceId!!.toString()
                        inboxOwner.ownerType = Owner.OWNER_TYPE_DEVICE
                        item!!.setDevice(TBOpalManager.getInstance().currentApplication.deviceId)
                    }
                    item.owner = inboxOwner
                    item.text = notification.text
                    item.contentValues.put("url", notification.url)
                    item.contentValues.put("tag", tag)
                    item.contentValues.put("action", notification.action)
                    item.contentValues.put("actionType", notification.actionType)

                    try {
                        // Each optional inboxData field has its own try, so one missing key or a
                        // null inboxData skips only that field. inboxData text overrides the
                        // notification text when present.
                        item.text = notification.inboxData!!.getString("text")
                    } catch (e: Exception) {
                        //Do not throw as this is an optional property.
                    }
                    try {
                        item.contentValues.put("createdAt", notification.inboxData!!.getLong("createdAt"))
                    } catch (e: Exception) {
                        //Do not throw as this is an optional property.
                    }

                    try {
                        item.setExpiresAt(notification.inboxData!!.getLong("expiresAt"))
                    } catch (e: Exception) {
                        //Do not throw as this is an optional property.
                    }

                    try {
                        // The literal string "null" is treated like an absent image.
                        if (!UtilitiesHelper.isEmpty(notification.inboxData!!.getString("image_url")) && notification.inboxData!!.getString("image_url") != "null") {
                            item.contentValues.put("image", notification.inboxData!!.getString("image_url"))
                        }
                    } catch (e: Exception) {
                        //Do not throw as this is an optional property.
                    }

                    try {
                        item.contentValues.put("title", notification.inboxData!!.getString("title"))
                    } catch (e: Exception) {
                        //Do not throw as this is an optional property.
                    }

                    try {
                        // -1 marks a missing category. performMaintenance later deletes such rows.
                        item.category = notification.inboxData!!.getInt("category")
                    } catch (e: Exception) {
                        //Do not throw as this is an optional property.
                        item.category = -1
                    }

                    // save's result becomes the id in the tap intent. Only NullPointerException is
                    // caught around this block, so other failures leave the method before any
                    // notification is posted.
                    id = item.save()!!
                    InboxManager.getInstance().scheduleUpdate()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }

            }

            // One channel per app, e.g. package "com.example.app" gives "com.example.app.OPAL".
            val channelID = Opal.ctx!!.packageName + ".OPAL"
            val nName = DeviceHelper.applicationName

            val nb = NotificationCompat.Builder(Opal.ctx!!, channelID)
            var icon = 0
            try {
                // A lookup failure leaves icon at 0, which selects the application icon below.
                icon = UiHelper.getResourceIdentifier(UiHelper.ResourceType.DRAWABLE, "ic_opal_statusbar")
            } catch (e: Exception) {
                //Falls back to the application icon below
            }

            // 0 means no drawable named ic_opal_statusbar was found.
            if (icon == 0) {
                icon = Opal.ctx!!.applicationInfo.icon
            }
            nb.setSmallIcon(icon)

            nb.setContentTitle(title)

            nb.setContentText(notification.text)

            nb.setAutoCancel(notification.autoCancel)

            nb.setWhen(System.currentTimeMillis())

            nb.setDefaults(Notification.DEFAULT_ALL)

            nb.priority = NotificationCompat.PRIORITY_MAX
            // Channels exist only from Android O. It is created once, with the app name and
            // default importance. An existing channel is reused as is, so later changes to these
            // values do not apply to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = Opal.ctx!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

                if (notificationManager!!.getNotificationChannel(channelID) == null) {
                    val channel = NotificationChannel(channelID, nName, NotificationManager.IMPORTANCE_DEFAULT)
                    notificationManager.createNotificationChannel(channel)
                }
                nb.setChannelId(channelID)
            }

            when {
                // Big-text style applies only when extendedNotificationStyle is 1. Each field
                // falls back to the plain text, the title, or an empty summary when its big-style
                // value is empty.
                UiHelper.API_16 -> if (notification.extendedNotificationStyle == 1) {
                    val contentText = if (!UtilitiesHelper.isEmpty(notification.bigText))
                        notification.bigText
                    else
                        notification.text

                    val contentTitle = if (!UtilitiesHelper.isEmpty(notification.bigContentTitle))
                        notification.bigContentTitle
                    else
                        title

                    val summaryText = if (!UtilitiesHelper.isEmpty(notification.summaryText))
                        notification.summaryText
                    else
                        ""

                    val style = NotificationCompat.BigTextStyle()
                    style.bigText(contentText)
                    style.setBigContentTitle(contentTitle)
                    style.setSummaryText(summaryText)

                    nb.setStyle(style)
                }
            }
            nb.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // Create PendingIntent that broadcasts to the receiver
            val intent = Intent("co.syvitro.opal.sdk.intent.action.CAMPAIGN_OPENED")
            // An explicit class keeps the broadcast inside the app's own receiver even though a
            // custom action string is used.
            intent.setClass(Opal.ctx!!, TBOpalBroadcastReceiver::class.java)
            intent.putExtra("opal_source", PushChannel.NOTIFICATION)
            intent.putExtra("notification_id", notification.notificationId)
            intent.putExtra("Id", id)
            intent.putExtra("url", notification.url)
            intent.putExtra("op_action", notification.action)
            intent.putExtra("op_action_type", notification.actionType)
            intent.putExtra("user", notification.userId)
            intent.putExtra("inbox", notification.inbox)
            // The extras are passed as one string and must be parsed by whoever reads the "extras"
            // key.
            try {
                if (notification.extra != null) {
                    //Put extras into the intent as a String
                    intent.putExtra("extras", notification.extra!!.toString())
                }
            } catch (e: NullPointerException) {
            }

            // A random request code keeps each notification's PendingIntent distinct
            val contentIntent = PendingIntent.getBroadcast(Opal.ctx,
                    Random().nextInt(Integer.MAX_VALUE), intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same request code,
            // and FLAG_IMMUTABLE keeps these extras from being changed by the launcher.
            nb.setContentIntent(contentIntent)
            // Build and issue the notification

            val mNotificationManager = Opal.ctx!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Posting with the same tag and id 0 as an existing notification replaces it instead
            // of adding another.
            mNotificationManager.notify(tag, 0, nb.build())
            // Only notifications that carry a userId are tracked; device-owned ones cannot be
            // dismissed through dismissNotificationsForUser.
            if (!UtilitiesHelper.isEmpty(notification.userId)) {
                // Remember the tag so the user's notifications can be dismissed
                Logger.internal().v("OPAL", "Add to Notifications List with KEY: " + notification.userId + " and TAG: " + tag)
                val tagMap = NotificationCanceller.tagMap
                val userId = notification.userId!!
                var list = tagMap.map!![userId]
                // A user's first notification creates the list that later ones append to. Repeated
                // collapse-key tags are appended again, so a list may hold duplicates.
                if (list == null) {
                    list = LinkedList()
                    tagMap.map!!.put(userId, list)
                }
                list.add(tag)
            }
        }
    }


    @Keep
    companion object {
        /**
         * Used as the log tag and as the runnable label for background tasks.
         */
        val TAG = PushKit::class.java.simpleName

        /**
         * Held for the process lifetime once created; getInstance is the only place that assigns
         * it.
         */
        private var sharedInstance: PushKit? = null

        /**
         * The instance is created lazily and registers its property listener once.
         */
        @Synchronized
        fun getInstance(): PushKit? {
                if (sharedInstance == null) {
                    sharedInstance = PushKit()
                    sharedInstance!!.addPropertyChangeListener()
                }
                return sharedInstance
            }
    }
}
