/*
 * Keeps a set of preference tags as a JSON array string in the "tags" column and tracks their sync
 * state through a server status. createPreferences builds and saves a record, then attaches it to
 * the current application. updatePreferences rewrites the tags and marks the status false, which
 * is the state getPending looks for. needsUpdate compares a candidate set with the stored one.
 * validatePreferenceSet rejects null sets, sets with more than 30 entries and entries longer than
 * 60 bytes.
 */
package co.syvitro.opal.sdk.database

import androidx.annotation.Keep
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.exception.TBOpalValidationException
import co.syvitro.opal.sdk.util.helper.Logger
import org.json.JSONArray
import org.json.JSONException

class Preferences : TBOpalDatabaseObject {

    /**
     * Parses the stored JSON back into a set, so duplicates collapse and order is lost; on
     * malformed JSON the error is printed and whatever was read so far is returned, possibly an
     * empty set.
     */
    private fun preferencesJSONArrayToSet(): Set<String> {
        val preferencesSet = HashSet<String>()


        try {
            val jsonArray = JSONArray(tags)
            val length = jsonArray.length()

            for (i in 0 until length) {
                preferencesSet.add(jsonArray.getString(i))
            }


        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return preferencesSet
    }

    override val type: Int
        get() {
            return 5
        }

    constructor() : super("Preferences")

    /**
     * Reachable only through createPreferences; it stores the tags, sets up a server status and
     * saves the record in one step.
     */
    private constructor(preferencesSet: Set<String>) : super("Preferences") {
        tags = preferencesSetToJsonArray(preferencesSet).toString()
        setServerStatus()
        save()
    }

    var tags: String
        get() = contentValues.getAsString("tags")
        set(tags) {
            contentValues.put("tags", tags)
        }

    fun needsUpdate(preferencesSet: Set<String>): Boolean {
        // Compares as sets, so order does not matter: stored ["a","b"] against {"b","a"} with an
        // OK status gives false, while the same set with a false, pending or missing status gives
        // true.
        return if (preferencesJSONArrayToSet() == preferencesSet && serverStatus != null && serverStatus!!.isOK) {
            false
        } else true
    }


    fun updatePreferences(preferencesSet: Set<String>) {
        tags = preferencesSetToJsonArray(preferencesSet).toString()
        // Marking the status false after a change is what lets getPending return this record
        // again.
        setStatusFalse()
        save()
    }

    @Keep
    companion object {
        private val TAG = Preferences::class.java.simpleName


        private fun preferencesSetToJsonArray(preferencesSet: Set<String>): JSONArray {
            val jsonArray = JSONArray()
            for (i in preferencesSet) {
                jsonArray.put(i)
            }
            return jsonArray
        }

        fun createPreferences(preferencesSet: Set<String>): Preferences {
            Logger.internal().d(TAG, "getOrCreatePreferences")

            val preferences = Preferences(preferencesSet)
            val application = TBOpalManager.getInstance().currentApplication
            application.preferences = preferences
            application.save()
            return preferences
        }

        /**
         * Returns the application's preferences only while their status is false; the !! assumes a
         * stored Preferences always has a server status attached.
         */
        fun getPending(): Preferences? {

            val preferences = TBOpalManager.getInstance().currentApplication.preferences

            if (preferences != null && preferences.serverStatus!!.isFalse) {
                return preferences
            }

            return null
        }


        fun getPreferencesWithId(id: Long): Preferences {
            return selectSingle(Preferences::class.java, "Preferences", "Id = ?", arrayOf(id.toString()), null) as Preferences
        }


        @Throws(TBOpalException::class)
        fun validatePreferenceSet(preferencesSet: Set<String>?) {


            // Null and size checks run before the per-entry byte check, so a set of 31 short tags
            // fails on count.
            if (preferencesSet == null) {
                throw TBOpalValidationException("Object preferencesSet is null")

            } else if (preferencesSet.size > 30) {
                throw TBOpalValidationException("preferenceSet object count exceeds limit")
            }


            for (i in preferencesSet) {

                // Kotlin's toByteArray uses UTF-8, so the limit is on bytes, not characters: 30
                // copies of "é" is 60 bytes and passes, but 31 copies is 62 bytes and is rejected.
                val sizeInBytes = i.toByteArray()

                if (sizeInBytes.size > 60) {
                    throw TBOpalValidationException("preferenceSet size in bytes exceeds limit")
                }

            }


        }

    }


}
