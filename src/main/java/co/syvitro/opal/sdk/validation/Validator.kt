package co.syvitro.opal.sdk.validation

import co.syvitro.opal.sdk.exception.TBOpalValidationException
import java.util.regex.Pattern
import org.json.JSONObject

/**
 * Rules for what the app passes to the analytics kit: event categories and actions, screen names,
 * and the extra data of events and screens.
 */
object Validator {

    /**
     * A category or action: letters, digits, "_" and "-", e.g. "Account_Settings".
     */
    val CATEGORY_PATTERN: Pattern = Pattern.compile("^[A-Za-z0-9_\\-]+$")

    /**
     * A screen name: one or more names of the category form joined by dots, e.g.
     * "Services.Order_SIM". The parts before the last dot are the screen's groups.
     */
    val DOMAIN_PATTERN: Pattern = Pattern.compile("^[A-Za-z0-9_\\-]+(\\.[A-Za-z0-9_\\-]+)*$")

    /**
     * Turns the extra data into the JSON sent with the event. Keys must be non-blank; values must
     * be text, numbers, booleans or null (sent as JSON null).
     */
    @Throws(TBOpalValidationException::class)
    fun validate(data: HashMap<String, Any>): JSONObject {
        val json = JSONObject()
        for ((key, value) in data.entries) {
            @Suppress("SENSELESS_COMPARISON")
            if (key == null || key.isBlank()) {
                throw TBOpalValidationException("Extra data has an empty key")
            }
            @Suppress("SENSELESS_COMPARISON")
            when {
                value == null -> json.put(key, JSONObject.NULL)
                value is String || value is Number || value is Boolean -> json.put(key, value)
                else -> throw TBOpalValidationException("Extra data value of $key is not text, a number or a boolean")
            }
        }
        return json
    }
}
