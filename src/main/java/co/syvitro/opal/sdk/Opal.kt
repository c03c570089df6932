/*
 * Configures and starts the SDK with a builder. `with` stores the application context, initializes
 * the executor and registers the core kit. The chained setters write credentials and environment
 * into fields shared through the companion object. `start` reads those fields and the set of
 * registered kits once, builds a CoreOptions and passes it to TBOpalManager.init, so kits and
 * settings must be supplied before `start`. The companion also hands user login, logout,
 * default-user lookup and preference registration to UserManager and PreferenceManager.
 */
package co.syvitro.opal.sdk

import android.app.Application
import android.content.Context

import androidx.annotation.Keep

import co.syvitro.opal.sdk.config.CoreOptions
import co.syvitro.opal.sdk.database.CoreKit
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.kit.iface.PushInterface
import co.syvitro.opal.sdk.preference.PreferenceManager
import co.syvitro.opal.sdk.user.DefaultUserCallback
import co.syvitro.opal.sdk.user.UserManager
import co.syvitro.opal.sdk.user.UserObservable
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.Logger

import java.util.Objects

import kotlin.jvm.JvmStatic

class Opal private constructor(app: Application) {

    @Keep
    companion object {

        /**
         * Set by the constructor from the Application's application context; while it is null,
         * `start` does nothing.
         */
        private var appContext: Context? = null

        @JvmStatic
        var ctx: Context?
        get() {
            return  appContext
        }
        set (value) {
            appContext = value
        }

        /**
         * Written only by the builder setters and read in `start`; since these live in the
         * companion object, every Opal instance shares them, and a later builder overwrites the
         * values of an earlier one.
         */
        private var applicationName: String? = null
        private var applicationKey: String? = null
        private var applicationSecret: String? = null
        private var environment: String? = null
        private var inProduction: Boolean = false
        internal var userObservable: UserObservable = UserObservable()

        @JvmStatic
        fun with(application: Application) : Opal {
            Objects.requireNonNull(application, "application is null")
            return Opal(application)
        }

        @JvmStatic
        fun getDefaultUser(userCallback: DefaultUserCallback) {
            // The callback is registered and the default user id is looked up on the SDK executor,
            // not on the caller's thread; if the lookup throws TBOpalException, the error is only
            // logged, so the callback stays registered but setCurrentUser is not called.
            TBOpalExecutor.submit(TBOpalRunnable("Opal", "getDefaultUser", {
                userObservable.addCallback(userCallback)
                try {
                    userObservable.setCurrentUser(UserManager.getDefaultUserId())
                } catch (e: TBOpalException) {
                    Logger.internal().e("DEFAULT_USER", e.message + "")
                }
            }))
        }

        @JvmStatic
        fun loginUser(user: String) {
            UserManager.loginUser(user)
        }

        @JvmStatic
        fun registerPreferences(preferencesSet: Set<String>) {
            PreferenceManager.getInstance().registerPreferences(preferencesSet)
        }

        @JvmStatic
        fun logoutUser() {
            UserManager.logoutUser()
        }

        fun getVersion(): String {
            return "3.2.4"
        }
    }

    /**
     * Runs on each `with` call: the executor is initialized before any work is submitted, and the
     * core kit is registered so it is already present in availableKits when `start` runs.
     */
    init {
        TBOpalExecutor.init()
        Opal.appContext = app.applicationContext
        TBOpalKit.registerKits(CoreKit.getInstance())
    }

    /**
     * Kits have to be added before `start`, because `start` checks the keys of availableKits to
     * decide which features to enable.
     */
    open fun addKits(vararg opalKits: TBOpalKit): Opal {
        TBOpalKit.registerKits(*opalKits)
        return this
    }

    open fun applicationKey(applicationKey: String) : Opal {
        Opal.applicationKey = applicationKey
        return this
    }

    open fun applicationName(applicationName: String) : Opal {
        Opal.applicationName = applicationName
        return this
    }

    open fun applicationSecret(applicationSecret: String) : Opal {
        Opal.applicationSecret = applicationSecret
        return this
    }

    open fun environment(environment: String): Opal {
        Opal.environment = environment
        return this
    }

    open fun inProduction(inProduction: Boolean): Opal {
        Opal.inProduction = inProduction
        return this
    }

    open fun start() {
        try {
            val ctx = appContext
            // When no context was stored, initialization is skipped without logging anything.
            ctx?.let {
                TBOpalManager.init(ctx, CoreOptions(applicationKey, applicationSecret, environment, inProduction, applicationName).apply {
                    // Each feature flag follows a registered kit name; for example, if the only
                    // extra kit is registered as "OPAL_PUSH", push is enabled and its sender id is
                    // copied, while analytics and places stay disabled.
                    isAnalyticsKitEnabled = TBOpalKit.availableKits.keys.contains("OPAL_ANALYTICS")
                    isPlacesKitEnabled = TBOpalKit.availableKits.keys.contains("OPAL_PLACES")
                    TBOpalKit.availableKits.keys.contains("OPAL_PUSH").run {
                        isPushKitEnabled = this
                        if (this) {
                            // Casts the kit registered as "OPAL_PUSH" to PushInterface; if it does
                            // not implement that interface, the ClassCastException is caught
                            // below.
                            senderId = (TBOpalKit.getKitByName("OPAL_PUSH") as PushInterface).getSenderId()
                        }
                    }
                })
            }
        } catch (e: Exception) {
            // Any exception thrown while building the options or from TBOpalManager.init is
            // swallowed here and only logged, so `start` never throws to the caller.
            Logger.external().e("Failed to initialize OPAL SDK", "OPAL is not initialized. Please check the OPAL SDK Documentation")
        }
    }
}
