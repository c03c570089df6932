/*
 * Looks up the device advertising ID through Google Play services inside a WorkManager worker and
 * passes it to TBOpalManager. scheduleJob enqueues a cached OneTimeWorkRequest as unique work
 * named TAG, with an initial delay and exponential backoff. doWork returns retry when Play
 * services or I/O fails, when limit ad tracking is on, or when storing the ID throws, so
 * WorkManager repeats it under the backoff policy. Only a stored ID yields success.
 */
package co.syvitro.opal.sdk.job

import android.content.Context
import androidx.annotation.Keep
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.helper.Logger
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import java.util.concurrent.TimeUnit

@Keep
class TBOpalAdvertisingIdJob(appContext: Context, workerParams: WorkerParameters) : TBOpalJob(appContext, workerParams) {

    companion object {

        @Keep
        private var request: OneTimeWorkRequest? = null

        @JvmStatic
        @Keep
        fun scheduleJob(context: Context) {
            Logger.internal().d(TAG, "scheduleJob()")

            // REPLACE cancels any unfinished work under TAG before enqueuing, so repeated calls
            // leave at most one pending lookup.
            WorkManager.getInstance(context)
                    .beginUniqueWork(TAG, ExistingWorkPolicy.REPLACE, job)
                    .enqueue()
        }

        @JvmStatic
        val job: OneTimeWorkRequest
            get() {

                // The builder runs only once, and both delays are read from Statics as
                // milliseconds.
                if (request == null) {
                    request =
                            OneTimeWorkRequest.Builder(TBOpalAdvertisingIdJob::class.java)
                            .setInitialDelay(Statics.ADVERTISING_ID_JOB_DELAY, TimeUnit.MILLISECONDS)
                            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, Statics.EXPONENTIAL_BACKOFF, TimeUnit.MILLISECONDS)
                            .addTag(TAG)
                            .build()
                }

                return request!!
            }


        @Keep
        @JvmStatic
        val TAG = PREFIX + "advertising_id_job"

        @Keep
        @JvmStatic
        val OLD_TAG = OLD_PREFIX + "advertising_id_job"

    }


    override fun doWork(): Result {
        Logger.internal().w(TAG, "doWork()")

        val adInfo: AdvertisingIdClient.Info
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
        } catch (exception: GooglePlayServicesNotAvailableException) {
            Logger.internal().e(TAG, "GooglePlayServicesNotAvailableException", exception)
            return Result.retry()
        } catch (exception: GooglePlayServicesRepairableException) {
            Logger.internal().e(TAG, "GooglePlayServicesRepairableException", exception)
            return Result.retry()
        } catch (e: IOException) {
            Logger.internal().e(TAG, "IOException", e)
            return Result.retry()
        }

        try {
            // A user opt-out is handled like a transient failure: nothing is stored and the job
            // retries later under the backoff.
            if (adInfo.isLimitAdTrackingEnabled) {
                Logger.internal().e(TAG, "Restricted")
                return Result.retry()
            }

            TBOpalManager.getInstance()
                    .setAdvertisingId(adInfo.id)
        } catch (e: Exception) {
            Logger.internal().e(TAG, "Exception", e)
            return Result.retry()
        }

        return Result.success()
    }
}
