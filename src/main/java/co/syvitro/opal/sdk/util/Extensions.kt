package co.syvitro.opal.sdk.util

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Process
import androidx.annotation.Keep
import co.syvitro.opal.sdk.util.helper.Logger
import kotlin.math.abs
import kotlin.math.log10

/**
 * A class that contains extension functions used in the entire OPAL SDK.
 */
@Keep
object Extensions {

    /**
     * To check if the OPAL SDK is running in the main process of the application.
     *
     * @return
     *      `true` if the OPAL SDK is running in the main process of the application.
     *      `false` otherwise.
     */
    fun Context.isInMainProcess(): Boolean {

        // Only applicationInfo.processName is read from the result below. If the lookup throws,
        // the process is reported as not main.
        val packageManager = packageManager
        val packageInfo: PackageInfo

        try {
            packageInfo = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SERVICES
            )
        } catch (e: Exception) {
            Logger.internal().d("Could not get package info for %s", packageName)
            return false
        }

        // Get the process name of the application
        val mainProcessName = packageInfo.applicationInfo.processName

        val pid = Process.myPid()

        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Get the running app processes to check if the current process is the main process
        val runningProcesses: List<ActivityManager.RunningAppProcessInfo>?
        try {
            // The platform may return null here. That case, like a missing entry for this pid,
            // ends in false.
            runningProcesses = activityManager.runningAppProcesses
        } catch (e: SecurityException) {
            Logger.internal().d("Could not get running app processes %d")
            return false
        }

        // Get the running process for the current process id
        val myProcess = runningProcesses?.firstOrNull { it.pid == pid }

        if (myProcess == null) {
            Logger.internal().d("Could not find running process for %d", pid.toString() + "")
            return false
        }

        // If our process name is the same as the main process name, we're in the main process
        return myProcess.processName == mainProcessName
    }

    /**
     * Calculates the length of an `Integer` object.
     *
     * @return
     *      The length of an `Integer`.
     */
    fun Int.length(): Int {
        // log10(0) is negative infinity, so 0 is handled separately. 12345 gives log10 ≈ 4.09, so
        // 4 + 1 = 5. The sign is not counted, so -42 gives 2. Using Double avoids
        // abs(Int.MIN_VALUE) overflowing: 2147483648 gives 10.
        return if (this == 0) 1 else log10(abs(this.toDouble())).toInt() + 1
    }

}
