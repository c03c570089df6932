/*
 * Opens the app with each kind of link in a new activity and names the fragment that ends on top
 * of layout_container, comparing it with the screen expected for that path. Links under screen/
 * are checked in bulk, other schemes and hosts must reach the same screens, and external links
 * must start an intent outside the app.
 */
package co.syvitro.android.wind.q.info;

import co.syvitro.android.wind.q.Ui;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import co.syvitro.android.wind.q.AppTest;
import co.syvitro.android.wind.q.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every link NavigationManager parses opens its screen, whichever form the link comes in. */
public class DeepLinkTest extends AppTest {

    /** The screen a link's fragment (the newest one in the container) is, or null. */
    private static String opened(MainActivity activity) {
        // Fragments are scanned from the newest down; only those placed in layout_container count,
        // fragments in other containers are passed over, and null comes back if none is there.
        FragmentManager fm = activity.getSupportFragmentManager();
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getId() == co.syvitro.android.wind.q.R.id.layout_container) return list.get(i).getClass().getSimpleName();
        }
        return null;
    }

    @Test
    public void everyScreenPathOpensItsScreen() {
        // A LinkedHashMap keeps the listed order, so links open in that order and mismatches are
        // reported in it.
        Map<String, String> screens = new LinkedHashMap<>();
        screens.put("walkthroughs", "WalkthroughsFragment");
        screens.put("login", "LoginFragment");
        screens.put("login/remind", "RemindPasswordFragment");
        screens.put("info?text=Hello", "GenericInfoFragment");
        screens.put("dashboard", "DashboardFragment");
        screens.put("freezingOffers", "CountdownFragment");
        screens.put("referafriend", "ReferAFriendFragment");
        screens.put("home", "HomeFragment");
        screens.put("status", "StatusFragment");
        // Several paths share a fragment: bundles and topup open HomeFragment like home, and
        // data_jump and bundle details open BundlesFragment.
        screens.put("bundles", "HomeFragment");
        screens.put("data_jump", "BundlesFragment");
        screens.put("siebel_campaigns", "SiebelCampaignsFragment");
        screens.put("speed_test/terms", "SpeedTestTermsFragment");
        screens.put("speed_test/schedule", "SpeedTestScheduleFragment");
        screens.put("speed_test/device_check", "SpeedTestDeviceCheckFragment");
        screens.put("speed_test/one/terms", "SpeedTestOneTermsFragment");
        screens.put("speed_test/one/device_check", "SpeedTestOneDeviceCheckFragment");
        screens.put("speed_test/one/measurement", "SpeedTestOneMeasurementFragment");
        screens.put("topup", "HomeFragment");
        screens.put("about", "AboutFragment");
        screens.put("about/libraries", "LibrariesFragment");
        screens.put("inbox", "InboxFragment");
        screens.put("stores", "StoresFragment");
        screens.put("settings/change_email", "ChangeEmailFragment");
        screens.put("settings/change_password", "ChangePasswordFragment");
        screens.put("settings/communication_settings", "CommunicationSettingsFragment");
        screens.put("settings/newsletter_registration", "NewsletterFragment");
        // The target is percent-encoded because it is itself a URI carried as a query value.
        screens.put("webview?target=file%3A%2F%2F%2Fandroid_asset%2Findex_en.html", "WebViewFragment");
        screens.put("sim/order", "OrderSIMFragment");
        screens.put("bundles/details?id=B-DATA-1&extra=bundle", "BundlesFragment");
        // Mismatches are collected rather than asserted one by one, so one run lists every wrong
        // path with the fragment it opened.
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, String> e : screens.entrySet()) {
            // Ui.open puts the deeplink scheme and host in front, builds a new MainActivity and
            // settles 1.5 s, so each path starts from a new activity.
            String got = opened(Ui.open("screen/" + e.getKey()));
            if (!e.getValue().equals(got)) wrong.add(e.getKey() + " opened " + got);
        }
        assertTrue(wrong.toString(), wrong.isEmpty());
    }

    @Test
    public void theOpalSchemeAndTheSiteHostsAreReadAsTheAppsOwnLinks() {
        // This scheme and the two site hosts below are read like the deeplink links, so the same
        // screen/ paths map to the same fragments.
        assertEquals("AboutFragment", opened(Ui.open(Uri.parse("OP8y7o9yc7yepb://deeplink/screen/about"))));
        assertEquals("LibrariesFragment", opened(Ui.open(Uri.parse("https://www.app.example/screen/about/libraries"))));
        assertEquals("AboutFragment", opened(Ui.open(Uri.parse("http://portal.sys.example/screen/about"))));
        // any other web page opens in the app's web view
        assertEquals("WebViewFragment", opened(Ui.open(Uri.parse("https://elsewhere.example/page"))));
    }

    @Test
    public void externalLinksLeaveTheAppAndAnUnknownPathOpensNothing() {
        MainActivity activity = Ui.open("external/store?android=DEV-ID");
        // nextStarted skips permission request intents, so this is the store intent the link
        // produced, with the android parameter put in as the developer id.
        Intent store = Ui.nextStarted(3000);
        assertEquals("https://play.google.com/store/apps/dev?id=DEV-ID", String.valueOf(store.getData()));
        assertEquals("com.android.vending", store.getPackage());
        Ui.open("external/social?url=https%3A%2F%2Fsocial.example%2Fq");
        assertEquals("https://social.example/q", String.valueOf(Ui.nextStarted(3000).getData()));

        String before = opened(Ui.open("screen/home"));
        assertEquals("HomeFragment", before);
        // Home is opened first to show what it gives; an unknown screen path ends on the same
        // HomeFragment.
        assertEquals("HomeFragment", opened(Ui.open("screen/no_such_screen")));
    }
}
