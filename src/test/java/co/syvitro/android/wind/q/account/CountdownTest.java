package co.syvitro.android.wind.q.account;

import org.junit.Test;

import co.syvitro.android.wind.q.SignedInTest;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Freezing offers: the unfreeze bundle with its countdown; taking it charges the balance. */
public class CountdownTest extends SignedInTest {

    @Test
    public void unfreezeOfferCountsDownAndActivates() {
        signInClosingOffer();
        open("myq://deeplink/screen/freezingOffers");
        assertTrue(texts().toString(), shows("Unfreeze 20GB"));
        // The offer ends two days after the stand-in started: one day and some hours are left.
        android.view.View cdv = view("cdv");
        assertEquals("01", ((android.widget.TextView) in(cdv, "title1TV")).getText().toString());
        String seconds = ((android.widget.TextView) in(cdv, "title4TV")).getText().toString();
        settle(1500);
        assertNotEquals(seconds, ((android.widget.TextView) in(cdv, "title4TV")).getText().toString());
        clickIn(in(view("bundleL"), "buttonL"), "rootL");
        clickIn(dialog(), "yesB");
        assertTrue(texts(dialog()).toString(), shows(dialog(), "Το πακέτο Unfreeze 20GB ενεργοποιήθηκε."));
        assertEquals(750, backend.balanceCents(Backend.MSISDN_A));
        // The line has a data jump, so yes buys it and no shows the balance.
        clickIn(dialog(), "noB");
        assertTrue(texts().toString(), shows("7,50 €"));
    }
}
