package co.syvitro.android.wind.q.push;

import org.junit.Test;

import co.syvitro.android.wind.q.AppTest;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.activity.MainActivity;
import co.syvitro.android.wind.q.Ui;
import stubs.backend.Backend;

import static co.syvitro.android.wind.q.push.PushTest.opalDevice;
import static co.syvitro.android.wind.q.push.PushTest.waitFor;

/** Signing in and out of the app signs the device's user in and out of Opal. */
public class OpalUserTest extends AppTest {

    @Test
    public void signInAndOutReachOpal() {
        MainActivity activity = Ui.open("screen/login");
        Ui.click(activity, "modeToUsernameTV");
        Ui.type(activity, "usernameET", Backend.USERNAME_A);
        Ui.type(activity, "passwordET", Backend.PASSWORD_A);
        Ui.click(activity, "actionB");
        Ui.until(() -> Ui.find(activity, "dashboardRV") != null && Ui.find(activity, "usernameET") == null, 15000);
        String user = backend.encryptedMsisdn(Backend.MSISDN_A);
        waitFor("the user in Opal", () -> opalDevice() != null && backend.opalDevices().contains(opalDevice())
                && user.equals(backend.opalUser(opalDevice())));

        Ui.click(activity, "thumbIV");
        activity.findViewById(R.id.logout).performClick();
        waitFor("the default user in Opal", () -> backend.opalUser(opalDevice()) == null);
    }
}
