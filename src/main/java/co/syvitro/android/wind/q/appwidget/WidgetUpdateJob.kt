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
import co.syvitro.android.wind.common.io.network.model.CredentialsLoginRequest
import co.syvitro.android.wind.common.io.network.model.MobileLoginRequest
import co.syvitro.android.wind.common.io.network.model.bundles.UserStatusRequest
import co.syvitro.android.wind.common.model.GenericLoginResponse
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.UserStatus
import co.syvitro.android.wind.common.model.WError
import app.account.LoginRequestUseCase
import app.auth.ApiResult
import app.auth.ApiService
import app.di.AppComponent
import app.ui.profileimage.UserSessionManager
import app.widget.AppWidgetHelper
import app.widget.WidgetJobManager
import app.widget.status.service.SmallWidgetUpdater
import app.widget.status.service.StatusLargeWidget2
import app.widget.status.service.StatusMediumWidgetUpdater
import app.widget.status.service.WidgetUpdater
import util.logging.Logger2
import util.text.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * Worker that refreshes one home-screen widget, chosen by the "action" and "widget_id" input data
 * set in schedule().
 */
class WidgetUpdateJob(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    lateinit var service: ApiService
    lateinit var database: WDatabase
    lateinit var userHelper: UserSessionManager

    /**
     * WorkManager's default factory builds workers with only context and parameters, so
     * dependencies are pulled from the application component here.
     */
    init {
        val appComponent = WApplication.ComponentHolder.getApplicationComponent() as AppComponent
        service = appComponent.cellProvider.get()
        database = appComponent.databaseProvider.get()
        userHelper = appComponent.loginProvider.get()
    }

    override suspend fun doWork(): Result {
        var result = Result.success()
        val action = inputData.getString("action")
        val widgetId = inputData.getInt("widget_id", -1)
        if (StringUtils.isEmpty(action) || widgetId == -1) {
            result = Result.success()
        }
        var widget: WidgetUpdater? = null
        when (action) {
            "co.syvitro.android.wind.q.widget.status.large.UPDATE" -> widget = StatusLargeWidget2(applicationContext, widgetId)
            "co.syvitro.android.wind.q.widget.status.small.UPDATE" -> widget = SmallWidgetUpdater(applicationContext, widgetId)
            "co.syvitro.android.wind.q.widget.status.medium.UPDATE" -> widget = StatusMediumWidgetUpdater(applicationContext, widgetId)
        }

        val accountID = AppWidgetHelper.getAccountConfiguration(applicationContext, widgetId)
        val accountIdLegacy = AppWidgetHelper.getAppwidgetAccountConfiguration(applicationContext, widgetId)

        var user: User? = null
        var response: ApiResult<*>? = null
        withContext(Dispatchers.IO) {
            // A legacy account setting takes precedence; findUser is used only when the legacy
            // value is blank.
            if (!accountIdLegacy.isNullOrBlank()) {
                user = database.userDao.fetchUser(accountIdLegacy)
            } else if (!accountID.isNullOrBlank()) {
                user = database.userDao.findUser(accountID)
            }
            // With no configured account or no stored user, the widget gets an error with code -1,
            // and user may be null there.
            if (accountID.isNullOrBlank() && accountIdLegacy.isNullOrBlank() || user == null) {
                response = ApiResult.Failure(WError(), -1)
                return@withContext
            }
            val alarmManager = WidgetJobManager.getInstance(applicationContext)
            val networkInfo = alarmManager.connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                val status = widget?.getStatus(user!!)
                // reuse the cached status if it is at most 15 minutes old
                if (status != null && System.currentTimeMillis() - status.widgetUpdateDate <= 900000L) {
                    response = ApiResult.Success(UserStatus().apply { this.status = status })
                    return@withContext
                }
                widget?.showLoading(user!!, widgetId)
                // OTP users query status with their stored token. Other users first log in with
                // stored credentials, then run the mobile login, save the user, and use the fresh
                // token.
                if (user!!.isOTP) {
                    response = service.getUserStatus(user!!.userToken, user!!.encryptedMSISDN, UserStatusRequest(user))
                } else {
                    val loginResponse = service.credentialsLogin(CredentialsLoginRequest(user!!.userName, user!!.password!!))
                    if (loginResponse !is ApiResult.Success<*>) {
                        response = loginResponse
                        return@withContext
                    }
                    val token = (loginResponse.body as GenericLoginResponse).token
                    val userInfo = service.mobileLogin(token, MobileLoginRequest(false))
                    if (userInfo !is ApiResult.Success<*>) {
                        response = userInfo
                        return@withContext
                    }
                    val loggedUser = userInfo.body as User
                    // The token, login type and stored password are set before saving, so the
                    // saved user can log in again on a later run.
                    loggedUser.userToken = token
                    loggedUser.loginType = 0
                    loggedUser.password = user?.password
                    LoginRequestUseCase.saveUser(applicationContext, userHelper, loggedUser, loggedUser.password!!, true)
                    response = service.getUserStatus(loggedUser.userToken, loggedUser.encryptedMSISDN, UserStatusRequest(loggedUser))
                }
            } else {
                // With no active connection, no request is made and the widget shows an error with
                // code -1.
                response = ApiResult.Failure(WError(), -1)
            }
        }
        if (response != null) {
            if (response is ApiResult.Success<*>) {
                val userStatus = (response as ApiResult.Success<*>).body as UserStatus
                // The balance is parsed before the widget renders, on both the cached and the
                // fetched path.
                userStatus.status.parseBalance()
                widget?.onStatusUpdate(user!!, userStatus)
                result = Result.success()
            } else if (response is ApiResult.Failure<*>) {
                widget?.onStatusError(user, (response as ApiResult.Failure<*>).error)
                // A failed refresh ends this run with failure; the backoff criteria apply only to
                // a retry result.
                result = Result.failure()
            }
        }
        return result
    }

    enum class ScheduleType {
        ONE_TIME, PERIODIC
    }

    companion object {

        private var workManager: WorkManager? = WorkManager.getInstance()

        @JvmStatic
        fun enqueueUpdate(action: String, widgetId: Int) {
            // Negative ids are ignored; -1 is the id used when none was supplied.
            if (widgetId > -1) {
                schedule(ScheduleType.ONE_TIME, action, widgetId, 0L)
            }
        }

        private fun schedule(scheduleType: ScheduleType, action: String, widgetId: Int, delayMilliseconds: Long) {
            // This serves as both tag and unique work name, for example "ONE_TIME:<action>:12", so
            // each type, action and widget has at most one request.
            val tag = "${scheduleType.name}:$action:$widgetId"

            if (widgetId == -1) {
                return
            }

            val data = Data.Builder()
                .putString("action", action)
                .putInt("widget_id", widgetId)
                .build()
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val alarm: WorkRequest = when (scheduleType) {
                ScheduleType.ONE_TIME -> {
                    // REPLACE with a one-second initial delay makes repeated calls within that
                    // second collapse into a single run.
                    OneTimeWorkRequest.Builder(WidgetUpdateJob::class.java)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                        .setInitialDelay(1, TimeUnit.SECONDS)
                        .addTag(tag)
                        .setInputData(data)
                        .setConstraints(constraints)
                        .build()
                }
                ScheduleType.PERIODIC -> {

                    // If the query fails, the flag stays true and the periodic work is enqueued
                    // anyway.
                    var isWorkerNotScheduled = true
                    try {
                        // get() blocks the calling thread until WorkManager answers.
                        val workInfo = workManager!!.getWorkInfosByTag(tag).get()
                        for (info in workInfo) {
                            Logger2.forClass(WidgetUpdateJob::class.java).log("workInfo", info.toString())
                            // Only the last entry's state decides, so a finished entry listed last
                            // allows rescheduling.
                            isWorkerNotScheduled = info.state.isFinished
                        }
                    } catch (ignored: Exception) {
                        Logger2.forClass(WidgetUpdateJob::class.java).log(tag, "isNotScheduled()")
                    }
                    if (!isWorkerNotScheduled) {
                        return
                    }
                    // delayMilliseconds is the repeat interval, with a five-minute flex window at
                    // the end of each period. WorkManager raises intervals below 15 minutes to 15.
                    PeriodicWorkRequest
                        .Builder(WidgetUpdateJob::class.java, delayMilliseconds, TimeUnit.MILLISECONDS, 5, TimeUnit.MINUTES)
                        .addTag(tag)
                        .setInputData(data)
                        .setConstraints(constraints)
                        .build()
                }
            }
            when (scheduleType) {
                ScheduleType.ONE_TIME -> workManager!!.enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, alarm as OneTimeWorkRequest)
                ScheduleType.PERIODIC -> {
                    workManager!!.enqueueUniquePeriodicWork(tag, ExistingPeriodicWorkPolicy.REPLACE, alarm as PeriodicWorkRequest)
                }
            }
        }
    }
}
