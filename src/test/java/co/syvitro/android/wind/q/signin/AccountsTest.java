package co.syvitro.android.wind.q.signin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;

import co.syvitro.android.wind.common.WApplication;
import stubs.backend.Backend;

/** The dashboard's accounts panel: add an account, switch between the saved ones, log out. */
public class AccountsTest extends SignInTest {

    @Test
    public void addedAccountsSwitchBothWays() {
        signInBothLines();

        // Saved accounts are ordered by last login: A, B, add.
        switchToPage(1);
        until("B's dashboard", () -> B.equals(activeMsisdn()));
        untilDashboardOf("3,00");

        switchToPage(1);
        until("A's dashboard", () -> A.equals(activeMsisdn()));
        untilDashboardOf("12,50");
    }

    @Test
    public void logoutLeavesTheOtherAccountOnTheDevice() throws Exception {
        signInBothLines();
        until("both accounts saved", () -> saved(A) && saved(B));

        tap("thumbIV");
        tap("actionB"); // the active account's settings
        tap("logout");
        until("the walkthrough", () -> shown("signInB"));
        assertNull(WApplication.activeUser);
        until("A's account gone", () -> !saved(A));
        assertNotNull(savedUser(B));
    }

    private void addAccount() {
        tap("thumbIV");
        ViewPager2 accounts = (ViewPager2) view("accountsVP");
        accounts.setCurrentItem(accounts.getAdapter().getItemCount() - 1, false);
        settled();
        tap("profilePicIV");
        until("the walkthrough", () -> shown("signInB"));
    }

    /** Opens the panel, swipes to the saved account on that page and confirms the switch. */
    private void switchToPage(int page) {
        tap("thumbIV");
        ((ViewPager2) view("accountsVP")).setCurrentItem(page, false);
        settled();
        tap("profilePicIV");
        until("the switch dialog", () -> shown("yesB") && shown("noB") && text("usernameTV").length() > 0);
        tap("yesB");
    }

    /** B signs in by code, then A is added with its password; A's dashboard shows. */
    private void signInBothLines() {
        launch();
        loginWithCode(B);
        untilDashboardOf("3,00");
        addAccount();
        loginWithPassword(Backend.USERNAME_A, Backend.PASSWORD_A);
        untilDashboardOf("12,50");
    }
}
