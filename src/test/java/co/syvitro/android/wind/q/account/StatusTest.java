/*
 * Taps the dashboard's mainL tile and checks that the pages it opens show the line's number and
 * its Internet 3GB bundle.
 */
package co.syvitro.android.wind.q.account;

import org.junit.Test;

import co.syvitro.android.wind.q.SignedInTest;

import static org.junit.Assert.assertTrue;

/** The status/balance pages opened from the dashboard's status tile. */
public class StatusTest extends SignedInTest {

    @Test
    public void statusTileOpensTheStatusPages() {
        signInClosingOffer();
        click("mainL");
        assertTrue(texts().toString(), shows("6900000001"));
        assertTrue(texts().toString(), shows("Internet 3GB"));
    }
}
