/*
 * Resolves the dashboard configuration for the current language. It first reads YAML stored in the
 * database row keyed by the user's getEncryptedMSISDN value, and falls back to a YAML asset when
 * that yields nothing. The chosen entry's three resource lists are flattened into id-to-url maps
 * in the companion, which every call overwrites. The constructor takes the application and
 * database from the DI component, so WApplication's component must be an AppComponent when a
 * loader is created.
 */
package app.configuration

import android.app.Application
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.configuration.model.Config
import co.syvitro.android.wind.common.configuration.model.DashboardConfig
import co.syvitro.android.wind.common.configuration.model.Resource
import co.syvitro.android.wind.common.database.WDatabase
import co.syvitro.android.wind.common.model.User
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory
import app.di.AppComponent
import util.StringUtils
import java.io.IOException

class ConfigLoader {
    private var mapper: ObjectMapper = ObjectMapper(YAMLFactory())
    private lateinit var context: Application
    private lateinit var database: WDatabase

    init {
        val component = WApplication.getApplicationComponent() as AppComponent
        this.context = component.application
        this.database = component.databaseProvider.get()
        // Unknown YAML keys are skipped instead of failing the read, so stored or bundled files
        // may carry extra fields.
        this.mapper = this.mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    private fun toMap(list: List<Resource>) : Map<String, String> {
        // Duplicate ids keep the last url, e.g. ids a, a with urls u1, u2 give {a=u2}.
        return list.map { it.id to it.url }.toMap()
    }

    suspend fun loadDashboardConfig(user: User?): DashboardConfig? {
        // A null user throws at the !!. A missing row or blank content goes straight to the asset
        // fallback.
        var configuration = database.configurationDao().findByUserId(user!!.getEncryptedMSISDN())
        var config: DashboardConfig? = null

        if (configuration != null && !StringUtils.isBlank(configuration.getContent())) {
            try {
                val configs = mapper.readValue<Config>(
                    configuration.getContent(),
                    Config::class.java
                )

                if (configs != null) {
                    if (configs.getRoot() != null) {

                            for (c in configs.getRoot()!!) {
                                // Takes the first entry whose language text equals
                                // WApplication.language.
                                if ("" + c.getLanguage().toString() == WApplication.language) {
                                    config = c
                                    break
                                }
                            }

                    }
                }
            } catch (e: IOException) {
                // A read error is only printed, so config stays null and the asset fallback runs.
                e.printStackTrace()
            }

        }

        // Fall back to the configuration bundled in the assets.
        if (config == null) {
            var configs: Config? = null
            try {
                // The asset is chosen by WApplication.currentUser, not by the user argument.
                val file = if (WApplication.currentUser != null) "config.yml" else "config_free.yml"

                val inputStream = context.resources.assets.open(file)
                configs = mapper.readValue<Config>(inputStream, Config::class.java)

            } catch (e: IOException) {


            }

            if (configs != null) {
                if (configs.getRoot() != null) {

                        // This loop has no break, so the last match wins: languages [en, it, en]
                        // with language en pick the third entry. If nothing matches or the asset
                        // can't be read, config stays null.
                        for (c in configs.getRoot()!!) {
                            if ("" + c.getLanguage().toString() == WApplication.language) {
                                config = c
                            }
                        }

                }
            }
        }

        // A null config or a missing list sets its map to null, so no map from an earlier call
        // survives.
        try {
            val bundles = config?.resources?.bundleGroups
            bundleGroupsMap = if (bundles != null) toMap(bundles) else null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val assetBundlesList = config?.resources?.assets
            assetBundles = if (assetBundlesList != null) toMap(assetBundlesList) else null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val bundlesList = config?.resources?.bundles
            bundlesMap = if (bundlesList != null) toMap(bundlesList) else null
        } catch (e: Exception) {
            e.printStackTrace()

        }

        return config
    }

    /**
     * These maps are shared by every instance and replaced together on each loadDashboardConfig
     * call.
     */
    companion object {
        var bundlesMap: Map<String, String>? = null
        var assetBundles: Map<String, String>? = null
        var bundleGroupsMap: Map<String, String>? = null
    }
}
