/*
 * Starts the app cold on its intro and waits for the intro's screen report, which only arrives
 * through the analytics backend. It then switches the language and checks that the event's data
 * names English. Next it builds the restarted activity from the intent the switch started and
 * enters without an account. Finally it waits for that action's event and the dashboard's screen
 * report.
 */
package co.syvitro.android.wind.q.push;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import co.syvitro.android.wind.q.AppTest;
import co.syvitro.android.wind.q.Ui;
import co.syvitro.android.wind.q.activity.MainActivity;

import static org.junit.Assert.assertTrue;

/** The app's analytics (AnalyticsHelper): screens opened and the user's actions, with their data, reach Opal. */
public class OpalAnalyticsTest extends AppTest {

    @Test
    public void screensAndActionsWithTheirDataReachOpal() {
        MainActivity intro = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Ui.until(() -> Ui.find(intro, "langIV") != null && backend.opalScreens().contains("Intro"), 10000);

        // the language switch restarts the app in English
        Ui.click(intro, "langIV");
        // The event's extra data is JSON text; the check looks for the Language key set to en.
        Ui.until(() -> backend.opalEventExtra("General", "Language_Change") != null, 10000);
        assertTrue(backend.opalEventExtra("General", "Language_Change"),
                backend.opalEventExtra("General", "Language_Change").contains("\"Language\":\"en\""));

        // The language switch starts a new MainActivity, and Robolectric does not run started
        // activities itself, so the test builds it from that intent.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, Ui.nextStarted(5000)).setup().get();
        Ui.until(() -> Ui.find(again, "freeTV") != null, 10000);
        Ui.click(again, "freeTV");
        Ui.until(() -> backend.opalEventExtra("User_Management", "Free_Entrance") != null
                && backend.opalScreens().contains("Dashboard"), 15000);
    }
}
