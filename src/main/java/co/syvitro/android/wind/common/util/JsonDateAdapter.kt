/*
 * Gson adapter that writes and reads Date values as strings in one fixed pattern, with
 * milliseconds and a numeric zone offset.
 */
package co.syvitro.android.wind.common.util

import androidx.annotation.Keep
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
class JsonDateAdapter : TypeAdapter<Date>() {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)

    @Keep
    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: Date?) {
        // A null Date writes nothing, not a JSON null.
        if (value != null) {
            if (out != null) {
                out.value(dateFormat.format(value))
            }
        }
    }

    @Keep
    @Throws(IOException::class)
    override fun read(`in`: JsonReader?): Date {
        // Expects a string token in the same pattern; text that doesn't match makes parse throw
        // ParseException.
        return dateFormat.parse(`in`!!.nextString())!!
    }
}
