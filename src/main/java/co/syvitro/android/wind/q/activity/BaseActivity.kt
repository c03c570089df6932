/*
 * Base activity that gets its database, user helper and executors through Dagger as it is
 * constructed. It localises the context with the saved language and wraps it for ViewPump font
 * inflation. In onCreate it builds a NavigationManager around the fragment manager. Configuration
 * changes are routed through AppWidgetHelper.setLanguage, and onResume re-applies the current
 * configuration.
 */
package co.syvitro.android.wind.q.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import co.syvitro.android.wind.common.AppExecutors
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.database.WDatabase
import co.syvitro.android.wind.q.Q
import co.syvitro.android.wind.q.appwidget.AppWidgetHelper
import co.syvitro.android.wind.q.navigation.NavigationManager
import co.syvitro.android.wind.q.util.helper.SharedPreferencesHelper
import co.syvitro.android.wind.q.util.helper.UserHelper

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import java.util.Locale

import javax.inject.Inject

open class BaseActivity : AppCompatActivity() {
    //region Dagger
    @Inject
    lateinit var database: WDatabase
    @Inject
    lateinit var userHelper: UserHelper
    @Inject
    lateinit var appExecutors: AppExecutors

    init {
        // Injection runs in the constructor, before attachBaseContext or onCreate, so
        // WApplication.applicationComponent must already be built when any activity is
        // instantiated.
        WApplication.applicationComponent.inject(this)
    }
    //endregion

    @JvmField var navigationManager: NavigationManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationManager = NavigationManager(this@BaseActivity, supportFragmentManager)
    }

    public override fun attachBaseContext(newBase: Context) {
        // The language is applied first and the result is then wrapped, so ViewPump inflates views
        // with the localised context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(setLanguage(newBase)))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(AppWidgetHelper.setLanguage(this@BaseActivity, newConfig))
    }

    override fun onResume() {
        super.onResume()
        // Re-applying the current configuration on resume picks up a language change made while
        // this activity was in the background.
        onConfigurationChanged(resources.configuration)
    }

    /**
     * This matches Q.setLanguage but also calls onConfigurationChanged. Because it runs from
     * attachBaseContext, that call happens before onCreate, and any exception it raises is
     * swallowed.
     */
    fun setLanguage(context1: Context): Context {
        var context = context1
        try {
            val lang = SharedPreferencesHelper.getLang(context)
            val sameLanguage = lang.equals(WApplication.language, ignoreCase = true)
            Q.setLanguage(lang)
            val locale = if (lang == "1") "el" else "en"
            val languageToLoad = Locale(locale)
            Locale.setDefault(languageToLoad)
            val resources = context.resources
            val configuration = resources.configuration ?: Configuration()
            val displayMetrics = resources.displayMetrics

            configuration.setLocale(languageToLoad)
            context = context.createConfigurationContext(configuration)
            resources.updateConfiguration(configuration, displayMetrics)
            if (!sameLanguage) AppWidgetHelper.refreshAllWidgets(context)
            onConfigurationChanged(configuration)
        } catch (ignored: Exception) {

        }

        return context
    }
}
