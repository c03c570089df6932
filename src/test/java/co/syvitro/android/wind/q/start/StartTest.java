/*
 * Drives MainActivity under Robolectric through the ways a user first reaches it: the launcher
 * intent, a deep link, the guest entry with and without a reachable configuration server, and a
 * signed-in session where taps are checked. Each test starts the activity through launch and reads
 * views through shown. A view counts only when it exists and is actually on screen. The
 * configuration-failure test points the configuration base URL at a dead port through a system
 * property. A finally block then puts the stub backend's URL back, so later tests in the same run
 * still reach it.
 */
package co.syvitro.android.wind.q.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import co.syvitro.android.wind.q.AppTest;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.Ui;
import stubs.backend.Backend;
import co.syvitro.android.wind.q.activity.MainActivity;

/** The start: the launcher opens the walkthrough, a deep link opens its screen, the guest entry reaches the dashboard. */
public class StartTest extends AppTest {

    private static MainActivity launch(Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible;
        // StartApp.settle(1500) then gives the started screen time before the caller looks at its
        // views.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        StartApp.settle(1500);
        return activity;
    }

    private static View shown(MainActivity activity, int id) {
        View v = activity.findViewById(id);
        // isShown is true only when the view and each of its ancestors are visible and attached,
        // so a view inside a hidden layout yields null just like an absent one.
        return v != null && v.isShown() ? v : null;
    }

    @Test
    public void launcherShowsTheWalkthroughWithItsGuestEntry() {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertNotNull(shown(activity, R.id.view_pager));
        assertNotNull(shown(activity, R.id.signInB));
        // The label is compared with the string resource, not a literal, so the check holds
        // whatever the resource's text is.
        assertEquals(activity.getString(R.string.walkthrough_free_entrance),
                ((android.widget.TextView) activity.findViewById(R.id.freeTV)).getText().toString());
    }

    @Test
    public void deepLinkOpensTheLoginScreen() {
        // The deep link's screen/login path must land on the login form; the MSISDN field being on
        // screen is the proof.
        MainActivity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("myq://deeplink/screen/login")));
        assertNotNull(shown(activity, R.id.msisdnET));
    }

    @Test
    public void aFingersTapReachesTheViewThatTakesItAndAPagersShownPage() {
        MainActivity activity = Ui.login(Backend.USERNAME_A, Backend.PASSWORD_A);
        // Dialogs raised after login would cover the dashboard; iterating a copy keeps the loop
        // independent of changes that dismiss makes to the shown-dialog list.
        for (android.app.Dialog d : new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs())) d.dismiss();
        StartApp.settle(300);
        // The status tile's inner layout takes no clicks: the tile around it does, and opens the status pages.
        View inner = StartApp.find(activity, "mainL");
        // The tap goes to a view that cannot take clicks, so the status tabs appearing shows the
        // click reached the enclosing tile.
        assertFalse(inner.isClickable());
        StartApp.tap(inner);
        StartApp.settle(1500);
        assertNotNull(Ui.find(activity, "tabs"));

        // Back leaves the status pages for the dashboard, where the top-up action lives.
        activity.getOnBackPressedDispatcher().onBackPressed();
        StartApp.settle(500);
        StartApp.tap(StartApp.find(activity, "action_topup"));
        StartApp.settle(1500);
        // The top-up pager's first page is shown; its last page (the code) lies beside it, off the screen.
        int[] at = new int[2];
        StartApp.find(activity, "actionsCL").getLocationInWindow(at);
        // getLocationInWindow writes x then y into at; an x from 0 up to but not including the
        // decor view's width puts the first page's actions on screen.
        assertTrue(at[0] >= 0 && at[0] < activity.getWindow().getDecorView().getWidth());
    }

    @Test
    public void guestEntryLoadsTheConfigurationAndShowsItsTiles() {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        activity.findViewById(R.id.freeTV).performClick();
        StartApp.settle(3000);
        RecyclerView tiles = (RecyclerView) shown(activity, R.id.dashboardRV);
        assertNotNull(tiles);
        assertTrue(tiles.getAdapter().getItemCount() > 0);
        // The first tile of the guest configuration shows its title and takes the list's width.
        View first = tiles.getChildAt(0);
        android.widget.TextView title = first.findViewById(R.id.titleTV);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertTrue(title.getText().length() > 0);
        assertEquals(tiles.getWidth(), first.findViewById(R.id.mainL).getWidth());
    }

    @Test
    public void guestEntryLeavesTheIntroWhenTheConfigurationFails() throws Exception {
        // The configuration server can't be reached: a loopback port that nothing listens on.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        System.setProperty("q.config.base_url", "http://localhost:" + closed.getLocalPort());
        try {
            MainActivity activity = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            activity.findViewById(R.id.freeTV).performClick();
            StartApp.settle(3000);
            // The screen's texts are the failure message, so a failing run shows which screen
            // appeared instead of the bottom navigation.
            assertNotNull(Ui.texts(activity).toString(), shown(activity, R.id.bottomNavBar));
        } finally {
            // backend comes from AppTest; restoring its URL undoes the override even when the
            // assertion fails.
            System.setProperty("q.config.base_url", backend.url());
        }
    }
}
