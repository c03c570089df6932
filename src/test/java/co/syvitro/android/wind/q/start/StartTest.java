package co.syvitro.android.wind.q.start;

import static org.junit.Assert.assertEquals;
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
import co.syvitro.android.wind.q.activity.MainActivity;

/** The start: the launcher opens the walkthrough, a deep link opens its screen, the guest entry reaches the dashboard. */
public class StartTest extends AppTest {

    private static MainActivity launch(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        StartApp.settle(1500);
        return activity;
    }

    private static View shown(MainActivity activity, int id) {
        View v = activity.findViewById(id);
        return v != null && v.isShown() ? v : null;
    }

    @Test
    public void launcherShowsTheWalkthroughWithItsGuestEntry() {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertNotNull(shown(activity, R.id.view_pager));
        assertNotNull(shown(activity, R.id.signInB));
        assertEquals(activity.getString(R.string.walkthrough_free_entrance),
                ((android.widget.TextView) activity.findViewById(R.id.freeTV)).getText().toString());
    }

    @Test
    public void deepLinkOpensTheLoginScreen() {
        MainActivity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("myq://deeplink/screen/login")));
        assertNotNull(shown(activity, R.id.msisdnET));
    }

    @Test
    public void guestEntryLoadsTheConfigurationAndShowsItsTiles() {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        activity.findViewById(R.id.freeTV).performClick();
        StartApp.settle(3000);
        RecyclerView tiles = (RecyclerView) shown(activity, R.id.dashboardRV);
        assertNotNull(tiles);
        assertTrue(tiles.getAdapter().getItemCount() > 0);
    }
}
