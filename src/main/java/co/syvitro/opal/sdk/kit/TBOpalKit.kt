package co.syvitro.opal.sdk.kit

import androidx.annotation.Keep
import co.syvitro.opal.sdk.configuration.ConfigurationManager
import co.syvitro.opal.sdk.exception.TBOpalConfigurationException
import co.syvitro.opal.sdk.util.helper.Logger
import java.beans.PropertyChangeListener
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * This class provides the base methods and behaviours that allow a modularised kit of the OPAL SDK to be
 * registered and started by the OPAL Core SDK.
 */
abstract class TBOpalKit @Keep protected constructor() : PropertyChangeListener {

    @Keep
    companion object {
        const val KIT_CORE: String = "OPAL_CORE"
        const val KIT_ANALYTICS: String = "OPAL_ANALYTICS"
        const val KIT_PUSH: String = "OPAL_PUSH"
        const val KIT_PLACES: String = "OPAL_PLACES"

        @JvmStatic
        private val TAG = TBOpalKit::class.java.simpleName

        /**
         * Keyed by getName(); registering another kit with the same name replaces the earlier one.
         */
        val availableKits = ConcurrentHashMap<String, TBOpalKit>()
        val availableJobs = ConcurrentHashMap<String, Class<*>>()

        /**
         * These names must match real classes, or Class.forName fails and getKitWithName returns
         * null.
         */
        private val kitClassNames = hashMapOf<String, String>(
                KIT_CORE to "co.syvitro.opal.sdk.database.CoreKit",
                KIT_ANALYTICS to "co.syvitro.opal.sdk.analytics.OpalAnalytics",
                KIT_PUSH to "co.syvitro.opal.sdk.push.OpalPush",
                KIT_PLACES to "co.syvitro.opal.sdk.places.OpalPlaces")

        var instance: TBOpalKit? = null

        fun getKitByName(name: String): TBOpalKit? {
            return TBOpalKit.availableKits.get(name)
        }

        /**
         * Creates a kit by calling the static "init" method of its class through reflection.
         * The push kit's "init" takes the application id as argument.
         */
        fun getKitWithName(kit: String, applicationId: String? = null): TBOpalKit? {
            // An unknown key (the !! throws), a missing class or init method, or a result that is
            // not a TBOpalKit is logged and gives null.
            return try {
                val className = kitClassNames.get(kit)!!

                val kitClass = Class.forName(className)

                // Only the push kit's init takes a String; applicationId is passed as is, even
                // when null.
                val instance = if (kit == TBOpalKit.KIT_PUSH) {
                    val method: Method = kitClass.getMethod("init", String::class.java)
                    method.invoke(kitClass, applicationId)
                } else {
                    val method: Method = kitClass.getMethod("init")
                    method.invoke(kitClass)
                }

                instance as TBOpalKit
            } catch (ex: Exception) {
                Logger.internal().e(TAG, "getKit $kit", ex)
                null
            }
        }

        val kitsList: Collection<TBOpalKit>
            get() = TBOpalKit.availableKits.values

        /**
         * Jobs are added and scheduled on every call, even for kits already initialised. The flag
         * is set before initialize(), so a kit whose initialize() throws still counts as
         * initialised.
         */
        fun initializeKits() {
            for (kit in kitsList) {
                kit.addJobs()
                kit.scheduleJobs()
                if (!kit.isInitialised()) {
                    kit.init.set(true)
                    kit.initialize()
                }
            }
        }

        /**
         * Null entries are skipped.
         */
        fun registerKits(vararg opalKits: TBOpalKit?) {
            for (kit in opalKits) {
                if (kit != null) {
                    val name = kit.name
                    TBOpalKit.availableKits.put(name, kit)
                }
            }
        }

        /**
         * A null list registers nothing.
         */
        fun registerKits(opalKits: ArrayList<TBOpalKit>?) {
            val opalKitsArray = opalKits?.toTypedArray()
            if (opalKitsArray != null) {
                registerKits(*opalKitsArray)
            }
        }

        @Throws(TBOpalConfigurationException::class)
        fun validateKitVersions() {
            val kitVersionStringSet = HashSet<String>()
            for (kit in kitsList) {
                kitVersionStringSet.add(kit.version)
            }
            if (kitVersionStringSet.size > 1) {
                throw TBOpalConfigurationException("OPAL Kits must be in the same version. Found: $kitVersionStringSet")
            }
        }
    }

    // Whether the kit has been initialised
    open val init: AtomicBoolean = AtomicBoolean(false)
    private val kitJobs: ConcurrentHashMap<String, Class<*>> = ConcurrentHashMap()

    fun addKitJob(name: String, clazz: Class<*>) {
        kitJobs.put(name, clazz)
    }

    fun registerKit() {
        availableKits.put(name, this)
    }

    fun unregisterKit() {
        // Two-argument remove drops the entry only while it maps to this instance, so another kit
        // under the same name stays.
        availableKits.remove(name, this)
    }

    /**
     * Old jobs are cleared first; putAll then overwrites any job of the same name from another
     * kit.
     */
    open fun addJobs() {
        clearOldJobs()
        availableJobs.putAll(kitJobs)
    }

    /**
     * Indicates whether a kit has successfully initialised or not
     * @return true if initialised
     */
    open fun isInitialised(): Boolean {
        // Reads through init, so overriding init changes this result too.
        return init.get()
    }

    /**
     * This method allows you to determine whether a specific kit is available
     * to consume, based on whether its feature is enabled in the configuration.
     */
    open val isAvailable: Boolean
        // Reads the configuration on each call, so the result follows later configuration changes.
        get() = AtomicBoolean(ConfigurationManager.getInstance().isFeatureEnabled(feature)).get()

    /**
     * @return the KIT's name e.g. "OPAL_PLACES"
     */
    abstract val name: String
    /**
     * @return the KIT's version
     */
    abstract val version: String
    /**
     * @return the KIT's feature id
     */
    abstract val feature: Int
    /**
     * Performs the kit's maintenance work
     */
    abstract fun performMaintenance()

    abstract fun initialize()

    /**
     * Method to clear jobs that need to be replaced
     */
    abstract fun clearOldJobs()

    abstract fun scheduleJobs()

    fun addPropertyChangeListener() {
        //DO NOTHING
    }

}
