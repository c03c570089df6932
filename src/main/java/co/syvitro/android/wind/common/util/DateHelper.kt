package co.syvitro.android.wind.common.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates of the backend ("generic" dates such as expiry dates, e.g. 2024-05-31T23:59:59) and the
 * forms they are shown in.
 */
object DateHelper {
    private const val GENERIC_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
    private const val DISPLAY_DATE_PATTERN = "dd/MM/yyyy"
    private const val LAST_UPDATE_PATTERN = "dd/MM/yyyy' | 'HH:mm:ss"

    /**
     * Null for a missing date or one that is not in the backend's form.
     */
    @JvmStatic
    fun parseGenericDate(date: String?): Date? {
        if (date.isNullOrEmpty()) {
            return null
        }
        return try {
            SimpleDateFormat(GENERIC_DATE_PATTERN, Locale.US).parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * A backend date as day/month/year; text that is not such a date is returned as it is, and a
     * missing date as "".
     */
    @JvmStatic
    fun formatGenericDate(date: String?): String {
        val parsed = parseGenericDate(date) ?: return date ?: ""
        return SimpleDateFormat(DISPLAY_DATE_PATTERN, Locale.US).format(parsed)
    }

    /**
     * The time of the last refresh, in the same form the widgets show it.
     */
    @JvmStatic
    fun formatLastUpdateDate(date: Date): String {
        return SimpleDateFormat(LAST_UPDATE_PATTERN, Locale.US).format(date)
    }
}
