package co.syvitro.android.wind.q.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;

import co.syvitro.android.wind.q.SignedInTest;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal offers: listed from the badge, activated through the dialog (then the review prompt); top-up offers lead to the payment. */
public class OffersTest extends SignedInTest {

    /** Signs in, opens the offers from the badge and taps the action of the offer that shows TEXT. */
    private void tapOffer(String text) {
        signInClosingOffer();
        click("siebelIV");
        View row = row(text);
        assertNotNull(texts().toString(), row);
        clickIn(in(row, "buttonL"), "actionB");
    }

    @Test
    public void activatingAPersonalOfferGivesItsBundleThenAsksForAReview() {
        tapOffer("2GB δωρεάν για 7 ημέρες");
        clickIn(dialog(), "yesB");
        assertTrue(texts(dialog()).toString(), shows(dialog(), "ενεργοποιήθηκε"));
        assertTrue(backend.activeBundles(Backend.MSISDN_A).contains("B-GIFT-2"));
        // Continue: the dashboard, and the review flow asked of the Play Store's in-app review service.
        clickIn(dialog(), "yesB");
        assertNull(dialog());
        assertNotNull(view("dashboardRV"));
        boolean asked = false;
        for (Intent i : shadowOf(activity.getApplication()).getAllStartedServices()) {
            asked |= "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE".equals(i.getAction()) && "com.android.vending".equals(i.getPackage());
        }
        assertTrue(asked);
    }

    @Test
    public void aTopUpOfferOpensThePaymentOfItsAmount() {
        tapOffer("Ανανέωσε με 10 € και πάρε 5GB");
        waitFor(() -> view("webview") != null, 5000);
        WebView web = (WebView) view("webview");
        assertNotNull(texts().toString(), web);
        Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals(backend.url() + "/mpay/topup", page.buildUpon().clearQuery().build().toString());
        assertEquals("10", page.getQueryParameter("amount"));
    }
}
