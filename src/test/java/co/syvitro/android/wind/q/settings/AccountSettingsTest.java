package co.syvitro.android.wind.q.settings;

import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.SignedInTest;
import stubs.backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The account settings of the dashboard's settings sheet: email, password, communication choices, newsletter. */
public class AccountSettingsTest extends SignedInTest {

    private EditText field(int id) {
        return (EditText) shown(id);
    }

    @Test
    public void emailChangesFromTheSettingsSheet() {
        signIn();
        click(R.id.settingsIV, R.id.actionB);
        click(R.id.changeEmail);
        assertTrue(waitFor(() -> shown(R.id.emailET) != null, 3000));

        type(R.id.emailET, "maria.new@example.com");
        click(R.id.inputL, R.id.actionB);
        assertTrue(waitFor(() -> "maria.new@example.com".equals(backend.email(Backend.MSISDN_A)), 5000));
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Το email σου άλλαξε."), 3000));
    }

    @Test
    public void aMalformedEmailIsRefusedBeforeItIsSent() {
        String email = backend.email(Backend.MSISDN_A);
        signIn();
        open("myq://deeplink/screen/settings/change_email");
        assertTrue(waitFor(() -> shown(R.id.emailET) != null, 3000));
        assertFalse(shown(R.id.inputL, R.id.actionB).isEnabled());

        type(R.id.emailET, "maria@example");
        click(R.id.inputL, R.id.actionB);
        settle(500);
        assertEquals(activity.getString(R.string.error_invalid_email), String.valueOf(field(R.id.emailET).getError()));
        assertEquals(email, backend.email(Backend.MSISDN_A));
    }

    @Test
    public void theNewPasswordSignsInAndTheOldOneNoLonger() {
        String changed = "Kalinychta#2025";
        try {
            signIn();
            open("myq://deeplink/screen/settings/change_password");
            assertTrue(waitFor(() -> shown(R.id.newPasswordET) != null, 3000));
            type(R.id.passwordET, Backend.PASSWORD_A);
            type(R.id.newPasswordET, changed);
            click(R.id.inputL, R.id.actionB);
            assertTrue(dialogText(), waitFor(() -> dialogText().contains("Ο κωδικός σου άλλαξε."), 5000));
            assertEquals(changed, WApplication.activeUser.getPassword());

            controller.pause().stop().destroy();
            WApplication.activeUser = null;
            signIn(Backend.USERNAME_A, Backend.PASSWORD_A);
            assertTrue(screenText(), waitFor(() -> screenText().contains("Λάθος όνομα χρήστη ή κωδικός."), 5000));
            assertNull(WApplication.activeUser);
            controller.pause().stop().destroy();
            signIn(Backend.USERNAME_A, changed);
            assertTrue(waitFor(() -> WApplication.activeUser != null && shown(R.id.balanceTV) != null, 10000));
        } finally {
            backend.setPassword(Backend.MSISDN_A, Backend.PASSWORD_A);
        }
    }

    @Test
    public void aWrongCurrentPasswordIsShownOnItsField() {
        signIn();
        open("myq://deeplink/screen/settings/change_password");
        assertTrue(waitFor(() -> shown(R.id.newPasswordET) != null, 3000));
        type(R.id.passwordET, "not-my-password");
        type(R.id.newPasswordET, "Kalinychta#2025");
        click(R.id.inputL, R.id.actionB);
        assertTrue(waitFor(() -> field(R.id.passwordET).getError() != null, 5000));
        assertEquals("Ο τρέχων κωδικός είναι λάθος.", field(R.id.passwordET).getError().toString());
    }

    @Test
    public void communicationChoicesAreShownAndSaved() {
        signIn();
        open("myq://deeplink/screen/settings/communication_settings");
        assertTrue(waitFor(() -> shown(R.id.windON) != null && ((RadioButton) shown(R.id.windON)).isChecked(), 5000));
        assertTrue(((RadioButton) shown(R.id.thirdON)).isChecked());

        click(R.id.windOFF);
        click(R.id.inputL, R.id.actionB);
        assertTrue(waitFor(() -> !backend.communication(Backend.MSISDN_A)[0], 5000));
        assertArrayEquals(new boolean[] {false, true}, backend.communication(Backend.MSISDN_A));
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Οι επιλογές σου αποθηκεύτηκαν."), 3000));
    }

    @Test
    public void newsletterSubscribesTheAccountsEmail() {
        signIn();
        open("myq://deeplink/screen/settings/newsletter_registration");
        assertTrue(waitFor(() -> shown(R.id.emailET) != null, 3000));
        String email = field(R.id.emailET).getText().toString();
        assertEquals(backend.email(Backend.MSISDN_A), email);

        click(R.id.QB);
        assertTrue(waitFor(() -> email.equals(backend.newsletterEmail(Backend.MSISDN_A)), 5000));
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Εγγράφηκες στο newsletter."), 3000));
    }
}
