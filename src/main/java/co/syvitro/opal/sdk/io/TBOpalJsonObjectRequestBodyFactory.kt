/*
 * Builds the JSON bodies for device, user, preferences, event and push-token requests. Each
 * function fills a new JSONObject, catches JSONException by printing the stack trace and keeping
 * whatever keys were already added, then logs the whole body through Logger at error level and
 * returns it. The user, preferences and push bodies read the device entity id from TBOpalManager's
 * current application, so that application has to be set before they are built. Because org.json
 * drops a key when put is given a null value, nullable fields passed straight to put are left out
 * of the body rather than sent as null.
 */
package co.syvitro.opal.sdk.io

import co.syvitro.opal.sdk.database.Device
import co.syvitro.opal.sdk.database.Event
import co.syvitro.opal.sdk.database.Preferences
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.database.User
import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * This singleton is about generating the json string for the requests made by the API
 */
object TBOpalJsonObjectRequestBodyFactory {
    private val TAG = "TBOpalJsonObjectRequestBodyFactory"

    /**
     * Most nullable text fields are wrapped with UtilitiesHelper.getStringOrJSONObjectNULL; the
     * numeric fields and the app and sdk fields are put as they are.
     */
    internal fun createDeviceBody(device: Device): JSONObject {
        val `object` = JSONObject()
        try {
            `object`.put("entity_id", device.entityID)
            // The timestamp is taken when the body is built, in whatever unit currentTimeSeconds
            // returns, not from the stored device record.
            `object`.put("timestamp", UtilitiesHelper.currentTimeSeconds())
            `object`.put("imei", UtilitiesHelper.getStringOrJSONObjectNULL(device.imei))
            `object`.put("device_type", UtilitiesHelper.getStringOrJSONObjectNULL(device.deviceType))
            `object`.put("device_manufacturer", UtilitiesHelper.getStringOrJSONObjectNULL(device.deviceManufacturer))
            `object`.put("device_model", UtilitiesHelper.getStringOrJSONObjectNULL(device.deviceModel))
            `object`.put("screen_width", device.screenWidth)
            `object`.put("screen_height", device.screenHeight)
            // Screen density is rounded to two decimal places before sending.
            `object`.put("screen_density", UtilitiesHelper.round(device.screenDensity, 2))
            `object`.put("network_operator", UtilitiesHelper.getStringOrJSONObjectNULL(device.networkOperator))
            `object`.put("country_code", UtilitiesHelper.getStringOrJSONObjectNULL(device.countryCode))
            `object`.put("android_id", UtilitiesHelper.getStringOrJSONObjectNULL(device.androidID))
            `object`.put("advertising_id", UtilitiesHelper.getStringOrJSONObjectNULL(device.advertisingID))
            `object`.put("os_version", device.osVersion)
            `object`.put("language", UtilitiesHelper.getStringOrJSONObjectNULL(device.language))
            `object`.put("region", UtilitiesHelper.getStringOrJSONObjectNULL(device.region))
            `object`.put("utcoffset", device.utcOffset)
            `object`.put("os_api_level", device.operatingSystemAPILevel)
            `object`.put("is_rooted", device.isRooted)
            `object`.put("app_package", device.appPackage)
            `object`.put("app_version", device.appVersion)
            `object`.put("app_build", device.appBuild)
            `object`.put("sdk_version", device.sdkVersion)
            // Lists the entity ids of every device in Device.oldDevices; with none,
            // other_entity_ids is sent as an empty array.
            val oldDevices = Device.oldDevices
            val array = JSONArray()
            for (d in oldDevices) {
                array.put(d.entityID)
            }
            `object`.put("other_entity_ids", array)
        } catch (e: JSONException) {
            // A failing put stops the remaining puts, so the returned body can be missing every
            // later key.
            e.printStackTrace()
        }

        // Every call logs the full body, including identifiers such as imei and advertising_id.
        Logger.internal().e(TAG, "Object: " + `object`.toString())

        return `object`
    }

    internal fun createUserBody(user: User): JSONObject {
        val `object` = JSONObject()
        try {
            // The entity id comes from the current application, not from the user object.
            `object`.put("entity_id", TBOpalManager.getInstance().currentApplication.deviceEntityId)
            `object`.put("entity_os", Statics.ANDROID_OS)
            `object`.put("user_id", user.userID)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Logger.internal().e(TAG, "Object: " + `object`.toString())
        return `object`
    }

    internal fun createPreferencesBody(preferences: Preferences): JSONObject {
        val `object` = JSONObject()
        try {
            `object`.put("entity_id", TBOpalManager.getInstance().currentApplication.deviceEntityId)
            // If building the array from preferences.tags throws JSONException, the body holds
            // only entity_id.
            val tagsArray = JSONArray(preferences.tags)
            `object`.put("tags", tagsArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Logger.internal().e(TAG, "Object: " + `object`.toString())
        return `object`
    }

    /**
     * A null list gives {"events":[]}. Because events is put only after the loop, a JSONException
     * on any single event leaves the events key out entirely.
     */
    internal fun createEventsBody(events: List<Event>?): JSONObject {
        val `object` = JSONObject()
        try {
            val eventsArray = JSONArray()

            if (events != null)
                for (e in events) {
                    val eventJSON = JSONObject()
                    eventJSON.put("action", e.action)
                    eventJSON.put("user_id", UtilitiesHelper.getStringOrJSONObjectNULL(e.user))
                    eventJSON.put("entity_id", e.deviceEntityId)
                    eventJSON.put("campaign_id", e.campaignID)
                    eventJSON.put("entity_os", Statics.ANDROID_OS)
                    // Milliseconds become fractional seconds, for example 1500 becomes 1.5.
                    eventJSON.put("timestamp", e.timestamp / 1000.0)
                    eventJSON.put("utcoffset", e.utcoffset)
                    // A null extra is sent as {} so the key is always present. A non-null extra
                    // that does not parse as a JSON object is also sent as {}.
                    val extra = try {
                        if (e.extra != null) JSONObject(e.extra) else JSONObject()
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                        JSONObject()
                    }
                    eventJSON.put("extra", extra)
                    eventJSON.put("category", e.category)
                    eventJSON.put("type", e.eventType)
                    eventJSON.put("session_id", e.sessionId)
                    eventJSON.put("sequence", e.sessionSequenceNumber)
                    eventJSON.put("event_id", e.eventId)

                    eventsArray.put(eventJSON)
                }

            // The array keeps the order of the input list.
            `object`.put("events", eventsArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Logger.internal().e(TAG, "Object: " + `object`.toString())

        return `object`
    }

    internal fun createPushBody(token: String): JSONObject {
        val `object` = JSONObject()
        try {
            // With no current application, this line cannot supply an entity id.
            `object`.put("entity_id", TBOpalManager.getInstance().currentApplication.deviceEntityId)
            // The token is put as given, so a blank token is still sent.
            `object`.put("push_id", token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Logger.internal().e(TAG, "Object: " + `object`.toString())
        return `object`
    }
}
