/*
 * Sends the SDK's local state (event batches, the device, the user, preferences and the push
 * token) to the Opal backend as JSON POSTs over Volley, through one RequestManager shared via
 * getInstance. Each send method first marks its database object pending, then builds a body with
 * TBOpalJsonObjectRequestBodyFactory and enqueues a TBOpalJsonObjectRequest. The response
 * listeners then move the object to OK or false, or delete the sent events. Device, user,
 * preference and token updates share a queue with one network thread, so they are sent one at a
 * time. Event batches use a four-thread queue. A successful device update with registerPush set
 * chains a user update, the FCM registration job and push registration.
 */
package co.syvitro.opal.sdk.io

import androidx.annotation.Keep

import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.configuration.ConfigurationManager
import co.syvitro.opal.sdk.database.Device
import co.syvitro.opal.sdk.database.Event
import co.syvitro.opal.sdk.database.MessagingToken
import co.syvitro.opal.sdk.database.Preferences
import co.syvitro.opal.sdk.database.TBOpalBaseDatabaseObject
import co.syvitro.opal.sdk.database.TBOpalDatabaseObject
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.database.User
import co.syvitro.opal.sdk.job.TBOpalFCMRegistrationJob
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.kit.iface.AnalyticsInterface
import co.syvitro.opal.sdk.kit.iface.PushInterface
import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.helper.Logger

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NoConnectionError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

class RequestManager {

    /**
     * Neither queue caches responses (NoCache). This one has a single network dispatcher thread,
     * so requests on it never overlap.
     */
    private var singleRequestQueue: RequestQueue = RequestQueue(NoCache(), BasicNetwork(HurlStack()), 1)
    private var multipleRequestQueue: RequestQueue = RequestQueue(NoCache(), BasicNetwork(HurlStack()), 4)

    /**
     * Both queues are started here, so a request added through either add method is dispatched as
     * soon as it is queued.
     */
    init {
        singleRequestQueue.start()
        multipleRequestQueue.start()
    }

    /**
     * The retry policy allows 0 retries with a backoff multiplier of 0, so the first timeout or
     * error goes straight to the request's ErrorListener. The URL is logged at error level.
     */
    fun <T> addToMultipleRequestQueue(req: Request<T>) {
        req.setRetryPolicy(DefaultRetryPolicy(Statics.DEFAULT_REQUEST_TIMEOUT, 0, 0.0f))
        multipleRequestQueue.add(req)
        Logger.internal().e(TAG, req.url)
    }

    /**
     * Applies the same no-retry policy as the multiple queue, but requests added here wait for the
     * single dispatcher thread.
     */
    fun <T> addToSingleRequestQueue(req: Request<T>) {
        req.setRetryPolicy(DefaultRetryPolicy(Statics.DEFAULT_REQUEST_TIMEOUT, 0, 0.0f))
        singleRequestQueue.add(req)
        Logger.internal().e(TAG, req.url)
    }


    /**
     * Sends the whole list as one batch on the concurrent queue. A local copy of a batch is kept
     * only while a retry makes sense.
     */
    fun logEventsInOpal(events: ArrayList<Event>) {
        Logger.internal().d(TAG, "logEventsInOpal")

        // Marking every event pending before the body is built records that the batch is in
        // flight.
        for (event in events) {
            event.setStatusPending()
        }

        val body: JSONObject? = TBOpalJsonObjectRequestBodyFactory.createEventsBody(events)

        addToMultipleRequestQueue(
            TBOpalJsonObjectRequest(
                Request.Method.POST,
                EndPoints.REPORT_EVENTS_URL,
                body,
                Response.Listener<JSONObject> { response ->
                    Logger.internal().e(TAG, response.toString())
                    // A successful reply removes exactly the events that were sent from local
                    // storage.
                    TBOpalBaseDatabaseObject.deleteAll(events)
                },
                Response.ErrorListener { error ->
                    Logger.internal().logVolleyError(TAG, error)
                    // With no connection the server never saw the batch, so the events are kept
                    // and marked false.
                    if (error is NoConnectionError) {
                        for (event in events) {
                            event.setStatusFalse()
                        }
                        return@ErrorListener
                    }

                    // Events the server answers with 400 or 406 are dropped instead of kept for a retry
                    val networkResponse = error?.networkResponse
                    if (networkResponse != null) {
                        val statusCode = networkResponse.statusCode
                        if (statusCode == 400 || statusCode == 406) {
                            TBOpalBaseDatabaseObject.deleteAll(events)
                            return@ErrorListener
                        }
                    }
                    // Any other failure, for example a 500 or a timeout with no network response,
                    // also keeps the events and marks them false.
                    for (event in events) {
                        event.setStatusFalse()
                    }
                }
            )
        )

    }

