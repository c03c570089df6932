package co.syvitro.android.wind.q.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.annotation.UiThread
import androidx.fragment.app.FragmentManager
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.SiebelCampaigns
import co.syvitro.android.wind.common.model.SpeedTest
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.common.util.toCustomDeeplink
import co.syvitro.android.wind.q.Q
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.activity.MainActivity
import co.syvitro.android.wind.q.event.HomeEvent
import co.syvitro.android.wind.q.fragment.AboutFragment
import co.syvitro.android.wind.q.fragment.BaseFragment
import co.syvitro.android.wind.q.fragment.BundlesFragment
import co.syvitro.android.wind.q.fragment.ChangeEmailFragment
import co.syvitro.android.wind.q.fragment.ChangePasswordFragment
import co.syvitro.android.wind.q.fragment.CommunicationSettingsFragment
import co.syvitro.android.wind.q.fragment.CountdownFragment
import co.syvitro.android.wind.q.fragment.DashboardFragment
import co.syvitro.android.wind.q.fragment.GenericInfoFragment
import co.syvitro.android.wind.q.fragment.HomeFragment
import co.syvitro.android.wind.q.fragment.InboxFragment
import co.syvitro.android.wind.q.fragment.InboxHMSFragment
import co.syvitro.android.wind.q.fragment.LibrariesFragment
import co.syvitro.android.wind.q.fragment.LoginFragment
import co.syvitro.android.wind.q.fragment.MainFragment
import co.syvitro.android.wind.q.fragment.NewsletterFragment
import co.syvitro.android.wind.q.fragment.OrderSIMFragment
import co.syvitro.android.wind.q.fragment.ReferAFriendFragment
import co.syvitro.android.wind.q.fragment.RemindPasswordFragment
import co.syvitro.android.wind.q.fragment.SiebelCampaignsFragment
import co.syvitro.android.wind.q.fragment.SpeedTestDeviceCheckFragment
import co.syvitro.android.wind.q.fragment.SpeedTestDeviceCheckHMSFragment
import co.syvitro.android.wind.q.fragment.SpeedTestOneDeviceCheckFragment
import co.syvitro.android.wind.q.fragment.SpeedTestOneMeasurementFragment
import co.syvitro.android.wind.q.fragment.SpeedTestOneTermsFragment
import co.syvitro.android.wind.q.fragment.SpeedTestScheduleFragment
import co.syvitro.android.wind.q.fragment.SpeedTestTermsFragment
import co.syvitro.android.wind.q.fragment.StatusFragment
import co.syvitro.android.wind.q.fragment.StoresFragment
import co.syvitro.android.wind.q.fragment.StoresHMSFragment
import co.syvitro.android.wind.q.fragment.WalkthroughsFragment
import co.syvitro.android.wind.q.fragment.WebViewFragment
import co.syvitro.support.utils.helper.LogHelper
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import java.util.Locale
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus

/**
 * Holds a Context for resources and external intents, and the FragmentManager that owns
 * R.id.layout_container. Fragments are tagged and put on the back stack under their class
 * simpleName, which is how later lookups find them.
 */
