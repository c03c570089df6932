/*
 * Holds the app's push, usage-reporting and places feature statuses, parsed from a JSON features
 * object and answered through isFeatureEnabled. The parsed Features live in the companion, so
 * every caller shares them. getInstance creates the singleton once but reloads the statuses from
 * SharedPreferencesHelper on every call. applyConfiguration stores a new features object before
 * parsing it, so later getInstance calls reload the same values. A usage-reporting status of 0
 * also ends the current analytics session.
 */
package co.syvitro.opal.sdk.configuration

import androidx.annotation.Keep

import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.kit.iface.AnalyticsInterface
import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.SharedPreferencesHelper

import org.json.JSONException
import org.json.JSONObject

/**
 * Singleton which holds opal Configuration
 */
class ConfigurationManager private constructor() {

    /**
     * Expects a payload shaped like {"configuration":{"features":{...}}}; a missing nested object
     * throws JSONException before anything is stored or replaced, and the exception is printed and
     * swallowed.
     */
    fun applyConfiguration(configurationJSON: JSONObject) {
        try {
            val featuresJson = configurationJSON
                .getJSONObject("configuration")
                .getJSONObject("features")
            SharedPreferencesHelper.setOpalFeaturesConfiguration(featuresJson)

            // parseFeatures always returns an object, so the non-null assertion below holds.
            features = parseFeatures(featuresJson)

            // Usage reporting disabled: drop the current analytics session
            if (features!!.reportUsage == FEATURE_STATUS_DISABLED) {
                // A null lookup result passes the nullable cast, and the safe call then skips
                // invalidation.
                val analyticsKit =
                    TBOpalKit.getKitByName("OPAL_ANALYTICS") as AnalyticsInterface?
                analyticsKit?.invalidateSession()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when the selected status equals 1; null features return false without a
     * warning, and an unrecognised id falls through to the warning with an empty name. Example:
     * push = 0 and FEATURE_PUSH gives the warning "Feature PUSH is not enabled" and false.
     */
    fun isFeatureEnabled(featureType: Int): Boolean {
        var message = ""
        if (features == null) {
            return false
        } else {
            when (featureType) {
                FEATURE_PUSH -> {
                    if (features!!.push == FEATURE_STATUS_ENABLED) {
                        return true
                    }
                    message = "PUSH"
                }
                FEATURE_REPORT_USAGE -> {
                    if (features!!.reportUsage == FEATURE_STATUS_ENABLED) {
                        return true
                    }
                    message = "REPORT USAGE"
                }
                FEATURE_PLACES -> {
                    if (features!!.macroLocation == FEATURE_STATUS_ENABLED) {
                        return true
                    }
                    message = "PLACES"
                }
            }
        }
        Logger.external().w(Statics.OPAL_TAG, "Feature $message is not enabled for this Application")
        return false
    }

    @Keep
    companion object {

        /** Instance such that ConfigurationManager is a singleton */
        private var instance: ConfigurationManager? = null
        /**
         * Shared by every caller and overwritten by each getInstance call and each successful
         * applyConfiguration.
         */
        private var features: Features? = null

        fun getInstance(): ConfigurationManager {

            if (instance == null) {
                instance = ConfigurationManager()
            }

            // A null result from preferences still yields a Features object with every status at
            // 1.
            val featuresConfigurationJSON: JSONObject? = SharedPreferencesHelper.getOpalFeaturesConfiguration()
            features = parseFeatures(featuresConfigurationJSON)

            return instance!!
        }

        /**
         * Each key is read on its own, so a missing or non-integer key leaves only that field at
         * its default of 1. Example: {"push":0} gives push 0, reportUsage 1, macroLocation 1.
         */
        private fun parseFeatures(featuresJson: JSONObject?): Features {
            val newFeatures = Features()
            if (featuresJson != null) {

                try {
                    newFeatures.push = featuresJson.getInt("push")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    newFeatures.reportUsage = featuresJson.getInt("report_usage")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    newFeatures.macroLocation = featuresJson.getInt("macro_location")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            return newFeatures
        }

        /** Feature IDs */
        const val FEATURE_PUSH = 300
        /**
         * Selector values matched in isFeatureEnabled; FEATURE_PLACES reads the macroLocation
         * field.
         */
        const val FEATURE_REPORT_USAGE = 100
        const val FEATURE_PLACES = 400

        /** Feature Values */
        const val FEATURE_STATUS_ENABLED = 1
        /**
         * isFeatureEnabled treats any status other than 1 as not enabled, but only 0 triggers
         * session invalidation in applyConfiguration.
         */
        const val FEATURE_STATUS_DISABLED = 0
    }
}
