package co.syvitro.android.wind.q.push;

import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import co.syvitro.android.wind.q.AppTest;
import co.syvitro.android.wind.q.activity.MainActivity;
import co.syvitro.opal.sdk.job.TBOpalDailyStartJob;
import co.syvitro.opal.sdk.job.TBOpalMaintenanceJob;

import static co.syvitro.android.wind.q.push.PushTest.opalDevice;
import static co.syvitro.android.wind.q.push.PushTest.waitFor;
import static org.junit.Assert.assertEquals;

/** The Opal SDK's workers, scheduled when it starts, and the token FCM hands the app. */
public class OpalWorkersTest extends AppTest {

    private static WorkInfo.State state(String tag) {
        try {
            List<WorkInfo> infos = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(tag).get();
            return infos.isEmpty() ? null : infos.get(0).getState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void workersRegisterTheDeviceForPushAndTheNewTokenReachesOpal() {
        // notifications not answered yet: push is turned on by the SDK's own registration job
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        waitFor("the device's registration in Opal", () -> opalDevice() != null && backend.opalDevices().contains(opalDevice()));
        String device = opalDevice();
        waitFor("push turned on by the registration job", () -> backend.opalPushEnabled(device));
        waitFor("the registration job's end", () -> state("OP_JOB_fcm_register_for_push_job") == WorkInfo.State.SUCCEEDED);
        // the daily start (a day's period, run in its last hours) and the maintenance (online and idle) wait their turn
        assertEquals(WorkInfo.State.ENQUEUED, state(TBOpalDailyStartJob.getTAG()));
        assertEquals(WorkInfo.State.ENQUEUED, state(TBOpalMaintenanceJob.getTAG()));

        CustomFirebaseMessagingService service = Robolectric.setupService(CustomFirebaseMessagingService.class);
        service.onNewToken("fcm-token-7");
        waitFor("the token in Opal", () -> "fcm-token-7".equals(backend.opalPushToken(device)));
        assertEquals(device, opalDevice());
    }
}
