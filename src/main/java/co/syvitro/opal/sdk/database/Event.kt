/*
 * Builds analytics event rows and reads them back from the Event table. The full constructor takes
 * the current application's user, device and campaign. It merges app, OS, push, location, campaign
 * and SDK-version fields into one JSON extra string. Session values come from an analytics kit
 * that the companion looks up once, when it initializes. Each property reads or writes one column
 * of contentValues, and most getters use !!, so reading a column that was never set throws. The
 * companion also computes a numeric SDK version, empties the table and selects the current
 * device's events whose server status is -1.
 */
package co.syvitro.opal.sdk.database

import androidx.annotation.Keep
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.kit.iface.AnalyticsInterface
import co.syvitro.opal.sdk.kit.iface.PlacesInterface
import co.syvitro.opal.sdk.util.helper.DeviceHelper
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import java.util.UUID
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject

class Event : TBOpalDatabaseObject {

    constructor(
        action: String,
        customExtra: JSONObject?,
        category: String,
        type: String,
        campaignID: String
    ) : super("Event") {

        // Setting initial values
        setServerStatus()
        // The row is saved here with only its server status set, and the save at the end of the
        // constructor writes every column filled in between.
        save()

        val currentApplication = TBOpalManager.getInstance().currentApplication

        this.action = action
        // The user setter ignores an empty or null id, so in that case no user column is written
        // and user reads null.
        this.user = currentApplication.activeUserUserId
        setDevice(currentApplication.deviceId)
        // Storing the entity id explicitly makes the deviceEntityId getter return this value
        // instead of falling back to the Device row's entityID.
        this.deviceEntityId = currentApplication.deviceEntityId
        this.campaignID = campaignID
        this.duration = 0

        // A caller's JSONObject is changed in place: the keys below are put into it and replace
        // any keys of the same name the caller had set.
        val extraData = customExtra ?: JSONObject()
        // this.device looks up the Device row by the id stored just above, and its !! throws if no
        // row has that id.
        extraData.put("app_version", this.device.appVersion)
        extraData.put("os_version", this.device.osVersion)

        val pushKit = currentApplication.pushGateway
        // Both status flags are written as 1 or 0, and a missing push gateway or places kit counts
        // as 0.
        extraData.put("push_status", if (pushKit != null && pushKit.shouldReceivePushMessages()) 1 else 0)

        val placesKit = TBOpalKit.getKitByName("OPAL_PLACES") as PlacesInterface?
        extraData.put("location_status", if (placesKit != null && placesKit.isEnabled()) 1 else 0)


        // analyticsKit is set once in the companion's init, so a kit registered after that is not
        // seen here. With no kit, or an unavailable one, the event gets the default session id and
        // sequence 0.
        if (analyticsKit != null) {
            /*
               If Analytics is available then generate a session if necessary
               and pull the campaign_ids
             */
            if (analyticsKit!!.isAvailable) {
                /**
                 * We won't generate a Session for an Event if it's one of these Events
                 */
                if (!NO_SESSION_EVENTS.contains(action)) {
                    // Actions in NO_SESSION_EVENTS, such as +LOGIN, skip generateSession but still
                    // record the kit's session id and sequence below.
                    analyticsKit!!.generateSession()
                }

                // get and set campaign ids
                try {
                    val campaignIds = analyticsKit!!.campaignIds
                    val json = JSONArray(campaignIds)
                    extraData.put("campaign_ids", json)
                } catch (e: Exception) {
                    // On failure campaign_ids is left out of the extra JSON, and the event is
                    // still built.
                    e.printStackTrace()
                }

                // Set session and sequence
                this.sessionId = if (analyticsKit!!.sessionID != null)
                    analyticsKit!!.sessionID!!
                else
                    AnalyticsInterface.DEFAULT_SESSION_ID

                this.sessionSequenceNumber = analyticsKit!!.sequence
            } else {
                this.sessionId = AnalyticsInterface.DEFAULT_SESSION_ID
                this.sessionSequenceNumber = 0
            }
        } else {
            this.sessionId = AnalyticsInterface.DEFAULT_SESSION_ID
            this.sessionSequenceNumber = 0
        }

        try {
            // sdkVersion is the number computed once by getSDKVersion, for example 302041000.0 for
            // 3.2.4.
            extraData.put("sv", sdkVersion)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        this.extra = extraData.toString()
        this.timestamp = System.currentTimeMillis()
        this.utcoffset = DeviceHelper.utcOffset
        this.category = category
        this.eventType = type
        // Each constructed event gets a fresh random UUID as its event_id.
        this.eventId = UUID.randomUUID().toString()
        save()
    }

    var action: String
        get() = contentValues.getAsString("action")!!
        set(action) {
            contentValues.put("action", action)
        }

    var campaignID: String
        get() = contentValues.getAsString("campaignID")!!
        set(campaignID) {
            contentValues.put("campaignID", campaignID)
        }

    var category: String
        get() = contentValues.getAsString("category")!!
        set(category) {
            contentValues.put("category", category)
        }

    /**
     * Each read queries the Device row by the stored id, while the setter stores only device.id.
     */
    var device: Device
        get() = Device.getDeviceWithId(contentValues.getAsLong("device"))!!
        set(device) {
            contentValues.put("device", device.id)
        }

    /**
     * Falls back to the linked Device's entityID when the row has no entityID column.
     */
    var deviceEntityId: String?
        get() = if (contains("entityID"))
            contentValues.getAsString("entityID")
        else device.entityID
        set(entityID) {
            contentValues.put("entityID", entityID)
        }

    var duration: Long
        get() = contentValues.getAsLong("duration")!!
        set(duration) {
            contentValues.put("duration", duration)
        }

    var eventId: String
        get() = contentValues.getAsString("event_id")!!
        set(eventID) {
            contentValues.put("event_id", eventID)
        }

    var eventType: String
        get() = contentValues.getAsString("type")!!
        set(type) {
            contentValues.put("type", type)
        }

    var extra: String?
        get() = contentValues.getAsString("extra")
        set(extra) {
            contentValues.put("extra", extra)
        }

    var sessionId: String
        get() = contentValues.getAsString("sessionId")!!
        set(sessionId) {
            contentValues.put("sessionId", sessionId)
        }

    var sessionSequenceNumber: Int
        get() = contentValues.getAsInteger("sequence")!!
        set(seguence) {
            contentValues.put("sequence", seguence)
        }

    var timestamp: Long
        get() = contentValues.getAsLong("timestamp")!!
        set(timestamp) {
            contentValues.put("timestamp", timestamp)
        }

    var user: String?
        get() = if (contentValues.containsKey("user"))
            contentValues.getAsString("user")
        else
            null

        set(user) {
            // An empty or null value is ignored, so an existing user column keeps its old value
            // rather than being cleared.
            if (UtilitiesHelper.isNotEmpty(user)) {
                contentValues.put("user", user)
            }
        }


    var utcoffset: Long
        get() = contentValues.getAsLong("utcoffset")!!
        set(utcoffset) {
            contentValues.put("utcoffset", utcoffset)
        }

    /**
     * Leaves every column unset, so the getters that use !! throw until their columns are filled.
     */
    constructor() : super("Event")

    fun setDevice(deviceId: Long?) {
        contentValues.put("device", deviceId)
    }

    // region TBOpalDatabaseObject Overrides

    override val type: Int
        get() = 3

    // endregion

    @Keep
    companion object {
        private val TAG = Event::class.java.simpleName

        /**
         * Captures three dot-separated numbers, then an optional suffix made of an optional dash,
         * letters, and optional digits.
         */
        private val sdkVersionPattern = Pattern
            .compile("(\\d+)\\.(\\d+)\\.(\\d+)-?([a-zA-Z_]+)?(\\d+)?")

        private val NO_SESSION_EVENTS = HashSet<String>()
        private var sdkVersion = 0.0

        /**
         * Analytics interface
         * The kit that handles analytics functionality
         */
        internal var analyticsKit: AnalyticsInterface? = null

        init {
            // Actions in this set skip session generation in the constructor.
            NO_SESSION_EVENTS.add("+PUSH_CAMPAIGN_RECEIVED")
            NO_SESSION_EVENTS.add("+LOGIN")

            sdkVersion = getSDKVersion()
            // The cast allows null, so analyticsKit stays null when no kit is registered under
            // this name.
            analyticsKit = TBOpalKit.getKitByName("OPAL_ANALYTICS") as AnalyticsInterface?
        }

        /**
         * Returns the SDK Version
         *
         * @return sdk version
         */
        private fun getSDKVersion(): Double {
            var negativeSign = false
            var sdkVersion: Long = 0
            try {
                if (!UtilitiesHelper.isEmpty("3.2.4")) {
                    // A version containing -develop yields the negated result.
                    negativeSign = "3.2.4".contains("-develop")
                    val sdkVersionMatcher = sdkVersionPattern.matcher("3.2.4")

                    var majorPatch: Long = 0
                    var minorPatch: Long = 0
                    var patchVersion: Long = 0
                    var patchMinor: Long = 0
                    var isFinal = true

                    // Each match overwrites the parts, so only the last match counts.
                    while (sdkVersionMatcher.find()) {
                        val sdkPartsList = ArrayList<String>()

                        for (i in 1..sdkVersionMatcher.groupCount()) {
                            val group = sdkVersionMatcher.group(i)
                            if (group != null) {
                                // Null groups are skipped, so for 3.2.4 the list is [3, 2, 4] and
                                // the suffix branch below is not taken.
                                sdkPartsList.add(i - 1, group)
                            }
                        }

                        majorPatch = Integer.parseInt(sdkPartsList[0]).toLong()
                        minorPatch = Integer.parseInt(sdkPartsList[1]).toLong()
                        patchVersion = Integer.parseInt(sdkPartsList[2]).toLong()

                        if (sdkPartsList.size > 3) {
                            patchMinor = Integer.parseInt(sdkPartsList[4]).toLong()
                            isFinal = false
                        }
                    }

                    // Without a suffix, 1000 is added. For 3.2.4 the result is 1000 + 3*100000000
                    // + 2*1000000 + 4*10000 + 0 = 302041000.
                    sdkVersion += (if (isFinal) 1000 else 0).toLong()
                    sdkVersion +=
                        majorPatch * 100000000 + minorPatch * 1000000 + patchVersion * 10000 + patchMinor
                }
            } catch (e: Exception) {
                // Any parse or index failure makes the version 0.0.
                return 0.0
            }

            return if (negativeSign) (-1 * sdkVersion).toDouble() else sdkVersion.toDouble()
        }

        fun emptyTable() {
            TBOpalBaseDatabaseObject.emptyTable("Event")
        }

        val pendingEvents: List<Event>?
            get() {
                val currentApplication = TBOpalManager.getInstance().currentApplication

                // Without a device id no query runs and the result is null, not an empty list.
                return if (currentApplication.deviceId != null) {
                    // Selects this device's Event rows whose linked ServerStatus row has status
                    // -1, with the device id concatenated into the SQL.
                    val query =
                        "SELECT Event .* FROM Event LEFT JOIN ServerStatus ON Event.serverStatus = ServerStatus.Id WHERE device = " + currentApplication.deviceId + " AND ServerStatus.status = -1;"
                    TBOpalBaseDatabaseObject.rawQuery(
                        Event::class.java,
                        query
                    ) as List<Event>?
                } else null

            }
    }
}
