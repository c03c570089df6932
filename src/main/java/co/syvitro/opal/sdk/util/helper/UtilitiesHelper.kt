/*
 * Stateless helpers for time, rounding, blank-string checks, null-safe comparisons and JSON null
 * mapping.
 */
package co.syvitro.opal.sdk.util.helper

import java.math.BigDecimal
import org.json.JSONObject

object UtilitiesHelper {

    fun currentTimeSeconds(): Long {
        return System.currentTimeMillis().toSeconds()
    }

    fun round(d: Float, decimalPlace: Int): BigDecimal {
        // Building from the float's text rounds its decimal form, so 2.675f gives "2.675" and, at
        // two places, 2.68.
        var bd = BigDecimal(d.toString())
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP)
        return bd
    }

    fun getStringOrJSONObjectNULL(string: String?): Any {
        // Blank strings such as "  " map to JSONObject.NULL, not to themselves.
        return if (isNotEmpty(string)) string!! else JSONObject.NULL
    }

    @JvmStatic
    fun isEmpty(str: String?): Boolean {
        // isBlank makes whitespace-only strings count as empty.
        return str == null || str.isBlank()
    }

    @JvmStatic
    fun isNotEmpty(str: String?): Boolean {
        return !isEmpty(str)
    }

    fun compareIntParameters(o: Int, p: Int): Boolean {
        return o == p
    }

    fun compareBooleanParameters(o: Boolean, p: Boolean): Boolean {
        return o == p
    }

    fun compareFloatParameters(o: Float, p: Float): Boolean {
        return o == p
    }

    fun compareLongParameters(o: Long, p: Long): Boolean {
        return o == p
    }

    fun compareStringParameters(o: String?, p: String?): Boolean {
        // Two nulls are equal; null against any string is not.
        return if (o != null) o == p else p == null
    }

    fun convertStringToBoolean(string: String?): Boolean {
        // Only "true" in any letter case gives true; null, "yes" or "1" give false.
        val stringTrue = "true".equals(string, ignoreCase = true)
        if (stringTrue) return true
        return false
    }
}

/**
 * Integer division truncates, so 1999 ms becomes 1 second.
 */
private fun Long.toSeconds(): Long = this / 1000
