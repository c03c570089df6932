package co.syvitro.android.wind.q.push;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.SignedInTest;
import co.syvitro.android.wind.q.Ui;
import co.syvitro.android.wind.q.activity.MainActivity;
import stubs.backend.Backend;

import static co.syvitro.android.wind.q.push.PushTest.opalDevice;
import static org.junit.Assert.assertTrue;

/**
 * Signing in and out of the app signs the device's user in and out of Opal; notifications refused at the start
 * turn push off in Opal.
 */
public class OpalUserTest extends SignedInTest {

    @Test
    public void signInAndOutAndRefusedNotificationsReachOpal() {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("myq://deeplink/screen/login"))).setup();
        activity = controller.get();
        // the SDK's registration turns push on while the start's notification question waits; the user says "not now"
        assertTrue("the device's push on in Opal", waitFor(() -> opalDevice() != null && backend.opalDevices().contains(opalDevice())
                && backend.opalPushEnabled(opalDevice()), 15000));
        String device = opalDevice();
        answerPermissionRequest(false);
        assertTrue("push turned off in Opal", waitFor(() -> !backend.opalPushEnabled(device), 15000));

        click(R.id.modeToUsernameTV);
        type(R.id.usernameET, Backend.USERNAME_A);
        type(R.id.passwordET, Backend.PASSWORD_A);
        click(R.id.loginButton, R.id.actionB);
        String user = backend.encryptedMsisdn(Backend.MSISDN_A);
        assertTrue("the user in Opal", waitFor(() -> user.equals(backend.opalUser(device)), 15000));

        assertTrue("the dashboard", waitFor(() -> shown(R.id.balanceTV) != null, 10000));
        Ui.closeDialogs(activity);
        tap("thumbIV");
        tap("settingsIV/actionB"); // the active account's settings
        tap("logout");
        assertTrue("the default user in Opal", waitFor(() -> backend.opalUser(device) == null, 15000));
    }
}
