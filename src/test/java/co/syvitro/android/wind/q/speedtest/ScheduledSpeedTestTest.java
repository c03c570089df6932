/*
 * Exercises the scheduled speed test from the dashboard. Each test signs in as A, sets an LTE
 * connection on the operator's network with location on, accepts the terms and reaches day one's
 * device check. With permissions granted, saving queues SpeedTestWorker, which must succeed, mark
 * run 1 FINISHED, record two downloads and post a completed notification. With permissions denied,
 * the check asks for them, shows a recheck button and the reason, and queues nothing. Setup
 * shrinks the worker's test count and gap so a run ends quickly; teardown sets them to 10 and
 * 120000 ms.
 */
package co.syvitro.android.wind.q.speedtest;

import co.syvitro.android.wind.q.Ui;
import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.LocationManager;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

import co.syvitro.android.wind.q.AppTest;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.activity.MainActivity;
import co.syvitro.android.wind.q.work.SpeedTestWorker;
import stubs.backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScheduledSpeedTestTest extends AppTest {

    @Before
    public void permissions() {
        backend.reset();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // Two measurements one second apart keep a scheduled run short; the download count checked
        // later rests on this count of 2.
        SpeedTestWorker.Companion.setTEST_COUNT(2);
        SpeedTestWorker.Companion.setTEST_GAP(1000L);
    }

    /** A phone on the operator's 4G network with location on (each context has its own telephony service). */
    static void onOperatorsLte(Context context) {
        // Each context has its own telephony manager, so this must be called with the context the
        // app reads the network from.
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(telephony).setSimOperator("20209");
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    @After
    public void restore() {
        SpeedTestWorker.Companion.setTEST_COUNT(10);
        // These are static values on the worker's companion, so they would carry over into later
        // tests if not set again here.
        SpeedTestWorker.Companion.setTEST_GAP(60000L + 60000L);
    }

    @Test
    public void scheduledTestMeasuresTheDayAndReportsItCompleted() throws Exception {
        // The count is read before login, so only this run's downloads are compared.
        int before = backend.measuredDownloads().size();
        MainActivity activity = Ui.login(Backend.USERNAME_A, Backend.PASSWORD_A);
        toDayOneCheck(activity);
        Ui.click(activity, "saveB/actionB");

        WorkManager workManager = WorkManager.getInstance(activity);
        // Waits up to 60 s for the tagged work to reach any finished state, whether succeeded,
        // failed or cancelled; success is then asserted separately.
        Ui.until(() -> finished(workManager), 60000);
        List<WorkInfo> infos = workManager.getWorkInfosByTag(SpeedTestWorker.TAG).get();
        assertEquals(WorkInfo.State.SUCCEEDED, infos.get(0).getState());
        assertEquals("FINISHED", backend.speedTestRun(Backend.MSISDN_A, 1));
        // Two more downloads: one per measurement, from the TEST_COUNT of 2.
        assertEquals(before + 2, backend.measuredDownloads().size());
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The outcome notification is posted under the id right after the worker's
        // NOTIFICATION_ID.
        Notification outcome = shadowOf(notifications).getNotification(SpeedTestWorker.NOTIFICATION_ID + 1);
        assertEquals(activity.getString(R.string.speed_test_test_notification_in_progress_completed),
                shadowOf(outcome).getContentText());
    }

    @Test
    public void refusedPermissionsQueueNoTestAndTheRecheckGivesTheReason() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        MainActivity activity = Ui.login(Backend.USERNAME_A, Backend.PASSWORD_A);
        // The prompt shown at start is for notifications and is refused, so the next prompt
        // answered is the speed test's own.
        Ui.answerPermissions(activity, false); // the notifications the app asks for at start
        toDayOneCheck(activity);

        // The check asks for both permissions, location first, and is refused again.
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE},
                Ui.answerPermissions(activity, false));
        assertEquals(activity.getString(R.string.action_recheck), Ui.text(activity, "saveB/titleTV"));
        assertEquals(activity.getString(R.string.speed_test_precondition_location_permission_failed),
                Ui.text(activity, "locationPermissionL/primaryText"));
        Ui.click(activity, "saveB/actionB");

        assertEquals(activity.getString(R.string.permissions_rationale), Ui.text(activity, "snackbar_text"));
        // Nothing is queued under the worker's tag while the permissions are missing.
        assertTrue(WorkManager.getInstance(activity).getWorkInfosByTag(SpeedTestWorker.TAG).get().isEmpty());
    }

    @Test
    public void permissionsAllowedInThePromptShowOnTheCheckAtOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        MainActivity activity = Ui.login(Backend.USERNAME_A, Backend.PASSWORD_A);
        Ui.answerPermissions(activity, false);
        toDayOneCheck(activity);
        Ui.answerPermissions(activity, true);
        assertNotEquals(activity.getString(R.string.action_recheck), Ui.text(activity, "saveB/titleTV"));
    }

    private static boolean finished(WorkManager workManager) {
        try {
            List<WorkInfo> infos = workManager.getWorkInfosByTag(SpeedTestWorker.TAG).get();
            // Only the first work info is checked; an empty list counts as not finished.
            return !infos.isEmpty() && infos.get(0).getState().isFinished();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** On LTE: the dashboard's badge, the terms accepted, then day one's device check. */
    private static void toDayOneCheck(MainActivity activity) {
        onOperatorsLte(activity);
        Ui.click(activity, "speedTestsIV");
        Ui.click(activity, "termsON");
        Ui.click(activity, "inputL/actionB");
        Ui.until(() -> Ui.find(activity, "dayOneL") != null, 5000);
        Ui.click(activity, "dayOneL/startB");
        Ui.until(() -> Ui.find(activity, "saveB") != null, 5000);
    }
}
