/*
 * Fetches the FCM token for the current application's push gateway and sends it to the Opal server
 * through RequestManager when it has changed or the server has not accepted it. scheduleJob
 * enqueues a one-time request as unique work under TAG with REPLACE, passing a force flag in input
 * data that doWork reads back. doWork compares the Firebase token with the stored MessagingToken
 * and its serverStatus, while force skips that comparison and sends whatever token is available.
 * Success follows an unchanged, accepted token or a send in the gateway branch; every other path
 * returns retry under exponential backoff.
 */
package co.syvitro.opal.sdk.job

import android.content.Context
import androidx.annotation.Keep
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import co.syvitro.opal.sdk.database.MessagingToken
import co.syvitro.opal.sdk.database.PushGateway
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.io.RequestManager
import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.helper.Logger
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import java.util.concurrent.TimeUnit

@Keep
class TBOpalFCMRegistrationJob(appContext: Context, workerParams: WorkerParameters) : TBOpalJob(appContext, workerParams) {

    companion object {
        @JvmStatic
        @Keep
        fun scheduleJob(context: Context, force: Boolean = false) {
            val requestBuilder: OneTimeWorkRequest.Builder = OneTimeWorkRequest.Builder(TBOpalFCMRegistrationJob::class.java)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL,
                            Statics.EXPONENTIAL_BACKOFF,
                            TimeUnit.MILLISECONDS)
            // The flag travels as input data because WorkManager constructs the worker and passes
            // it nothing beyond its parameters.
            val inputData = Data.Builder()
                    .putBoolean("force", force)
                    .build()
            requestBuilder.setInputData(inputData)
            val oneTimeWorkRequest = requestBuilder
                    .addTag(TAG)
                    .build()

            // REPLACE drops a pending registration, so the force value from the latest call is the
            // one that runs.
            WorkManager.getInstance(context)
                    .beginUniqueWork(
                            TAG,
                            ExistingWorkPolicy.REPLACE,
                            oneTimeWorkRequest
                    )
                    .enqueue()

        }

        @Keep
        @JvmStatic
        val TAG = PREFIX + "FCM_registration_job"
    }

    private fun updatePushTokenInOpal(messagingToken: MessagingToken, token: String) {
        // The token is set on the entity before the request so that the MessagingToken being sent
        // carries it.
        messagingToken.token = token
        RequestManager.getInstance().updatePushTokenInOpal(messagingToken)
    }

    override fun doWork(): Result {
        Logger.internal().w(TAG,"doWork()")

        // Defaults to false when the key is absent.
        val force = inputData.getBoolean("force", false)

        val pushGateway = PushGateway.getPushGateway(TBOpalManager.getInstance().currentApplication)
        val tokenEntity = MessagingToken.getOrCreateMessagingToken()
        val tak = tokenEntity.token

        // Without a gateway there is no sender ID to ask Firebase with. A forced run still resends
        // a non-blank stored token, but this branch ends in retry either way.
        if (pushGateway == null) {
            Logger.internal().e(TAG,"pushGateway is null")
            if (force && !tak.isNullOrBlank()) {
                updatePushTokenInOpal(tokenEntity, tak)
            }
        }else{
            try {
                var instanceIdToken: String? = null

                // Failures here are only printed, leaving instanceIdToken null so the stored token
                // can be used instead; a null senderID also lands here through the !! check.
                try {
                    instanceIdToken = FirebaseInstanceId
                            .getInstance(FirebaseApp.getInstance())
                            .getToken(pushGateway.senderID!!, "FCM")
                }catch (exception: Exception) {
                    exception.printStackTrace()
                }

                val token : String?

                if(force)
                {
                    // When forced, the fresh token is preferred and the stored one is the
                    // fallback. For example, fresh null with stored "abc" sends "abc", and fresh
                    // "xyz" is sent even when it equals the stored value.
                    token =
                            if (instanceIdToken.isNullOrBlank() && !tak.isNullOrBlank()) tak else instanceIdToken
                }else {

                    if (!instanceIdToken.isNullOrBlank()) {
                        // A null serverStatus counts as not in sync, so an unchanged token is
                        // still sent when no status exists yet.
                        val isInOpalStatus = tokenEntity.serverStatus

                        //Only update Opal if token changed or Opal isn't IN sync
                        if (tak == instanceIdToken && isInOpalStatus != null && !isInOpalStatus.isFalse) return Result.success()

                        token = instanceIdToken

                    } else {
                        // No new token: resend the stored one while the server has not accepted it
                        val isInOpalStatus = tokenEntity.serverStatus
                        // Otherwise instanceIdToken is kept: null means no send and a retry, while
                        // a blank string is still sent.
                        token = if (!tak.isNullOrBlank() && isInOpalStatus != null && isInOpalStatus.isFalse) {
                            tak
                        } else {
                            instanceIdToken
                        }
                    }
                }

                //update server
                if (token != null) {
                    updatePushTokenInOpal(tokenEntity, token)
                    return Result.success()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }



        // Reached when no token was chosen, when any step threw, and always after the no-gateway
        // branch.
        return Result.retry()
    }
}
