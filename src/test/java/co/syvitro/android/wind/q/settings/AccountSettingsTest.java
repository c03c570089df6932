/*
 * Signs in with the seeded account and opens each account setting from the dashboard's sheet or by
 * its deep link. It submits the form, then checks both the backend's stored values and the
 * confirmation dialog or field error shown. The password test restores the backend password in a
 * finally block, so later sign-ins with PASSWORD_A keep working. The language test also places a
 * home-screen widget, and checks that its text follows the app into English after the restart.
 */
package co.syvitro.android.wind.q.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.SignedInTest;
import co.syvitro.android.wind.q.Ui;
import co.syvitro.android.wind.q.activity.MainActivity;
import co.syvitro.android.wind.q.start.Home;
import co.syvitro.android.wind.q.start.StartApp;
import co.syvitro.android.wind.q.appwidget.activity.StatusMediumWidgetConfigurationActivity;
import stubs.backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account settings of the dashboard's settings sheet: email, password, communication choices, newsletter, language. */
public class AccountSettingsTest extends SignedInTest {

    /**
     * Casts the shown view to EditText, for reading its text and error.
     */
    private EditText field(int id) {
        return (EditText) shown(id);
    }

    @Test
    public void emailChangesFromTheSettingsSheet() {
        signInClosingOffer();
        tap("thumbIV");
        tap("settingsIV/actionB");
        tap("changeEmail");
        assertTrue(waitFor(() -> shown(R.id.emailET) != null, 3000));

        type(R.id.emailET, "maria.new@example.com");
        click(R.id.inputL, R.id.actionB);
        assertTrue(waitFor(() -> "maria.new@example.com".equals(backend.email(Backend.MSISDN_A)), 5000));
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Το email σου άλλαξε."), 3000));
    }

    @Test
    public void aMalformedEmailIsRefusedBeforeItIsSent() {
        // Read before signing in, so the test can show later that the refused address never
        // reached the backend.
        String email = backend.email(Backend.MSISDN_A);
        signIn();
        open("myq://deeplink/screen/settings/change_email");
        assertTrue(waitFor(() -> shown(R.id.emailET) != null, 3000));
        // The submit button stays disabled while the field is empty.
        assertFalse(shown(R.id.inputL, R.id.actionB).isEnabled());

        // An address with nothing after its domain's last part is refused on the client with
        // error_invalid_email, and the backend email stays the same.
        type(R.id.emailET, "maria@example");
        click(R.id.inputL, R.id.actionB);
        settle(500);
        assertEquals(activity.getString(R.string.error_invalid_email), String.valueOf(field(R.id.emailET).getError()));
        assertEquals(email, backend.email(Backend.MSISDN_A));
    }

