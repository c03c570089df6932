/*
 * Turns in-app deep links and some external URIs into screen changes. handleDeepLink sorts a Uri
 * by scheme and host: app links go to showScreen, web and file links to the in-app web view, and
 * sms and tel links to system intents. showScreen posts a runnable to the main looper that maps
 * the path to a fragment and adds it to R.id.layout_container. Each fragment is tagged and named
 * on the back stack with its simple class name, and later lookups and pops depend on that. The
 * open* helpers may post a clear step first, and the main looper runs posted work in the order it
 * was posted.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.logging.Logger2
import app.stores.map.AboutFragment
import app.stores.map.BaseFragment2
import app.stores.map.BundlesFragment2
import app.stores.map.ChangeEmailFragment
import app.stores.map.ChangePasswordFragment
import app.stores.map.CommunicationSettingsFragment
import app.stores.map.CountdownFragment
import app.stores.map.DashboardFragment
import app.stores.map.DeviceCheckFragment
import app.stores.map.GenericInfoFragment
import app.stores.map.HomeFragment
import app.stores.map.InboxFragment
import app.stores.map.InboxPlaceholderFragment
import app.stores.map.LibrariesFragment
import app.stores.map.LoginFragment
import app.stores.map.NewsletterFragment
import app.stores.map.OrderSimFragment
import app.stores.map.RemindPasswordFragment
import app.stores.map.SiebelCampaignsFragment
import app.stores.map.SpeedTestDeviceCheckFragment
import app.stores.map.SpeedTestScheduleFragment
import app.stores.map.SpeedTestTermsFragment
import app.stores.map.StatusFragment2
import app.stores.map.StoresMapFragment
import app.stores.map.StoresMapFragment2
import app.stores.map.WalkthroughFragment
import app.stores.map.WebPaymentFragment
import app.util.StringUtils
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.q.Q
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.activity.MainActivity
import co.syvitro.android.wind.q.event.HomeEvent
import co.syvitro.android.wind.q.fragment.SpeedMapFragment
import co.syvitro.android.wind.q.fragment.SpeedMapHMSFragment
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * Holds the Context, used for strings, intents and service checks, and the FragmentManager that
 * every screen change goes through.
 */
class DeepLinkNavigator(private val context: Context, private val fragmentManager: FragmentManager) {

    /**
     * Hosts whose http or https links are handled as app deep links instead of web pages. The
     * check compares the whole lowercased host, so a subdomain not listed here does not match.
     */
    private val allowedHosts: ArrayList<String> =
        ArrayList(listOf("portal.carrier.example", "www.carrier-app.example", "carrier-app.example"))

    /**
     * The model goes to showScreen as the extra, so a non-null WModel is stored in the fragment's
     * Bundle under its class's canonical name.
     */
    fun openHome(model: WModel?, clearStack: Boolean) {
        if (clearStack) {
            clearBackStack()
        }
        handleDeepLink(homeUri, model)
    }

    fun openLogin(clearStack: Boolean) {
        if (clearStack) {
            clearBackStack()
        }
        handleDeepLink(loginUri,null)
    }

    /**
     * The Bundle becomes the fragment's arguments as it is, so LoginFragment reads the value under
     * the "encryptedMsisdn" key.
     */
    fun openLoginWithMsisdn(clearStack: Boolean, encryptedMsisdn: String?) {
        if (clearStack) {
            clearBackStack()
        }
        val args = Bundle()
        args.putString("encryptedMsisdn", encryptedMsisdn)
        handleDeepLink(loginUri, args)
    }

    fun openWalkthroughs(clearStack: Boolean) {
        if (clearStack) {
            // If a walkthrough fragment is already present, the manager pops back to its entry
            // with flags 0, which keeps that entry. No new fragment is added in that case.
            if (fragmentManager.J(WalkthroughFragment::class.java.simpleName) != null) {
                fragmentManager.popBackStack(WalkthroughFragment::class.java.simpleName, 0)
            } else {
                clearBackStack()
                handleDeepLink(walkthroughsUri, null)
            }
        } else {
            handleDeepLink(walkthroughsUri, null)
        }
    }

    /**
     * The three values reach WebPaymentFragment as string and boolean arguments under these keys,
     * because showScreen uses this Bundle directly.
     */
    fun openWebView(clearStack: Boolean, title: String?, target: String?, showActions: Boolean) {
        if (clearStack) {
            clearBackStack()
        }
        val args = Bundle()
        args.putString("title", title)
        args.putString("target", target)
        args.putBoolean("ignoreBrowsingHistory", showActions)
        handleDeepLink(webviewUri, args)
    }

