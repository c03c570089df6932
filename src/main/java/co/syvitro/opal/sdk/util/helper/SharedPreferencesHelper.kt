/*
 * Stores and reads the features configuration as JSON encrypted through CryptoHelper, in a private
 * (mode 0) preferences file with its own name. Errors in either direction are caught and logged
 * rather than thrown, so the getter returns null for a missing entry and for one it cannot decode.
 */
package co.syvitro.opal.sdk.util.helper

import android.util.Base64
import co.syvitro.opal.sdk.Opal
import org.json.JSONObject

object SharedPreferencesHelper {

    val TAG = "SharedPreferencesHelper"
    const val OPAL_PREFERENCES_FILE = "opal_preferences"

    fun getOpalFeaturesConfiguration(): JSONObject? {
        Logger.internal().d(TAG, "getOpalFeaturesConfiguration")
        try {
            val preferences = Opal.ctx!!
                    .getSharedPreferences("co.syvitro.opal.preferences.configuration", 0)
            // Reads the key twice: once as a presence check and once for the value. A missing key
            // skips the block and returns null.
            if (preferences.getString("opal_configuration_features", null) != null) {
                val json = preferences.getString("opal_configuration_features", null)
                // The stored text is Base64-decoded to bytes before AES decryption. A malformed
                // value throws, is logged in the catch, and gives null.
                val decryptedValue = CryptoHelper.decryptAes(Base64.decode(json!!.toByteArray(), Base64.DEFAULT))
                return JSONObject(decryptedValue);
            }
        } catch (e: Exception) {
            Logger.internal().e(TAG, "opalFeaturesConfiguration", e)
        }
        return null;
    }

    fun setOpalFeaturesConfiguration(features: JSONObject?) {
        Logger.internal().d(TAG, "setOpalFeaturesConfiguration: $features")
        try {
            val editor = Opal.ctx!!
                    .getSharedPreferences("co.syvitro.opal.preferences.configuration", 0).edit()
            // A null features value becomes the text "null" through toString(). It is stored
            // encrypted, and the getter later fails to parse it as an object and returns null.
            val encryptedFeatures: String = CryptoHelper.encryptAes(features.toString().toByteArray())
            editor.putString("opal_configuration_features", encryptedFeatures)
            // apply() writes asynchronously and reports no failure, so the catch only covers
            // errors raised before the write.
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
