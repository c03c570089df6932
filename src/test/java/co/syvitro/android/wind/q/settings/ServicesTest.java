/*
 * Drives three user paths in the signed-in app and checks what reaches the system or the backend:
 * the referral deep link's share intent, the SIM order form, and the call-back request. Each test
 * signs in through helpers inherited from SignInTest and waits for screens with until. The two
 * offer tests then read the orders or call-backs the backend recorded. openOrderForm is the shared
 * path for those two: it signs in line B, whose dashboard shows 3,00, and opens the SIM offer.
 */
package co.syvitro.android.wind.q.settings;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import co.syvitro.android.wind.q.signin.SignInTest;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Refer a friend (the invitation shared), and the SIM order and call-back of the offer a line is shown. */
public class ServicesTest extends SignInTest {

    @Test
    public void referAFriendSharesTheInvitationLink() {
        launch();
        loginWithPassword(Backend.USERNAME_A, Backend.PASSWORD_A);
        untilDashboardOf("12,50");
        // The deep link is handed to the running activity as a new intent, so the dashboard must
        // already be up; that is why the test first waits for A's balance.
        app.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("myq://deeplink/screen/referafriend")));
        until("the invitation", () -> shown("infoTitleTV") && text("infoTitleTV").equals("Κάλεσε τους φίλους σου στο Q"));

        view("inputL/actionB").performClick();
        // The share button starts a chooser that wraps the real intent, so the ACTION_SEND intent
        // is read from the chooser's EXTRA_INTENT rather than being the started activity itself.
        Intent chooser = shadowOf(activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String[] lines = send.getStringExtra(Intent.EXTRA_TEXT).split("\n");
        assertTrue(lines[1], lines[1].startsWith(backend.url() + "/raf/"));
        assertEquals("Έλα στο Q: " + lines[1], lines[0]);
    }

    @Test
    public void theOfferedSimIsOrderedWithTheForm() {
        openOrderForm();
        type("nameET", "Nikos");
        type("surnameET", "Papadopoulos");
        type("cityET", "Athina");
        type("streetET", "Odos Proti");
        type("streetNumberET", "1");
        type("postalCodeET", "10431");
        type("telephoneET", "2101234567");
        tap("termsON");
        tap("contactON");
        tap("directoriesOFF");
        // Only a mobile number (69...) takes the SIM.
        assertFalse(takesTap("inputL/actionB"));
        // Replacing the landline number with a 69-prefixed mobile number is what lets the submit
        // button take the tap below.
        type("telephoneET", "6912345678");
        tap("inputL/actionB");
        until("the order's answer", () -> shown("titleTV") && text("titleTV").equals("Η παραγγελία της SIM σου καταχωρήθηκε."));

        // Exactly one order must be recorded, and its fields are compared as strings because the
        // backend keeps each order as a string map. contactON gives communicationFromWind true,
        // and directoriesOFF gives the directory flag false.
        List<Map<String, String>> orders = backend.simOrders();
        assertEquals(1, orders.size());
        assertEquals("S-301", orders.get(0).get("offerId"));
        assertEquals("6912345678", orders.get(0).get("telNumber"));
        assertEquals("true", orders.get(0).get("communicationFromWind"));
        assertEquals("false", orders.get(0).get("includeInTelephoneDirAndEmergencyCall"));
    }

    @Test
    public void clickToCallAsksForACallBack() {
        openOrderForm();
        tap("inputBL/actionB");
        // The confirmation text embeds the signed-in line's number B, which ties the call-back to
        // the line that asked for it.
        until("the call-back's answer", () -> shown("titleTV") && text("titleTV").equals("Θα σε καλέσουμε σύντομα στο " + B + "."));
        List<Map<String, String>> calls = backend.callbacks();
        assertEquals(1, calls.size());
        assertEquals("S-301", calls.get(0).get("offerId"));
    }

    /** The line with the SIM offer signs in; the offer comes up and the user picks the SIM order. */
    private void openOrderForm() {
        launch();
        loginWithCode(B);
        untilDashboardOf("3,00");
        until("the SIM offer", () -> shown("noB") && text("noB/titleTV").equals("Παραγγελία SIM"));
        tap("noB");
        until("the order form", () -> shown("nameET"));
        assertEquals("Δεύτερη SIM για το σπίτι", text("titleInfoTV"));
    }
}
