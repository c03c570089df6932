/*
 * Schedules and runs a one-time background job that performs a series of network measurements for
 * one speed test and reports the test's state to a backend. schedule enqueues the worker with the
 * test's ids, day number and user name. doWork validates these inputs, loads the user from the
 * database, reports the start, goes foreground with a progress notification and registers a
 * MeasurementAgent. Registration and measurement callbacks drive the runs, share count, progress
 * and measurementAgentUuid, and wake doWork through one suspended continuation. doWork then
 * reports COMPLETED or ends early, and every exit after the user lookup posts a success, error or
 * cancel notification.
 */
package co.syvitro.android.wind.q.work

import android.accounts.AccountManager
import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import at.syritec.nettest.android.sdk.MeasurementAgent
import at.syritec.nettest.android.sdk.MeasurementExecutor
import at.syritec.nettest.android.sdk.config.MeasurementAgentConfiguration
import at.syritec.nettest.android.sdk.config.MeasurementServerConfiguration
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.database.WDatabase
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.io.network.Requests
import co.syvitro.android.wind.common.io.network.model.misc.StartSpeedTestRequest
import co.syvitro.android.wind.common.io.network.model.misc.UpdateSpeedTestStatusRequest
import co.syvitro.android.wind.common.model.SpeedTest
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.activity.MainActivity
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * WorkManager creates a new instance for each run, so the fields below start fresh and are shared
 * between doWork and the SDK callbacks of that run.
 */
class SpeedTestWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    companion object {
        const val TAG = "SpeedTestWorker"

        /**
         * Number of measurements per test. One measurement starts after registration, and another
         * starts after each finish while count is below this value, so the default of 10 gives 10
         * measurements.
         */
        var TEST_COUNT = 10
        /**
         * Pause between one measurement finishing and the next one starting: 120000 ms, which is
         * two minutes.
         */
        var TEST_GAP = 60000L + 60000L

        const val PROGRESS_MAX = 100
        /**
         * Percent added for each finished measurement, fixed when the companion is initialised:
         * 100 / 10 = 10. Integer division drops the remainder (a TEST_COUNT of 3 gives 33), and
         * later changes to TEST_COUNT leave this value unchanged.
         */
        var PROGRESS_STEP = PROGRESS_MAX / TEST_COUNT

        /**
         * Id of the ongoing foreground notification. The outcome notifications use 2, 3 and 4, so
         * they stay separate from it and from each other.
         */
        const val NOTIFICATION_ID = 1

        /**
         * Keys of the input Data that schedule writes and doWork reads.
         */
        const val SPEED_TEST_ID = "SPEED_TEST_ID"
        const val CHECK_ID = "CHECK_ID"
        const val USERNAME = "USERNAME"
        const val DAY_NUM = "DAY_NUM"

        /**
         * Key of the progress percentage published with setProgress for observers of the work.
         */
        const val Progress = "Progress"

        /**
         * URL of the measurement controller. The system property q.speedtest.controller_url points
         * the measurements at another server, such as a local stand-in; without it the shipped URL
         * is used.
         */
        val controllerUrl: String
            get() = System.getProperty("q.speedtest.controller_url") ?: "https://controller.example/api/v1"

        /**
         * Ignores both arguments and returns TAG, so every scheduled speed test shares one tag.
         */
        fun getTagFor(speedTest: SpeedTest, dayNum: Int): String {
            return TAG
        }

        fun schedule(context: Context, speedTest: SpeedTest, dayNum: Int, userName: String?) {
            // The work runs only while a metered network is available; charging is not required.
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.METERED)
                    .setRequiresCharging(false)
                    .build()

            val data = Data.Builder().apply {
                putLong(SPEED_TEST_ID, speedTest.testId)
                putString(CHECK_ID, speedTest.checkId)
                putString(USERNAME, userName)
                putInt(DAY_NUM, dayNum)
            }.build()

