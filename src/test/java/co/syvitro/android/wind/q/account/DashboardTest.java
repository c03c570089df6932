/*
 * Signs in and checks the home screen: the balances shown, tab switching driven by a HomeEvent on
 * the default EventBus, the chat WebView's URL, pull-to-refresh after a backend change, and the
 * two answers to the strategy dialog shown to the second line. Assertion messages carry the
 * visible texts, so a failure shows what was on screen.
 */
package co.syvitro.android.wind.q.account;

import android.webkit.WebView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.SignedInTest;
import co.syvitro.android.wind.q.event.HomeEvent;
import co.syvitro.android.wind.q.start.StartApp;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tabs and the dashboard of a signed-in user. */
public class DashboardTest extends SignedInTest {

    @Test
    public void dashboardShowsTheAccountsBalancesFromTheStandIn() {
        signInClosingOffer();
        assertTrue(texts().toString(), shows("12,50 €"));
        assertTrue(shows("3.000"));
        assertTrue(shows("maria"));
    }

    @Test
    public void homeTabsSwitchOnHomeEvent() {
        signInClosingOffer();
        // The event goes through the global EventBus, and settle gives the home screen time to
        // switch before its texts are read.
        EventBus.getDefault().post(new HomeEvent(R.id.action_bundles));
        settle(2500);
        assertTrue(texts().toString(), shows("Internet 10GB") || shows("Ομιλία 100"));
        assertFalse("the dashboard is hidden under the bundles tab", shows("12,50 €"));
        EventBus.getDefault().post(new HomeEvent(R.id.action_dashboard));
        settle(1500);
        assertTrue(shows("12,50 €"));
    }

    @Test
    public void chatButtonOpensTheChatPage() {
        signInClosingOffer();
        click("supportFAB");
        // The search covers the whole window, not just the top screen, and takes the first shown
        // WebView.
        WebView web = findWeb(activity.getWindow().getDecorView());
        assertNotNull(web);
        assertEquals(backend.url() + "/chat/QchatbotAndr.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pullToRefreshShowsTheBalanceChangedInTheBackend() {
        signInClosingOffer();
        // The 500 cents are added in the backend only; after settling, the screen still shows
        // 12,50 €, so a new amount can come only from the refresh.
        backend.topUp(Backend.MSISDN_A, 500);
        settle(1000);
        assertTrue(texts().toString(), shows("12,50 €"));
        StartApp.pull(activity, view("refresh_layout"));
        // The result of waitFor is ignored; the next assertion fails with the texts if 12,50 €
        // plus 5,00 €, that is 17,50 €, never appears.
        waitFor(() -> shows("17,50 €"), 10000);
        assertTrue(texts().toString(), shows("17,50 €"));
    }

    @Test
    public void strategyOfferTopsUp() {
        signInByCode(Backend.MSISDN_B);
        assertNotNull("no strategy dialog", dialog());
        assertTrue(texts(dialog()).toString(), shows(dialog(), "Παράγγειλε δεύτερη SIM και μοιράσου τα πακέτα σου."));
        clickIn(dialog(), "yesB");
        assertNull(dialog());
        waitFor(() -> view("ammountsRV") != null, 5000);
        assertNotNull(texts().toString(), view("ammountsRV"));
    }

    @Test
    public void strategyOfferOrdersASim() {
        signInByCode(Backend.MSISDN_B);
        // Answering no closes the dialog and leads straight to the screen whose titleInfoTV and
        // subtitleTV are checked.
        clickIn(dialog(), "noB");
        assertNull(dialog());
        assertEquals("Δεύτερη SIM για το σπίτι", ((android.widget.TextView) view("titleInfoTV")).getText().toString());
        assertEquals("Δωρεάν αποστολή", ((android.widget.TextView) view("subtitleTV")).getText().toString());
    }

    private static WebView findWeb(android.view.View v) {
        // isShown also checks the ancestors, so a WebView under a hidden group is skipped even
        // though the walk descends into it; the search is depth-first and returns the first match.
        if (v instanceof WebView && v.isShown()) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWeb(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
