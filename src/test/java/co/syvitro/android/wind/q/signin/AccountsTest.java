package co.syvitro.android.wind.q.signin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.q.start.StartApp;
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
    public void thePanelClosesByItsButtonItsBackgroundAndTheBackKey() {
        launch();
        loginWithPassword(Backend.USERNAME_A, Backend.PASSWORD_A);
        untilDashboardOf("12,50");
        for (String close : new String[] {"closeIV", "backgroundL", null}) {
            openPanel();
            until("the panel in", () -> StartApp.onScreen(view("bottom_sheet")));
            if (close == null) StartApp.back(activity());
            else tap(close);
            until("the panel gone", () -> !StartApp.onScreen(view("bottom_sheet")));
            assertFalse(activity().isFinishing());
        }
    }

    @Test
    public void logoutLeavesTheOtherAccountOnTheDevice() throws Exception {
        signInBothLines();
        until("both accounts saved", () -> saved(A) && saved(B));

        openPanel();
        tap("settingsIV/actionB"); // the active account's settings
        tap("logout");
        until("the walkthrough", () -> shown("signInB"));
        assertNull(WApplication.activeUser);
        until("A's account gone", () -> !saved(A));
        assertNotNull(savedUser(B));
    }

    /** The dialogs the dashboard opened with closed, the toolbar's picture opens the accounts panel. */
    private void openPanel() {
        closeDialogs();
        tap("thumbIV");
    }

    private void addAccount() {
        openPanel();
        ViewPager2 accounts = (ViewPager2) view("accountsVP");
        StartApp.swipe(accounts, accounts.getAdapter().getItemCount() - 1);
        tap("profilePicIV");
        until("the walkthrough", () -> shown("signInB"));
    }

    /** Opens the panel, swipes to the saved account on that page and confirms the switch. */
    private void switchToPage(int page) {
        openPanel();
        StartApp.swipe(view("accountsVP"), page);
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
