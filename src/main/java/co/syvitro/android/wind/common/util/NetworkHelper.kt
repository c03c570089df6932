/*
 * Stateless network helpers: dumping an OkHttp request body as text, sorting the current mobile
 * data network into a generation, and checking through reflection whether the Wi-Fi hotspot is on.
 */
package co.syvitro.android.wind.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import co.syvitro.android.wind.common.enums.NetworkType
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import okhttp3.RequestBody
import okio.Buffer

object NetworkHelper {
    /**
     * Writes the body into an in-memory okio Buffer and decodes it as UTF-8; a null body gives an
     * empty string, and an IOException gives a fixed message instead of propagating.
     */
    fun bodyToString(request: RequestBody?): String {
        return try {
            val buffer = Buffer()
            if (request == null)
                return ""
            request.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "Error creating Request Body"
        }
    }

    @SuppressLint("MissingPermission")
    fun getNetworkType(context: Context): NetworkType? {
        val mTelephonyManager = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        // Reading dataNetworkType needs the phone-state permission at runtime, which is why the
        // lint check is suppressed here.
        when (mTelephonyManager.dataNetworkType) {
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_GSM,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT -> {
                // _2G
                return NetworkType.TYPE_2G
            }
            // IWLAN is counted as 4G here.
            TelephonyManager.NETWORK_TYPE_LTE,
            TelephonyManager.NETWORK_TYPE_IWLAN -> {
                // _4G
                return NetworkType.TYPE_4G
            }
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> {
                // _3G
                return NetworkType.TYPE_3G
            }
            TelephonyManager.NETWORK_TYPE_NR -> {
                // _5G
                return NetworkType.TYPE_5G
            }

        }
        // Any other value, including NETWORK_TYPE_UNKNOWN, returns null.
        return null
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun isAPenabled(context: Context): Boolean {
        val wifimanager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // getWifiApState is looked up by name at runtime; if WifiManager lacks it, getMethod
        // throws NoSuchMethodException, and this and the other declared exceptions pass to the
        // caller.
        val method = wifimanager.javaClass.getMethod("getWifiApState")
        val tmp = method.invoke(wifimanager)
        // The result is cast to Int and compared with a single state value; every other state
        // returns false.
        if ((tmp as Int) == 13) {
            return true
        } else {
            return false
        }
    }
}