    /**
     * Posts the current device to INIT_URL. When registerPush is true, a successful reply also
     * re-sends the active user and starts push registration.
     */
    fun updateActiveDeviceInOpal(registerPush: Boolean) {
        Logger.internal().d(TAG, "updateDeviceInOpal")

        // The current application must already have a device. Otherwise the !! throws before
        // anything is queued.
        val device: Device = TBOpalManager.getInstance().currentApplication.device!!
        device.setStatusPending()

        val body: JSONObject? = TBOpalJsonObjectRequestBodyFactory.createDeviceBody(device)

        addToSingleRequestQueue(
            TBOpalJsonObjectRequest(
                Request.Method.POST,
                EndPoints.INIT_URL,
                body,
                Response.Listener<JSONObject> { response ->
                    val device = TBOpalManager.getInstance().currentApplication.device
                    Logger.internal().e(TAG, response.toString())

                    // If the response has no createdAt, the JSONException is printed, save is
                    // skipped, and the steps below still run.
                    try {
                        device!!.createdAt = response.getLong("createdAt")
                        device.save()
                    } catch (e: JSONException ) {
                        e.printStackTrace()
                    }

                    // Only a device still pending is moved to OK.
                    if (device!!.serverStatus!!.isPending) {
                        device.setStatusOK()
                    }

                    // The server's init response doubles as the SDK configuration and is applied
                    // here.
                    ConfigurationManager.getInstance().applyConfiguration(response)

                    // The active user is marked false, then re-sent through updateUserInOpal.
                    // Opal.ctx must be non-null for the job scheduling below.
                    if (registerPush) {
                        val user: User? = TBOpalManager.getInstance().activeUser
                        if (user != null) {
                            user.setStatusFalse()
                            updateUserInOpal(user)
                        }

                        TBOpalFCMRegistrationJob.scheduleJob(Opal.ctx!!,true)
                        val pi = TBOpalKit.getKitByName("OPAL_PUSH") as PushInterface?
                        pi?.registerForPushMessaging(true)
                    }
                },
                Response.ErrorListener { error ->
                    val device: TBOpalDatabaseObject = TBOpalManager.getInstance().currentApplication.device!!
                    // On any error the device is marked false and no configuration is applied.
                    device.setStatusFalse()

                    Logger.internal().logVolleyError(TAG, error)
                }
            )
        )
    }

    /**
     * The parameter is nullable, but a null user throws at the !! below.
     */
    fun updateUserInOpal(user: User?, sendEvent: Boolean = true) {
        Logger.internal().d(TAG, "updateUserInOpal")
        user!!.setStatusPending()

        // A default user goes to LOGIN_DEFAULT_USER_URL and any other user to LOGIN_USER_URL.
        val url: String = if (! user.isDefault) { EndPoints.LOGIN_USER_URL } else { EndPoints.LOGIN_DEFAULT_USER_URL }

        val body: JSONObject? = TBOpalJsonObjectRequestBodyFactory.createUserBody(user)
        // The push kit is looked up once here and captured by both listeners. Either listener
        // skips its push call if the kit is absent.
        val pi = TBOpalKit.getKitByName("OPAL_PUSH") as PushInterface?

        addToSingleRequestQueue(
            TBOpalJsonObjectRequest(
                Request.Method.POST,
                url,
                body,
                Response.Listener<JSONObject> {
                    // Only a pending user becomes OK. After that the inbox is fetched.
                    if (user.serverStatus!!.isPending) {
                        user.setStatusOK()
                    }

                    pi?.fetchInboxInternal()
                },
                Response.ErrorListener { error ->
                    user.setStatusFalse()
                    // On failure the user is marked false and the push kit is asked to report its
                    // unread count.
                    pi?.notifyUnreadCount()

                    Logger.internal().logVolleyError(TAG, error)
                }
            )
        )

        // The +LOGIN event is logged right after queuing, before the server has answered, whether
        // or not the request later succeeds.
        if (sendEvent) {
            val ai = TBOpalKit.getKitByName("OPAL_ANALYTICS") as AnalyticsInterface?
            ai?.logDefaultAppEvent("+LOGIN", null)
        }
    }

    /**
     * Same pending, OK or false cycle as the other updates, on the single queue.
     */
    fun updatePreferencesInOpal(preferences: Preferences) {
        Logger.internal().d(TAG, "updatePreferencesInOpal")
        preferences.setStatusPending()

        val body: JSONObject? = TBOpalJsonObjectRequestBodyFactory.createPreferencesBody(preferences)

        addToSingleRequestQueue(
            TBOpalJsonObjectRequest(
                Request.Method.POST,
                EndPoints.REGISTER_PREFERENCES_URL,
                body,
                Response.Listener<JSONObject> { response ->
                    Logger.internal().e(TAG, response.toString())

                    if (preferences.serverStatus!!.isPending) {
                        preferences.setStatusOK()
                    }
                },
                Response.ErrorListener { error ->
                    Logger.internal().logVolleyError(TAG, error)
                    preferences.setStatusFalse()
                }
            )
        )
    }

    /**
     * A null token or a null or empty token string returns early, without changing any status or
     * sending anything.
     */
    fun updatePushTokenInOpal(messagingToken: MessagingToken?) {
        if ((messagingToken == null) || messagingToken.token.isNullOrEmpty()) {
            return
        }

        Logger.internal().d(TAG, "registerForPushMessagingInOpal")
        messagingToken.setStatusPending()

        val body: JSONObject? =
            TBOpalJsonObjectRequestBodyFactory.createPushBody(messagingToken.token!!)

        addToSingleRequestQueue(
            TBOpalJsonObjectRequest(
                Request.Method.POST,
                EndPoints.UPDATE_FCM_TOKEN_URL,
                body,
                Response.Listener<JSONObject> {
                    // Each outcome is saved right after the status change.
                    if (messagingToken.serverStatus!!.isPending) {
                        messagingToken.setStatusOK()
                        messagingToken.save()
                    }
                },
                Response.ErrorListener { error ->
                    messagingToken.setStatusFalse()
                    messagingToken.save()

                    Logger.internal().logVolleyError(TAG, error)
                }
            )
        )
    }

    @Keep
    companion object {
        private var instance: RequestManager? = null
        val TAG: String = RequestManager::class.java.simpleName

        @Synchronized
        fun getInstance(): RequestManager {
            if (instance == null) {
                instance = RequestManager()
            }
            return instance!!
        }
    }

}
