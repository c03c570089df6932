/*
 * Opens a bundle's details by deep link, taps its action and confirms in the dialog, then checks
 * the result dialog and the backend: activation charges the balance, too small a balance is
 * refused, and an active recurring bundle is switched off.
 */
package co.syvitro.android.wind.q.account;

import android.view.View;

import org.junit.Test;

import co.syvitro.android.wind.q.SignedInTest;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Activating and deactivating bundles through the confirmation dialog. */
public class ToggleBundleTest extends SignedInTest {

    /**
     * Used by every test here: the row is found by its visible title, the tap goes to rootL inside
     * its buttonL, yes confirms, and two seconds of settling give the app time to answer before
     * the caller checks.
     */
    private void details(String id, String title) {
        open("myq://deeplink/screen/bundles/details?id=" + id + "&extra=bundle");
        View row = row(title);
        assertNotNull(texts().toString(), row);
        clickIn(in(row, "buttonL"), "rootL");
        assertNotNull("no dialog", dialog());
        clickIn(dialog(), "yesB");
        settle(2000);
    }

    @Test
    public void activatingABundleChargesTheBalanceAndRefreshesTheStatus() {
        signInClosingOffer();
        details("B-TALK-100", "Ομιλία 100");
        assertTrue(texts(dialog()).toString(), shows(dialog(), "Το πακέτο Ομιλία 100 ενεργοποιήθηκε."));
        // The line starts at 1250 cents, as the refusal test below keeps it, so 850 means this
        // bundle cost 400 cents; the screen shows the rest as 8,50 €.
        assertEquals(850, backend.balanceCents(Backend.MSISDN_A));
        assertTrue(backend.activeBundles(Backend.MSISDN_A).contains("B-TALK-100"));
        // The line has a data jump, so yes buys it and no shows the balance.
        clickIn(dialog(), "noB");
        assertTrue(texts().toString(), shows("8,50 €"));
    }

    @Test
    public void tooLittleBalanceIsRefusedAndOffersTopUp() {
        signInClosingOffer();
        details("B-DATA-10", "Internet 10GB");
        assertTrue(texts(dialog()).toString(), shows(dialog(), "Το υπόλοιπό σου δεν επαρκεί για το Internet 10GB."));
        assertEquals(1250, backend.balanceCents(Backend.MSISDN_A));
        assertFalse(backend.activeBundles(Backend.MSISDN_A).contains("B-DATA-10"));
    }

    @Test
    public void deactivatingARecurringBundle() {
        signInClosingOffer();
        details("B-DATA-3", "Internet 3GB");
        assertTrue(texts(dialog()).toString(), shows(dialog(), "Το πακέτο Internet 3GB απενεργοποιήθηκε."));
        assertFalse(backend.activeBundles(Backend.MSISDN_A).contains("B-DATA-3"));
    }
}
