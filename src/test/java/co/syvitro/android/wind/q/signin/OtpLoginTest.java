/*
 * Checks phone-number login with the SMS code. An SMS carrying the code fills the code field, and
 * a line without an email must also supply an email, a newsletter answer and the terms. The resend
 * link stays disabled through a five-minute countdown. A wrong code shows the backend's message
 * and leaves no active user, and only an SMS from the operator's sender fills the field.
 */
package co.syvitro.android.wind.q.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;

import java.time.Duration;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.q.R;
import stubs.backend.Backend;

/** Login by phone number and the one-time code the stand-in sends by SMS. */
public class OtpLoginTest extends SignInTest {

    @Test
    public void theSmsCodeAndTheAskedEmailAndTermsSignIn() throws Exception {
        launch();
        tap("signInB");
        type("msisdnET", B);
        tap("actionB");
        until("the code step", () -> shown("codeEt"));
        // The SMS arrives as a raw PDU broadcast, and the app is expected to read the code out of
        // it, so the field matches the backend's last code without any typing.
        receiveSms(backend.lastSmsPdu(B));
        assertEquals(backend.lastOtp(B), text("codeEt"));

        // The line has no email yet: email, newsletter answer and terms come before the button takes a tap.
        type("emailEt", "nikos@mail.example");
        tap("newletterOFF");
        // The newsletter answer alone is not enough; the button still waits for the terms.
        assertFalse(takesTap("actionB"));
        tap("termsON");
        tap("actionB");
        untilDashboardOf("3,00");
        assertEquals(B, activeMsisdn());
        assertTrue(WApplication.activeUser.isOTP());
        until("the account saved", () -> saved(B));
    }

    @Test
    public void resendWaitsForTheCountdownThenSendsANewCode() {
        launch();
        tap("signInB");
        type("msisdnET", A);
        tap("actionB");
        until("the code step", () -> shown("retryTV"));
        String first = backend.lastOtp(A);
        assertFalse(view("retryTV").isEnabled());
        assertEquals(string(R.string.resend_sms_in) + " 05:00", text("retryTV"));

        // Advancing the main looper's clock by the full five minutes runs the countdown to its end
        // without real waiting; settled then lets the views update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        settled();
        assertEquals(string(R.string.resend_sms), text("retryTV"));
        tap("retryTV");
        until("a new code", () -> !first.equals(backend.lastOtp(A)));
        assertFalse(view("retryTV").isEnabled());
    }

    @Test
    public void aWrongCodeShowsTheBackendsMessage() {
        launch();
        tap("signInB");
        type("msisdnET", A);
        tap("actionB");
        until("the code step", () -> shown("codeEt"));
        String code = backend.lastOtp(A);
        // Picks a code that differs from the real one, even when the real one is 000000.
        type("codeEt", code.equals("000000") ? "111111" : "000000");
        tap("actionB");
        until("the error", () -> shown("messageTV") && text("messageTV").equals("Ο κωδικός είναι λάθος ή έχει λήξει."));
        assertNull(WApplication.activeUser);
    }

    @Test
    public void onlyTheOperatorsSmsFillsTheCodeAndItsLeadingZeroStays() {
        launch();
        tap("signInB");
        type("msisdnET", A);
        tap("actionB");
        until("the code step", () -> shown("codeEt"));
        receiveSms(Backend.smsPdu("BANK", "Your code is 482913."));
        assertEquals("", text("codeEt"));
        // The code 012345 is compared as text, so a leading zero dropped by treating the code as a
        // number would fail here.
        receiveSms(Backend.smsPdu(Backend.SMS_SENDER, "Code 012345 valid for 10 minutes."));
        assertEquals("012345", text("codeEt"));
    }
}
