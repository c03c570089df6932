package co.syvitro.opal.sdk.job

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import co.syvitro.opal.sdk.exception.TBOpalConfigurationException
import co.syvitro.opal.sdk.push.PushKit
import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.helper.Logger
import java.util.concurrent.TimeUnit

/**
 * This job attempts the update/registration of the device for push messaging in OPAL
 */
internal class TBRegisterForPushInOpalJob constructor(appContext: Context, workerParams: WorkerParameters)
    : TBOpalJob(appContext, workerParams) {

    override fun doWork(): androidx.work.ListenableWorker.Result {
        Logger.internal().d(TAG, "doWork()")
        try {
            // The !! throws if there is no PushKit instance; only TBOpalConfigurationException is
            // caught, so any other exception leaves doWork.
            PushKit.getInstance()!!.registerForPushMessaging(false)
        } catch (e: TBOpalConfigurationException) {
            // Rethrow the configuration error on the main thread so it is not swallowed by the worker
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                throw e
            }
            // failure() is final: the exponential backoff set in scheduleJob applies only to
            // retry(), so this attempt is not repeated.
            return androidx.work.ListenableWorker.Result.failure()
        }

        return androidx.work.ListenableWorker.Result.success()
    }

    @Keep
    companion object {
        @JvmStatic
        val TAG = PREFIX + "fcm_register_for_push_job"

        /**
         * Schedules a one-time job with exponential backoff that attempts to register the device
         * for push messaging in OPAL, replacing any pending one.
         *
         * @param context [Context].
         */
        @JvmStatic
        fun scheduleJob(context: Context) {
            // The backoff delay is in milliseconds; WorkManager keeps it between 10 seconds and 5
            // hours.
            val request = OneTimeWorkRequestBuilder<TBRegisterForPushInOpalJob>()
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, Statics.EXPONENTIAL_BACKOFF, TimeUnit.MILLISECONDS)
                    .addTag(TAG)
                    .build()
            // REPLACE cancels any pending or running work with this name, so only the latest
            // call's request runs.
            WorkManager
                    .getInstance(context)
                    .beginUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request)
                    .enqueue()
        }
    }
}
