/*
 * Turns a tap on a notification or inbox entry into an Android activity launch plus campaign
 * analytics events. The secondary constructor copies the tap Intent's extras into fields, and
 * handleAction reads them. It records the campaign id with the analytics kit and marks a matching
 * inbox item read. Then it branches on actionType: the rich push activity (via buildIntent), the
 * app's launch intent, or handleUri, which parses the link with DeepLinkParser and dispatches on
 * its scheme. Intents sent through launchWithExtras carry the campaign id, user and extras onward.
 */
package co.syvitro.opal.sdk.push.util.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.annotation.Keep

import app.push.AnalyticsPushEvent
import app.push.DeepLinkParser
import app.push.PushChannel

import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.database.InboxItem
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.kit.iface.AnalyticsInterface
import co.syvitro.opal.sdk.push.analytics.PushAnalyticsManager
import co.syvitro.opal.sdk.push.inbox.InboxManager
import co.syvitro.opal.sdk.push.rich.OpalRichPushMessageActivity
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import org.json.JSONException
import org.json.JSONObject

/**
 * Class to handle actions when the user interacts with a notification
 */
internal class ActionHandler(private var context: Context?, private var url: String?, private var campaignID: String, private val origin: PushChannel) {

    /**
     * Stays null when the primary constructor is used directly; handleAction relies on that to
     * take its URL-only shortcut.
     */
    private var intent: Intent? = null
    private var inboxItemId: Long? = null
    /**
     * Zero when no action type was supplied; values 1 to 4 pick a dedicated branch in
     * handleAction, and anything else is handled as a plain URL open.
     */
    private var actionType: Int = 0
    private var action: String? = null
    private var user: String? = null
    private var extras: String? = null
    private var fromInbox: Boolean = false
    /**
     * When true, createLaunchIntent skips the open event so an already-read item is not counted
     * again.
     */
    private var read: Boolean = false

    /**
     * The notification_id extra must be present and opal_source must hold a PushChannel; otherwise
     * the non-null assertion or the cast throws.
     */
    internal constructor(context: Context, intent: Intent) : this(context, intent.getStringExtra("url"), intent.getStringExtra("notification_id")!!, intent.getSerializableExtra("opal_source")  as PushChannel) {
        this.intent = intent

        // getLongExtra returns -1 for a missing "Id", so inboxItemId is never null after this
        // constructor; the fromInbox flag is what actually gates the inbox lookup.
        this.inboxItemId = intent.getLongExtra("Id", -1)
        this.actionType = intent.getIntExtra("op_action_type", 0)
        this.action = intent.getStringExtra("op_action")
        this.user = intent.getStringExtra("user")
        this.extras = intent.getStringExtra("extras")
        this.fromInbox = intent.getBooleanExtra("inbox", false)
        this.read = intent.getBooleanExtra("op_read", false)
    }

