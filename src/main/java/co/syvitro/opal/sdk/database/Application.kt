/*
 * Represents the SDK's application record (key, secret, production flag, environment, last access
 * time) as ContentValues in the "Application" table through TBOpalDatabaseObject. Related User,
 * Device, MessagingToken, Preferences and PushGateway rows are stored as row ids and resolved
 * through each type's lookup on every read. The companion caches one instance.
 * getOrCreateApplication loads a record by key, secret and production flag, or builds a new one,
 * then saves it. currentApplication loads the record through a join that also fills an in-memory
 * user ID, the shared Device.entityId and the UserManager default user id.
 */
package co.syvitro.opal.sdk.database

import androidx.annotation.Keep

import co.syvitro.opal.sdk.config.CoreOptions
import co.syvitro.opal.sdk.user.UserManager
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

class Application : TBOpalDatabaseObject {

    override val type: Int
        get() = 1

    private val lastAccessed: Long
        get() {
            return contentValues.getAsLong("lastAccessed")!!
        }

    /**
     * Held only in memory, outside contentValues; filled by the activeUser setter or from the
     * joined userID column in currentApplication.
     */
    private var userId: String? = null

    /**
     * The getter loads the User by stored row id on each read. The setter writes both the string
     * id and the row id, so a null user clears both.
     */
    var activeUser: User?
        get() {
            if (contains("activeUser")) {
                return User.getUserWithId(contentValues.getAsLong("activeUser")!!, this@Application)
            }
            return null
        }
        set(user) {
            userId = user?.userID
            contentValues.put("activeUser", user?.id)
        }

    val activeUserId: Long?
        get() {
            if (contains("activeUser")) {
                return contentValues.getAsLong("activeUser")
            }
            return null
        }

    /**
     * Prefers the cached string id and falls back to loading the User row; after
     * currentApplication has cached userID, no lookup is needed.
     */
    val activeUserUserId: String?
        get() {
            if (UtilitiesHelper.isNotEmpty(userId)) {
                return userId
            }
            val activeUser = activeUser
            return activeUser?.userID
        }

    val applicationKey: String
        get() {
            return contentValues.getAsString("applicationKey")
        }

    val applicationSecret: String
        get() {
            return contentValues.getAsString("applicationSecret")
        }

    /**
     * getAsLong yields null when no "device" key is stored, and that null is passed to the lookup
     * as is.
     */
    var device: Device?
        get() {
            return Device.getDeviceWithId(contentValues.getAsLong("device"))
        }
        set(_device) {
            contentValues.put("device", _device?.id)
        }

    /**
     * Prefers the shared Device.entityId set by currentApplication and otherwise loads the device
     * row.
     */
    val deviceEntityId: String?
        get() {
            if (UtilitiesHelper.isNotEmpty(Device.entityId)) {
                return Device.entityId
            }
            val device = device
            return device?.entityID
        }

    val deviceId: Long?
        get() {
            if (contentValues.containsKey("device")) {
                return contentValues.getAsLong("device")
            }
            return null
        }

    var environment: String?
        get() {
            if (contentValues.containsKey("environment")) {
                return contentValues.getAsString("environment")
            }
            return null
        }
        set(arg) {
            contentValues.put("environment", arg)
        }

    var messagingToken: MessagingToken?
        get() {
            return if (contains("messagingToken")) {
                MessagingToken.getMessagingTokenWithId(contentValues.getAsLong("messagingToken")!!)
            } else null
        }
        set(_messagingToken) {
            // The argument is dereferenced with !!, so a null token throws NullPointerException
            // instead of clearing the field.
            contentValues.put("messagingToken", _messagingToken!!.id)
        }

    /**
     * Reads -1 when no places config id has been stored.
     */
    var placesConfig: Long
        get() = if (contains("placesConfig")) contentValues.getAsLong("placesConfig")!! else -1
        set(id) = contentValues.put("placesConfig", id)

    var preferences: Preferences?
        get() {
            return if (contains("preferences")) {
                Preferences.getPreferencesWithId(contentValues.getAsLong("preferences")!!)
            } else null
        }
        set(_preferences) {
            contentValues.put("preferences", _preferences?.id)
        }

    var pushGateway: PushGateway?
        get() {
            if (contains("pushGateway")) {
                return PushGateway.getPushGatewayWithId(contentValues.getAsLong("pushGateway")!!)
            }
            return null
        }
        set(_pushGateway) {
            contentValues.put("pushGateway", _pushGateway?.id)
        }

    val pushGatewayId: Long?
        get() {
            if (contains("pushGateway")) {
                return contentValues.getAsLong("pushGateway")
            }
            return null
        }

    /**
     * Only a stored integer 1 counts as production; a missing key, null or any other number reads
     * false.
     */
    val isInProduction: Boolean
        get() {
            if (contentValues.containsKey("inProduction")) {
                val inProduction = contentValues.getAsInteger("inProduction")
                return inProduction != null && inProduction == 1
            }
            return false
        }

    /**
     * Binds the object to the "Application" table in the base class; the options constructor
     * delegates here first.
     */
    internal constructor() // no one else can use this constructor
            : super("Application")

