/*
 * Sends push inbox and push-gateway requests to OPAL through Volley and maps each answer back onto
 * the local objects. Each method builds a JSON body from the current device, the active user and
 * item fields. It wraps the body in a TBOpalJsonObjectRequest using method 1, which is POST in
 * Volley's Request.Method, and hands it to RequestManager. Read, delete and gateway calls mark
 * their objects pending before sending, and their listeners later set them OK or false. Fetches
 * and gateway calls use the single request queue, while deletes use the multiple request queue.
 * Callers share one instance through getInstance.
 */
package co.syvitro.opal.sdk.push.io

import androidx.annotation.Keep
import co.syvitro.opal.sdk.database.Application
import co.syvitro.opal.sdk.database.InboxItem
import co.syvitro.opal.sdk.database.PushGateway
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.io.EndPoints
import co.syvitro.opal.sdk.io.RequestManager
import co.syvitro.opal.sdk.io.TBOpalJsonObjectRequest
import co.syvitro.opal.sdk.model.error.OpalError
import co.syvitro.opal.sdk.push.inbox.InboxManager
import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.helper.JSONHelper
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import com.android.volley.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PushRequestManager {

    /**
     * Posts the device, user and last-access timestamp to the inbox endpoint and passes the raw
     * JSON response to callback.onSuccess unparsed; on failure it calls callback.onError with an
     * OpalError.
     */
    fun getInboxFromOpal(callback: InboxManager.InboxCallback, application: Application) {
        Logger.internal().d(TAG, "getInboxFromOpal")
        val params = JSONObject()
        // Any exception while filling params is only printed, so the request is still sent with
        // whatever fields were put before the failure.
        try {
            val device = application.device
            // Without a device the timestamp starts at 0, and entity_id and created_at are put as
            // null.
            var lastInboxAccess = if (device != null) device.lastInboxAccess else 0L
            val activeUser = TBOpalManager.getInstance().activeUser
            if (activeUser != null) {
                val userLastInboxAccess = activeUser.lastInboxAccess
                Logger.internal().d("TBOpalPushJsonObjectRequestBodyFactory", "USER timestamp: $userLastInboxAccess")
                // Keeps the earlier of the device and user timestamps. For example, device 500 and
                // user 300 send 300, so the fetch reaches back to the older access.
                if (lastInboxAccess > userLastInboxAccess) {
                    lastInboxAccess = userLastInboxAccess
                }
            }
            params.put("entity_id", device?.entityID)
            params.put("created_at", device?.createdAt)
            params.put("entity_os", 1)
            params.put("user_id", if (activeUser != null) UtilitiesHelper.getStringOrJSONObjectNULL(activeUser.userID) else JSONObject.NULL)
            params.put("timestamp", lastInboxAccess)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.internal().e("TBOpalPushJsonObjectRequestBodyFactory", "Object: $params")
        val request = TBOpalJsonObjectRequest(1, EndPoints.GET_INBOX_URL, params, Response.Listener<JSONObject> { response ->
            Logger.internal().e(TAG, response.toString())
            callback.onSuccess(response)
        }, Response.ErrorListener { volleyError ->
            Logger.internal().logVolleyError(TAG, volleyError)
            val error = OpalError()
            // The status code is copied only when Volley received an HTTP response; timeouts and
            // connection errors leave the OpalError's default status.
            if (volleyError?.networkResponse != null) {
                error.statusCode = volleyError.networkResponse.statusCode
            }
            callback.onError(error)
        })
        RequestManager.getInstance().addToSingleRequestQueue(request)
    }

    /**
     * Reports the read time of each item and sets each item's status from the per-campaign result
     * in the response's "read" array.
     */
    fun readInboxItems(inboxItems: List<InboxItem>?) {
        Logger.internal().d(TAG, "readInboxItems")
        // A null or empty list returns before any status changes or request.
        if (inboxItems == null || inboxItems.size == 0) {
            return
        }
        // Marking items pending first matters because the success listener upgrades only items
        // that are still pending.
        for (item in inboxItems) {
            item.setStatusPending()
        }
        val currentApplication = TBOpalManager.getInstance().currentApplication
        val params = JSONObject()
        try {

            // iterate message ids for json array
            val jsonArray = JSONArray()
            for (inboxItem in inboxItems) {
                val jsonObject = JSONObject()
                jsonObject.put("campaign_id", inboxItem.campaignID)
                jsonObject.put("category", inboxItem.category)
                // The entity id comes from the current application and is the same for every
                // entry. The user id is taken per item and sent as JSONObject.NULL when the item
                // has no user.
                jsonObject.put("entity_id", currentApplication.deviceEntityId)
                jsonObject.put("entity_os", 1)
                val inboxItemUser = inboxItem.user
                jsonObject.put("user_id", if (inboxItemUser != null) UtilitiesHelper.getStringOrJSONObjectNULL(inboxItemUser.userID) else JSONObject.NULL)
                jsonObject.put("timestamp", inboxItem.readAt)
                jsonArray.put(jsonObject)
            }
            params.put("read", jsonArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Logger.internal().e("TBOpalPushJsonObjectRequestBodyFactory", "Object: $params")
        val request = TBOpalJsonObjectRequest(1, EndPoints.READ_INBOX_ITEM_URL, params, Response.Listener<JSONObject> { response ->
            Logger.internal().e(TAG, response.toString())
            try {
                // getJSONArray throws JSONException when "read" is missing, and that lands in the
                // catch below.
                var jsonArray = response.getJSONArray("read")
                for (inboxItem in inboxItems) {
                    // While the array is null, the remaining items are skipped and keep their
                    // pending status.
                    if (jsonArray == null) {
                        continue
                    }
                    Logger.internal().e(TAG, jsonArray.toString())
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val readResponseCampaignId = jsonObject.getString("id")
                        // Matches the response entry's "id" against the item's campaignID, and the
                        // first matching entry decides the item's status.
                        if (inboxItem.campaignID == readResponseCampaignId) {
                            if (jsonObject.getBoolean("status")) {
                                // Only a still-pending item becomes OK. The !! throws if
                                // serverStatus is null, and that is not caught by the
                                // JSONException handler.
                                if (inboxItem.serverStatus!!.isPending) {
                                    inboxItem.setStatusOK()
                                }
                            } else {
                                inboxItem.setStatusFalse()
                            }
                            // message found, remove to avoid searching it again
                            jsonArray = JSONHelper.remove(i, jsonArray)
                            break
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                // Every item is set false here, including items already set OK earlier in the loop
                // before the parse error.
                for (inboxItem in inboxItems) {
                    inboxItem.setStatusFalse()
                }
            }
        }, Response.ErrorListener { volleyError ->
            for (inboxItem in inboxItems) {
                inboxItem.setStatusFalse()
            }
            Logger.internal().logVolleyError(TAG, volleyError)
        })
        RequestManager.getInstance().addToSingleRequestQueue(request)
    }

    /**
     * Same flow as readInboxItems, but it sends deletedAt under "deleted" and deletes successful
     * items locally.
     */
    fun deleteInboxItems(inboxItems: List<InboxItem>?) {
        Logger.internal().d(TAG, "deleteInboxItems")
        if (inboxItems == null || inboxItems.isEmpty()) {
            return
        }
        for (item in inboxItems) {
            item.setStatusPending()
        }
        val currentApplication = TBOpalManager.getInstance().currentApplication
        val params = JSONObject()
        try {

            // iterate messages for json array
            val messages = JSONArray()
            for (inboxItem in inboxItems) {
                val message = JSONObject()
                message.put("campaign_id", inboxItem.campaignID)
                message.put("category", inboxItem.category)
                message.put("entity_id", currentApplication.deviceEntityId)
                message.put("entity_os", 1)
                val inboxItemUser = inboxItem.user
                message.put("user_id", if (inboxItemUser != null) UtilitiesHelper.getStringOrJSONObjectNULL(inboxItemUser.userID) else JSONObject.NULL)
                message.put("timestamp", inboxItem.deletedAt)
                messages.put(message)
            }
            params.put("deleted", messages)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Logger.internal().e("TBOpalPushJsonObjectRequestBodyFactory", "Object: $params")
        val request = TBOpalJsonObjectRequest(1, EndPoints.DELETE_INBOX_ITEM_URL, params, Response.Listener<JSONObject> { response ->
            Logger.internal().e(TAG, response.toString())
            // Parse the array, compare campaign_ids (.equals) and compare status
            try {
                var jsonArray = response.getJSONArray("deleted")
                for (inboxItem in inboxItems) {
                    if (jsonArray == null) {
                        continue
                    }
                    Logger.internal().e(TAG, jsonArray.toString())
                    // find the matching result, and call delete on the item
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val readResponseCampaignId = jsonObject.getString("id")
                        if (inboxItem.campaignID == readResponseCampaignId) {
                            if (jsonObject.getBoolean("status")) {
                                // A successful item whose category is not 1 is removed with
                                // delete(). A category 1 item is kept and only moves from pending
                                // to OK.
                                if (inboxItem.category != 1) {
                                    inboxItem.delete()
                                } else if (inboxItem.serverStatus!!.isPending) {
                                    inboxItem.setStatusOK()
                                }
                            } else {
                                // A false status for one entry marks only that item, and other
                                // items are still processed.
                                inboxItem.setStatusFalse()
                            }
                            // drop the matched result
                            jsonArray = JSONHelper.remove(i, jsonArray)
                            break
                        }
                    }
                }
            } catch (e: JSONException) {
                // A parse error marks every item false, but items already deleted by delete()
                // earlier in the loop stay deleted.
                for (inboxItem in inboxItems) {
                    inboxItem.setStatusFalse()
                }
                e.printStackTrace()
            }
        }, Response.ErrorListener { volleyError ->
            Logger.internal().logVolleyError(TAG, volleyError)
            for (inboxItem in inboxItems) {
                inboxItem.setStatusFalse()
            }
        })

        // Unlike the other requests here, deletes go through the multiple request queue.
        RequestManager.getInstance().addToMultipleRequestQueue(request)
    }

    /**
     * Tells OPAL that the device receives push messages.
     */
    fun enablePushMessagingInOpal(pushGateway: PushGateway) {
        sendPushGateway(pushGateway, EndPoints.ENABLE_PUSH_URL)
    }

    /**
     * Tells OPAL that the device no longer receives push messages.
     */
    fun disablePushMessagingInOpal(pushGateway: PushGateway) {
        sendPushGateway(pushGateway, EndPoints.DISABLE_PUSH_URL)
    }

    /**
     * Sends the gateway's state to the URL. The gateway is pending while the request runs, OK when
     * OPAL accepts it and false (sent again later) when it fails.
     */
    private fun sendPushGateway(pushGateway: PushGateway, url: String) {
        Logger.internal().d(TAG, "sendPushGateway")
        pushGateway.setStatusPending()
        val params = JSONObject()
        try {
            params.put("entity_id", TBOpalManager.getInstance().currentApplication.deviceEntityId)
            // The gateway body uses Statics.ANDROID_OS for entity_os, whereas the inbox bodies put
            // the literal 1.
            params.put("entity_os", Statics.ANDROID_OS)
            // A null senderID is sent as JSONObject.NULL through getStringOrJSONObjectNULL.
            params.put("sender_id", UtilitiesHelper.getStringOrJSONObjectNULL(pushGateway.senderID))
            params.put("app_build", pushGateway.appBuild)
            params.put("os_version", pushGateway.osVersion)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Logger.internal().e(TAG, "Object: $params")
        val request = TBOpalJsonObjectRequest(1, url, params, Response.Listener<JSONObject> { response ->
            Logger.internal().e(TAG, response.toString())
            // The !! throws if serverStatus is null, and a gateway no longer pending is left
            // unchanged.
            if (pushGateway.serverStatus!!.isPending) {
                pushGateway.setStatusOK()
            }
        }, Response.ErrorListener { volleyError ->
            Logger.internal().logVolleyError(TAG, volleyError)
            pushGateway.setStatusFalse()
        })
        RequestManager.getInstance().addToSingleRequestQueue(request)
    }

    @Keep
    companion object {

        /**
         * TAG is the class's simple name and serves as the log tag for every Logger call that
         * passes it.
         */
        val TAG = PushRequestManager::class.java.simpleName
        private var instance: PushRequestManager? = null

        /**
         * Creates the instance on the first call and returns that same object on every later call.
         */
        fun getInstance(): PushRequestManager {
            if (instance == null) {
                instance = PushRequestManager()
            }
            return instance!!
        }
    }
}