    /**
     * Actually perform the action itself...
     */
    internal fun handleAction(): DeepLinkParser? {

        // The campaign id is handed to the analytics kit only when that kit is registered and
        // reports itself available.
        val kit = TBOpalKit.getKitByName("OPAL_ANALYTICS") as AnalyticsInterface?
        if(kit != null && kit.isAvailable){
            kit.addCampaignId(campaignID)
        }
        var openIntent: Intent? = Intent()

        // With no source Intent and no action type, a non-empty URL goes straight to handleUri and
        // its parser is returned, skipping inbox marking and the open event.
        if(intent == null && actionType == 0 && UtilitiesHelper.isNotEmpty(url)) {
            return handleUri(openIntent!!, url!!)
        }

        if(fromInbox && inboxItemId != null) {
            val id = this@ActionHandler.inboxItemId
            val localInbox = InboxItem.getInboxItem(id!!)

            if(localInbox != null) {
                // An item is marked read when the server status is false or readAt is 0; the
                // assertion throws if serverStatus is null.
                val markAsRead = (localInbox.serverStatus!!.isFalse)  || localInbox.readAt == 0L
                if(markAsRead) {
                    InboxManager.getInstance().markInboxItemAsRead(id)
                }
            }
        }

        when {
            // Example: actionType 0 or 7 logs an open and shows url in the rich push activity;
            // with an empty url, buildIntent yields the launch intent for NOTIFICATION origin or
            // null otherwise.
            !ALLOWED_ACTION_TYPES.contains(actionType) -> {
                trackOpen()
                openIntent = buildIntent(openIntent!!, url)
            }
            // open the app
            actionType == 1 -> {
                // Type 1 only launches the app; the open is tracked inside createLaunchIntent
                // unless the item was already read.
                openIntent = createLaunchIntent()
            }
            // show the action URL in the rich push view
            actionType == 2 || actionType == 3 -> {
                trackOpen()
                openIntent = buildIntent(openIntent!!, action)
            }
            // handle the action as a deep link, falling back to opening the app
            actionType == 4 -> {
                // Only a parsed result is returned to the caller. A null or unparsed result, such
                // as an "anchor" link, falls back to launching the app.
                val handled = handleUri(openIntent!!, action)
                if (handled != null && handled.isParsed) {
                    trackOpen()
                   return handled
                } else {
                    openIntent = createLaunchIntent()
                }
            }
            else -> {
                openIntent = createLaunchIntent()
            }
        }

        // Null when the origin is not NOTIFICATION and no URL applied; then nothing is started and
        // the caller gets null.
        if (openIntent != null) {
            launchWithExtras(openIntent)
        }
        return null
    }

    /**
     * Only NOTIFICATION-origin taps get the package launch intent; other origins get null, so
     * handleAction starts nothing for them.
     */
    private fun createLaunchIntent(): Intent? {
        var openIntent: Intent? = null
        if(!this.read) {
            trackOpen()
        }
        if(origin == PushChannel.NOTIFICATION) {
            openIntent = Opal.ctx!!.packageManager.getLaunchIntentForPackage(Opal.ctx!!.packageName)
        }
        return openIntent
    }

    private fun trackOpen() {
        // Requires PushAnalyticsManager.instance to be set, or the assertion throws.
        PushAnalyticsManager.instance!!.logSystemPushCampaignEvent(AnalyticsPushEvent.ANALYTICS_PUSH_CAMPAIGN_OPEN,  origin, campaignID)
    }


    /**
     * Fallback when a target activity cannot be started: relaunches the app's launcher activity
     * with makeRestartActivityTask, which clears the existing task.
     */
    private fun restartApp() {
        val i = Opal.ctx!!.packageManager.getLaunchIntentForPackage(Opal.ctx!!.packageName)
        val mainIntent = Intent.makeRestartActivityTask(i!!.component)
        Opal.ctx!!.startActivity(mainIntent)
    }

