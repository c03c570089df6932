/*
 * Saves a CoreOptions to a Java properties file in the app's files directory and rebuilds one from
 * either that file or a bundled asset. The key and secret pass through CryptoHelper on both save
 * and load. The other fields are stored as plain strings, with booleans written as "true" or
 * "false". loadOptions picks its source by file name, and the two has... methods tell a caller
 * which of the two fixed file names exists before loading. Failures are printed or logged instead
 * of thrown, so loadOptions returns null and saveOptions returns normally.
 */
package co.syvitro.opal.sdk.config

import android.content.Context
import co.syvitro.opal.sdk.util.helper.CryptoHelper
import co.syvitro.opal.sdk.util.helper.Logger
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Properties

/**
 * Saves application options into a properties file and reads them back from it.
 * The application key and secret are stored encrypted.
 */
internal object CoreOptionsParser {

    /**
     * The stream is opened before options is checked, which creates or truncates the file, so null
     * options leave a file holding only the header that store writes.
     */
    fun saveOptions(context: Context, options: CoreOptions?, propertiesFile: String = "opal_sdk_local.properties") {
        val properties = Properties()
        var out: FileOutputStream? = null
        try {
            val path = "${context.filesDir.canonicalPath}/$propertiesFile"
            out = FileOutputStream(path)

            if (options != null) {
                // Optional fields are written only when non-null because Properties rejects null
                // values. The unguarded environment and scheme would throw if null, and the catch
                // then leaves the truncated file empty.
                if (options.applicationName != null)
                    properties.setProperty("OP_application_name", options.applicationName)

                properties.setProperty("OP_application_key", CryptoHelper.encryptDes(options.applicationKey))
                properties.setProperty("OP_application_secret", CryptoHelper.encryptDes(options.applicationSecret))
                properties.setProperty("OP_environment", options.applicationEnvironment)
                properties.setProperty("OP_in_production", options.isInProduction.toString())

                if (options.senderId != null)
                    properties.setProperty("OP_sender_id", options.senderId)

                if (options.version != null)
                    properties.setProperty("OP_version", options.version)

                properties.setProperty("OP_analytics_kit", options.isAnalyticsKitEnabled.toString())
                properties.setProperty("OP_push_kit", options.isPushKitEnabled.toString())
                properties.setProperty("OP_places_kit", options.isPlacesKitEnabled.toString())
                properties.setProperty("OP_scheme", options.scheme)
            }
            properties.store(out, null)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                if (out != null)
                    out.close()
            } catch (e: IOException) {
                // ignore exception because we want to close anyway
            }

        }
    }

    fun loadOptions(context: Context, propertiesFile: String = "opal_sdk.properties"): CoreOptions? {
        var input: InputStream? = null
        try {
            val properties = Properties()
            // Only the exact default name is read from assets. Any other name, including the
            // default that saveOptions uses, is read from the files directory.
            if (propertiesFile == "opal_sdk.properties") {
                val assetManager = context.resources.assets
                input = assetManager.open(propertiesFile)
            } else {
                val path = "${context.filesDir.canonicalPath}/$propertiesFile"
                input = FileInputStream(path)
            }
            properties.load(input)

            val applicationName = properties.getProperty("OP_application_name")
            val applicationKey = CryptoHelper.decryptDes(properties.getProperty("OP_application_key"))
            val applicationSecret = CryptoHelper.decryptDes(properties.getProperty("OP_application_secret"))
            val environment = properties.getProperty("OP_environment")
            // A missing boolean key reads as null, which parseBoolean turns into false.
            val inProduction = java.lang.Boolean.parseBoolean(properties.getProperty("OP_in_production"))
            val senderId = properties.getProperty("OP_sender_id")
            val version = properties.getProperty("OP_version")
            val isAnalyticsEnabled = java.lang.Boolean.parseBoolean(properties.getProperty("OP_analytics_kit"))
            val isPushKitEnabled = java.lang.Boolean.parseBoolean(properties.getProperty("OP_push_kit"))
            val isPlacesKitEnabled = java.lang.Boolean.parseBoolean(properties.getProperty("OP_places_kit"))
            val scheme = properties.getProperty("OP_scheme")

            // Constructor validation, or the non-null check on the scheme parameter, throws when
            // the file lacks a key, secret, environment or scheme, and the catch turns that into a
            // null result.
            val coreOptions = CoreOptions(applicationKey, applicationSecret, environment, inProduction, applicationName, scheme)
            // These fields are not constructor parameters, so they are applied after construction.
            coreOptions.senderId = senderId
            coreOptions.setAnalyticsKit(isAnalyticsEnabled)
            coreOptions.setPushKit(isPushKitEnabled)
            coreOptions.setPlacesKit(isPlacesKitEnabled)
            coreOptions.version = version

            return coreOptions

        } catch (e: Exception) {
            e.printStackTrace()
            return null

        } finally {
            try {
                if (input != null)
                    input.close()
            } catch (e: IOException) {
                // ignore exception because we want to close anyway
            }

        }
    }

    /**
     * Checks only the fixed local name, so options saved under another name are not detected. Any
     * error counts as the file being absent.
     */
    fun hasLocalPropertiesFile(context: Context): Boolean {
        try {
            val fileList = context.fileList()
            if (fileList.contains("opal_sdk_local.properties")) {
                Logger.internal().d("CoreOptionsParser", "opal_sdk_local.properties found")
                return true
            } else {
                Logger.internal().d("CoreOptionsParser", "opal_sdk_local.properties is missing")
            }
        } catch (e: Exception) {
            Logger.internal().e("CoreOptionsParser", "localPropertiesFileExist", e)
        }
        return false
    }

    fun hasAssetPropertiesFile(context: Context): Boolean {
        try {
            // Lists only the root of the assets folder, so a file in a subfolder is not found.
            val assets = context.resources.assets.list("")
            if (listOf(*assets).contains("opal_sdk.properties")) {
                Logger.internal().d("CoreOptionsParser", "opal_sdk.properties found")
                return true
            } else {
                Logger.internal().d("CoreOptionsParser", "opal_sdk.properties is missing")
            }
        } catch (e: Exception) {
            Logger.internal().e("CoreOptionsParser", "propertiesFileExist", e)
        }
        return false
    }
}
