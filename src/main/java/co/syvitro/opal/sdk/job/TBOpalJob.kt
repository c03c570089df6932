/*
 * Provides the base Worker for the Opal jobs together with the WorkManager helpers and name
 * constants that its subclasses share. Subclasses build their unique work names and tags from
 * PREFIX, and their older names from OLD_PREFIX. isNotScheduled lets a subclass skip enqueuing
 * while earlier work under the same tag is still pending or running. cancelAllWorkByTag forwards
 * straight to WorkManager.
 */
package co.syvitro.opal.sdk.job

import android.content.Context
import androidx.annotation.Keep
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import co.syvitro.opal.sdk.util.helper.Logger

@Keep
abstract class TBOpalJob(appContext: Context, workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {
    companion object {

        @JvmStatic
        @Keep
        fun cancelAllWorkByTag(context: Context, tag: String) {
            WorkManager.getInstance(context).cancelAllWorkByTag(tag)
        }

        // True when no work with the tag exists or every one listed has finished
        @JvmStatic
        @Keep
        fun isNotScheduled(context: Context, tag: String) : Boolean {
            try {

                // Any entry in ENQUEUED, RUNNING or BLOCKED state turns this false, and it stays
                // false for the rest of the loop.
                var notScheduled = true

                val workManager = WorkManager.getInstance(context)
                val statuses = workManager.getWorkInfosByTag(tag)

                // get() blocks the calling thread until WorkManager returns the list.
                for (workInfo in statuses.get()) {
                    Logger.internal().e(
                            "workInfo", workInfo.toString())
                    notScheduled = notScheduled && workInfo.state.isFinished
                }
                return notScheduled
            }
            catch (e: Exception){
                Logger.internal().e("TBOpalJob", "isNotScheduled()", e)
                // Any error, including an interrupted or failed lookup, counts as not scheduled,
                // so the caller goes on to enqueue new work.
                return true
            }

        }

        @Keep
        @JvmStatic
        val PREFIX = "OP_JOB_"

        @Keep
        @JvmStatic
        val OLD_PREFIX = "OPAL_JOB_"

        @Keep
        @JvmStatic
        val DAILY_START_INITIALIZER_TAG: String = OLD_PREFIX + "daily_start_initializer_job"
        @Keep
        @JvmStatic
        val MAINTENANCE_INITIALIZER_TAG: String = OLD_PREFIX + "maintenance_initializer_job"
    }
}
