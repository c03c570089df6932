/*
 * Signed-in tests of the online page of the top-up screen: picking a listed amount or typing one,
 * the payment page the web view loads, and the return from it. After the action button, each test
 * reads the URL the web view last loaded and checks its path and query. It then calls the web
 * view's WebViewClient directly with a myq deep link, as the payment page's redirect would.
 * StartApp.submitForm posts card fields to the stub's payment page and returns the address it
 * answers with. The stub backend's payment outcome and balance confirm what happened on the server
 * side.
 */
package co.syvitro.android.wind.q.topup;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.SignedInTest;
import co.syvitro.android.wind.q.start.StartApp;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Top-up online: the first page of the top-up screen, the payment page in the web view and its return. */
public class TopUpOnlineTest extends SignedInTest {

    private RecyclerView amounts() {
        return (RecyclerView) shown(R.id.ammountsRV);
    }

    private void openOnlinePage() {
        signIn();
        click(R.id.action_topup);
        // Amounts appear only once the list exists and has laid out at least one row, within five
        // seconds.
        assertTrue(waitFor(() -> amounts() != null && amounts().getChildCount() > 0, 5000));
    }

    /**
     * Matches a row's title exactly against the label, such as "10€"; only rows the RecyclerView
     * has attached are searched. It asserts the tile is enabled before clicking and fails naming
     * the amount when no row matches.
     */
    private void pickAmount(String shown) {
        RecyclerView list = amounts();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (((TextView) item.findViewById(R.id.titleTV)).getText().toString().equals(shown)) {
                View tile = item.findViewById(R.id.rootL);
                assertTrue(tile.isEnabled());
                tile.performClick();
                settle(100);
                return;
            }
        }
        throw new AssertionError("no amount " + shown);
    }

    private WebView paymentPage() {
        // The screen's texts are the failure message when the web view never appears.
        assertTrue(screenText(), waitFor(() -> shown(R.id.webview) != null, 3000));
        return (WebView) shown(R.id.webview);
    }

    @Test
    public void cardPaymentOfAPickedAmountIsDeclinedAndTheBalanceStays() throws Exception {
        long before = backend.balanceCents(Backend.MSISDN_A);
        openOnlinePage();
        // This account's page must not show the data jump section.
        assertNull("the data jump section is hidden", shown(R.id.dataJumpInputL));

        pickAmount("10€");
        click(R.id.actionsCL, R.id.actionB);
        WebView web = paymentPage();
        Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
        // clearQuery strips the query so the base path is compared alone; amount and email are
        // read from the query below.
        assertEquals(backend.url() + "/mpay/topup", page.buildUpon().clearQuery().build().toString());
        assertEquals("10", page.getQueryParameter("amount"));
        assertEquals("maria@example.com", page.getQueryParameter("email"));

        Map<String, String> card = new LinkedHashMap<>();
        card.put("card", "4111111111111111");
        card.put("expiry", "12/30");
        card.put("cvv", "123");
        String back = StartApp.submitForm(page.toString(), card);
        // The returned address is the failure message; a declined card must come back as the
        // failure deep link.
        assertTrue(back, back.startsWith("myq://deeplink?response=failure"));
        // true means the app takes the myq address itself instead of letting the web view load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back));
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("The card payment was declined."), 3000));
        assertNull("the payment page is closed", shown(R.id.webview));
        // The stub recorded a decline and the balance was not touched.
        assertEquals("DECLINED", backend.lastPaymentOutcome());
        assertEquals(before, backend.balanceCents(Backend.MSISDN_A));
    }

    @Test
    public void aTypedAmountGoesToThePaymentPageAndCancelComesBack() {
        openOnlinePage();
        // The page shows the 5€ to 100€ limits for a typed amount.
        assertTrue(screenText().contains("5€ έως 100€"));

        TextView custom = (TextView) shown(R.id.amountL, R.id.titleTV);
        // The typed amount is passed on unchanged: "25" becomes amount=25.
        custom.setText("25");
        settle(50);
        click(R.id.actionsCL, R.id.actionB);
        WebView web = paymentPage();
        assertEquals("25", Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("amount"));
        // An image of the page that fails to load leaves the card form in place.
        shadowOf(web).getWebViewClient().onReceivedError(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(backend.url() + "/mpay/logo.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new LinkedHashMap<>(); }
        }, new WebResourceError() {
            public int getErrorCode() { return android.webkit.WebViewClient.ERROR_FILE_NOT_FOUND; }
            public CharSequence getDescription() { return "not found"; }
        });
        settle(500);
        assertNull("no error shows", shown(R.id.errorIV));

        // Cancel closes the web view, brings the amounts back and leaves the typed amount empty.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "myq://deeplink?response=cancel"));
        settle(300);
        assertNull(shown(R.id.webview));
        assertTrue(waitFor(() -> amounts() != null && amounts().getChildCount() > 0, 5000));
        assertEquals("", ((TextView) shown(R.id.amountL, R.id.titleTV)).getText().toString());
    }

    @Test
    public void anAmountOutsideTheLimitsIsRefused() {
        openOnlinePage();
        // 4 and 101 lie one below and one above the 5€ to 100€ range; each must raise the refusal
        // and never open the payment page.
        for (String amount : new String[] {"4", "101"}) {
            ((TextView) shown(R.id.amountL, R.id.titleTV)).setText(amount);
            settle(50);
            click(R.id.actionsCL, R.id.actionB);
            String refusal = activity.getString(R.string.topup_paypal_custom_amount_error);
            assertTrue(dialogText(), waitFor(() -> dialogText().contains(refusal), 2000));
            assertNull(shown(R.id.webview));
            // The refusal dialog is dismissed before the next amount, so the second check sees a
            // fresh one.
            for (android.app.Dialog d : new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs())) d.dismiss();
            settle(100);
        }
        // After both refusals the amounts list is still on screen.
        assertNotNull(amounts());
    }
}
