package co.syvitro.android.wind.q.account;

import android.view.View;

import org.junit.Test;

import stubs.backend.Backend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Personal offers: listed from the badge, activated through the dialog. */
public class OffersTest extends SignedInTest {

    @Test
    public void activatingAPersonalOfferGivesItsBundle() {
        signIn();
        click("siebelIV");
        View row = row("2GB δωρεάν για 7 ημέρες");
        assertNotNull(texts().toString(), row);
        clickIn(in(row, "buttonL"), "actionB");
        clickIn(dialog(), "yesB");
        assertTrue(texts(dialog()).toString(), shows(dialog(), "ενεργοποιήθηκε"));
        assertTrue(backend.activeBundles(Backend.MSISDN_A).contains("B-GIFT-2"));
    }
}
