/*
 * Prepares the application process: attachBaseContext reads the stored language code and applies
 * it as the default locale and resource configuration before the base context is attached,
 * refreshing app widgets when the code differs from WApplication.language. onCreate then seeds
 * user data and loads the current user on the disk executor, picks Google or Huawei analytics
 * depending on which services report success, and sets up Opal, image loading, the default font
 * and Places. The companion holds handles exposed as JVM static fields, and ServiceAvailability
 * provides the static service and language helpers.
 */
package co.syvitro.android.wind.q

import android.content.Context
import android.content.res.Configuration

import co.syvitro.android.wind.common.WApplication
import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.push.OpalPush

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.libraries.places.api.Places
import com.google.firebase.analytics.FirebaseAnalytics
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsInstance
import com.huawei.hms.analytics.HiAnalyticsTools
import com.huawei.hms.api.HuaweiApiAvailability
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import app.res.UserSeeder
import app.widget.AppWidgetHelper

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

import java.text.NumberFormat
import java.util.Locale

import shared.helpers.Analytics
import shared.setup.ApplicationSetup

import l.g.f_2
import l.g.w.m_2
import l.g.w.p_2

class Q : WApplication() {

    companion object {

        /**
         * onCreate sets this only when Play services report success and getInstance does not
         * throw; otherwise it stays null.
         */
        @JvmField
        var firebaseAnalytics: FirebaseAnalytics? = null
        /**
         * onCreate sets this only when Play services are unavailable and Huawei services report
         * success.
         */
        @JvmField
        var hiAnalytics: HiAnalyticsInstance? = null

        @JvmField
        var sdkInstance: m_2? = null

        /**
         * Stays null until onDefaultUserUpdate runs.
         */
        @JvmField
        var defaultUserId: String? = null


        @JvmStatic
        fun setLanguage(language: String) {
            WApplication.language = language

            // A code of "2" selects Locale.ENGLISH; any other code selects el_GR.
            val locale = if (language == "2")
                Locale.ENGLISH
            else
                Locale("el", "GR")

            NumberFormat.getInstance(locale)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Starts as newBase, so if any step below throws, super receives the unmodified base
        // context.
        var context = newBase

        try {
            var language = Analytics.getLanguage(newBase)

            // Compared before WApplication.language is overwritten, so widgets are refreshed only on
            // an actual change.
            val languageChanged = !language.equals(WApplication.language, ignoreCase = true)
            WApplication.language = language

            NumberFormat.getInstance(if (language == "2") Locale.ENGLISH else Locale("el", "GR"))

            // Converts the stored code to a language tag for Locale: "1" becomes "el" and every
            // other code, such as "2", becomes "en".
            language = if (language == "1") "el" else "en"

            val myLocale = Locale(language)
            Locale.setDefault(myLocale)

            val res = newBase.resources
            // Falls back to a fresh Configuration when the resources return none.
            val conf: Configuration? = res.configuration ?: Configuration()
            val dm = res.displayMetrics
            conf?.let {
                it.setLocale(myLocale)

                try {
                    // createConfigurationContext returns a new localized context, while
                    // updateConfiguration also changes the existing resources of newBase.
                    context = newBase.createConfigurationContext(it)
                    res.updateConfiguration(it, dm)

                    if (languageChanged) {
                        // The localized context is passed in so widgets are redrawn in the new
                        // language.
                        AppWidgetHelper.refreshAllWidgets(context)
                    }

                } catch (ignored: Exception) { }

            }
        } catch (ignored: Exception) { }


        // Must receive the final context; ApplicationSetup.attach runs only after the base context
        // is attached.
        super.attachBaseContext(context)

        ApplicationSetup.attach(this)
    }


    override fun onCreate() {
        super.onCreate()

        // Runs on the disk executor so seeding does not block application start.
        appExecutors.diskIO.execute(UserSeeder(this))

        // Huawei services are checked only when Play services fail; if neither succeeds, both
        // analytics fields remain null.
        if (ServiceAvailability.isPlayServicesAvailable(this)) {
            try {
                firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            } catch (ignored: Exception) { }
        } else if (ServiceAvailability.isHuaweiServicesAvailable(this)) {
            HiAnalyticsTools.enableLog()

            try {
                hiAnalytics = HiAnalytics.getInstance(this)
            } catch (ignored: Exception) { }
        }

        Opal.getDefaultUser(this)
        OpalPush.openAppOnCampaignDismiss(true)
        val language = Analytics.getLanguage(this)
        WApplication.language = language

        val locale = if (language == "2")
            Locale.ENGLISH
        else
            Locale("el", "GR")

        NumberFormat.getInstance(locale)

        // currentUser is assigned on a background thread, so it may not be set yet when onCreate
        // returns.
        appExecutors.diskIO.execute {
            val db = userHelper.database
            currentUser = db.configurationDao().currentUser
        }

        // Each SDK setup has its own try block so a failure does not stop the later setup;
        // sdkInstance stays null if either call throws.
        try {
            f_2.h(this)
        } catch (e: Exception) { e.printStackTrace() }

        try {
            p_2.a(this, null)
            sdkInstance = m_2.b(this)
        } catch (e: Exception) { e.printStackTrace() }

        val built = Picasso.Builder(this)
            .downloader(OkHttp3Downloader(this))
            .build()
        built.setIndicatorsEnabled(false)
        built.setLoggingEnabled(false)
        // Installs the built instance as the Picasso singleton; this must happen before any code
        // fetches the default instance.
        Picasso.setSingletonInstance(built)

        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder().setDefaultFontPath("fonts/averta_regular.otf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )

        // The guard keeps Places from being initialized a second time within the process.
        if (!Places.isInitialized()) {
            Places.initialize(
                this,
                "YOUR_PLACES_API_KEY"
            )
            Places.createClient(this)
        }

    }

    /**
     * Callback that stores the latest default user ID in the companion field.
     */
    override fun onDefaultUserUpdate(s: String) {
        defaultUserId = s
    }

    object ServiceAvailability {

        @JvmStatic
        fun isPlayServicesAvailable(context: Context): Boolean {
            // Only SUCCESS counts as available; any other status is treated as unavailable.
            return GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        }

        @JvmStatic
        fun isHuaweiServicesAvailable(context: Context): Boolean {
            return HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(context) == com.huawei.hms.api.ConnectionResult.SUCCESS
        }

        @JvmStatic
        fun setAppLanguage(language: String) {
            WApplication.language = language

            // Uses the same mapping as setLanguage: "2" gives English and any other code gives
            // el_GR.
            val locale = when(language) {
                "2" -> {
                    Locale.ENGLISH
                }
                else -> {
                    Locale("el", "GR")
                }
            }

            NumberFormat.getInstance(locale)

            val analytics = firebaseAnalytics
        }

    }
}
