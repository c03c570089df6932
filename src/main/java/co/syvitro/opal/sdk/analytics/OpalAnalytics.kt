package co.syvitro.opal.sdk.analytics

import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.util.Extensions
import java.util.HashMap
import kotlin.jvm.JvmStatic

/**
 * This class is designed as a wrapper for the Analytics kit operations.
 */
object OpalAnalytics {

    /**
     * Initializes the Analytics Kit.
     *
     * @return TBOpalKit object representing an initialized instance of the Analytics Kit
     */
    @JvmStatic
    fun init(): TBOpalKit? {
        val application = Opal.ctx
        // The kit is only created in the main process. Returns null when there is no context or in
        // other processes.
        return if (application != null && with(Extensions) { application.isInMainProcess() }) {
            AnalyticsKit.getInstance()
        } else {
            null
        }
    }

    /**
     * Logs an event of the specified category, action and data map
     *
     * @param category - String representing the category of the event
     * @param action - String representing the action of the event
     * @param data - HashMap representing the data of the event
     */
    @JvmStatic
    fun logEvent(category: String?, action: String?, data: HashMap<String, Any>?) {
        // This creates the kit on first use without the main-process check done in init.
        AnalyticsKit.getInstance().logEvent(category, action, data)
    }

    /**
     * Logs a Screen Event with the specified screen name and extra data map
     *
     * @param name - String representing the screen name of the event
     * @param data - HashMap representing the data of the event
     */
    @JvmStatic
    fun logScreen(name: String?, data: HashMap<String, Any>?) {
        AnalyticsKit.getInstance().logScreen(name, data)
    }
}
