/*
 * Runs the SDK's core kit, which is always available and reports feature -1. It maps its
 * daily-start, maintenance and advertising-id jobs, cancels work left under older tags, and
 * schedules its jobs, including FCM registration. Its maintenance pass first has the database
 * manager run maintenance. Only if TBOpalManager's restart() returns true does it then refresh
 * user status and resend pending preferences, events and the messaging token through
 * RequestManager. One lazily created instance is shared through getInstance.
 */
package co.syvitro.opal.sdk.database

import androidx.annotation.Keep
import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.io.RequestManager
import co.syvitro.opal.sdk.job.TBOpalAdvertisingIdJob
import co.syvitro.opal.sdk.job.TBOpalDailyStartJob
import co.syvitro.opal.sdk.job.TBOpalFCMRegistrationJob
import co.syvitro.opal.sdk.job.TBOpalJob
import co.syvitro.opal.sdk.job.TBOpalMaintenanceJob
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.preference.PreferenceManager
import co.syvitro.opal.sdk.user.UserManager
import co.syvitro.opal.sdk.util.helper.Logger
import java.beans.PropertyChangeEvent

/**
 * This TBOpalKit is used to manage core requests and information.
 *
 *  @constructor Creates a CoreKit singleton object instance
 */
class CoreKit private constructor() : TBOpalKit() {
    override val version: String
        get() = "3.2.4"

    /**
     * Registers the kit's three job mappings before calling the base addJobs, so those mappings
     * already exist when the base implementation runs.
     */
    override fun addJobs() {
        // add kit related job mappings here
        addKitJob(TBOpalDailyStartJob.TAG, TBOpalDailyStartJob::class.java)
        addKitJob(TBOpalMaintenanceJob.TAG, TBOpalMaintenanceJob::class.java)
        addKitJob(TBOpalAdvertisingIdJob.TAG, TBOpalAdvertisingIdJob::class.java)
        super.addJobs()
    }

    /**
     * Cancels queued work under tag names used by earlier versions of the core and push kits.
     * Every call dereferences Opal.ctx with !!, so this throws NullPointerException if the context
     * has not been set.
     */
    override fun clearOldJobs() {
        // clear kit related job mappings here
        // old CoreKit stuff
        TBOpalJob.cancelAllWorkByTag(Opal.ctx!!, TBOpalDailyStartJob.OLD_TAG)
        TBOpalJob.cancelAllWorkByTag(Opal.ctx!!, TBOpalMaintenanceJob.OLD_TAG)
        TBOpalJob.cancelAllWorkByTag(Opal.ctx!!, TBOpalAdvertisingIdJob.OLD_TAG)
        TBOpalJob.cancelAllWorkByTag(Opal.ctx!!, TBOpalJob.DAILY_START_INITIALIZER_TAG)
        TBOpalJob.cancelAllWorkByTag(Opal.ctx!!, TBOpalJob.MAINTENANCE_INITIALIZER_TAG)

        // old PushKit stuff
        TBOpalJob.cancelAllWorkByTag(
            Opal.ctx!!,
            TBOpalJob.PREFIX + "GCM_registration_job",
        )
        // Each push job name is cancelled under both PREFIX and OLD_PREFIX, so work queued under
        // either naming scheme is removed.
        TBOpalJob.cancelAllWorkByTag(
            Opal.ctx!!,
            TBOpalJob.OLD_PREFIX + "GCM_registration_job",
        )
        TBOpalJob.cancelAllWorkByTag(
            Opal.ctx!!,
            TBOpalJob.PREFIX + "register_for_push_job",
        )
        TBOpalJob.cancelAllWorkByTag(
            Opal.ctx!!,
            TBOpalJob.OLD_PREFIX + "register_for_push_job",
        )
    }

    override val isAvailable: Boolean
        get() = true // CoreKit is always available

    /**
     * Database maintenance runs on every call. The four resend steps below run only when restart()
     * returns true.
     */
    override fun performMaintenance() {
        Logger.internal().d(TAG, "performMaintenance")
        val dm = DatabaseManager.instance
        dm.performMaintenance()
        if (TBOpalManager.getInstance().restart()) {
            UserManager.refreshUserStatus()
            PreferenceManager.getInstance().sendPendingPreferencesIfAvailable()
            logPendingEvents()
            // The token update is sent only when getPending returns a non-null token.
            MessagingToken.getPending()?.let {
                RequestManager.getInstance().updatePushTokenInOpal(it)
            }
        }
    }

    override val feature: Int get() = -1 // CoreKit is no real Feature

    override val name: String get() = "OPAL_CORE"

    override fun initialize() {
    }

    override fun scheduleJobs() {
        Logger.internal().d(TAG, "scheduleJobs")
        // Schedules all four jobs. Like clearOldJobs, this needs a non-null Opal.ctx.
        TBOpalDailyStartJob.scheduleJob(Opal.ctx!!)
        TBOpalMaintenanceJob.scheduleJob(Opal.ctx!!)
        TBOpalAdvertisingIdJob.scheduleJob(Opal.ctx!!)
        TBOpalFCMRegistrationJob.scheduleJob(Opal.ctx!!, false)
    }

    override fun propertyChange(propertyChangeEvent: PropertyChangeEvent) {}

    /**
     * Sends the stored pending events in a single request.
     */
    private fun logPendingEvents() {
        Logger.internal().d(TAG, "logPendingEvents")
        val pendingEvents = Event.pendingEvents
        // Nothing is sent when there are no pending events or the result is null.
        if (pendingEvents != null && pendingEvents.isNotEmpty()) {
            val requestManager = RequestManager.getInstance()
            // The cast requires the list to be an ArrayList at runtime; any other list type throws
            // ClassCastException.
            requestManager.logEventsInOpal(pendingEvents as ArrayList<Event>)
        }
    }

    @Keep
    companion object {
        private var singleton: CoreKit? = null

        private val TAG = CoreKit::class.java.simpleName

        /**
         * Static singleton accessor method.
         *
         * @return the singleton object
         */
        fun getInstance(): CoreKit {
                // The instance is created on the first call and reused on every later call.
                if (singleton == null) {
                    singleton = CoreKit()
                }
                return singleton!!
            }
    }
}