    /**
     * Returns null only for a null strUri; otherwise it returns the parser, with isParsed telling
     * handleAction whether the link was consumed.
     */
    private fun handleUri(intent: Intent, strUri: String?): DeepLinkParser? {
        if(strUri != null) {

            val parser = DeepLinkParser(strUri)
            val value = parser.value
            val action = parser.action
            val scheme = parser.scheme

            Logger.internal().d(TAG, "Uri scheme: " + scheme)
            Logger.internal().d(TAG, "Uri value: " + value)
            Logger.internal().d(TAG, "Uri action: " + action)

            // Any non-empty link action is logged as a custom campaign event with scheme and value
            // as properties. This happens before scheme dispatch, so even unhandled schemes emit
            // it.
            if (!UtilitiesHelper.isEmpty(action)) {
                val properties = JSONObject()
                try {
                    properties.put("opal_scheme", scheme)
                    properties.put("opal_value", value)
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                PushAnalyticsManager.instance!!.logCustomPushCampaignEvent(action!!, properties, campaignID)
            }

            // A link with no scheme is reported unparsed so the caller can fall back to launching
            // the app.
            if (scheme == null) {
                parser.isParsed = false
                // tel: sms: (URI schemes)
            } else if (scheme.equals("tel", ignoreCase = true)) {
                Logger.internal().d(TAG, "actionTelephone: " + value!!)
                try {
                    val i = Intent(Intent.ACTION_DIAL)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val uriBuilder = StringBuilder()
                    uriBuilder.append(scheme)
                    uriBuilder.append(":")
                    uriBuilder.append(value)
                    i.data = Uri.parse(uriBuilder.toString())
                    Opal.ctx!!.startActivity(i)
                } catch (exception: ActivityNotFoundException) {
                    restartApp()
                }
                parser.isParsed = true
            } else if (scheme.equals("url", ignoreCase = true)) {

                // When already inside the rich push activity, a url link is reported unparsed and
                // not reopened; elsewhere its value is shown in that activity.
                if (context is OpalRichPushMessageActivity) {
                    parser.isParsed = false
                } else {
                    val builtIntent = buildIntent(intent, value)!!
                    launchWithExtras(builtIntent)
                    parser.isParsed = true
                }
            } else if (scheme.equals("sms", ignoreCase = true)) {
                // sms:

                Logger.internal().d(TAG, "actionSMS: " + value!!)
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val uriBuilder = StringBuilder()
                    uriBuilder.append(scheme)
                    uriBuilder.append(":")
                    uriBuilder.append(value)
                    i.data = Uri.parse(uriBuilder.toString())
                    Opal.ctx!!.startActivity(i)
                } catch (exception: ActivityNotFoundException) {
                    restartApp()
                }
                parser.isParsed = true
            } else if (scheme == "google_play") {
                // google_play:

                openGooglePlay(value)
                parser.isParsed = true
            } else if (scheme == "appstore") {
                // appstore:

                Logger.internal().d(TAG, "actionAppStore: " + value!!)

                // The value is placed into a store web URL as the app id and shown through the
                // rich push activity via buildIntent.
                try {
                    var strUri = "https://itunes.apple.com/app/"
                    strUri += value
                    strUri += "?mt=8"
                    val builtIntent = buildIntent(intent, strUri)!!
                    launchWithExtras(builtIntent)
                } catch (exception: ActivityNotFoundException) {
                    restartApp()
                }
                parser.isParsed = true
            } else if (scheme == "map") {
                // map:

                Logger.internal().d(TAG, "actionMaps: " + value!!)
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val uriBuilder = StringBuilder()
                    // The value becomes the destination address of a maps directions query.
                    uriBuilder.append("https://maps.google.com/maps")
                    uriBuilder.append("?daddr=")
                    uriBuilder.append(value)
                    i.data = Uri.parse(uriBuilder.toString())
                    Opal.ctx!!.startActivity(i)
                } catch (exception: ActivityNotFoundException) {
                    restartApp()
                }
                parser.isParsed = true
            } else if (scheme == "spotify") {
                Logger.internal().d(TAG, "actionSpotify: " + value!!)
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    // The value itself is the URI; if no app handles it, the store page for a
                    // fixed package is opened instead.
                    i.data = Uri.parse(value)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    Opal.ctx!!.startActivity(i)
                } catch (exception: ActivityNotFoundException) {
                    openGooglePlay("com.spotify.mobile.android.ui")
                }

                parser.isParsed = true
            } else if (scheme == "youtube") {
                // youtube:

                Logger.internal().d(TAG, "actionYouTube: " + value!!)
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val uriBuilder = StringBuilder()
                    uriBuilder.append("https://www.youtube.com/watch")
                    uriBuilder.append("?v=")
                    uriBuilder.append(value)
                    i.data = Uri.parse(uriBuilder.toString())
                    Opal.ctx!!.startActivity(i)
                } catch (exception: ActivityNotFoundException) {
                    restartApp()
                }
                parser.isParsed = true
            } else if (scheme == "imdb") {
                // imdb:

                Logger.internal().d(TAG, "actionIMDB: " + value!!)
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    i.data = Uri.parse(value)
                    Opal.ctx!!.startActivity(i)
                } catch (exception: ActivityNotFoundException) {
                    openGooglePlay("com.imdb.mobile")
                }
                parser.isParsed = true
            } else if (scheme == "anchor") {
                // anchor:

                Logger.internal().d(TAG, "actionAnchor: " + value!!)
                // Anchor links never launch anything, so type 4 falls back to opening the app.
                parser.isParsed = false
            } else if (scheme == "OP" + TBOpalManager.getInstance().currentApplication.applicationKey) {
                // OP<AppKey>:

                openDeepLink(scheme, value)
                parser.isParsed = true
            } else {
                // Any other scheme is tried as a deep link. openDeepLink catches its own start
                // failures, so this reports unparsed only when something outside its try throws,
                // such as a null value at its log line.
                try {
                    openDeepLink(scheme, value)
                    parser.isParsed = true
                } catch (exc: Exception) {
                    parser.isParsed = false
                }

            }
            return parser
        }

        return null
    }

    /**
     * NEW_TASK is always added; single-top and exclude-from-recents are added only for taps that
     * did not come from the inbox.
     */
    private fun launchWithExtras(i: Intent) {
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        if (!fromInbox) {
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }

        // Gives each launched Intent a distinct action string taken from the current time.
        i.action = System.currentTimeMillis().toString()

        i.putExtra("notification_id", campaignID)
        i.putExtra("user", user)

        if (!UtilitiesHelper.isEmpty(extras)) {
            i.putExtra("extras", extras)
        }

        Opal.ctx!!.startActivity(i)
    }

    /**
     * With a non-empty URL it mutates and returns i, pointed at the rich push activity. Otherwise
     * it discards i and returns the launch intent for NOTIFICATION origin, or null for other
     * origins.
     */
    private fun buildIntent(i: Intent, strUri: String?): Intent? {
        var intent: Intent? = i
        if (!UtilitiesHelper.isEmpty(strUri)) {
            i.setClass(Opal.ctx!!, OpalRichPushMessageActivity::class.java)
            i.putExtra("url", strUri)
            i.putExtra("origin", origin)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            when (origin) {
                PushChannel.NOTIFICATION -> {
                    intent = Opal.ctx!!.packageManager.getLaunchIntentForPackage(Opal.ctx!!.packageName)
                }
                else -> {
                    intent = null
                }
            }
        }

        return intent
    }

    private fun openDeepLink(scheme: String, value: String?): Boolean {
        Logger.internal().d(TAG, "actionDeepLink: " + value!!)
        try {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(scheme + "://deeplink/" + value)
            val ctx = context
            if (ctx != null && ctx !is Activity) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (ctx != null) {
                ctx.startActivity(i)
            }
        } catch (exception: Exception) {
            restartApp()
        }

        return true
    }

    /**
     * Opens the store details page for the given package id; if no activity handles it, the app is
     * restarted instead.
     */
    private fun openGooglePlay(value: String?): Boolean {
        Logger.internal().d(TAG, "actionGooglePlay: " + value!!)
        try {
            val i = Intent(Intent.ACTION_VIEW)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.data = Uri.parse("market://details?id=$value")
            Opal.ctx!!.startActivity(i)
        } catch (exception: ActivityNotFoundException) {
            restartApp()
        }
        return true
    }

    @Keep
    companion object {
        /**
         * Action types with a dedicated branch in handleAction; any other value is treated as a
         * URL open.
         */
        val ALLOWED_ACTION_TYPES: ArrayList<Int> = arrayListOf(1, 2, 3, 4)

        val ACTIONABLE_TYPES: ArrayList<Int> = arrayListOf(2, 3, 4)

        private val TAG = ActionHandler::class.java.simpleName
    }
}
