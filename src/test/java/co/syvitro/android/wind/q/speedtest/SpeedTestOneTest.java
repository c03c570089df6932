/*
 * Runs the one-off speed test reached from the About screen. With phone-state permission and the
 * backend limited to 1,000,000 bytes per second, the results must show 100% progress, with
 * download and upload between 2 and 8.5 Mbps. Without the permission, tapping save on the device
 * check asks for READ_PHONE_STATE and shows a recheck button instead of measuring. Teardown sets
 * the backend's rate to 0 after each test.
 */
package co.syvitro.android.wind.q.speedtest;

import co.syvitro.android.wind.q.Ui;
import android.Manifest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import co.syvitro.android.wind.q.AppTest;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SpeedTestOneTest extends AppTest {

    @After
    public void fullSpeed() {
        backend.measurementRate(0);
    }

    @Test
    public void measurementShowsTheSpeedTheServerGives() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        backend.measurementRate(1_000_000); // 8 Mbit/s each way
        MainActivity activity = toDeviceCheck();
        Ui.click(activity, "saveB/actionB");
        Ui.until(() -> Ui.find(activity, "measurementL") != null, 5000);

        Ui.click(activity, "bottomL/actionB");
        Ui.until(() -> Ui.find(activity, "resultsB") != null, 30000);
        Ui.click(activity, "resultsB");
        Ui.until(() -> Ui.find(activity, "downloadValueTV") != null, 10000);

        assertEquals("100%", Ui.text(activity, "progressTV"));
        // The value is shown with a comma decimal separator and a Mbps suffix, so both are
        // replaced before parsing; for example, 7,9 Mbps becomes 7.9.
        double download = Double.parseDouble(Ui.text(activity, "downloadValueTV").replace(" Mbps", "").replace(',', '.'));
        double upload = Double.parseDouble(Ui.text(activity, "uploadValueTV").replace(" Mbps", "").replace(',', '.'));
        // 1,000,000 bytes per second is 8 Mbit/s, so the upper bound leaves 0.5 over that rate,
        // and the lower bound of 2 leaves room below it.
        assertTrue("download " + download, download > 2 && download <= 8.5);
        assertTrue("upload " + upload, upload > 2 && upload <= 8.5);
    }

    @Test
    public void withoutPhonePermissionTheCheckAsksAgainInsteadOfMeasuring() {
        MainActivity activity = toDeviceCheck();
        // Clears intents started on the way in, so only what the save tap does remains.
        shadowOf(activity).clearNextStartedActivities();
        Ui.click(activity, "saveB/actionB");

        assertEquals(activity.getString(R.string.action_recheck), Ui.text(activity, "saveB/titleTV"));
        assertNull(Ui.find(activity, "measurementL"));
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
    }

    /** On LTE: About, speed test One, the terms accepted, then its device check. */
    private static MainActivity toDeviceCheck() {
        MainActivity activity = Ui.open("screen/about");
        // Reuses the scheduled test's LTE setup, so both speed test paths see the same network and
        // location state.
        ScheduledSpeedTestTest.onOperatorsLte(activity);
        Ui.click(activity, "speedTest");
        Ui.click(activity, "termsON");
        Ui.click(activity, "inputL/actionB");
        Ui.until(() -> Ui.find(activity, "saveB") != null, 5000);
        return activity;
    }
}