    /**
     * The clear is posted rather than run at once, so it runs before any showScreen runnable
     * posted after it. An open* call with clearStack set therefore clears first and then adds its
     * screen. Exceptions thrown during the clear are swallowed.
     */
    fun clearBackStack() {
        if (fragmentManager.E) {
            return
        }
        val mainHandler = Handler(Looper.getMainLooper())
        val myRunnable: Runnable = object : Runnable {
            override fun run() {
                try {
                    fragmentManager.b0(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                } catch (ignored: Exception) { }
            }
        }
        mainHandler.post(myRunnable)
    }

    /**
     * Returns a builder for the given path with the myq scheme and the deeplink authority, so
     * callers can add query parameters before building.
     */
    fun buildDeepLinkBuilder(deepLink: String?): Uri.Builder {
        return Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath(deepLink)
            .clearQuery()
    }

    /**
     * returnToHome may post its own runnables first. The HomeEvent is posted after them, so it is
     * delivered once the home screen work already queued has run.
     */
    fun navigateToHomeTab(tab: Int) {
        returnToHome()
        Handler(Looper.getMainLooper()).post { EventBus.getDefault().post(HomeEvent(tab)) }
    }

    /**
     * Dispatches on the scheme. A null Uri is logged and passed to showScreen, whose runnable
     * returns at once. A Uri with an empty scheme, or a scheme not listed below, does nothing.
     */
    fun handleDeepLink(deepLink: Uri?, extra: Any?) {
        if (deepLink == null) {
            Logger2.getLogger(DeepLinkNavigator::class.java).log("handleDeepLink", "deepLink == null")
            showScreen(null, null)
            return
        }
        val schema = deepLink.scheme
        // The host is lowercased with a fixed locale, so matching does not change with the device
        // language.
        val host = deepLink.host?.toLowerCase(Locale.ENGLISH)
        if (StringUtils.isEmpty(schema)) {
            return
        }
        if (schema.equals("myq", ignoreCase = true) || schema == "OP8y7o9yc7yepb" || (host != null && allowedHosts.contains(host))) {
            // Keeps the path, fragment and encoded query and replaces the scheme and authority, so
            // showScreen only has to look at the path.
            val link: Uri =
                Uri.Builder().scheme("myq").authority("deeplink").path(deepLink.path).fragment(deepLink.fragment).encodedQuery(deepLink.encodedQuery).build()
            showScreen(link, extra)
            return
        }
        // Any other http or https link, and any file link below, opens in the in-app web view
        // without clearing the back stack.
        if (schema.equals("https", ignoreCase = true) || schema.equals("http", ignoreCase = true)) {
            openInWebView(deepLink)
            return
        }
        if (schema.equals("file", ignoreCase = true)) {
            openInWebView(deepLink)
            return
        }
        // FLAG_ACTIVITY_NEW_TASK allows the Context to start the activity even when it is not an
        // Activity. A failure, such as no app handling the intent, is only printed.
        if (schema.equals("sms", ignoreCase = true)) {
            try {
                val smsIntent = Intent("android.intent.action.SENDTO", deepLink)
                smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(smsIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        // The DIAL action opens the dialer with the number filled in and does not place the call.
        // A failure is only printed.
        if (schema.equals("tel", ignoreCase = true)) {
            try {
                val callIntent = Intent("android.intent.action.DIAL")
                callIntent.data = deepLink
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(callIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
    }

    fun handleDeepLinkString(deepLink: String?, extra: Any?) {
        handleDeepLink(Uri.parse(deepLink), extra)
    }

    /**
     * When E is true, nothing is posted and the request is dropped. All checks and fragment work
     * below run later, on the main thread.
     */
    fun showScreen(deepLink: Uri?, extra: Any?) {
        // Fragment work is posted on the main thread.
        if (!fragmentManager.E){
            val mainHandler = Handler(Looper.getMainLooper())
            val myRunnable: Runnable = object : Runnable {
                override fun run() {
                    var validDeepLink = false
                    // A path that is null or empty does not match any screen, so the runnable
                    // returns without starting a transaction.
                    if (deepLink == null) return
                    val path = deepLink.path
                    if (!TextUtils.isEmpty(path)) {
                        validDeepLink = true
                    }

                    if (!validDeepLink) {
                        return
                    }

                    val ft = fragmentManager.beginTransaction()
                    ft.setCustomAnimations(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out,
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    )

                    var fragment: Fragment? = null
                    // Removes only the leading slash. For example, "/screen/login/remind" becomes
                    // "screen/login/remind". The comparisons below are exact, so
                    // "/screen/bundles/" gives "screen/bundles/", which matches nothing and leaves
                    // fragment null.
                    val screen = Regex("/").replaceFirst(path!!, "")

                    // Extract any parameters form the Uri so we can pass them to the fragments bundle
                    val args =
                            if ((extra is Bundle)) {
                                // A Bundle extra is used as the arguments as it is, so the query
                                // values written below are added to the caller's Bundle.
                                extra
                            } else {
                                // A non-null extra that is not a Bundle is cast to WModel and
                                // stored under its class's canonical name. A null extra gives an
                                // empty Bundle.
                                val b = Bundle()
                                if (extra != null) {
                                    b.putSerializable(
                                            extra.javaClass.canonicalName,
                                            extra as WModel?
                                    )
                                }
                                b
                            }

                    // Each query parameter with a non-empty value is copied as a string and
                    // overwrites any entry with the same key from the extra. For example,
                    // ?id=5&title= adds only "id"="5".
                    val queryParameterNames = deepLink.queryParameterNames
                    if (queryParameterNames != null) {
                        for (name in queryParameterNames) {
                            val value = deepLink.getQueryParameter(name)
                            if (!StringUtils.isEmpty(value)) {
                                args.putString(name, value)
                            }
                        }
                    }

                    if (screen == "screen/walkthroughs") {
                        fragment = WalkthroughFragment()
                        fragment.arguments = args
                    } else if (screen == "screen/login") {
                        fragment = LoginFragment()
                        fragment.arguments = args
                    } else if (screen == "screen/login/remind") {
                        fragment = RemindPasswordFragment()
                        fragment.arguments = args
                    } else if (screen == "screen/dashboard") {
                        fragment = DashboardFragment()
                        fragment.arguments = args
                    } else if (screen == "screen/status") {
                        fragment = StatusFragment2()
                        fragment.arguments = args
                    } else if (screen == "screen/bundles") {
                        // Short-circuit this one
                        navigateToHomeTab(R.id.action_bundles)
                        // The bundles and topup screens switch tabs on the home screen through
                        // navigateToHomeTab. They return before any transaction, so the home-first
                        // step and the final F() call do not run for them.
                        return
                    } else if (screen == "screen/siebel_campaigns") {
                        fragment = SiebelCampaignsFragment()
                        fragment.arguments = args
                    } else if (screen == "screen/topup") {
                        // Short-circuit this one
                        navigateToHomeTab(R.id.action_topup)
                        return
                    } else if (screen == "screen/settings/change_email") {
                        fragment = ChangeEmailFragment()
                        fragment.arguments = args
                    } else if (screen == "screen/settings/change_password") {
                        fragment = ChangePasswordFragment()
                        fragment.arguments = args
                    } else if (screen == "screen/settings/communication_settings") {
                        fragment = CommunicationSettingsFragment()
                        fragment.arguments = args
                    } else if (screen == "screen/settings/newsletter_registration") {
                        fragment = NewsletterFragment()
                        fragment.arguments = args
                    } else if (screen == "screen/stores") {
                        // The Play check is tried first and the Huawei check second. When both
                        // return false, fragment stays null and no screen is added for this path.
                        // The inbox, speed map and device check branches follow the same rule.
                        if (Q.isPlayServicesAvailable(context)) {
                            fragment = StoresMapFragment()
                            fragment.arguments = args
                        } else if (Q.isHuaweiServicesAvailable(context)) {
                            fragment = StoresMapFragment2()
                            fragment.arguments = args
                        }
                    } else if (screen == "screen/bundles/details") {
                        fragment = BundlesFragment2()
                        fragment.arguments = args
                    } else if (screen == "screen/about") {
                        fragment = AboutFragment()
                        fragment.arguments = args
                    } else if (screen == "screen/webview") {
                        fragment = WebPaymentFragment()
                        fragment.arguments = args
                    } else if (screen == "screen/about/libraries") {
                        fragment = LibrariesFragment()
                        fragment.arguments = args
                    } else if (screen == "screen/inbox") {
                        if (Q.isPlayServicesAvailable(context)) {
                            fragment = InboxFragment()
                            fragment.arguments = args
                        } else if (Q.isHuaweiServicesAvailable(context)) {
                            fragment = InboxPlaceholderFragment()
                            fragment.arguments = args
                        }
                    } else if (screen == "screen/info") {
                        fragment = GenericInfoFragment()
                        fragment.arguments = args
                    } else if (screen == "screen/home") {
                        fragment = HomeFragment()
                        fragment.arguments = args
                    } else if (screen == "screen/freezingOffers") {
                        fragment = CountdownFragment()
                        fragment.arguments = args
                    } else if (screen == "screen/sim/order") {
                        fragment = OrderSimFragment()
                        fragment.arguments = args
                    } else if (screen == "screen/speed_test/terms") {
                        fragment = SpeedTestTermsFragment()
                        fragment.arguments = args
                    } else if (screen == "screen/speed_test/schedule") {
                        fragment = SpeedTestScheduleFragment()
                        fragment.arguments = args
                    } else if (screen == "screen/about/speed_maps") {
                        if (Q.isPlayServicesAvailable(context)) {
                            fragment = SpeedMapFragment.newInstance(args)
                        } else if (Q.isHuaweiServicesAvailable(context)) {
                            fragment = SpeedMapHMSFragment.newInstance(args)
                        }
                    } else if (screen == "screen/speed_test/device_check") {
                        if (Q.isPlayServicesAvailable(context)) {
                            fragment = SpeedTestDeviceCheckFragment()
                            fragment.arguments = args
                        } else if (Q.isHuaweiServicesAvailable(context)) {
                            fragment = DeviceCheckFragment()
                            fragment.arguments = args
                        }
                    } else if (screen == "external/store") {
                        // The store and social links open outside the app using a single argument.
                        // A missing key does nothing, and any exception is ignored.
                        try {
                            if (args.containsKey("android")) {
                                val id = args.getString("android")
                                openPlayStoreDeveloper(context, id)
                            }
                        } catch (ignored: Exception) { }
                        return
                    } else if (screen == "external/social") {
                        try {
                            if (args.containsKey("url")) {
                                openExternalUrl(context, args.getString("url"))
                            }
                        } catch (ignored: Exception) { }
                        return
                    }

                    // Apart from these four screens, the home fragment is added first when it is
                    // missing and a user is signed in, so the target screen sits on top of home.
                    // This also happens when the path matched no screen.
                    if (screen != "screen/walkthroughs" && screen != "screen/home" && screen != "screen/login" && screen != "screen/settings/change_password") {
                        // The current user is written into the shared args Bundle, and that Bundle
                        // is also given to the home fragment.
                        if (fragmentManager.J(HomeFragment::class.java.simpleName) == null && WApplication.currentUser != null) {
                            args.putSerializable(User::class.java.canonicalName, WApplication.currentUser)
                            // Always present the home screen first when possible.
                            if (!fragmentManager.E) {
                                // This is a separate transaction with the same tag and back-stack
                                // name that returnToHome later pops to. It is started before the
                                // target screen's transaction, so home is added first.
                                val fm: FragmentTransaction = fragmentManager.beginTransaction()
                                val thisFt = HomeFragment()
                                thisFt.arguments = args
                                fm.add(
                                        R.id.layout_container,
                                        thisFt,
                                        HomeFragment::class.java.simpleName
                                )
                                    .addToBackStack(HomeFragment::class.java.simpleName)
                                    .l()
                                fragmentManager.F()
                            }
                        }
                    }
                    if (fragment != null) {
                        // Finds an earlier fragment of the same class by its tag. If one exists, a
                        // separate transaction calls h on it before the new instance is added.
                        val existingFragment: BaseFragment2? = fragmentManager
                                .J(fragment.javaClass.simpleName) as BaseFragment2?
                        if (!fragmentManager.E && existingFragment != null) {
                            val tran: FragmentTransaction = fragmentManager.beginTransaction()
                            tran.h(existingFragment)
                            tran.e()
                        }
                        // The simple class name is used as both the tag and the back-stack name.
                        // openWalkthroughs and returnToHome depend on this naming.
                        ft.add(
                                R.id.layout_container,
                                fragment,
                                fragment.javaClass
                                        .simpleName
                        )
                            .addToBackStack(fragment.javaClass.simpleName)
                            .l()
                    }
                    // F is called even when fragment is null, for example after the home-first
                    // step alone.
                    if (!fragmentManager.E) {
                        fragmentManager.F()
                    }
                }
            }
            mainHandler.post(myRunnable)
        }
    }

    /**
     * Shows the whole URI string in the web view under the app name title, and keeps the current
     * back stack.
     */
    fun openInWebView(deepLink: Uri) {
        openWebView(false, context.getString(R.string.app_name), deepLink.toString(), false)
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added here. A failure to start the activity is only printed.
     */
    private fun openExternalUrl(packageContext: Context, url: String?) {
        try {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(url)
            packageContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Targets the store app package first. If that fails, the catch block shows the same developer
     * page in the in-app web view under the R.string.wind_apps title.
     */
    fun openPlayStoreDeveloper(packageContext: Context?, developerId: String?) {
        try {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse("https://play.google.com/store/apps/dev?id=$developerId")
            intent.setPackage("com.android.vending")
            packageContext!!.startActivity(intent)
        }
        catch (e: Exception) {
            e.printStackTrace()
            openWebView(false, packageContext!!.getString(R.string.wind_apps), "https://play.google.com/store/apps/dev?id=$developerId", false)
        }
    }

    /**
     * When E is true, nothing happens. Without a home fragment, the back stack is cleared and home
     * is added. Otherwise the manager pops back to the home entry with flags 0, which keeps home
     * on top.
     */
    fun returnToHome() {
        if (!fragmentManager.E) {
            if (fragmentManager.J(HomeFragment::class.java.simpleName) == null) {
                openHome(null, true)
            } else {
                fragmentManager.popBackStack(HomeFragment::class.java.simpleName, 0)
            }
        }
    }

    /**
     * Each fixed Uri is built with appendPath on the whole "screen/..." string. Its decoded path
     * is "/" plus that string, which is what showScreen compares after removing the first slash.
     */
    companion object {
        val walkthroughsUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/walkthroughs")
            .build()
        val loginUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/login")
            .build()
        val loginRemindUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/login/remind")
            .build()
        val homeUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/home")
            .build()
        val dashboardUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/dashboard")
            .build()
        val statusUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/status")
            .build()
        val bundlesUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/bundles")
            .build()
        val siebelCampaignsUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/siebel_campaigns")
            .build()
        val speedTestTermsUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/speed_test/terms")
            .build()
        val speedTestScheduleUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/speed_test/schedule")
            .build()
        val topupUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/topup")
            .build()
        val changeEmailUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/settings/change_email")
            .build()
        val changePasswordUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/settings/change_password")
            .build()
        val communicationSettingsUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/settings/communication_settings")
            .build()
        val newsletterRegistrationUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/settings/newsletter_registration")
            .build()
        val storesUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/stores")
            .build()
        val aboutUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/about")
            .build()
        val webviewUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/webview")
            .build()
        val librariesUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/about/libraries")
            .build()
        val inboxUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/inbox")
            .build()
        val freezingOffersUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/freezingOffers")
            .build()
        val simOrderUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/sim/order")
            .build()
        val speedMapsUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/about/speed_maps")
            .build()
        val deviceCheckUri: Uri = Uri.Builder()
            .scheme("myq")
            .authority("deeplink")
            .appendPath("screen/speed_test/device_check")
            .build()

        /**
         * Adds five query parameters to the sim order Uri. showScreen copies those with non-empty
         * values into OrderSimFragment's arguments under the same keys.
         */
        fun buildSimOrderUri(
                id: String?,
                title: String?,
                subtitle: String?,
                image: String?,
                clarificationsUrl: String?
        ): Uri {
            return simOrderUri
                    .buildUpon()
                    .appendQueryParameter("id", id)
                    .appendQueryParameter("title", title)
                    .appendQueryParameter("subtitle", subtitle)
                    .appendQueryParameter("image", image)
                    .appendQueryParameter("clarificationsUrl", clarificationsUrl)
                    .build()
        }

        /**
         * NEW_TASK together with CLEAR_TASK starts MainActivity as a fresh task and clears the
         * task's earlier activities. The reason code is passed as the "REASON" extra.
         */
        fun restartMainActivity(context: Context?, reason: Int) {
            val i = Intent(context, MainActivity::class.java)
            i.putExtra("REASON", reason)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context!!.startActivity(i)
        }
    }

}
