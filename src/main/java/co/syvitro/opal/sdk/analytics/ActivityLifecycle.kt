/*
 * Works out when the app moves to the foreground or background by tracking which activities are in
 * the started state. When the first activity starts, it logs "+APP_OPENED" and asks the push kit
 * to fetch its inbox. When the last activity stops, it schedules a check on the main looper 2000
 * ms later, which logs "+APP_CLOSED" only if no activity has started in the meantime. The shared
 * state is the set of started activity hash codes, the stopPending flag and the pending
 * sessionCloser callback. `onActivityStarted` cancels any pending close, so moving between
 * activities does not produce close/open pairs.
 */
package co.syvitro.opal.sdk.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.annotation.Keep

import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.kit.iface.AnalyticsInterface
import co.syvitro.opal.sdk.kit.iface.PushInterface
import co.syvitro.opal.sdk.util.helper.Logger

class ActivityLifecycle(val application: Application) : Application.ActivityLifecycleCallbacks {

    @Keep
    companion object {
        val TAG = ActivityLifecycle::class.java.simpleName
        private var instance: ActivityLifecycle? = null
        /**
         * Lazily creates one shared instance; once it exists, the application passed on later
         * calls is ignored.
         */
        fun getInstance(application: Application): ActivityLifecycle {
            if (instance == null) {
                instance = ActivityLifecycle(application)
            }
            return instance!!
        }
    }

    private var visible = false

    /**
     * Whether the callbacks are registered with the application.
     */
    fun isVisible(): Boolean {
        return visible
    }

    /**
     * Only stores the flag; it does not register or unregister this object with the application.
     */
    fun setIsVisible(visible: Boolean) {
        this.visible = visible
    }
    private var stopPending = false
    /**
     * Holds the hash codes of activities that have started and not yet stopped; an empty set means
     * no activity is in the started state.
     */
    private val startedActivityIds = HashSet<Int>()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * On run, checks the set again, so a close is not reported if an activity started before the
     * delay ran out; when analytics is unavailable, it invalidates the session instead of logging
     * the event.
     */
    private val sessionCloser = object : Runnable {
        override fun run() {
            if (startedActivityIds.isEmpty()) {
                synchronized(this) {
                    if(AnalyticsKit.getInstance().isAvailable) {
                        AnalyticsKit.getInstance().logAppEvent(AnalyticsInterface.EVENT_CATEGORY_DEFAULT, "+APP_CLOSED", null)
                        stopPending = false
                    } else {
                        AnalyticsKit.getInstance().invalidateSession()
                    }
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.internal().e(TAG, "onActivityStarted ${activity.localClassName}")
        // A repeated start for the same activity is ignored, so it cannot be counted twice.
        if (startedActivityIds.contains(activity.hashCode())) {
            return
        }
        startedActivityIds.add(activity.hashCode())
        // Opening is reported only on the change from zero to one started activity with no close
        // pending. For example, if an activity stops and another starts 1 s later, stopPending is
        // still true, so no "+APP_OPENED" is logged, and the pending close is cancelled below.
        if (startedActivityIds.size == 1 && !stopPending) {
            synchronized(this) {
                Logger.internal().e(TAG, "onActivityStarted is Enabled ${AnalyticsKit.getInstance().isAvailable}")
                if(AnalyticsKit.getInstance().isAvailable) {
                    AnalyticsKit.getInstance().logAppEvent(AnalyticsInterface.EVENT_CATEGORY_DEFAULT, "+APP_OPENED", null)
                    (TBOpalKit.getKitByName("OPAL_PUSH") as PushInterface?)?.fetchInboxInternal()
                }
            }
        }
        mainHandler.removeCallbacks(sessionCloser)
        stopPending = false
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        Logger.internal().e(TAG, "onActivityStopped ${activity.localClassName}")
        // Ignores stops for activities that were never recorded as started.
        if (!startedActivityIds.contains(activity.hashCode())) {
            return
        }
        // Removing the callback before posting it again keeps at most one sessionCloser queued.
        mainHandler.removeCallbacks(sessionCloser)
        stopPending = false
        startedActivityIds.remove(activity.hashCode())
        if (startedActivityIds.isEmpty()) {
            stopPending = true
            // Waits 2000 ms before reporting the close, to allow for switching between activities.
            mainHandler.postDelayed(sessionCloser, 2000)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
