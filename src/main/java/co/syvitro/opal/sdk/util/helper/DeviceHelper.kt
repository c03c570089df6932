/*
 * Gathers facts about the host app and the device for the SDK, each exposed as a companion getter
 * that reads live values on every access and caches nothing. Most getters need the context held in
 * Opal.ctx, whose !! throws when it is unset, so they should only be read after it is set. Several
 * catch lookup failures and fall back to null, -1, an empty label or "ZZ".
 */
package co.syvitro.opal.sdk.util.helper

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager.NameNotFoundException
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager
import android.view.WindowManager
import androidx.annotation.Keep
import co.syvitro.opal.sdk.Opal
import java.io.File
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

class DeviceHelper {
  @Keep
  companion object {
    val applicationPackage: String
      get() {
        val context = Opal.ctx!!
        return context.packageName
      }

    /**
     * Reads this package's version code. On API 28 and above, longVersionCode is used, which also
     * carries the major version in its upper 32 bits. A missing package or an unset context is
     * caught and gives -1.
     */
    val applicationBuild: Long
      get() {
        try {
          val context = Opal.ctx!!
          val packageManager = context.packageManager
          val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
          return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
          } else {
            packageInfo.versionCode.toLong()
          }
        } catch (e: NameNotFoundException) {
          e.printStackTrace()
        } catch (e: NullPointerException) {
          e.printStackTrace()
        }

        return -1
      }

    val applicationName: String
      get() {
        val context = Opal.ctx!!
        val packageManager = context.packageManager
        var applicationInfo: ApplicationInfo? = null
        try {
          // If the package cannot be found, applicationInfo stays null and the result is an empty
          // string.
          applicationInfo = packageManager.getApplicationInfo(context.applicationInfo.packageName, 0)
        } catch (e: NameNotFoundException) {
          e.printStackTrace()
        }
        return ((if (applicationInfo != null) packageManager.getApplicationLabel(applicationInfo) else "")
            as String)
      }

    val sdkVersion: String
      get() = "3.2.4"

    val applicationVersion: String?
      get() {
        try {
          val context = Opal.ctx!!
          val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
          packageInfo?.let {
            return it.versionName
          }
        } catch (e: NameNotFoundException) {
          e.printStackTrace()
        } catch (e: NullPointerException) {
          e.printStackTrace()
        }

        return null
      }

    val deviceModel: String
      get() = Build.MODEL

    val deviceType: String
      get() {
        val context = Opal.ctx!!
        // Masks out the size bits of screenLayout. Large and xlarge layouts count as tablets, so a
        // normal-size screen gives "smartphone".
        val size = context.resources.configuration.screenLayout and
            Configuration.SCREENLAYOUT_SIZE_MASK
        return if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) "tablet"
        else "smartphone"
      }

    /**
     * Uppercased with Locale.US so the result does not follow the device locale's case rules; null
     * when the manufacturer string is empty.
     */
    val deviceManufacturer: String?
      get() = (if (!UtilitiesHelper.isEmpty(Build.MANUFACTURER)) Build.MANUFACTURER.uppercase(Locale.US) else null)

    val operatingSystemVersion: String
      get() = Build.VERSION.RELEASE

    val operatingSystemAPILevel: Int
      get() = Build.VERSION.SDK_INT

    val country: String?
      get() {
        val context = Opal.ctx!!
        // The country comes from the mobile network, not the locale. The result is null when there
        // is no telephony service or no country code.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        if (telephonyManager != null && !UtilitiesHelper.isEmpty(telephonyManager.networkCountryIso)) {
          return telephonyManager.networkCountryIso.uppercase(Locale.US)
        }
        return null
      }

    val language: String
      get() {
        val locale = Locale.getDefault()
        return locale.language
      }

    val utcOffset: Long
      get() {
        val tz: TimeZone = TimeZone.getDefault()
        // getOffset at the current instant includes daylight saving. For a +05:30 zone, 19800000
        // ms becomes 330 minutes, and zones west of UTC give negative values.
        val offset: Long = tz.getOffset(Date().time).toLong()
        return TimeUnit.MILLISECONDS.toMinutes(offset)
      }

    val region: String
      get() {
        val locale = Locale.getDefault()
        return if (UtilitiesHelper.isEmpty(locale?.country)
        ) "ZZ"
        else {
          if (!UtilitiesHelper.isEmpty(locale.country)) locale.country else "ZZ"
        }
      }

    val networkOperator: String?
      get() {
        try {
          val context = Opal.ctx!!
          val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
          telephonyManager?.let {
            // Null when the service is missing or the lookup throws.
            return it.simOperator
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
        return null
      }

    val screenWidth: Int
      get() = UiHelper.screenWidth

    val screenHeight: Int
      get() = UiHelper.screenHeight

    val screenDensity: Float
      get() = UiHelper.screenDensity

    val rotation: Int
      get() {
        // The result stays -1 when the window manager cannot be obtained or reading the display
        // throws, because the catch discards the exception.
        var r = -1
        try {
          val context = Opal.ctx!!
          val wm =
              context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                  ?: throw NullPointerException("null cannot be cast to non-null type android.view.WindowManager")
          val d = wm.defaultDisplay
          r = d.rotation
        } catch (e: Exception) {
        }
        return r
      }

    fun generateUUID(): String {
      return UUID.randomUUID().toString()
    }

    fun createEntityId(appId: String, UUID: String): String {
      // Joins the two ids with "::", so "app1" and "abc" give "app1::abc".
      return "$appId::$UUID"
    }

    fun isRooted(): Boolean {

      // look for an su binary in the usual locations
      val paths =
          arrayOf("/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/",
              "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"
          )
      // Returns true on the first directory holding a file named su, and false only when none of
      // them does.
      for (path in paths) {
        File(path + "su").also { f: File ->
          if (f.exists()) {
            return true
          }
        }
      }
      return false
    }
  }
}
