/*
 * Checks ValidationHelper's MSISDN and email rules with one accepted value and rejected variants,
 * including blank, empty and null input.
 */
package co.syvitro.android.wind.q.util.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import co.syvitro.android.wind.q.AppTest;

/** The checks the login and settings forms run before they call the backend. */
public class ValidationHelperTest extends AppTest {

    @Test
    public void msisdnMustBeTenDigitsStartingWith69() {
        assertTrue(ValidationHelper.isValidMSISDN("6912345678"));
        // Each rejected case breaks a single rule: prefix 68, nine digits, a letter inside, a
        // blank and null.
        assertFalse(ValidationHelper.isValidMSISDN("6812345678"));
        assertFalse(ValidationHelper.isValidMSISDN("691234567"));
        assertFalse(ValidationHelper.isValidMSISDN("69123a5678"));
        assertFalse(ValidationHelper.isValidMSISDN(" "));
        assertFalse(ValidationHelper.isValidMSISDN(null));
    }

    @Test
    public void emailMustBeAnAddress() {
        assertTrue(ValidationHelper.isValidEmail("user@mail.example"));
        assertFalse(ValidationHelper.isValidEmail("user@"));
        // An empty string is not an address.
        assertFalse(ValidationHelper.isValidEmail(""));
    }
}
