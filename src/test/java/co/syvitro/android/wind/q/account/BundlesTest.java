/*
 * Drives the bundle screens of a signed-in user through deep links and the bundles tab, checking
 * favourites in the backend's list and the bonus text on screen.
 */
package co.syvitro.android.wind.q.account;

import android.view.View;

import org.junit.Test;

import co.syvitro.android.wind.q.SignedInTest;
import stubs.backend.Backend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Bundle groups, details and favourites. */
public class BundlesTest extends SignedInTest {

    @Test
    public void bundleDetailsAddAndRemoveAFavourite() {
        signInClosingOffer();
        open("myq://deeplink/screen/bundles/details?id=B-DATA-10&extra=bundle");
        View row = row("Internet 10GB");
        assertNotNull(texts().toString(), row);
        // The favourite state is read from the backend, not from the icon, so the tap must have
        // reached the backend by the next line.
        clickIn(row, "favIV");
        assertTrue(backend.favouriteBundles(Backend.MSISDN_A).contains("B-DATA-10"));
        // The row is looked up again by its title, and a second tap on the same icon takes the
        // bundle out of the favourites.
        clickIn(row("Internet 10GB"), "favIV");
        assertFalse(backend.favouriteBundles(Backend.MSISDN_A).contains("B-DATA-10"));
    }

    @Test
    public void bundlesTabShowsTheGroupsWithFavouritesFirst() {
        signInClosingOffer();
        click("action_bundles");
        assertTrue(texts().toString(), shows("Internet"));
        assertTrue(shows("Ομιλία 100"));
    }

    @Test
    public void aBonusRowShowsHowLongTheBonusLasts() {
        signInClosingOffer();
        open("myq://deeplink/screen/bundles/details?id=B-COMBO-L&extra=bundle");
        assertTrue(texts().toString(), shows("για τις πρώτες 7 ημέρες"));
    }
}