    @Test
    public void theNewPasswordSignsInAndTheOldOneNoLonger() {
        String changed = "Kalinychta#2025";
        // The finally block puts PASSWORD_A back even when an assertion fails, since other tests
        // sign in with it.
        try {
            signIn();
            open("myq://deeplink/screen/settings/change_password");
            assertTrue(waitFor(() -> shown(R.id.newPasswordET) != null, 3000));
            type(R.id.passwordET, Backend.PASSWORD_A);
            type(R.id.newPasswordET, changed);
            click(R.id.inputL, R.id.actionB);
            assertTrue(dialogText(), waitFor(() -> dialogText().contains("Ο κωδικός σου άλλαξε."), 5000));
            // The signed-in user's stored password follows the change.
            assertEquals(changed, WApplication.activeUser.getPassword());

            // Destroys the activity and clears the active user so the next sign-in starts from
            // nothing.
            controller.pause().stop().destroy();
            WApplication.activeUser = null;
            signIn(Backend.USERNAME_A, Backend.PASSWORD_A);
            // The old password is refused and no user becomes active.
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
        // The backend's refusal shows on the current-password field rather than in a dialog.
        assertTrue(waitFor(() -> field(R.id.passwordET).getError() != null, 5000));
        assertEquals("Ο τρέχων κωδικός είναι λάθος.", field(R.id.passwordET).getError().toString());
    }

    @Test
    public void communicationChoicesAreShownAndSaved() {
        signIn();
        open("myq://deeplink/screen/settings/communication_settings");
        // Both choices start checked as ON, which is the seeded account's state.
        assertTrue(waitFor(() -> shown(R.id.windON) != null && ((RadioButton) shown(R.id.windON)).isChecked(), 5000));
        assertTrue(((RadioButton) shown(R.id.thirdON)).isChecked());

        click(R.id.windOFF);
        click(R.id.inputL, R.id.actionB);
        // Turning the first choice off flips only element 0 of the backend's pair; the second
        // stays true.
        assertTrue(waitFor(() -> !backend.communication(Backend.MSISDN_A)[0], 5000));
        assertArrayEquals(new boolean[] {false, true}, backend.communication(Backend.MSISDN_A));
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Οι επιλογές σου αποθηκεύτηκαν."), 3000));
    }

    @Test
    public void newsletterSubscribesTheAccountsEmail() {
        signIn();
        open("myq://deeplink/screen/settings/newsletter_registration");
        assertTrue(waitFor(() -> shown(R.id.emailET) != null, 3000));
        // The field is prefilled with the account's email, and that value is what gets subscribed.
        String email = field(R.id.emailET).getText().toString();
        assertEquals(backend.email(Backend.MSISDN_A), email);

        click(R.id.QB);
        assertTrue(waitFor(() -> email.equals(backend.newsletterEmail(Backend.MSISDN_A)), 5000));
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Εγγράφηκες στο newsletter."), 3000));
    }

    @Test
    public void theOtherLanguageComesToTheAppAndItsWidgets() throws Exception {
        // Starts from the backend's seeded state, which the data offer and the widget's text below
        // depend on.
        backend.reset();
        signIn();
        // A home-screen widget of the account, on a phone that is online (the widget's update job needs it).
        StartApp.mobile(activity);
        // Home.add returns the new widget's id and its configuration intent in an Object array.
        Object[] added = Home.add("medium");
        int widget = (int) added[0];
        Activity configuration = Robolectric.buildActivity(StatusMediumWidgetConfigurationActivity.class, (Intent) added[1]).setup().get();
        Ui.settle(500);
        Ui.click(configuration, "loginButton/actionB");
        // Waits up to 20 seconds because the widget's text arrives through its update job.
        assertTrue(waitFor(() -> "προς Q".equals(widgetText(widget, R.id.v1SubTV)), 20000));
        // The seeded line's data jump offer comes once after the sign-in; the user closes it.
        assertTrue(waitFor(() -> shown(R.id.noB) != null, 5000));
        click(R.id.noB);

        tap("thumbIV");
        tap("settingsIV/actionB");
        tap("changeLanguage");
        // The confirmation dialog names the language the app will switch to.
        assertTrue(dialogText(), dialogText().contains("Η εφαρμογή θα αλλάξει στα Αγγλικά."));
        click(R.id.yesB);
        // Confirming finishes this activity and starts a fresh MainActivity, which the test builds
        // from that intent.
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, restart).setup();
        activity = controller.get();
        assertTrue(screenText(), waitFor(() -> screenText().contains("Refer a friend") && screenText().contains("My accounts"), 10000));
        // The widget picks up the new language too, not only the app's screens.
        assertTrue(waitFor(() -> "to Q numbers".equals(widgetText(widget, R.id.v1SubTV)), 20000));
    }

    /**
     * Null when the widget has no view yet or the view lacks that text view.
     */
    private static String widgetText(int widget, int id) {
        View view = Home.view(widget);
        TextView text = view == null ? null : view.findViewById(id);
        return text == null ? null : text.getText().toString();
    }
}