class NavigationManager(
    private val context: Context,
    val fragmentManager: FragmentManager) {

    /**
     * Hosts whose links open in-app even when the scheme is not SCHEME. handleDeepLink lowercases
     * the host before comparing, so "APP.EXAMPLE" matches too.
     */
    private val allowedAuthorities = ArrayList(listOf("portal.sys.example", "www.app.example", "app.example"))

    /**
     * Screen paths live as constants here, and openDeepLink's when-branches match them against the
     * link path after its leading slash is removed.
     */
    companion object {
        // handleDeepLink compares this scheme ignoring case, so both myq and MYQ links are treated
        // as in-app.
        val SCHEME = "myq"
        val SCREEN_AUTHORITY = "deeplink"

        // Exposed to Java as a plain static field. Both BUNDLE_DETAILS and BUNDLE_GROUP_DETAILS
        // use this one path and tell their screens apart by the "extra" query parameter.
        @JvmField
        val PATH_BUNDLE_DETAILS: String? = "screen/bundles/details"
        private const val PATH_WALKTHROUGHS = "screen/walkthroughs"
        private const val PATH_LOGIN = "screen/login"
        private const val PATH_REMIND_PASSWORD = "screen/login/remind"
        private const val PATH_INFO = "screen/info"
        private const val PATH_DASHBOARD = "screen/dashboard"
        private const val PATH_COUNTDOWN = "screen/freezingOffers"
        private const val PATH_REFERAFRIEND = "screen/referafriend"
        private const val PATH_HOME = "screen/home"
        private const val PATH_STATUS = "screen/status"
        private const val PATH_BUNDLES = "screen/bundles"
        private const val PATH_DATA_JUMP = "screen/data_jump"
        private const val PATH_SIEBEL_CAMPAIGNS = "screen/siebel_campaigns"
        private const val PATH_SPEED_TEST_TERMS = "screen/speed_test/terms"
        private const val PATH_SPEED_TEST_SCHEDULE = "screen/speed_test/schedule"
        private const val PATH_SPEED_TEST_DEVICE_CHECK = "screen/speed_test/device_check"
        private const val PATH_SPEED_TEST_ONE_TERMS = "screen/speed_test/one/terms"
        private const val PATH_SPEED_TEST_ONE_DEVICE_CHECK = "screen/speed_test/one/device_check"
        private const val PATH_SPEED_TEST_ONE_MEASUREMENT = "screen/speed_test/one/measurement"
        private const val PATH_TOPUP = "screen/topup"
        private const val PATH_ABOUT = "screen/about"
        private const val PATH_INBOX = "screen/inbox"
        private const val PATH_STORES = "screen/stores"
        private const val PATH_CHANGE_EMAIL = "screen/settings/change_email"
        private const val PATH_CHANGE_PASSWORD = "screen/settings/change_password"
        private const val PATH_COMMUNICATION_SETTINGS = "screen/settings/communication_settings"
        private const val PATH_NEWSLETTER_REGISTRATION = "screen/settings/newsletter_registration"
        private const val PATH_WEBVIEW = "screen/webview"
        private const val PATH_LIBRARIES = "screen/about/libraries"
        private const val PATH_PLAY_STORE = "external/store"
        private const val PATH_SOCIAL = "external/social"
        private const val PATH_ORDER_SIM = "screen/sim/order"

        // Each prebuilt Uri below puts one path constant under SCHEME and SCREEN_AUTHORITY.
        // Because appendPath treats the whole constant as one segment, getPath later returns it
        // with a leading slash, for example "/screen/walkthroughs".
        private val WALKTHROUGHS = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_WALKTHROUGHS)
            .build()

        private val LOGIN = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_LOGIN)
            .build()

        private val REMIND_PASSWORD = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_REMIND_PASSWORD)
            .build()

        private val DASHBOARD = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_DASHBOARD)
            .build()

        private val HOME = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_HOME)
            .build()

        private val STATUS = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_STATUS)
            .build()

        private val BUNDLES = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_BUNDLES)
            .build()

        private val SIEBEL_CAMPAIGNS = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_SIEBEL_CAMPAIGNS)
            .build()

        private val SPEED_TEST_TERMS = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_SPEED_TEST_TERMS)
            .build()

        private val SPEED_TEST_SCHEDULE = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_SPEED_TEST_SCHEDULE)
            .build()

        private val SPEED_TEST_DEVICE_CHECK = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_SPEED_TEST_DEVICE_CHECK)
            .build()

        private val SPEED_TEST_ONE_TERMS = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_SPEED_TEST_ONE_TERMS)
            .build()

        private val SPEED_TEST_ONE_DEVICE_CHECK = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_SPEED_TEST_ONE_DEVICE_CHECK)
            .build()

        private val SPEED_TEST_ONE_MEASUREMENT = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_SPEED_TEST_ONE_MEASUREMENT)
            .build()

        private val TOPUP = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_TOPUP)
            .build()

        private val CHANGE_EMAIL = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_CHANGE_EMAIL)
            .build()

        private val CHANGE_PASSWORD = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_CHANGE_PASSWORD)
            .build()

        private val COMMUNICATION_SETTINGS = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_COMMUNICATION_SETTINGS)
            .build()

        private val NEWSLETTER_REGISTRATION = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_NEWSLETTER_REGISTRATION)
            .build()

        private val STORES = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_STORES)
            .build()

        private val ABOUT = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_ABOUT)
            .build()

        private val WEBVIEW = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_WEBVIEW)
            .build()

        private val LIBRARIES = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_LIBRARIES)
            .build()

        private val INBOX = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_INBOX)
            .build()

        private val COUNTDOWN = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_COUNTDOWN)
            .build()

        private val REFERAFRIEND = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_REFERAFRIEND)
            .build()

        // Public so that callers can extend it. getOrderSIMUri adds query parameters to it.
        val ORDER_SIM = Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(PATH_ORDER_SIM)
            .build()

        // Builds an order-SIM link whose five values travel as query parameters. When the link is
        // opened, openDeepLink copies each non-empty value into OrderSIMFragment's arguments under
        // the same key, and "clarificationsUrl" carries the url argument.
        fun getOrderSIMUri(id:String?, title:String?, subtitle:String?, image:String?, url:String?): Uri? {
            return ORDER_SIM.buildUpon()
                .appendQueryParameter("id", id)
                .appendQueryParameter("title", title)
                .appendQueryParameter("subtitle", subtitle)
                .appendQueryParameter("image", image)
                .appendQueryParameter("clarificationsUrl", url)
                .build()
        }

        // Restarts MainActivity in a fresh task, passing reason as the "REASON" extra. context
        // must not be null, because the !! throws otherwise.
        fun toMainActivity(context: Context?, reason:Int) {
            val activity = Intent(context, MainActivity::class.java)
            activity.putExtra("REASON", reason)
            // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TASK finishes
            // whatever activities the task already held.
            activity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context!!.startActivity(activity)
        }
    }

    /**
     * With clearBackStack set, an existing WalkthroughsFragment is reused by popping back to its
     * entry; flag 0 keeps that entry on the stack and no new fragment is added. With no existing
     * one, the whole stack is cleared and a fresh one is opened.
     */
    @UiThread
    fun WALKTHROUGHS(clearBackStack:Boolean) {
        if (clearBackStack) {
            if (fragmentManager.findFragmentByTag(WalkthroughsFragment::class.java.simpleName) != null) {
                fragmentManager.popBackStack(WalkthroughsFragment::class.java.simpleName, 0)
                return
            } else {
                // The clear is posted to the main looper before handleDeepLink posts its
                // transaction, so the pop runs first and the new walkthroughs entry survives it.
                clearBackStack()
            }
        }

        handleDeepLink(WALKTHROUGHS, null)
    }

    @UiThread
    fun LOGIN(clearBackStack:Boolean) {
        if (clearBackStack) {
            clearBackStack()
        }

        handleDeepLink(LOGIN, null)
    }

    @UiThread
    fun STORES() {
        handleDeepLink(STORES, null)
    }

    @UiThread
    fun STATUS(clearBackStack:Boolean) {
        if (clearBackStack) {
            clearBackStack()
        }

        handleDeepLink(STATUS, null)
    }

    /**
     * Same as LOGIN(Boolean), but the login screen also receives encryptedMsisdn through its
     * argument Bundle.
     */
    @UiThread
    fun LOGIN(clearBackStack:Boolean, encryptedMsisdn: String?) {
        if (clearBackStack) {
            clearBackStack()
        }

        val args = Bundle()
        args.putString("encryptedMsisdn", encryptedMsisdn)

        handleDeepLink(LOGIN, args)
    }

    /**
     * Also passes extra under "deeplink", for the login screen to use as it sees fit.
     */
    @UiThread
    fun LOGIN(clearBackStack:Boolean, encryptedMsisdn: String?, extra: String?) {
        if (clearBackStack) {
            clearBackStack()
        }

        val args = Bundle()
        args.putString("encryptedMsisdn", encryptedMsisdn)
        args.putString("deeplink", extra)

        handleDeepLink(LOGIN, args)
    }

    /**
     * Opens WebViewFragment on a target address. openUrl uses this for plain http(s) links, and
     * playStore and playStoreApp use it when no store app can take the intent.
     */
    @UiThread
    fun WEBVIEW(clearBackStack:Boolean, title:String?, target:String?, ignoreBrowsingHistory: Boolean) {
        if (clearBackStack) {
            clearBackStack()
        }

        val args = Bundle()
        args.putString("title", title)
        args.putString("target", target)
        args.putBoolean("ignoreBrowsingHistory", ignoreBrowsingHistory)

        handleDeepLink(WEBVIEW, args)
    }

    /**
     * Shares WEBVIEW's path but supplies inline markup under "html" instead of a "target" address.
     */
    @UiThread
    fun WEBVIEW_HTML(clearBackStack:Boolean, title:String?, html:String?, ignoreBrowsingHistory: Boolean) {
        if (clearBackStack) {
            clearBackStack()
        }

        val args = Bundle()
        args.putString("title", title)
        args.putString("html", html)
        args.putBoolean("ignoreBrowsingHistory", ignoreBrowsingHistory)

        handleDeepLink(WEBVIEW, args)
    }

    @UiThread
    fun REMIND_PASSWORD() {
        handleDeepLink(REMIND_PASSWORD, null)
    }

    /**
     * Tab screens are not pushed as fragments. goHome returns to HomeFragment and selects the tab
     * by id.
     */
    @UiThread
    fun DASHBOARD() {
        goHome(R.id.action_dashboard)
    }

    /**
     * data may be null. When it is not, openDeepLink stores it in HomeFragment's arguments under
     * its canonical class name.
     */
    @UiThread
    fun HOME(data: WModel?, clearBackStack:Boolean) {
        if (clearBackStack) {
            clearBackStack()
        }
        handleDeepLink(HOME, data)
    }

    @UiThread
    fun BUNDLES() {
        goHome(R.id.action_bundles)
    }

    @UiThread
    fun CHANGE_EMAIL() {
        handleDeepLink(CHANGE_EMAIL, null)
    }

    @UiThread
    fun SIEBEL_CAMPAIGNS(data: SiebelCampaigns?) {
        handleDeepLink(SIEBEL_CAMPAIGNS, data)
    }

    @UiThread
    fun SPEED_TEST_TERMS(data: SpeedTest?) {
        handleDeepLink(SPEED_TEST_TERMS, data)
    }

    /**
     * Returns to home first, so the schedule screen is added on top of HomeFragment rather than on
     * whatever was showing.
     */
    @UiThread
    fun SPEED_TEST_SCHEDULE(data: SpeedTest?) {
        popToHome()
        handleDeepLink(SPEED_TEST_SCHEDULE, data)
    }

    /**
     * Builds the Bundle directly so that it can carry the day position. The SpeedTest goes under
     * its canonical class name, the same key openDeepLink uses for model data, so the fragment
     * reads it the same way in both paths.
     */
    @UiThread
    fun SPEED_TEST_DEVICE_CHECK(data: SpeedTest?, dayNum: Int) {
        val args = Bundle()
        args.putSerializable(SpeedTest::class.java.canonicalName, data)
        args.putInt("position", dayNum)
        handleDeepLink(SPEED_TEST_DEVICE_CHECK, args)
    }

    @UiThread
    fun SPEED_TEST_ONE_TERMS() {
        handleDeepLink(SPEED_TEST_ONE_TERMS, null)
    }

    @UiThread
    fun SPEED_TEST_ONE_DEVICE_CHECK() {
        val args = Bundle()
        handleDeepLink(SPEED_TEST_ONE_DEVICE_CHECK, null)
    }

    @UiThread
    fun SPEED_TEST_ONE_MEASUREMENT() {
        handleDeepLink(SPEED_TEST_ONE_MEASUREMENT, null)
    }

    @UiThread
    fun INBOX() {
        handleDeepLink(INBOX, null)
    }

    @UiThread
    fun CHANGE_PASSWORD(clearBackstack:Boolean) {
        if (clearBackstack) {
            clearBackStack()
        }
        handleDeepLink(CHANGE_PASSWORD, null)
    }

    @UiThread
    fun COMMUNICATION_SETTINGS() {
        handleDeepLink(COMMUNICATION_SETTINGS, null)
    }

    @UiThread
    fun NEWSLETTER_REGISTRATION() {
        handleDeepLink(NEWSLETTER_REGISTRATION, null)
    }

    @UiThread
    fun TOPUP() {
        goHome(R.id.action_topup)
    }

    /**
     * Stores amount and bankDeepLinking only when they are non-null, so absent keys mean that no
     * value was given. The Bundle is put into Q.topupArgs before the tab switch is requested.
     */
    @UiThread
    fun TOPUP_AMOUNT(amount: Long?, bankDeepLinking: Boolean?) {
        val args = Bundle()
        if (amount != null) {
            args.putLong("amount", amount)
        }
        if (bankDeepLinking != null) {
            args.putBoolean("bankDeepLinking", bankDeepLinking)
        }
        Q.topupArgs = args
        goHome(R.id.action_topup)
    }

    @UiThread
    fun LIBRARIES(args: Bundle?) {
        handleDeepLink(LIBRARIES, args)
    }

    //region Helpers
    fun getUri(path: String?) : Uri.Builder {
        // Builds an in-app link for any path so that callers can add query parameters.
        // BUNDLE_DETAILS and BUNDLE_GROUP_DETAILS rely on it.
        return Uri.Builder()
            .scheme(SCHEME)
            .authority(SCREEN_AUTHORITY)
            .appendPath(path)
            .clearQuery()
    }

    /**
     * Parses a string link, such as one from a push payload or a server, and routes it through the
     * Uri overload.
     */
    @UiThread
    fun handleDeepLink(target: String?, data:Any?) {
        handleDeepLink(Uri.parse(target), data)
    }

    /**
     * Routing order: links with the app scheme, the second literal scheme, or an allowed host open
     * in-app. Otherwise http and https open in the in-app web view, sms and tel go to system apps,
     * and any other scheme is dropped without notice. An https link whose host is in
     * allowedAuthorities therefore opens a screen rather than a web page.
     */
    @UiThread
    fun handleDeepLink(deepLink: Uri?, data:Any?) {
        if (deepLink == null) {
            LogHelper.with(NavigationManager::class.java)
                .e("handleDeepLink", "deepLink == null")
            // openDeepLink returns at once for a null link, so this call only logs the failure and
            // does nothing more.
            openDeepLink(null, null)
            return
        }

        // A link without a scheme, such as a bare relative path, ends here with nothing opened.
        val scheme = deepLink.scheme ?: return
        // Opaque links such as tel: or sms: carry no host
        val host = deepLink.host?.lowercase(Locale.ENGLISH)
        if (UtilitiesHelper.isEmpty(scheme)) {
            return
        }

        // The second literal is compared case-sensitively, unlike SCHEME.
        if (scheme.equals(SCHEME, true) || scheme == "OP8y7o9yc7yepb" || (host != null && allowedAuthorities.contains(host))) {
            openDeepLink(deepLink.toCustomDeeplink(), data)
            return
        }

        if (scheme.equals("https", true) || scheme.equals("http", true)) {
            openUrl(deepLink)
        } else if (scheme.equals("sms", true)) {
            sms(deepLink)
        } else if (scheme.equals("tel", true)) {
            tel(deepLink)
        }
    }

    /**
     * Posts the work to the main looper, so it runs after any clearBackStack or popToHome already
     * posted. data must be a Bundle, a WModel or null, because anything else fails the WModel cast
     * inside the post. It returns without action for a null link or a destroyed FragmentManager.
     */
    @UiThread
    fun openDeepLink(deepLink: Uri?, data: Any?) {
        if (deepLink == null || fragmentManager.isDestroyed) {
            return
        }
        Handler(Looper.getMainLooper()).post {
            val path = deepLink.path
            if (TextUtils.isEmpty(path)) {
                return@post
            }
            val fragment:MainFragment?
            val ft = fragmentManager.beginTransaction()
            // Fades apply to enter, exit, pop-enter and pop-exit, so back navigation also fades.
            ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)

            // Removes the first slash, which is the leading one, so "/screen/login" becomes
            // "screen/login" and matches PATH_LOGIN.
            val screen = path!!.replaceFirst("/".toRegex(), "")

            // A caller's Bundle is used as it is, and the query parameters below are written into
            // it.
            var args = if (data is Bundle) {
                data
            } else {
                Bundle().apply {
                    if (data != null) {
                        // Model objects are keyed by their canonical class name, so each fragment
                        // looks up its model by its own model class.
                        putSerializable(data.javaClass.canonicalName, data as WModel)
                    }
                }
            }

            // Non-empty query values are copied as strings and override same-named keys already in
            // args. For example, "?id=42&extra=bundle" gives args "id"="42" and "extra"="bundle",
            // while "id=" with an empty value is skipped.
            val queryNames = deepLink.queryParameterNames
            if (queryNames != null) {
                for (queryName in queryNames) {
                    val queryValue = deepLink.getQueryParameter(queryName)
                    if (UtilitiesHelper.isEmpty(queryValue)) {
                        continue
                    }
                    args.putString(queryName, queryValue)
                }
            }

            // Each branch yields the fragment to add, or null when no fragment applies. The
            // bundles, top-up, store and social branches act themselves and return, so neither
            // home injection nor a transaction follows them.
            fragment = when (screen) {
                PATH_WALKTHROUGHS -> {
                    WalkthroughsFragment.newInstance(args)
                }
                PATH_LOGIN -> {
                    LoginFragment.newInstance(args)
                }
                PATH_REMIND_PASSWORD -> {
                    RemindPasswordFragment.newInstance(args)
                }
                PATH_DASHBOARD -> {
                    DashboardFragment.newInstance(args)
                }
                PATH_STATUS -> {
                    StatusFragment.newInstance(args)
                }
                PATH_BUNDLES -> {
                    // BUNDLES goes through goHome, which posts further work. The in-progress
                    // transaction is abandoned without being committed.
                    BUNDLES()
                    return@post
                }
                PATH_SIEBEL_CAMPAIGNS -> {
                    SiebelCampaignsFragment.newInstance(args)
                }
                PATH_DATA_JUMP -> {
                    // args is replaced with a new Bundle, so query values and model data are
                    // dropped and only "extra"="data_jump" reaches BundlesFragment.
                    args = Bundle()
                    args.putString("extra", "data_jump")
                    BundlesFragment.newInstance(args)
                }
                PATH_TOPUP -> {
                    TOPUP()
                    return@post
                }
                PATH_CHANGE_EMAIL -> {
                    ChangeEmailFragment.newInstance(args)
                }
                PATH_CHANGE_PASSWORD -> {
                    ChangePasswordFragment.newInstance(args)
                }
                PATH_COMMUNICATION_SETTINGS -> {
                    CommunicationSettingsFragment.newInstance(args)
                }
                PATH_NEWSLETTER_REGISTRATION -> {
                    NewsletterFragment.newInstance(args)
                }
                // Chooses between two implementations by two availability checks in order. When
                // neither passes, fragment is null and nothing is added.
                PATH_STORES -> {
                    if (Q.isGMSAvailable(context)) {
                        StoresFragment.newInstance(args)
                    } else {
                        if (Q.isHMSAvailable(context)) {
                            StoresHMSFragment.newInstance(args)
                        } else {
                            null
                        }
                    }
                }
                PATH_BUNDLE_DETAILS -> {
                    BundlesFragment.newInstance(args)
                }
                PATH_ABOUT -> {
                    AboutFragment.newInstance(args)
                }
                PATH_WEBVIEW -> {
                    WebViewFragment.newInstance(args)
                }
                PATH_LIBRARIES -> {
                    LibrariesFragment.newInstance(args)
                }
                PATH_INBOX -> {
                    if (Q.isGMSAvailable(context)) {
                        InboxFragment.newInstance(args)
                    } else {
                        if (Q.isHMSAvailable(context)) {
                            InboxHMSFragment.newInstance(args)
                        } else {
                            null
                        }
                    }
                }
                PATH_INFO -> {
                    GenericInfoFragment.newInstance(args)
                }
                PATH_HOME -> {
                    HomeFragment.newInstance(args)
                }
                PATH_COUNTDOWN -> {
                    CountdownFragment.newInstance(args)
                }
                PATH_REFERAFRIEND -> {
                    ReferAFriendFragment.newInstance(args)
                }
                PATH_ORDER_SIM -> {
                    OrderSIMFragment.newInstance(args)
                }
                PATH_SPEED_TEST_TERMS -> {
                    SpeedTestTermsFragment.newInstance(args)
                }
                PATH_SPEED_TEST_SCHEDULE -> {
                    SpeedTestScheduleFragment.newInstance(args)
                }
                PATH_SPEED_TEST_DEVICE_CHECK -> {
                    if (Q.isGMSAvailable(context)) {
                        SpeedTestDeviceCheckFragment.newInstance(args)
                    } else {
                        if (Q.isHMSAvailable(context)) {
                            SpeedTestDeviceCheckHMSFragment.newInstance(args)
                        } else {
                            null
                        }
                    }
                }
                PATH_SPEED_TEST_ONE_TERMS -> {
                    SpeedTestOneTermsFragment.newInstance(args)
                }
                PATH_SPEED_TEST_ONE_DEVICE_CHECK -> {
                    SpeedTestOneDeviceCheckFragment.newInstance(args)
                }
                PATH_SPEED_TEST_ONE_MEASUREMENT -> {
                    SpeedTestOneMeasurementFragment.newInstance(args)
                }
                // Takes the store developer id from the "android" query parameter. Without that
                // parameter nothing opens. playStore handles its own failures, and anything else
                // thrown here is caught and ignored.
                PATH_PLAY_STORE -> {
                    try {
                        if (args.containsKey("android")) {
                            val value = args.getString("android")
                            playStore(context, value)
                        }
                    } catch (e:Exception) {
                        // DO NOTHING
                    }
                    return@post
                }
                // Opens the "url" query value with an external viewer through url().
                PATH_SOCIAL -> {
                    try {
                        if (args.containsKey("url")) {
                            val value = args.getString("url")
                            url(context, value)
                        }
                    } catch (e:Exception) {
                        // DO NOTHING
                    }
                    return@post
                }
                else -> {
                    null
                }
            }

            // If deeplink is NOT walkthroughs/home then:
            if (screen != PATH_WALKTHROUGHS &&
                screen != PATH_HOME &&
                screen != PATH_LOGIN && // or login screen
                screen != PATH_CHANGE_PASSWORD
            ) {
                // With no HomeFragment but a signed-in user, home is added first and executed at
                // once, so the requested screen sits above it and back returns there. The listed
                // entry screens are excluded because they are either home itself or shown without
                // a user.
                val homeFragment = fragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName)
                // Then if home screen is unavailable then initialize home
                if (homeFragment == null && WApplication.activeUser != null) {
                    // Puts the active user into the same args Bundle, under User's canonical class
                    // name, before HomeFragment is created from it.
                    args.putSerializable(User::class.java.canonicalName, WApplication.activeUser)
                    if (!fragmentManager.isDestroyed) {
                        fragmentManager.beginTransaction()
                            .add(R.id.layout_container, HomeFragment.newInstance(args), HomeFragment::class.java.simpleName)
                            .addToBackStack(HomeFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                        fragmentManager.executePendingTransactions()
                    }
                }
            }

            if (fragment != null) {
                // Removes any fragment already tagged with this class name, synchronously, before
                // the add. As a result the container keeps at most one tagged instance per
                // fragment class, and the new one takes over the tag.
                val oldFragment = fragmentManager.findFragmentByTag(fragment.javaClass.simpleName) as BaseFragment?
                if (!fragmentManager.isDestroyed && oldFragment != null) {
                    fragmentManager.beginTransaction().remove(oldFragment).commitNowAllowingStateLoss()
                }
                // The back-stack entry is named after the class. This lets WALKTHROUGHS and
                // popToHome pop back to an entry by that name.
                ft.add(R.id.layout_container, fragment, fragment.javaClass.simpleName).addToBackStack(fragment.javaClass.simpleName)
                ft.commitAllowingStateLoss()
            }

            // Runs the queued add straight away, so findFragmentByTag sees the new fragment on the
            // next navigation call.
            if (!fragmentManager.isDestroyed) {
                fragmentManager.executePendingTransactions()
            }
        }
    }

    /**
     * Shows a web link inside the app, using the app name as the title and keeping the browsing
     * history.
     */
    fun openUrl(deepLink:Uri) {
        WEBVIEW(false, context.getString(R.string.app_name), deepLink.toString(), false)
    }

    /**
     * Pops every back-stack entry, because a null name with INCLUSIVE clears the whole stack. The
     * pop is posted, so callers that go on to handleDeepLink get the clear first, and any
     * exception from the pop is swallowed.
     */
    @UiThread
    fun clearBackStack() {
        if (fragmentManager.isDestroyed) {
            return
        }

        Handler(Looper.getMainLooper()).post {
            try {
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } catch (e: Exception) {}
        }
    }

    /**
     * Without a HomeFragment this rebuilds home through HOME(null, true), which clears the stack
     * first. Otherwise it pops to the home entry and keeps it, so only screens above home are
     * removed.
     */
    @UiThread
    fun popToHome() {
        if (fragmentManager.isDestroyed) {
            return
        }
        val homeFragment = fragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName)
        if (homeFragment == null) {
            HOME(null, true)
        } else {
            fragmentManager.popBackStack(HomeFragment::class.java.simpleName, 0)
        }
    }

    /**
     * The HomeEvent is posted after popToHome has queued its work on the same looper, so the tab
     * switch is requested once home has been restored or recreated.
     */
    @UiThread
    fun goHome(tabId:Int) {
        popToHome()
        Handler(Looper.getMainLooper()).post { EventBus.getDefault().post(HomeEvent(tabId)) }
    }

    @UiThread
    fun BUNDLE_DETAILS(id:String?, clearBackStack: Boolean) {
        if (clearBackStack) {
            popToHome()
        }
        // Produces a link like ".../screen/bundles/details?id=7&extra=bundle", and openDeepLink
        // turns its query into BundlesFragment arguments.
        handleDeepLink(getUri(PATH_BUNDLE_DETAILS)
            .appendQueryParameter("id", id)
            .appendQueryParameter("extra", "bundle")
            .build(), null)
    }

    /**
     * Same as BUNDLE_DETAILS except that "extra" is "bundle_group", which lets BundlesFragment
     * show a group instead of a single bundle.
     */
    @UiThread
    fun BUNDLE_GROUP_DETAILS(id:String?, clearBackStack: Boolean) {
        if (clearBackStack) {
            popToHome()
        }
        handleDeepLink(getUri(PATH_BUNDLE_DETAILS)
            .appendQueryParameter("id", id)
            .appendQueryParameter("extra", "bundle_group")
            .build(), null)
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. Failures
     * such as a missing dialer are printed and otherwise ignored.
     */
    fun tel(deepLink:Uri?) {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = deepLink
            // NEW_TASK is needed because context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ACTION_SENDTO with an sms: Uri opens a messaging app addressed to that number. Errors are
     * printed only.
     */
    fun sms(deepLink:Uri) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO, deepLink)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tries the Play Store app on the developer page for value. When starting it throws, for
     * example because no activity handles the intent, the same page opens in the in-app web view.
     * ctx must be non-null in both paths.
     */
    @UiThread
    fun playStore(ctx: Context?, value:String?) {
        try {
            val playStore = Intent(Intent.ACTION_VIEW)
            playStore.data = Uri.parse("https://play.google.com/store/apps/dev?id=$value")
            playStore.setPackage("com.android.vending")
            ctx!!.startActivity(playStore)
        } catch (e:Exception) {
            e.printStackTrace()

            WEBVIEW(
                false,
                ctx!!.getString(R.string.wind_apps),
                "https://play.google.com/store/apps/dev?id=$value",
                false)
        }
    }

    /**
     * Like playStore, but it targets one app's details page, and the web-view fallback uses the
     * app name as its title.
     */
    @UiThread
    fun playStoreApp(ctx: Context?, value:String?) {
        try {
            val playStore = Intent(Intent.ACTION_VIEW)
            playStore.data = Uri.parse("https://play.google.com/store/apps/details?id=$value")
            playStore.setPackage("com.android.vending")
            ctx!!.startActivity(playStore)
        } catch (e:Exception) {
            e.printStackTrace()

            WEBVIEW(
                false,
                ctx!!.getString(R.string.app_name),
                "https://play.google.com/store/apps/details?id=$value",
                false)
        }
    }

    /**
     * Hands value to any external viewer. Parse or start failures, including a null ctx, are
     * printed and nothing else happens.
     */
    @UiThread
    fun url(ctx: Context?, value:String?) {
        try {
            val urlIntent = Intent(Intent.ACTION_VIEW)
            urlIntent.data = Uri.parse(value)
            ctx!!.startActivity(urlIntent)
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }
    //endregion
}
