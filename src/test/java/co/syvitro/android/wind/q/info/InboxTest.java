/*
 * Drives the inbox screen opened by deep link and checks its rows, its analytics report and what
 * opening a campaign does. It waits for the campaign rows to appear, then taps one. It then waits
 * for the backend to record that campaign read for this device, for the activity the tap starts
 * and for the action event. Rows are found by the exact text they hold, so a title's leading
 * bullet decides which row matches before and after reading.
 */
package co.syvitro.android.wind.q.info;

import co.syvitro.android.wind.q.Ui;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import co.syvitro.android.wind.q.AppTest;
import co.syvitro.android.wind.q.activity.MainActivity;
import co.syvitro.android.wind.q.push.PushTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The inbox: the Opal campaigns kept for the device, opened from the list. */
public class InboxTest extends AppTest {

    /**
     * Depth-first search of the view tree that returns true at the first TextView whose whole text
     * equals the given text; contentEquals compares full content, so a title with or without its
     * bullet matches only itself.
     */
    private static boolean has(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Searches only the rows the RecyclerView has laid out as children, so a row off screen gives
     * null just like an absent one; it also gives null when the list view is not found.
     */
    private static View row(MainActivity activity, String title) {
        RecyclerView list = (RecyclerView) Ui.find(activity, "bundlesRV");
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), title)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void inboxListsTheCampaignsAndOpeningOneMarksItReadAndFollowsItsAction() {
        MainActivity activity = Ui.open("screen/inbox");
        assertEquals("InboxFragment", InfoTest.topName(activity));
        // Polls for up to 15 seconds because the rows arrive asynchronously; while a campaign is
        // unread its row text starts with a bullet.
        Ui.until(() -> row(activity, "\u2022 Double data this weekend") != null, 15000);
        assertNotNull(row(activity, "\u2022 Welcome to Q"));
        // the screen is reported to Opal's analytics
        Ui.until(() -> backend.opalScreens().contains("Inbox"), 10000);

        String device = PushTest.opalDevice();
        String campaign = backend.opalCampaign("Double data this weekend");
        row(activity, "\u2022 Double data this weekend").performClick();
        // Read time is kept per campaign and per device, which is why both ids are fetched before
        // the click.
        Ui.until(() -> backend.opalReadAt(campaign, device) > 0, 10000);
        Intent opened = Ui.nextStarted(10000);
        assertEquals("OP8y7o9yc7yepb://deeplink/screen/bundles", String.valueOf(opened.getData()));
        Ui.until(() -> backend.opalEvents().contains("Bundles@" + campaign), 10000);
        // the list shows it read
        Ui.until(() -> row(activity, "Double data this weekend") != null, 10000);
        // The other campaign still has its bullet, so opening one campaign leaves the rest unread.
        assertTrue(row(activity, "\u2022 Welcome to Q") != null);
    }
}