    /**
     * Requires a non-null key and secret because of the !! assertions. It creates a device for the
     * key and gets or creates a messaging token, but saves nothing itself; getOrCreateApplication
     * saves.
     */
    private constructor(options: CoreOptions) : this() {
        Logger.internal().d(TAG, "Creating new Application")

        val device = Device.createDevice(options.applicationKey!!)
        val token = MessagingToken.getOrCreateMessagingToken()

        setApplicationKey(options.applicationKey!!)
        setApplicationSecret(options.applicationSecret!!)
        setInProduction(options.isInProduction)
        setLastAccessed(UtilitiesHelper.currentTimeSeconds())

        this.device = device
        messagingToken = token
        environment = options.applicationEnvironment
    }

    private fun setApplicationKey(applicationKey: String) {
        contentValues.put("applicationKey", applicationKey)
    }

    private fun setApplicationSecret(applicationSecret: String) {
        contentValues.put("applicationSecret", applicationSecret)
    }

    private fun setInProduction(arg: Boolean) {
        // Stored as 1/0 to match isInProduction and the "1"/"0" string that getApplicationFromDB
        // compares against.
        val intValue = if (arg) 1 else 0
        contentValues.put("inProduction", intValue)
    }

    private fun setLastAccessed(lastAccessed: Long) {
        contentValues.put("lastAccessed", lastAccessed)
    }

    @Keep
    companion object {

        private val TAG = Application::class.java.simpleName

        /**
         * Shared cache read by currentApplication and replaced on every getOrCreateApplication
         * call.
         */
        private var instance: Application? = null

        /**
         * Returns the cache when it is set. Otherwise it needs coreOptions from TBOpalManager and
         * returns null without them. The inner joins find a row only when both the active user and
         * the device rows exist. Unlike getApplicationFromDB, the query does not filter on
         * inProduction. With no match, instance stays null and the next read queries again.
         */
        internal val currentApplication: Application?
            get() {
                if (instance == null) {
                    val options = TBOpalManager.getInstance().coreOptions

                    if (options == null) {
                        return null
                    }

                    // Quotes are doubled so the values stay inside their SQL string literals
                    val sql = StringBuilder(
                        "SELECT Application.*, User.userID, Device.entityID FROM Application" +
                                " INNER JOIN User ON activeUser = User.Id" +
                                " INNER JOIN Device ON device = Device.Id WHERE applicationKey = '"
                    )
                        .append(options.applicationKey?.replace("'", "''"))
                        .append("'")
                        .append(" AND ")
                        .append("applicationSecret")
                        .append(" = '")
                        .append(options.applicationSecret?.replace("'", "''"))
                        .append("'")
                        .append(" LIMIT 1")
                        .toString()

                    // Joined columns arrive in each row's contentValues alongside the Application
                    // fields.
                    val tmpList = TBOpalBaseDatabaseObject.rawQuery(Application::class.java, sql)

                    if (tmpList != null && tmpList.size > 0) {
                        instance = tmpList[0] as Application
                        // userID and entityID are not Application columns, so they are moved into
                        // their caches and removed, leaving contentValues with the table's own
                        // fields only.
                        if (instance!!.contains("userID")) {
                            instance!!.userId = instance!!.contentValues.getAsString("userID")
                            instance!!.contentValues.remove("userID")
                        }

                        if (instance!!.contains("entityID")) {
                            Device.entityId = instance!!.contentValues.getAsString("entityID")
                            // The device entity id also sets the UserManager default user id
                            // through extractUserId.
                            UserManager.setDefaultUserId(UserManager.extractUserId(Device.entityId!!))
                            instance!!.contentValues.remove("entityID")
                        }
                    }
                }

                return instance
            }

        /**
         * The production flag is bound as the string "1" or "0", matching how setInProduction
         * stores it; the lookup returns null when no row matches.
         */
        private fun getApplicationFromDB(options: CoreOptions): Application? {
            Logger.internal().d(TAG, "getApplicationFromDB")

            val fields =
                arrayOf(
                    options.applicationKey!!,
                    options.applicationSecret!!,
                    "" + if (options.isInProduction) 1 else 0
                )
            return TBOpalBaseDatabaseObject.selectSingle(
                Application::class.java,
                "Application",
                "applicationKey = ? AND applicationSecret = ? AND inProduction = ?",
                fields,
                null as String?
            ) as Application?
        }

        /**
         * For a found record, lastAccessed is refreshed in seconds and the environment is filled
         * only when empty. Example: a stored "" with the option "staging" becomes "staging", while
         * a stored "prod" stays "prod". With no record, a new Application is built from the
         * options.
         */
        internal fun getOrCreateApplication(options: CoreOptions): Application {
            Logger.internal().d(TAG, "getOrCreateApplication")

            instance = getApplicationFromDB(options)

            if (instance != null) {
                Logger.internal().d(TAG, "Application found in DB")
                instance!!.setLastAccessed(UtilitiesHelper.currentTimeSeconds())

                // Set environment if not already set
                val environment = options.applicationEnvironment

                if (UtilitiesHelper.isEmpty(instance!!.environment)
                ) {
                    instance!!.environment = environment
                } else if (instance!!.environment == environment
                ) {
                    instance!!.environment = environment
                }
                instance!!.device
            } else {
                instance = Application(options)
            }

            // Persists both paths, so the new record or the refreshed lastAccessed and environment
            // reach the database before returning.
            instance!!.save()

            return instance!!
        }
    }
}
