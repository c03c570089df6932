/*
 * Runs TBOpalManager's maintenance as periodic WorkManager work that waits for a connected network
 * and an idle device. scheduleJob enqueues the work under TAG only when isNotScheduled reports it
 * missing, and each run's doWork calls performMaintenance.
 */
package co.syvitro.opal.sdk.job

import android.content.Context
import androidx.annotation.Keep
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.helper.Logger
import java.util.concurrent.TimeUnit

/**
 * Periodic background job that invokes TBOpalManager's performMaintenance() method.
 */
@Keep
class TBOpalMaintenanceJob(appContext: Context, workerParams: WorkerParameters) : TBOpalJob(appContext, workerParams) {
    @Keep
    companion object {
        /**
         * Tag for logging and for identifying the scheduled work.
         */
        @JvmStatic
        @Keep
        val TAG = PREFIX + "maintenance_job"

        /**
         * The old job tag.
         */
        @JvmStatic
        @Keep
        val OLD_TAG = OLD_PREFIX + "maintenance_job"

        /**
         * Schedules TBOpalMaintenanceJob with WorkManager if it is not already scheduled.
         *
         * @param context [Context].
         */
        @JvmStatic
        @Keep
        fun scheduleJob(context: Context) {
            // The guard matters because REPLACE would cancel and restart an existing schedule,
            // pushing its next run back on every call.
            if (isNotScheduled(context, TAG)) {
                Logger.internal().d(TAG, "scheduleJob()")
                val workConstraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .setRequiresDeviceIdle(true)
                        .build()
                // Both values are read as milliseconds, and each run falls within the last
                // flex-interval span of its period.
                val request = PeriodicWorkRequestBuilder<TBOpalMaintenanceJob>(
                        Statics.MAINTENANCE_JOB_INTERVAL,
                        TimeUnit.MILLISECONDS,
                        Statics.MAINTENANCE_JOB_FLEX_INTERVAL,
                        TimeUnit.MILLISECONDS)
                        .setConstraints(workConstraints)
                        .addTag(TAG)
                        .build()
                // Registering under the unique name TAG keeps at most one maintenance schedule
                // alive.
                WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                        TAG,
                        ExistingPeriodicWorkPolicy.REPLACE,
                        request)
            }
        }
    }

    override fun doWork(): Result {
        TBOpalManager.getInstance().performMaintenance()
        // Success is returned regardless of outcome, so WorkManager never retries a run early and
        // waits for the next period.
        return Result.success()
    }
}
