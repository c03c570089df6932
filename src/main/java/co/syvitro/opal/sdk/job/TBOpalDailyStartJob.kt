/*
 * Keeps a periodic worker that calls TBOpalManager.forceStart once per DAILY_START_JOB_INTERVAL,
 * inside a flex window, with both values taken from Statics in milliseconds. scheduleJob first
 * asks isNotScheduled, so work already waiting or running under TAG is left untouched and keeps
 * its schedule. Only when none exists, or all of it has finished, is a new periodic request
 * enqueued under the unique name TAG. doWork always reports success, so no retry or backoff
 * applies.
 */
package co.syvitro.opal.sdk.job

import android.content.Context
import androidx.annotation.Keep
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.helper.Logger
import java.util.concurrent.TimeUnit

@Keep
class TBOpalDailyStartJob(appContext: Context, workerParams: WorkerParameters) : TBOpalJob(appContext, workerParams) {

    companion object {

        @JvmStatic
        @Keep
        fun scheduleJob(context: Context) {

            // This check means the REPLACE below only ever meets finished or absent work; without
            // it, each call would cancel the live periodic job and restart its period.
            if(isNotScheduled(context, TAG)){
                Logger.internal().d(TAG, "scheduleJob()")
                val request =
                        PeriodicWorkRequest.Builder(TBOpalDailyStartJob::class.java,
                                Statics.DAILY_START_JOB_INTERVAL,
                                TimeUnit.MILLISECONDS,
                                Statics.DAILY_START_JOB_FLEX_INTERVAL,
                                TimeUnit.MILLISECONDS
                        ).addTag(TAG).build()

                WorkManager.getInstance(context)
                        .enqueueUniquePeriodicWork(
                                TAG,
                                ExistingPeriodicWorkPolicy.REPLACE,
                                request
                        )
            }
        }

        @Keep
        @JvmStatic
        val TAG = PREFIX + "daily_start_job"

        @Keep
        @JvmStatic
        val OLD_TAG = OLD_PREFIX + "daily_start_job"
    }

    override fun doWork(): Result {
        // The result of forceStart is not inspected, and any exception it throws escapes doWork
        // rather than becoming a retry.
        TBOpalManager.getInstance().forceStart()
        return Result.success()
    }

}
