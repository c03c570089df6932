/*
 * Starts the SDK in the app's main process and keeps its configuration in a single shared
 * instance. init stores the context, starts the executor and, on that executor, picks the options
 * source: an asset properties file, then the passed CoreOptions, then the local properties file.
 * It registers kits from those options, saves the options, stores them in coreOptions and calls
 * startOpal. startOpal checks kit versions and the manifest, builds the Application, sets the log
 * level, makes sure a default user exists, sends device info when needed and initializes the
 * registered kits. forceStart, performMaintenance and setAdvertisingId queue work on the same
 * executor, while restart runs on the caller's thread.
 */
package co.syvitro.opal.sdk.database

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import co.syvitro.opal.sdk.InitializationMode
import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.config.CoreOptions
import co.syvitro.opal.sdk.config.CoreOptionsParser
import co.syvitro.opal.sdk.exception.TBOpalConfigurationException
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.exception.TBOpalNotInitializedException
import co.syvitro.opal.sdk.io.RequestManager
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.user.UserManager
import co.syvitro.opal.sdk.util.Extensions
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.ManifestValidator
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

class TBOpalManager private constructor() {

    // Property Instances
    var coreOptions: CoreOptions? = null
        get() {
            // A null field is filled from "opal_sdk_local.properties" on the next read, so every
            // null check of coreOptions can trigger that load. Opal.ctx!! throws a
            // NullPointerException if init has not stored a context yet.
            if (field == null) {
                val ctx =
                    Opal.ctx!!
                field = CoreOptionsParser
                    .loadOptions(ctx, "opal_sdk_local.properties")
            }
            return field
        }

    /**
     * Null options register nothing. Otherwise the core kit always comes first, followed by each
     * enabled kit whose lookup returns non-null, so a missing kit is skipped without an error.
     */
    private fun addKits(coreOptions: CoreOptions?) {
        coreOptions?.apply {
            Logger.internal().d(TAG, "addKits")
            val kitsToInitialize = arrayListOf<TBOpalKit>()

            // Adding the Core Kit
            kitsToInitialize.add(CoreKit.getInstance())

            // Analytics
            if (isAnalyticsKitEnabled) {
                val kit = TBOpalKit.getKitWithName(
                    "OPAL_ANALYTICS"
                )
                kit?.let { kitsToInitialize.add(it) }
            }
            // Push
            if (isPushKitEnabled) {
                // Only the push kit is looked up with an extra argument, the configured senderId.
                val kit = TBOpalKit.getKitWithName(
                    "OPAL_PUSH",
                    senderId
                )
                kit?.let { kitsToInitialize.add(it) }
            }
            // Places
            if (isPlacesKitEnabled) {
                val kit = TBOpalKit.getKitWithName(
                    "OPAL_PLACES"
                )
                kit?.let { kitsToInitialize.add(it) }
            }

            // Register kits for initialization
            TBOpalKit.registerKits(kitsToInitialize)
        }
    }

    /**
     * Passes forceDeviceUpdate = true, so device info is sent even when the device reports no
     * pending update. isRestart = true makes it log "restart" rather than the initialization
     * messages.
     */
    fun forceStart() {
        TBOpalExecutor.submit(
            TBOpalRunnable(TAG, "forceStart") { startOpal(true, true) })
    }

    @Throws(TBOpalException::class)
    fun getActivePushGateway(
        senderId: String,
        initializationMode: InitializationMode
    ): PushGateway {
        // An empty senderId is rejected before any gateway lookup. The currentApplication read
        // that follows throws a NullPointerException when no application exists.
        if (UtilitiesHelper.isEmpty(senderId)) {
            throw TBOpalConfigurationException("FCMSenderID is invalid")
        }

        return PushGateway.getOrCreatePushGateway(
            currentApplication, senderId, initializationMode
        )
    }

    /**
     * Reads through currentApplication, so it throws a NullPointerException before initialization
     * instead of returning null.
     */
    val activeUser: User?
        get() {
            return currentApplication.activeUser
        }

    /**
     * Throws a NullPointerException when no application exists. Use currentApplicationOrThrow
     * for a typed exception.
     */
    val currentApplication: Application
        get() = Application.currentApplication!!

    /**
     * Use this property where a missing application should surface as a TBOpalException that
     * callers can catch.
     */
    val currentApplicationOrThrow: Application
        @Throws(TBOpalException::class)
        get() = Application.currentApplication
            ?: throw TBOpalNotInitializedException("OPAL is not initialized. Please check the OPAL SDK Documentation")

    fun performMaintenance() {
        TBOpalExecutor.submit(
            TBOpalRunnable(TAG, "performMaintenance") {
                // Walks the registered kits by index. Kits that are not available are skipped.
                for (i in 0 until TBOpalKit.kitsList.size) {
                    val kit = TBOpalKit.kitsList.elementAt(i)
                    if (kit.isAvailable) {
                        kit.performMaintenance()
                    }
                }
            }
        )
    }

    /**
     * Runs synchronously on the calling thread, without a forced device update, and returns
     * whether startup succeeded.
     */
    fun restart(): Boolean {
        return startOpal(false, true)
    }

    @Throws(Exception::class)
    fun setAdvertisingId(advertisingId: String) {
        TBOpalExecutor.submit(
            TBOpalRunnable(
                TAG,
                "setAdvertisingId"
            ) {
                // This runs later on the executor. Nothing is written when there is no device or
                // the ID is unchanged, so repeating a call with the same value changes nothing.
                val device = currentApplication.device
                if (device != null && device.advertisingID != advertisingId) {
                    Logger.internal().e(
                        TAG, "Setting Advertising ID: $advertisingId"
                    )
                    device.advertisingID = advertisingId
                }
            })
    }