            // WorkManager does not retry a failure result, so the linear backoff applies only to
            // retries for other reasons, and doWork fails every attempt after the first.
            val request = OneTimeWorkRequest.Builder(SpeedTestWorker::class.java)
                .setConstraints(constraints)
                .addTag(getTagFor(speedTest, dayNum))
                .setInputData(data)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    WorkRequest.MIN_BACKOFF_MILLIS,
                    TimeUnit.MILLISECONDS
                )
                .build()

            // Unique work named TAG with KEEP: while an earlier speed test is still enqueued or
            // running, this request is dropped instead of replacing it.
            WorkManager.getInstance(context).beginUniqueWork(TAG, ExistingWorkPolicy.KEEP, request).enqueue()
        }
    }

    /**
     * Measurements started so far in this run. It is incremented before each start and compared
     * with TEST_COUNT on every finish.
     */
    var count = 0

    @Inject
    lateinit var database: WDatabase

    /**
     * Set in doWork before registration and read by the callbacks through the worker instance.
     */
    var measurementAgent: MeasurementAgent? = null

    /**
     * Filled by the registration callback and sent with the USER_CANCEL and COMPLETED status
     * updates, which read it with !!.
     */
    var measurementAgentUuid: String? = null

    var measurementExecutor: MeasurementExecutor? = null

    /**
     * Percentage shown in the notification and published as work progress. It rises by
     * PROGRESS_STEP per finished measurement and reaches 90 after the ninth finish with the
     * defaults.
     */
    var progress = 0

    @Inject
    lateinit var service: Requests

    val serverConfiguration = MeasurementServerConfiguration(
            "measurement-server.example", 443, true
    )

    /**
     * Built at construction from controllerUrl, so the system property has to be set before the
     * worker is created.
     */
    val agentConfiguration = MeasurementAgentConfiguration(
            controllerUrl
    )

    /**
     * Looked up from the constructor context. It serves the progress updates, the outcome
     * notifications and channel creation.
     */
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override suspend fun doWork(): Result {
        // Fills database and service; this has to happen before either lateinit field is read.
        WApplication.applicationComponent.inject(this)

        // A missing id or day number falls back to MIN_VALUE, which the check below treats as
        // absent.
        val speedTestId = inputData.getLong(SPEED_TEST_ID, Long.MIN_VALUE)
        // A missing check id or user name fails the run at once and posts no notification.
        val checkId = inputData.getString(CHECK_ID) ?: return Result.failure()
        val dayNum = inputData.getInt(DAY_NUM, Int.MIN_VALUE)

        val userName = inputData.getString(USERNAME) ?: return Result.failure()

        val user = database.userDao().get(userName)

        Log.d(TAG, "runAttemptCount: $runAttemptCount")
        // Any attempt after the first, such as a rerun after the system stopped the work, gives up
        // instead of measuring again. An unknown user also ends the run here.
        if (runAttemptCount > 0 || user == null) {
            showErrorNotification(userName)
            return Result.failure()
        }

        try {
            // A blank check id also fails the run, as do the MIN_VALUE fallbacks for a missing id
            // or day number.
            if (speedTestId == Long.MIN_VALUE
                    || checkId.isBlank()
                    || dayNum == Int.MIN_VALUE) {
                showErrorNotification(userName)
                return Result.failure()
            }
        } catch (ignore: Exception) {
            showErrorNotification(userName)
            return Result.failure()
        }

        try {
            // The backend learns of the start before any measurement runs, and an Error response
            // ends the run. A CancellationException here, as when the work is stopped during the
            // suspended call, gets the cancel notification instead of the error one.
            val response = service.startSpeedTest(
                user.userToken, user.encryptedMSISDN, TAG,
                StartSpeedTestRequest(user, speedTestId, checkId, dayNum.toString())
            )
            if (response is NetworkResponse.Error) {
                showErrorNotification(userName)
                return Result.failure()
            }
        } catch (exception: CancellationException) {
            showCancelNotification(userName)
            return Result.failure()
        } catch (exception: Exception) {
            showErrorNotification(userName)
            return Result.failure()
        }

        val notificationBuilder: NotificationCompat.Builder
        try {
            // Promotes the work to the foreground with the progress notification. The measurement
            // callbacks later update this same builder.
            notificationBuilder = createNotification()
            setForegroundAsync(createForegroundInfo(notificationBuilder))

            measurementAgent = MeasurementAgent(agentConfiguration, applicationContext)

            // The executor is created on the main thread and stored for the callbacks.
            withContext(Dispatchers.Main) {
                measurementExecutor =  measurementAgent?.createMeasurementExecutor()
            }
        } catch (exception: CancellationException) {
            showCancelNotification(userName)
            return Result.failure()
        } catch (exception: Exception) {
            showErrorNotification(userName)
            return Result.failure()
        }

        try {
            // doWork suspends here until a callback resumes the continuation. It resumes with 1
            // after the last measurement, or with an exception on cancellation, registration
            // failure or measurement error. The catches below turn a CancellationException into
            // the cancel notification and any other exception into the error notification.
            suspendCoroutine<Int> { continuation ->

                measurementAgent!!.addRegistrationCallback(object : MeasurementAgent.RegistrationCallback {

                    // Stores the agent id for the status updates, attaches the measurement
                    // callback, then starts the first measurement.
                    override fun onRegistrationSuccess(agentUuid: String?) {
                        this@SpeedTestWorker.measurementAgentUuid = agentUuid

                        measurementExecutor?.addMeasurementCallback(object : MeasurementExecutor.MeasurementCallback {

                            override fun onMeasurementProgress(progressInfo: MeasurementExecutor.ProgressInfo?) {
                                Log.d(TAG, "onMeasurementProgress: ${progressInfo?.progress}")
                            }

                            override fun onMeasurementFinished(measurementUuid: String?, openTestUuid: String?) {
                                Log.d(TAG, "onMeasurementFinished: $count $measurementUuid")

                                // Trace with TEST_COUNT 10: the first start sets count to 1.
                                // Finishes 1 to 9 each raise count (to 2 through 10) and start the
                                // next run. Finish 10 sees count at 10 and completes, so 10
                                // measurements run.
                                if (count < TEST_COUNT) {
                                    // isStopped is checked only when a measurement finishes, so a
                                    // stop request takes effect only after the current measurement
                                    // ends.
                                    if (!isStopped) {
                                        count++
                                        progress += PROGRESS_STEP
                                        notificationBuilder
                                                .setProgress(PROGRESS_MAX, progress, false)
                                                .setContentText(
                                                    String.format(
                                                        applicationContext.getString(R.string.speed_test_test_notification_in_progress_info),
                                                        "$progress%"
                                                    )
                                                )
                                        // Updates the progress bar.
                                        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())

                                        // Runs in GlobalScope, outside the worker's own coroutine,
                                        // so stopping the work does not cancel this delay or the
                                        // next start; the stop is noticed at the next finish.
                                        GlobalScope.async {
                                            setProgress(workDataOf(Progress to progress))

                                            delay(TEST_GAP)
                                            measurementExecutor?.runMeasurement(applicationContext)
                                        }
                                    } else {
                                        // A Success status turns into CancellationException and
                                        // the cancel notification. An Error status becomes
                                        // NullPointerException, which gets the error notification.
                                        // Any other result also counts as cancellation, and a
                                        // thrown exception ends the wait with that exception.
                                        GlobalScope.async {
                                            try {
                                                when (updateSpeedTestStatus(
                                                    user, speedTestId, "USER_CANCEL", measurementAgentUuid!!, dayNum
                                                )) {
                                                    is NetworkResponse.Error -> continuation.resumeWithException(NullPointerException())
                                                    is NetworkResponse.Success -> continuation.resumeWithException(CancellationException())
                                                    else -> continuation.resumeWithException(CancellationException())
                                                }
                                            } catch (exception: Exception) {
                                                continuation.resumeWithException(exception)
                                            }
                                        }
                                    }
                                } else {
                                    // Clears the progress bar and shows the completion text, then
                                    // resumes doWork with 1 so that it reports COMPLETED.
                                    notificationBuilder
                                            .setContentText(applicationContext.getText(R.string.action_complete))
                                            .setProgress(0, 0, false)
                                    // Displays the final message after all measurements are done
                                    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())

                                    continuation.resume(1)
                                }
                            }

                            override fun onMeasurementError(error: MeasurementExecutor.MeasurementExecutorException?) {
                                // Ends the wait with the SDK's error. This leads to the error
                                // notification unless the error is a CancellationException.
                                continuation.resumeWithException(error!!)
                            }

                        })

                        // Starts and counts the first measurement, unless the work was stopped
                        // during registration. In that case USER_CANCEL is reported, and the
                        // response is mapped to an exception as in onMeasurementFinished.
                        GlobalScope.async {
                            if (!isStopped) {
                                count++
                                measurementExecutor?.runMeasurement(applicationContext)
                            } else {
                                try {
                                    when (updateSpeedTestStatus(
                                        user, speedTestId, "USER_CANCEL", measurementAgentUuid!!, dayNum
                                    )) {
                                        is NetworkResponse.Error -> continuation.resumeWithException(NullPointerException())
                                        is NetworkResponse.Success -> continuation.resumeWithException(CancellationException())
                                        is NetworkResponse.Loading -> continuation.resumeWithException(CancellationException())
                                    }
                                } catch (exception: Exception) {
                                    continuation.resumeWithException(exception)
                                }
                            }
                        }
                    }

                    override fun onRegistrationError(error: MeasurementAgent.MeasurementAgentException?) {
                        // A registration failure ends the wait with a plain Exception, which gives
                        // the error notification; the SDK's own error is not passed on.
                        continuation.resumeWithException(Exception("onRegistrationError"))
                    }
                })

                // Registration starts only after the callback is added, so its result reaches the
                // callback above.
                measurementAgent!!.register()
            }
        } catch (exception: CancellationException) {
            showCancelNotification(userName)
            return Result.failure()
        } catch (exception: Exception) {
            showErrorNotification(userName)
            return Result.failure()
        }

        try {
            // Reports COMPLETED once all measurements have finished. An Error response fails the
            // run, and any other response counts as success.
            when (
                updateSpeedTestStatus(
                        user, speedTestId, "COMPLETED", measurementAgentUuid!!, dayNum
                )) {
                is NetworkResponse.Error -> {
                    showErrorNotification(userName)
                    return Result.failure()
                }
                is NetworkResponse.Success -> {
                    showSuccessNotification(userName)
                    return Result.success()
                }
                else -> {
                    showSuccessNotification(userName)
                    return Result.success()
                }
            }
        } catch (exception: CancellationException) {
            showCancelNotification(userName)
            return Result.failure()
        } catch (exception: Exception) {
            showErrorNotification(userName)
            return Result.failure()
        }
    }

    /**
     * Sends the status for this speed test with the user's token, user.encryptedMSISDN and TAG.
     * The request carries an empty string in its fifth field and the day number as text. The
     * NetworkResponse is returned unchanged for the caller to map.
     */
    suspend fun updateSpeedTestStatus(
            user: User,
            speedTestId: Long,
            status: String,
            measurementAgentUuid: String,
            dayNum: Int
    ): NetworkResponse<*, *> {
        return service.updateSpeedTestStatus(
                user.userToken,
                user.encryptedMSISDN,
                TAG,
                UpdateSpeedTestStatusRequest(
                        user,
                        speedTestId,
                        status,
                        measurementAgentUuid,
                        "",
                        dayNum.toString()
                )
        )
    }

    /**
     * From Android Q on, the foreground info declares the data-sync service type; older versions
     * get only the id and the notification. Both branches use NOTIFICATION_ID, so the foreground
     * notification and the progress updates share one slot.
     */
    fun createForegroundInfo(notificationBuilder: NotificationCompat.Builder): ForegroundInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(NOTIFICATION_ID, notificationBuilder.build(), FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(NOTIFICATION_ID, notificationBuilder.build())
        }
    }

    /**
     * Each outcome kind has a fixed id, so a newer outcome of the same kind replaces the previous
     * one.
     */
    fun showSuccessNotification(userName: String) {
        val title = applicationContext.getString(R.string.speed_test_test_notification_title)
        val text = applicationContext.getString(R.string.speed_test_test_notification_in_progress_completed)
        showNotification(NOTIFICATION_ID + 1, userName, title, text)
    }

    fun showErrorNotification(userName: String) {
        val title = applicationContext.getString(R.string.speed_test_test_notification_title)
        val text = applicationContext.getString(R.string.speed_test_test_notification_in_progress_failed)
        showNotification(NOTIFICATION_ID + 2, userName, title, text)
    }

    fun showCancelNotification(userName: String) {
        val title = applicationContext.getString(R.string.speed_test_test_notification_title)
        val text = applicationContext.getString(R.string.speed_test_test_notification_in_progress_cancel)
        showNotification(NOTIFICATION_ID + 3, userName, title, text)
    }

    /**
     * Outcome notifications use the important channel, dismiss themselves on tap and open
     * MainActivity for the given user.
     */
    fun showNotification(id: Int, userName: String, title: String, text: String) {
        val channelId = applicationContext.getString(co.syvitro.android.wind.q.R.string.speed_test_test_notification_channel_important)
        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_opal_statusbar)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(getActivityIntent(userName))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // On Android O and later the channel is created or updated before use, and the channel
            // id also serves as its display name.
            builder.setChannelId(createHighNotificationChannel(channelId, channelId).id)
        }

        notificationManager.notify(id, builder.build())
    }

    fun createNotification(): NotificationCompat.Builder {
        // Cancel intent from WorkManager for this worker's id. The notification's action below
        // uses it.
        val intent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)

        // This PendingIntent can be used to cancel the worker
        val channelId = applicationContext.getString(co.syvitro.android.wind.q.R.string.speed_test_test_notification_channel)
        // The notification is ongoing and shows an indeterminate bar until the first finished
        // measurement sets a determinate value. Its text shows the current progress, which is 0%
        // at the start.
        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(applicationContext.getString(co.syvitro.android.wind.q.R.string.speed_test_test_notification_title))
            .setContentText(
                String.format(
                    applicationContext.getString(co.syvitro.android.wind.q.R.string.speed_test_test_notification_in_progress_info),
                    "$progress%"
                )
            )
            .setTicker(applicationContext.getString(co.syvitro.android.wind.q.R.string.speed_test_test_notification_title))
            .setSmallIcon(R.drawable.ic_opal_statusbar)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // Add the progress bar
            .setProgress(
                    PROGRESS_MAX,
                    0,
                    /* indeterminate = */ true
            )
            // Add the cancel action to the notification which can
            // be used to cancel the worker
            .addAction(co.syvitro.android.wind.q.R.drawable.btn_close, applicationContext.getString(co.syvitro.android.wind.q.R.string.cancel), intent)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The progress notification uses a low-importance channel, while the outcome
            // notifications use the high one.
            builder.setChannelId(createLowNotificationChannel(channelId, channelId).id)
        }

        return builder
    }

    @TargetApi(Build.VERSION_CODES.O)
    fun createLowNotificationChannel(channelId: String, channelName: String): NotificationChannel {
        // Creating a channel again with an existing id does not change its importance; Android
        // keeps the importance it was first created with.
        val chan = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
        notificationManager.createNotificationChannel(chan)
        return chan
    }

    @TargetApi(Build.VERSION_CODES.O)
    fun createHighNotificationChannel(channelId: String, channelName: String): NotificationChannel {
        val chan = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(chan)
        return chan
    }

    fun getActivityIntent(userName: String?): PendingIntent {
        // Request code 1 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, so the extras from the latest call apply to all of them.
        return PendingIntent.getActivity(
            applicationContext,
            1,
            Intent(applicationContext, MainActivity::class.java).apply {
                // Opens MainActivity in a fresh task and clears any existing one.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // A null or blank user name leaves the account extra out.
                if (userName != null && userName.isNotBlank()) {
                    putExtra(AccountManager.KEY_ACCOUNT_NAME, userName)
                }
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }
}
