/*
 * Refreshes a home-screen status widget in the background through WorkManager. The schedule
 * helpers enqueue unique work whose name and tag are "TYPE:action:widgetId", and the action and
 * widget id travel to doWork as input data. doWork picks one of three widget renderers by action
 * and loads the configured account from the local database. It then reuses a recent cached status
 * or fetches one, logging in with stored credentials first for non-OTP users, and passes the
 * result to the widget's onSuccess or onError. cancelJob rebuilds the same names, so it must keep
 * the format used by schedule.
 */
package co.syvitro.android.wind.q.appwidget

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.database.WDatabase
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.io.network.Requests
import co.syvitro.android.wind.common.io.network.model.CredentialsLoginRequest
import co.syvitro.android.wind.common.io.network.model.MobileLoginRequest
import co.syvitro.android.wind.common.io.network.model.bundles.UserStatusRequest
import co.syvitro.android.wind.common.model.GenericLoginResponse
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.UserStatus
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.q.appwidget.service.StatusLargeUpdate
import co.syvitro.android.wind.q.appwidget.service.StatusMediumUpdate
import co.syvitro.android.wind.q.appwidget.service.StatusSmallUpdate
import co.syvitro.android.wind.q.appwidget.service.StatusWidgetInterface
import co.syvitro.android.wind.q.util.helper.UserHelper
import co.syvitro.android.wind.q.vm.LoginViewModel
import co.syvitro.support.utils.helper.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WidgetUpdateJob(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    /**
     * These fields are filled by the init block before doWork runs; reading one before injection
     * would throw.
     */
    @Inject lateinit var service: Requests
    @Inject lateinit var database: WDatabase
    @Inject lateinit var userHelper: UserHelper

    /**
     * WorkManager's default factory builds workers with only context and parameters, so
     * dependencies are injected from the application component here.
     */
    init {
        WApplication.applicationComponent.inject(this)
    }

    /**
     * Returns failure only when the final response is an Error; a Success or a response of any
     * other type leaves the result as success.
     */
    override suspend fun doWork(): Result {
        var result = Result.success()
        val action = inputData.getString("action")
        // The -1 default is the same sentinel that schedule refuses to enqueue.
        val widgetId = inputData.getInt("widget_id", -1)
        if (action.isNullOrEmpty() || widgetId == -1) {
            result = Result.success()
        }
        var widget: StatusWidgetInterface? = null
        // An unmatched action leaves widget null, so every widget?. call below is skipped, yet the
        // account lookup and network calls still run.
        when (action) {
            "co.syvitro.android.wind.q.widget.status.large.UPDATE" -> widget = StatusLargeUpdate(applicationContext, widgetId)
            "co.syvitro.android.wind.q.widget.status.small.UPDATE" -> widget = StatusSmallUpdate(applicationContext, widgetId)
            "co.syvitro.android.wind.q.widget.status.medium.UPDATE" -> widget = StatusMediumUpdate(applicationContext, widgetId)
        }

        val accountID = AppWidgetHelper.getAppwidgetAccountConfigurationV4(applicationContext, widgetId)
        val accountIdLegacy = AppWidgetHelper.getAppwidgetAccountConfiguration(applicationContext, widgetId)

        var user: User? = null
        var response: NetworkResponse<*, *>? = null
        withContext(Dispatchers.IO) {
            // A legacy account setting (a username) takes precedence; the encrypted MSISDN lookup is
            // used only when the legacy value is blank.
            if (!accountIdLegacy.isNullOrBlank()) {
                user = database.userDao().get(accountIdLegacy)
            } else if (!accountID.isNullOrBlank()) {
                user = database.userDao().getWithEncryptedMsisdn(accountID)
            }
            // && binds tighter than ||, so this reads as (both ids blank) || no stored user;
            // either case ends with an error before any network call.
            if (accountID.isNullOrBlank() && accountIdLegacy.isNullOrBlank() || user == null) {
                response = NetworkResponse.Error(WError(), -1)
                return@withContext
            }
            val alarmManager = WidgetJobManager.getInstance(applicationContext)
            // When offline, an Error response is built, so the widget shows its error state and
            // the work fails.
            if (alarmManager.isOnline()) {
                val status = widget?.getLatestStatus(user!!)
                // reuse the cached status if it is at most 15 minutes old
                if (status != null && System.currentTimeMillis() - status.widgetUpdateDate <= 900000L) {
                    // For example, a status updated 600000 ms ago passes (600000 <= 900000) and is
                    // shown without a request, while one 960000 ms old is fetched again.
                    response = NetworkResponse.Success(UserStatus().apply { this.status = status })
                    return@withContext
                }
                // The loading state is drawn only when a network fetch is about to happen, not for
                // a cached status.
                widget?.showLoadingContent(user!!, widgetId)
                // OTP users already hold a token, so the status is requested directly; other users
                // go through a password login first.
                if (user!!.isOTP) {
                    response = service.status(user!!.userToken, user!!.encryptedMSISDN, UserStatusRequest(user))
                } else {
                    // A null stored password makes the !! throw, which ends doWork with an
                    // exception instead of an Error response.
                    val loginResponse = service.credentialsLogin(CredentialsLoginRequest(user!!.userName, user!!.password!!))
                    if (loginResponse !is NetworkResponse.Success<*>) {
                        response = loginResponse
                        return@withContext
                    }
                    // The token from the credentials login authorises the mobile login, which
                    // returns the full user record.
                    val token = (loginResponse.body as GenericLoginResponse).token
                    val userInfo = service.mobileLogin(token, MobileLoginRequest(false))
                    if (userInfo !is NetworkResponse.Success<*>) {
                        response = userInfo
                        return@withContext
                    }
                    // The fresh record lacks the token, login type and password, so they are
                    // copied onto it before it is saved through LoginViewModel.login and used for
                    // the status request.
                    val loggedUser = userInfo.body as User
                    loggedUser.userToken = token
                    loggedUser.loginType = User.LOGIN_TYPE_PASSWORD
                    loggedUser.password = user?.password
                    LoginViewModel.login(applicationContext, userHelper, loggedUser, loggedUser.password!!, true)
                    response = service.status(loggedUser.userToken, loggedUser.encryptedMSISDN, UserStatusRequest(loggedUser))
                }
            } else {
                response = NetworkResponse.Error(WError(), -1)
            }
        }
        if (response != null) {
            if (response is NetworkResponse.Success<*>) {
                // parseBalance runs before onSuccess, so the widget receives the status with its
                // balance already parsed.
                val userStatus = (response as NetworkResponse.Success<*>).body as UserStatus
                userStatus.status.parseBalance()
                widget?.onSuccess(user!!, userStatus)
                result = Result.success()
            } else if (response is NetworkResponse.Error<*>) {
                // user can be null here when no account was configured or found, so onError must
                // accept a missing user.
                widget?.onError(user, (response as NetworkResponse.Error<*>).error)
                result = Result.failure()
            }
        }
        return result
    }

    /**
     * The enum names prefix each unique work name, which keeps the one-time and periodic work of
     * one widget apart.
     */
    enum class ScheduleType {
        ONE_TIME, PERIODIC
    }

    companion object {

        /**
         * One WorkManager instance is resolved when the companion is first used and is shared by
         * all the helpers.
         */
        private var workManager: WorkManager? = WorkManager.getInstance()

        @JvmStatic
        fun scheduleOneTimeJob(action: String, widgetId: Int) {
            // Ids below -1 are also dropped here, while schedule itself rejects only exactly -1.
            if (widgetId > -1) {
                schedule(ScheduleType.ONE_TIME, action, widgetId, 0L)
            }
        }

        /**
         * frequency is the repeat interval in milliseconds.
         */
        @JvmStatic
        fun schedulePeriodicJob(action: String, widgetId: Int, frequency: Long) {
            schedule(ScheduleType.PERIODIC, action, widgetId, frequency)
        }

        /**
         * Cancels both the one-time and the periodic work of this action and widget.
         */
        @JvmStatic
        fun cancelJob(action: String, widgetId: Int) {
            for (scheduleType in ScheduleType.values()) {
                // Builds the same names as schedule, for example "PERIODIC:<action>:5", so both
                // kinds of work for the widget are removed.
                workManager!!.cancelUniqueWork("${scheduleType.name}:$action:$widgetId")
            }
        }

        private fun schedule(scheduleType: ScheduleType, action: String, widgetId: Int, delayMilliseconds: Long) {
            // For example, ONE_TIME, action A and widget 7 give "ONE_TIME:A:7". This string serves
            // as both the tag and the unique work name.
            val tag = "${scheduleType.name}:$action:$widgetId"

            if (widgetId == -1) {
                return
            }

            val data = Data.Builder()
                .putString("action", action)
                .putInt("widget_id", widgetId)
                .build()
            // Both kinds of request wait for a connected network before they run.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val alarm: WorkRequest = when (scheduleType) {
                ScheduleType.ONE_TIME -> {
                    // The one-time path does not use delayMilliseconds; it always sets its own
                    // 1-second initial delay.
                    OneTimeWorkRequest.Builder(WidgetUpdateJob::class.java)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                        .setInitialDelay(1, TimeUnit.SECONDS)
                        .addTag(tag)
                        .setInputData(data)
                        .setConstraints(constraints)
                        .build()
                }
                ScheduleType.PERIODIC -> {

                    var isWorkerNotScheduled = true
                    try {
                        // get() blocks the calling thread until WorkManager returns the list. A
                        // failure is only logged and leaves the work counted as not scheduled, so
                        // it is enqueued.
                        val workInfo = workManager!!.getWorkInfosByTag(tag).get()
                        for (info in workInfo) {
                            LogHelper.with(WidgetUpdateJob::class.java).e("workInfo", info.toString())
                            // The first unfinished entry counts as scheduled and ends the check.
                            isWorkerNotScheduled = info.state.isFinished
                            if (!isWorkerNotScheduled) break
                        }
                    } catch (ignored: Exception) {
                        LogHelper.with(WidgetUpdateJob::class.java).e(tag, "isNotScheduled()")
                    }
                    // If unfinished periodic work already exists, it keeps its old interval, and a
                    // new frequency takes effect only after that work finishes or is cancelled.
                    if (!isWorkerNotScheduled) {
                        return
                    }
                    // The 5-minute flex lets each run happen in the last five minutes of the
                    // interval. For example, a 3600000 ms frequency runs between minute 55 and
                    // minute 60, and WorkManager raises intervals below its 15-minute minimum.
                    PeriodicWorkRequest
                        .Builder(WidgetUpdateJob::class.java, delayMilliseconds, TimeUnit.MILLISECONDS, 5, TimeUnit.MINUTES)
                        .addTag(tag)
                        .setInputData(data)
                        .setConstraints(constraints)
                        .build()
                }
            }
            when (scheduleType) {
                // REPLACE cancels any pending one-time work with the same name, so repeated update
                // requests collapse into the latest one.
                ScheduleType.ONE_TIME -> workManager!!.enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, alarm as OneTimeWorkRequest)
                ScheduleType.PERIODIC -> {
                    // REPLACE is reached only when no unfinished work carries this tag, so in
                    // practice it replaces only finished entries.
                    workManager!!.enqueueUniquePeriodicWork(tag, ExistingPeriodicWorkPolicy.REPLACE, alarm as PeriodicWorkRequest)
                }
            }
        }
    }
}
