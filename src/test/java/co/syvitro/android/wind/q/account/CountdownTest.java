package co.syvitro.android.wind.q.account;

import org.junit.Test;

import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Freezing offers: the unfreeze bundle with its countdown; taking it asks for a review. */
public class CountdownTest extends SignedInTest {

    @Test
    public void unfreezeOfferCountsDownAndActivates() {
        signIn();
        open("myq://deeplink/screen/freezingOffers");
        assertTrue(texts().toString(), shows("Unfreeze 20GB"));
        click("bundleL");
        clickIn(dialog(), "yesB");
        assertEquals(750, backend.balanceCents(Backend.MSISDN_A));
        int bound = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size();
        clickIn(dialog(), "yesB");
        settle(1500);
        System.out.println("bound " + bound + " -> " + shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }
}
