/*
 * Turns push campaign opens, receipts and custom campaign actions into Event objects and passes
 * them to RequestManager.logEventsInOpal as a list. Both methods submit their work to
 * TBOpalExecutor and check PushKit availability inside the task, so availability is judged when
 * the task runs. Opening a campaign also records its id with the kit named OPAL_ANALYTICS when
 * that kit exists. Every event is built with the default category, the push_campaign string and
 * the campaign id. A shared instance is created lazily through the companion's instance property.
 */
package co.syvitro.opal.sdk.push.analytics

import androidx.annotation.Keep
import co.syvitro.opal.sdk.database.Event
import co.syvitro.opal.sdk.io.RequestManager
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.kit.iface.AnalyticsInterface
import co.syvitro.opal.sdk.push.PushKit
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import app.push.AnalyticsPushEvent
import app.push.PushChannel
import org.json.JSONException
import org.json.JSONObject

internal class PushAnalyticsManager {

    /**
     * This method would log event which related to specific campaign.
     *
     * @param eventType - event action
     * @param pPushChannel - channel the campaign was opened from
     * @param campaignID - campaign id
     */
    fun logSystemPushCampaignEvent(eventType: AnalyticsPushEvent,
                                   pPushChannel: PushChannel?,
                                   campaignID: String) {
        try {
            // An exception thrown while submitting is printed and dropped; the caller gets no
            // signal.
            TBOpalExecutor.submit(TBOpalRunnable(TAG, "logSystemPushCampaignEvent") {
                if (PushKit.getInstance()!!.isAvailable) {
                    val events = ArrayList<Event>()
                    // For any other AnalyticsPushEvent value the list stays empty, yet
                    // logEventsInOpal is still called with it.
                    when (eventType) {
                        (AnalyticsPushEvent.ANALYTICS_PUSH_CAMPAIGN_OPEN) -> {
                            val data = JSONObject()
                            try {
                                // A null channel throws a NullPointerException here inside the
                                // task, so no event is logged. INBOX yields
                                // {"opal_source":"INBOX"}, NOTIFICATION yields
                                // NOTIFICATION_CENTER, and any other channel leaves data empty.
                                if (pPushChannel!! == PushChannel.INBOX) {
                                    data.put("opal_source", "INBOX")
                                }
                                if (pPushChannel == PushChannel.NOTIFICATION) {
                                    data.put("opal_source", "NOTIFICATION_CENTER")
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }


                            // When no kit has this name, the nullable cast yields null and the
                            // campaign id is not recorded; a kit that does not implement
                            // AnalyticsInterface would throw ClassCastException.
                            val kit = TBOpalKit.getKitByName("OPAL_ANALYTICS") as AnalyticsInterface?
                            kit?.addCampaignId(campaignID)

                            events.add(Event("+PUSH_CAMPAIGN_OPENED", data, AnalyticsInterface.EVENT_CATEGORY_DEFAULT, "push_campaign", campaignID))
                        }
                        (AnalyticsPushEvent.ANALYTICS_PUSH_CAMPAIGN_RECEIVED) -> {
                            // Received events carry no extra data, unlike opens.
                            val event = Event("+PUSH_CAMPAIGN_RECEIVED", null, AnalyticsInterface.EVENT_CATEGORY_DEFAULT, "push_campaign", campaignID)
                            events.add(event)
                        }
                        else -> {}
                    }

                    RequestManager.getInstance().logEventsInOpal(events)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Logs the custom action named in a campaign's action, e.g. when its link is opened.
     *
     * @param action - name of the custom action
     * @param properties - extra data of the event (the action's scheme and value)
     * @param campaignID - campaign id
     */
    fun logCustomPushCampaignEvent(action: String, properties: JSONObject, campaignID: String) {
        try {
            TBOpalExecutor.submit(TBOpalRunnable(TAG, "logCustomPushCampaignEvent") {
                if (PushKit.getInstance()!!.isAvailable) {
                    val events = ArrayList<Event>()
                    // The caller's properties object is used as the event data.
                    events.add(Event(action, properties, AnalyticsInterface.EVENT_CATEGORY_DEFAULT, "push_campaign", campaignID))
                    RequestManager.getInstance().logEventsInOpal(events)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Keep
    companion object {
        internal val TAG = PushAnalyticsManager::class.java.simpleName

        /**
         * The getter creates the instance on first read and never returns null; the private setter
         * keeps other classes from replacing it.
         */
        var instance: PushAnalyticsManager? = null
            get() {
                if (field == null) {
                    field = PushAnalyticsManager()
                }
                return field!!
            }
            private set
    }
}
