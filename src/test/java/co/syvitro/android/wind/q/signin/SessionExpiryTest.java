/*
 * Makes the backend expire every session, then pulls the dashboard to refresh so the next request
 * meets the expiry. A password account must get a new token for A with no dialog. An account
 * signed in by code must lose its active user, show the session-expired dialog, return to the
 * walkthrough after yesB, and have its stored account removed.
 */
package co.syvitro.android.wind.q.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.refresh.PowerRefreshLayout;
import stubs.backend.Backend;

/** A 401 from the backend: a silent re-login for a password account, a logout with the "session expired" dialog else. */
public class SessionExpiryTest extends SignInTest {

    @Test
    public void aPasswordAccountSignsInAgainSilently() {
        launch();
        loginWithPassword(Backend.USERNAME_A, Backend.PASSWORD_A);
        untilDashboardOf("12,50");
        String token = WApplication.activeUser.getUserToken();

        backend.expireSessions();
        pullToRefresh();
        // activeUser is checked for null first, so the wait keeps polling rather than throwing
        // while no user is active.
        until("a new session", () -> WApplication.activeUser != null && !token.equals(WApplication.activeUser.getUserToken()));
        untilDashboardOf("12,50");
        assertEquals(A, activeMsisdn());
        assertFalse(sessionExpiredShown());
    }

    @Test
    public void aCodeAccountIsLoggedOutWithTheSessionExpiredDialog() throws Exception {
        launch();
        loginWithCode(B);
        untilDashboardOf("3,00");
        until("the account saved", () -> saved(B));

        backend.expireSessions();
        pullToRefresh();
        sessionExpiredThenWalkthrough();
        until("B's account gone", () -> !saved(B));
    }

    private void sessionExpiredThenWalkthrough() {
        until("the session expired dialog", this::sessionExpiredShown);
        assertNull(WApplication.activeUser);
        tap("yesB");
        until("the walkthrough", () -> shown("signInB"));
    }

    private boolean sessionExpiredShown() {
        return shown("yesB") && text("titleTV").equals(string(R.string.logout_otp_expired));
    }

    /** The user pulls the dashboard down. */
    private void pullToRefresh() {
        ((PowerRefreshLayout) view("refresh_layout")).setAutoRefresh(true);
        // settled runs what the auto-refresh queued on the main thread and follows any activity
        // the app started.
        settled();
    }
}
