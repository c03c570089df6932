/*
 * Checks username-and-password login end to end. A correct login makes A the active user and
 * stores an account whose encrypted password differs from the plain one, while getPassword returns
 * the original. The stored account is then offered again, both on the login screen and through a
 * login deep link. A wrong password leaves no active user and no stored account, and the submit
 * button refuses taps until both fields hold non-blank text.
 */
package co.syvitro.android.wind.q.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.q.Ui;
import co.syvitro.android.wind.q.activity.MainActivity;
import co.syvitro.android.wind.q.start.StartApp;
import co.syvitro.android.wind.common.model.User;
import stubs.backend.Backend;

/** Login by username and password. */
public class CredentialsLoginTest extends SignInTest {

    @Test
    public void signsInAndTheSavedAccountSignsInAgainFromTheLoginScreen() throws Exception {
        launch();
        loginWithPassword(Backend.USERNAME_A, Backend.PASSWORD_A);
        untilDashboardOf("12,50");
        assertEquals(A, activeMsisdn());
        until("the account saved", () -> saved(A));
        User saved = savedUser(A);
        assertFalse(saved.isOTP());
        // The stored account must not keep the password in clear in its encrypted field, yet
        // reading it back must give the original password.
        assertNotEquals(Backend.PASSWORD_A, saved.getEncryptedPassword());
        assertEquals(Backend.PASSWORD_A, saved.getPassword());

        // The accounts panel's "add" leads to the login screen, whose pager offers the saved account.
        closeDialogs();
        tap("thumbIV");
        // With one account saved, page 1 of the panel's pager is the add entry; on the login
        // screen's own pager, reached through signInB, page 1 is the saved account.
        StartApp.swipe(view("accountsVP"), 1);
        tap("profilePicIV");
        tap("signInB");
        StartApp.swipe(view("AccountsVP"), 1);
        assertEquals(Backend.USERNAME_A, text("usernameET"));
        assertFalse(view("usernameET").isEnabled());
        // The token is captured before the tap so the wait below can tell a fresh session from the
        // one already active.
        String token = WApplication.activeUser.getUserToken();
        tap("actionB");
        until("a new session", () -> !token.equals(WApplication.activeUser.getUserToken()));
        untilDashboardOf("12,50");
        assertEquals(A, activeMsisdn());
    }

    @Test
    public void theLoginLinkOfASavedAccountOffersThatAccount() {
        launch();
        loginWithPassword(Backend.USERNAME_A, Backend.PASSWORD_A);
        untilDashboardOf("12,50");
        until("the account saved", () -> saved(A));
        // The link carries the msisdn in the backend's encrypted form, the same key savedUser uses
        // to look the account up on the device.
        MainActivity link = Ui.open("screen/login?encryptedMsisdn=" + backend.encryptedMsisdn(A));
        assertEquals(Backend.USERNAME_A, Ui.text(link, "usernameET"));
    }

    @Test
    public void aWrongPasswordShowsTheBackendsMessageAndKeepsNothing() throws Exception {
        launch();
        loginWithPassword(Backend.USERNAME_A, "Kalimera#2023");
        until("the error", () -> shown("messageTV") && text("messageTV").equals("Λάθος όνομα χρήστη ή κωδικός."));
        assertNull(WApplication.activeUser);
        assertNull(savedUser(A));
        assertTrue(shown("usernameET"));
    }

    @Test
    public void anEmptyOrBlankFieldKeepsTheButtonFromTakingATap() {
        launch();
        tap("signInB");
        tap("modeToUsernameTV");
        assertFalse(takesTap("actionB"));
        type("usernameET", Backend.USERNAME_A);
        assertFalse(takesTap("actionB"));
        // Three spaces count as blank, so the button must still refuse the tap.
        type("passwordET", "   ");
        assertFalse(takesTap("actionB"));
        type("passwordET", Backend.PASSWORD_A);
        assertTrue(takesTap("actionB"));
        type("usernameET", "");
        assertFalse(takesTap("actionB"));
    }
}
