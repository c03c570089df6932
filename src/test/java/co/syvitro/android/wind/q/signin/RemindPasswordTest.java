/*
 * Walks the remind-password flow for account A: the number, the SMS code read from the backend, a
 * new password and the confirmation. After that, the old password is refused and the new one signs
 * in. A wrong code keeps the user on the code step with the wrong-code message.
 */
package co.syvitro.android.wind.q.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import co.syvitro.android.wind.q.R;
import stubs.backend.Backend;

/** Remind password: number, the code sent by SMS, a new password, which then signs in. */
public class RemindPasswordTest extends SignInTest {

    /**
     * Differs from PASSWORD_A, so the test can show that the old password stops working.
     */
    private static final String NEW_PASSWORD = "Kalinixta#2025";

    @Test
    public void theNewPasswordSignsIn() {
        launch();
        openRemindPassword();
        type("codeEt", backend.lastOtp(A));
        tap("actionB");
        until("the password step", () -> shown("passwordET") && text("titleTV").equals(string(R.string.change)));
        type("passwordET", NEW_PASSWORD);
        tap("actionB");
        until("the confirmation", () -> shown("yesB") && text("titleTV").equals(string(R.string.remind_password_success)));
        tap("yesB");

        // The confirmation leads back to the login screen, where the old password must now fail
        // with the backend's message.
        loginWithPasswordOnTheLoginScreen(Backend.PASSWORD_A);
        until("the old password refused", () -> shown("messageTV") && text("messageTV").equals("Λάθος όνομα χρήστη ή κωδικός."));
        tap("errorL/inputL/actionB"); // the error lies over the form: "try again" closes it
        until("the form again", () -> !shown("messageTV"));
        type("passwordET", NEW_PASSWORD);
        tap("actionB");
        untilDashboardOf("12,50");
        assertEquals(A, activeMsisdn());
    }

    @Test
    public void aWrongCodeStaysOnTheCodeStep() {
        launch();
        openRemindPassword();
        String code = backend.lastOtp(A);
        type("codeEt", code.equals("000000") ? "111111" : "000000");
        tap("actionB");
        until("the error", () -> shown("messageTV") && text("messageTV").equals(string(R.string.error_wrong_otp)));
        assertFalse(shown("passwordET"));
        assertTrue(shown("codeEt"));
    }

    private void openRemindPassword() {
        tap("signInB");
        tap("modeToUsernameTV");
        tap("forgotTV");
        until("the remind password screen", () -> shown("remindPasswordInfoTV"));
        type("msisdnET", A);
        tap("actionB");
        // The wait also requires the backend to have issued a code, since both tests read lastOtp
        // right after.
        until("the code step", () -> shown("codeEt") && backend.lastOtp(A) != null);
    }

    private void loginWithPasswordOnTheLoginScreen(String password) {
        until("the login screen", () -> shown("modeToUsernameTV"));
        tap("modeToUsernameTV");
        type("usernameET", Backend.USERNAME_A);
        type("passwordET", password);
        tap("actionB");
    }
}
