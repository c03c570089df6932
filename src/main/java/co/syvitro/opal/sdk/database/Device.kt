package co.syvitro.opal.sdk.database

import android.content.ContentValues
import androidx.annotation.Keep
import co.syvitro.opal.sdk.util.helper.DeviceHelper
import co.syvitro.opal.sdk.util.helper.Logger

/**
 * Row in the "Device" table: this installation as OPAL knows it. The entity id
 * ("<applicationKey>::<UUID>") names the device in every request; the other columns hold the device
 * and app facts sent with the device update.
 */
class Device : TBOpalDatabaseObject {

    override val type: Int
        get() = 2

    val entityID: String?
        get() = contentValues.getAsString("entityID")

    /**
     * Setting a different id marks the device for a new update and saves it at once.
     */
    var advertisingID: String?
        get() = contentValues.getAsString("advertisingID")
        set(advertisingID) {
            if (advertisingID != contentValues.getAsString("advertisingID")) {
                contentValues.put("advertisingID", advertisingID)
                save()
                setStatusFalse()
            }
        }

    val androidID: String?
        get() = contentValues.getAsString("androidID")

    val imei: String?
        get() = contentValues.getAsString("imei")

    val appBuild: Long
        get() = contentValues.getAsLong("appBuild") ?: -1

    val appPackage: String?
        get() = contentValues.getAsString("appPackage")

    val appVersion: String?
        get() = contentValues.getAsString("appVersion")

    val countryCode: String?
        get() = contentValues.getAsString("countryCode")

    val deviceManufacturer: String?
        get() = contentValues.getAsString("deviceManufacturer")

    val deviceModel: String?
        get() = contentValues.getAsString("deviceModel")

    val deviceType: String?
        get() = contentValues.getAsString("deviceType")

    val isRooted: Boolean
        get() = contentValues.getAsInteger("isRooted") == 1

    val language: String?
        get() = contentValues.getAsString("language")

    val networkOperator: String?
        get() = contentValues.getAsString("networkOperator")

    val operatingSystemAPILevel: Int
        get() = contentValues.getAsInteger("operatingSystemAPILevel") ?: 0

    val osVersion: String?
        get() = contentValues.getAsString("osVersion")

    val region: String?
        get() = contentValues.getAsString("region")

    val screenDensity: Float
        get() = contentValues.getAsFloat("screenDensity") ?: 0f

    val screenHeight: Int
        get() = contentValues.getAsInteger("screenHeight") ?: 0

    val screenWidth: Int
        get() = contentValues.getAsInteger("screenWidth") ?: 0

    val sdkVersion: String?
        get() = contentValues.getAsString("sdkVersion")

    val utcOffset: Long
        get() = contentValues.getAsLong("utcOffset") ?: 0

    /**
     * When OPAL first registered the device, as the init response tells it; null until then.
     */
    var createdAt: Long?
        get() = contentValues.getAsLong("createdAt")
        set(createdAt) {
            contentValues.put("createdAt", createdAt)
        }

    /**
     * Server time of the device's last inbox fetch, 0 until the first one.
     */
    var lastInboxAccess: Long
        get() = if (contains("lastInboxAccess")) contentValues.getAsLong("lastInboxAccess")!! else 0
        set(lastInboxAccess) {
            contentValues.put("lastInboxAccess", lastInboxAccess)
        }

    constructor() : super("Device")

    /**
     * Whether the stored SDK version differs from this SDK's, e.g. after an app update. Call it
     * before needsUpdate, which stores the current version.
     */
    fun sdkVersionChanged(): Boolean {
        return sdkVersion != DeviceHelper.sdkVersion
    }

    /**
     * Reads the current device facts. Any that differ from the stored ones are stored and the
     * device is marked for a new update. True while OPAL has not accepted the stored facts.
     */
    fun needsUpdate(): Boolean {
        val current = readDeviceInfo()
        var changed = false
        for (key in current.keySet()) {
            val differs = if (key == "screenDensity") {
                contentValues.getAsFloat(key) != current.getAsFloat(key)
            } else {
                contentValues.getAsString(key) != current.getAsString(key)
            }
            if (differs) {
                Logger.internal().d(TAG, "$key changed")
                changed = true
            }
        }

        if (changed) {
            contentValues.putAll(current)
            save()
            setStatusFalse()
        }

        val serverStatus = serverStatus
        return serverStatus == null || serverStatus.isFalse
    }

    @Keep
    companion object {
        private val TAG = Device::class.java.simpleName

        /**
         * Entity id of the current application's device, kept when the device is loaded or created.
         */
        var entityId: String? = null

        /**
         * The devices of earlier applications on this installation, i.e. every device but the
         * current application's.
         */
        val oldDevices: List<Device>
            get() {
                val currentDeviceId = TBOpalManager.getInstance().currentApplication.deviceId ?: -1
                return select(Device::class.java, "Device", "Id != ?", arrayOf(currentDeviceId.toString()))
            }

        fun getDeviceWithId(id: Long?): Device? {
            if (id == null) {
                return null
            }
            val device = selectSingle(Device::class.java, "Device", "Id = ?", arrayOf(id.toString()), null) as Device?
            if (device?.entityID != null) {
                entityId = device.entityID
            }
            return device
        }

        /**
         * Creates and saves the device row of a new application, with a new entity id made of the
         * application key and a random UUID.
         */
        fun createDevice(applicationKey: String): Device {
            Logger.internal().d(TAG, "createDevice")

            val device = Device()
            device.contentValues.put("entityID", DeviceHelper.createEntityId(applicationKey, DeviceHelper.generateUUID()))
            device.contentValues.putAll(readDeviceInfo())
            device.lastInboxAccess = 0
            device.setServerStatus()
            device.save()

            entityId = device.entityID
            return device
        }

        private fun readDeviceInfo(): ContentValues {
            val values = ContentValues()
            values.put("appBuild", DeviceHelper.applicationBuild)
            values.put("appPackage", DeviceHelper.applicationPackage)
            values.put("appVersion", DeviceHelper.applicationVersion)
            values.put("countryCode", DeviceHelper.country)
            values.put("deviceManufacturer", DeviceHelper.deviceManufacturer)
            values.put("deviceModel", DeviceHelper.deviceModel)
            values.put("deviceType", DeviceHelper.deviceType)
            values.put("isRooted", if (DeviceHelper.isRooted()) 1 else 0)
            values.put("language", DeviceHelper.language)
            values.put("networkOperator", DeviceHelper.networkOperator)
            values.put("operatingSystemAPILevel", DeviceHelper.operatingSystemAPILevel)
            values.put("osVersion", DeviceHelper.operatingSystemVersion)
            values.put("region", DeviceHelper.region)
            values.put("screenDensity", DeviceHelper.screenDensity)
            values.put("screenHeight", DeviceHelper.screenHeight)
            values.put("screenWidth", DeviceHelper.screenWidth)
            values.put("sdkVersion", DeviceHelper.sdkVersion)
            values.put("utcOffset", DeviceHelper.utcOffset)
            return values
        }
    }
}
