/*
 * Precondition checks for running a speed test: mobile network generation, hotspot, location,
 * mobile data and Wi-Fi state, and the SIM operator. Each check queries system services afresh on
 * every call and keeps no state, and the generation and hotspot checks go through NetworkHelper.
 */
package co.syvitro.android.wind.common.util

import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import co.syvitro.android.wind.common.enums.NetworkType
import java.lang.reflect.InvocationTargetException

class SpeedTestHelper {

    /**
     * NetworkType.find converts the given string for comparison; if getNetworkType returns null
     * and find also yields null, the result is true.
     */
    fun isNetworkTypeSupported(context: Context, networkType: String?): Boolean =
        NetworkHelper.getNetworkType(context) == NetworkType.find(networkType)

    fun isNetworkTypesSupported(context: Context): Boolean{
        // True for 4G or 5G; getNetworkType may be queried twice, once per side of the or.
        return NetworkHelper.getNetworkType(context) == NetworkType.find(
            NetworkType.TYPE_4G.value) || NetworkHelper.getNetworkType(context) == NetworkType.find(
            NetworkType.TYPE_5G.value)
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun isHotspotDisabled(context: Context): Boolean =!NetworkHelper.isAPenabled(context)

    fun isLocationEnabled(context: Context): Boolean {
        // From API 28, LocationManager reports the location switch directly; older versions read
        // the secure LOCATION_MODE setting, treating a missing value as off.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isLocationEnabled
        } else {
            val mode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
            (mode != Settings.Secure.LOCATION_MODE_OFF)
        }
    }

    fun isMobileDataEnabled(context: Context): Boolean {
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Uses the per-type NetworkInfo lookup; a null result for that type gives false, and true
        // means a link is connected or connecting.
        val networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        return networkInfo?.isConnectedOrConnecting ?: false
    }

    fun isWiFiEnabled(context: Context): Boolean {
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // Same check as mobile data, applied to the Wi-Fi network type.
        return networkInfo?.isConnectedOrConnecting ?: false
    }

    fun isOperatorSupported(context: Context): Boolean {
        return try {
            val teleManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            when {
                // Only the two listed operator codes return true; a null TelephonyManager gives
                // null here, which matches neither.
                teleManager?.simOperator == "20209" -> true
                teleManager?.simOperator == "20210" -> true
                else -> false
            }
        } catch (e: Exception) {
            // Any exception is printed and treated as unsupported.
            e.printStackTrace()
            false
        }
    }

}
