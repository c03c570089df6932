/*
 * Loads the dashboard configuration as YAML, preferring the copy stored in the database for the
 * active user and falling back to an asset bundled with the app. From the config list it keeps
 * only the entry whose language matches WApplication.language. It then flattens that entry's
 * resources into three static id-to-url maps, which the companion getters expose to the rest of
 * the app. getDashboardConfiguration drives the whole path and must run after
 * WApplication.onCreate, since the constructor injects from the static component.
 */
package co.syvitro.android.wind.common.configuration

import android.app.Application
import android.content.Context

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.configuration.model.Config
import co.syvitro.android.wind.common.configuration.model.DashboardConfig
import co.syvitro.android.wind.common.database.WDatabase
import co.syvitro.android.wind.common.model.User
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory

import java.io.IOException

import javax.inject.Inject

class ConfigManager {

    @Inject
    lateinit var context: Application

    @Inject
    lateinit var database: WDatabase

    @JvmField
    var mapper = ObjectMapper(YAMLFactory())

    init {
        WApplication.applicationComponent.inject(this)
        // Lets the YAML carry keys that the model classes lack without failing the parse.
        mapper = mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    companion object {
        @JvmField
        var bundleGroups: Map<String, String>? = null

        @JvmField
        var assets: Map<String, String>? = null

        @JvmField
        var bundles: Map<String, String>? = null

        @JvmStatic
        fun getAssets(): Map<String, String>? {
            // Returns an empty map before parseResources has run or when it found nothing, so
            // callers need no null check.
            return if (assets != null) assets else HashMap()
        }

        @JvmStatic
        fun getBundleGroups(): Map<String, String>? {
            return if (bundleGroups != null) bundleGroups else HashMap()
        }

        @JvmStatic
        fun getBundles(): Map<String, String>? {
            return if (bundles != null) bundles else HashMap()
        }
    }

    suspend fun getDashboardConfiguration(user: User? = WApplication.activeUser): DashboardConfig?  {
        val dao = database.configDao()
        // The !! throws NullPointerException when no user is passed and none is signed in.
        val configuration = dao.sget(user!!.encryptedMSISDN)
        var config: DashboardConfig? = null

        // A missing row or empty content skips straight to the bundled asset.
        if (configuration != null && !UtilitiesHelper.isEmpty(configuration.content)) {
            config = parseConfig(configuration.content)
        }

        if (config == null) {
            config = parseLocalConfig(context)
        }
        parseResources(config)
        return config;
    }

    fun parseConfig(configuration: String?): DashboardConfig? {
        try {
            val config = mapper.readValue(configuration, Config::class.java)
            if (config != null && config.root != null) {
                for (config1 in config.root!!) {
                    // Language is compared as a string, and the first matching entry wins.
                    if (config1.language.toString() + "" == WApplication.language) {
                        return config1
                    }
                }
            }
        } catch (e: IOException) {
            // A parse failure is logged and yields null, which sends the caller to the local
            // config.
            e.printStackTrace()
        }

        return null
    }

    fun parseLocalConfig(context: Context): DashboardConfig? {

        val user = WApplication.activeUser
        var cfg: Config? = null

        // Signed-in users get the full bundled config, everyone else the free one
        try {
            if (user != null) {
                val `is` = context.resources.assets.open("config.yml")
                cfg = mapper.readValue(`is`, Config::class.java)
            } else {
                val `is` = context.resources.assets.open("config_free.yml")
                cfg = mapper.readValue(`is`, Config::class.java)
            }
        } catch (ignored: IOException) {
        }

        // If the asset is missing or invalid, cfg stays null and so does the result.
        var config: DashboardConfig? = null
        if (cfg != null && cfg.root != null) {
            for (config1 in cfg.root!!) {
                // There is no break, so when several entries share one language the last one wins,
                // unlike parseConfig.
                if (config1!!.language.toString() + "" == WApplication.language) {
                    config = config1
                }
            }
        }

        return config
    }

    fun parseResources(dashboardConfig: DashboardConfig?) {
        try {
            // Each resource list becomes a map of id to url, and a repeated id keeps the last url.
            // A null config sets the map to null, which the getters turn into an empty map.
            bundleGroups = dashboardConfig?.resources?.bundleGroups?.map { it -> it.id to it.url }?.toMap()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        try {
            assets = dashboardConfig?.resources?.assets?.map { it -> it.id to it.url }?.toMap()
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }

        try {
            bundles = dashboardConfig?.resources?.bundles?.map { it -> it.id to it.url }?.toMap()
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
    }


}
