/*
 * Sets up app-wide state and third-party SDKs when the process starts. attachBaseContext applies
 * the saved language before onCreate runs. onCreate then queues an anonymous-user upsert on the
 * disk executor and initialises analytics and Opal. It picks a NumberFormat from the stored
 * language and loads the last logged-in user in the background. After that it sets up Facebook,
 * Picasso, Calligraphy fonts and Places. The companion object holds mutable static fields that
 * other code reads, and setLanguage(String) keeps WApplication.language and nf in step.
 */
package co.syvitro.android.wind.q

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle

import androidx.multidex.MultiDex

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.q.appwidget.AppWidgetHelper
import co.syvitro.android.wind.q.util.helper.SharedPreferencesHelper
import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.push.OpalPush

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.libraries.places.api.Places
import com.google.firebase.analytics.FirebaseAnalytics
import com.huawei.hms.api.HuaweiApiAvailability
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

import java.text.NumberFormat
import java.util.Locale

class Q : WApplication() {
    override fun onCreate() {
        super.onCreate()
        insertAnonymousUser()
        initAnalytics()
        initOpal()
        // Language "2" selects English number formatting; any other value, including null, gets
        // Greek (el-GR) grouping and decimal marks.
        language = SharedPreferencesHelper.getLang(this)
        nf = NumberFormat.getInstance(if (language == "2") Locale.ENGLISH else Locale("el", "GR"))

        // activeUser is set asynchronously after onCreate returns, so code that reads it right
        // after startup may still see its earlier value.
        appExecutors.diskIO().execute {
            activeUser = this.userHelper.getLastLoggedInUser()
        }
        initFacebook()
        initPicasso()
        initCalligraphy()
        initPlaces()
    }

    fun initPlaces() {
        // The guard makes repeated calls harmless, because initialisation happens only once per
        // process.
        if (!Places.isInitialized()) {
            Places.initialize(
                this,
                "YOUR_PLACES_API_KEY"
            )
            Places.createClient(this)
        }
    }

    /**
     * Create Anonymous User
     */
    fun insertAnonymousUser() {
        // The database write runs on the disk executor so it stays off the main thread; upsert
        // lets this run on every launch.
        appExecutors.diskIO().execute {
            val userDao =
                database.userDao()

            val anonymous = User()
            anonymous.userName = "AHRG#&YB#FBHILHN"
            anonymous.msisdn = "AHRG#&YB#FBHILHN"
            anonymous.encryptedMSISDN = "AHRG#&YB#FBHILHN"
            userDao.upsert(anonymous)
        }
    }

    fun initPicasso() {
        val builder = Picasso.Builder(this)
        builder.downloader(OkHttp3Downloader(this))
        val built = builder.build()
        built.setIndicatorsEnabled(false)
        built.setLoggingEnabled(false)
        // Picasso allows the singleton to be set only once and throws if it is already set, so
        // this must run once and before any code obtains the default Picasso instance.
        Picasso.setSingletonInstance(built)
    }

    fun initAnalytics() {
        //init Analytics
        if (isGMSAvailable(this)) {
            // A failure is swallowed and firebaseAnalytics stays null, so every reader of that
            // field must null-check it.
            try {
                firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            } catch (ignored: Exception) {
            }
        }
        else if (isHMSAvailable(this)) {

        }
    }

    override fun onDefaultUserUpdate(defaultUser: String) {
        opalDefaultUser = defaultUser
    }

    /**
     * The saved locale is applied before super so the base context resolves resources in that
     * language; MultiDex is installed once the base context exists.
     */
    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(setLanguage(newBase))
        MultiDex.install(this)
    }

    /**
     * The interceptor gives every inflated view the default font, but only in contexts wrapped by
     * ViewPumpContextWrapper, as BaseActivity does.
     */
    fun initCalligraphy() {
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/Manrope-SemiBold.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )
    }

    fun initOpal() {
        Opal.getDefaultUser(this)
        OpalPush.openAppOnCampaignDismiss(true)
    }

    /**
     * Each SDK step has its own try, so a failed sdkInitialize still attempts the logger;
     * appEventsLogger stays null if that step fails.
     */
    fun initFacebook() {
        try {
            FacebookSdk.sdkInitialize(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            AppEventsLogger.activateApp(this)
            appEventsLogger = AppEventsLogger.newLogger(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun isHMSAvailable(context: Context): Boolean {
            var hms = false

            if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS) {
                hms = true
            }
            return hms
        }

        @JvmStatic
        fun isGMSAvailable(context: Context): Boolean {
            val apiAvailability = GoogleApiAvailability.getInstance()
            val result = apiAvailability.isGooglePlayServicesAvailable(context)
            return result == ConnectionResult.SUCCESS
        }

        @JvmStatic
        fun setLanguage(context: Context): Context {
            var context = context
            try {
                val lang = SharedPreferencesHelper.getLang(context)
                // This is compared before setLanguage(lang) overwrites WApplication.language, so
                // widgets refresh only when the stored language actually changed.
                val sameLanguage = lang.equals(language, ignoreCase = true)
                setLanguage(lang)
                val locale = if (lang == "1") "el" else "en"
                val languageToLoad = Locale(locale)
                Locale.setDefault(languageToLoad)
                val resources = context.resources
                val configuration = resources.configuration ?: Configuration()
                val displayMetrics = resources.displayMetrics

                configuration.setLocale(languageToLoad)
                context = context.createConfigurationContext(configuration)
                // This also updates the original Resources in place, so both the returned context
                // and the passed-in one use the new locale.
                resources.updateConfiguration(configuration, displayMetrics)
                if (!sameLanguage) AppWidgetHelper.refreshAllWidgets(context)
            } catch (ignored: Exception) {

            }

            // If any step throws, the untouched input context is returned.
            return context
        }

        @JvmStatic
        fun setLanguage(language: String?) {
            WApplication.language = language
            nf = NumberFormat.getInstance(if (language == "2") Locale.ENGLISH else Locale("el", "GR"))
        }

        @JvmField var appEventsLogger: AppEventsLogger? = null
        @JvmField var firebaseAnalytics: FirebaseAnalytics? = null
        @JvmField var opalDefaultUser: String? = null
        @JvmField var nf: NumberFormat? = null
        @JvmField var topupArgs: Bundle? = null
    }
}