    /**
     * The two validation calls sit outside the try block, so anything they throw reaches the
     * caller. Inside the block, only a TBOpalException is caught; it is logged and the method
     * returns false.
     */
    private fun startOpal(
        forceDeviceUpdate: Boolean = false,
        isRestart: Boolean = true
    ): Boolean {
        Logger.internal().d(TAG, "startOpal")

        // First check the validation in the manifest is correct before moving on.
        TBOpalKit.validateKitVersions()
        ManifestValidator.validateManifest()

        try {
            // This check goes through the lazy getter, so it first tries the local properties file
            // and throws only if that also yields null.
            if (coreOptions == null) {
                throw TBOpalNotInitializedException("coreOptions == null")
            }

            // Convert coreOptions to application
            val application = Application.getOrCreateApplication(coreOptions!!)

            // Check for the production environment
            val logLevel: Int = if (coreOptions!!.isInProduction) {
                Log.ERROR
            } else {
                Log.DEBUG
            }
            Logger.logLevel = logLevel

            // Log Initialization
            if (isRestart) {
                Logger.internal().e(TAG, "restart")
            } else {
                Logger.external().d(
                    "Initializing OPAL v.3.2.4"
                )
            }

            // Runs before the device update and kit initialization.
            UserManager.createDefaultUserIfMissing()

            // Update Device Info
            val device = application.device
            if (device != null) {

                // Device Info
                val sdkWasUpdated = device.sdkVersionChanged()
                Logger.internal().d(TAG, "device needs update " + device.needsUpdate())

                // sdkWasUpdated is read before the update decision and then passed along. With no
                // device, this step is skipped but kits are still initialized.
                if (device.needsUpdate() || forceDeviceUpdate) {
                    // Update only if device has been created
                    RequestManager.getInstance().updateActiveDeviceInOpal(
                        sdkWasUpdated
                    )
                }
            }

            // Initialize Kits
            TBOpalKit.initializeKits()

            // Log Initialization
            if (!isRestart) {
                Logger.external().d(
                    "OPAL was initialized successfully"
                )
            }

            return true
        } catch (e: TBOpalException) {
            // For a null message, concatenating with "" logs the text "null" instead of failing.
            Logger.external().e(e.message + "")
        }

        return false
    }

    @Keep
    companion object {

        // Property Instances
        private val TAG = TBOpalManager::class.java.simpleName
        /**
         * Created on the first getInstance call and returned on every later call.
         */
        private var instance: TBOpalManager? = null

        @JvmStatic
        fun getInstance(): TBOpalManager {
            if (instance != null) {
                return instance!!
            }

            instance = TBOpalManager()
            return instance!!
        }

        fun init(context: Context, coreOptions: CoreOptions? = null) {

            // In any process other than the main one, init returns at once: no context is stored
            // and no executor is started.
            if (!with(Extensions) { context.isInMainProcess() }) {
                return
            }

            // Store the application context
            Opal.ctx = context

            // Initializing our Executor
            TBOpalExecutor.init()

            // Executing application startup within our executor thread
            TBOpalExecutor.submit(
                TBOpalRunnable(TAG, "init")
                {
                    var parsedOptions: CoreOptions? = null
                    val parser = CoreOptionsParser

                    // The asset file takes priority over the coreOptions argument, and the
                    // argument takes priority over the local properties file.
                    if (parser.hasAssetPropertiesFile(context)) {
                        // Application initialized from file
                        Logger.internal().e("init", "with file")
                        parsedOptions = parser.loadOptions(context)

                        // Add CoreOptions Kits
                        getInstance().addKits(parsedOptions)

                        // Update options
                        parser.saveOptions(
                            context,
                            parsedOptions
                        )

                        // Reset options to be used
                        getInstance().coreOptions = parsedOptions

                    } else if (coreOptions != null) {
                        // Application initialized from CoreOptions
                        Logger.internal().e("init", "with coreOptions")

                        // Add CoreOptions Kits, unless kits were already registered (Opal.with
                        // and Opal.addKits do so before Opal.start passes these options)
                        if (TBOpalKit.kitsList.isEmpty()) {
                            // Kits that are already registered are kept; addKits runs only when
                            // the kit list is empty.
                            getInstance().addKits(coreOptions)
                        }

                        parser.saveOptions(context, coreOptions)

                        // Reset options to be used
                        getInstance().coreOptions = coreOptions

                    } else {
                        Logger.internal().e("init", "with local file")

                        // Reading coreOptions calls the lazy getter, which may already load the
                        // local file. Parsing here happens only when options are still missing or
                        // no kits are registered, and only if the local file exists.
                        if ((getInstance().coreOptions == null || TBOpalKit.kitsList.isEmpty()) && parser.hasLocalPropertiesFile(
                                context
                            )
                        ) {
                            Logger.internal().e("init", "parse local file")
                            parsedOptions = parser.loadOptions(
                                context,
                                "opal_sdk_local.properties"
                            )

                            // Add CoreOptions Kits
                            getInstance().addKits(parsedOptions)

                            // Reset options
                            getInstance().coreOptions = parsedOptions
                        }
                    }

                    // Literally Start
                    val started = TBOpalManager.getInstance().coreOptions != null &&
                            getInstance().startOpal(false, false)

                    // Shutdown Executor if required
                    if (!started) {

                        // On failure, the current options (possibly null) are still saved, and
                        // then the executor is shut down.
                        parser.saveOptions(
                            context, getInstance().coreOptions
                        )

                        TBOpalExecutor.shutdownNow()
                    }
                })
        }
    }
}
