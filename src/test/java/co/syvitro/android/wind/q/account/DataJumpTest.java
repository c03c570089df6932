/*
 * Checks the data jump dialog of the default line, reached from the dashboard when the offer is
 * kept or from the data_jump link, and the text that follows once the backend balance has been
 * topped up.
 */
package co.syvitro.android.wind.q.account;

import org.junit.Test;

import co.syvitro.android.wind.q.SignedInTest;
import stubs.backend.Backend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The data jump offered to a line whose bundle has one. */
public class DataJumpTest extends SignedInTest {

    @Test
    public void dashboardOffersTheDataJump() {
        signInKeepingOffer();
        // The dialog can open after sign-in settles, so the test waits for it up to 5 s; the next
        // assertion reports a failure.
        waitFor(() -> dialog() != null, 5000);
        assertNotNull("no dialog", dialog());
        assertTrue(texts(dialog()).toString(), shows(dialog(), "Ανανέωσε με 5,00 € και πάρε 2 GB επιπλέον στο Internet 3GB"));
    }

    @Test
    public void dataJumpLinkOffersTheDataJump() {
        signInClosingOffer();
        open("myq://deeplink/screen/data_jump");
        waitFor(() -> dialog() != null, 5000);
        assertNotNull("no dialog", dialog());
        assertTrue(texts(dialog()).toString(), shows(dialog(), "Ανανέωσε με 5,00 € και πάρε 2 GB επιπλέον στο Internet 3GB"));
    }

    @Test
    public void dataJumpLinkAfterTheJumpNamesTheAmount() {
        signInClosingOffer();
        backend.topUp(Backend.MSISDN_A, 500);
        open("myq://deeplink/screen/data_jump");
        // With 500 cents added, the link ends on a screen text naming the 5€ amount; the result of
        // waitFor is itself the assertion.
        assertTrue(texts().toString(), waitFor(() -> shows("Κάνε ανανέωση τουλάχιστον 5€ για να χρησιμοποιήσεις το Data Jump."), 5000));
    }
}
