/*
 * Checks input formats: e-mail addresses against Android's EMAIL_ADDRESS pattern after an empty
 * check, and mobile numbers by prefix, length and digits.
 */
package co.syvitro.android.wind.q.util.helper;

import android.text.TextUtils;
import android.util.Patterns;

import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

public class ValidationHelper {

    public final static boolean isValidEmail(String target) {
        if (UtilitiesHelper.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    public static boolean isValidMSISDN(String msisdn) {
        // "6912345678" passes and "6812345678" fails the prefix check. "6912345678 " trims to
        // length 10 but fails isDigitsOnly because of the trailing space.
        if(!UtilitiesHelper.isEmpty(msisdn) && msisdn.startsWith("69") && msisdn.trim().length() == 10 && TextUtils.isDigitsOnly(msisdn)) {
            return true;
        }
        return false;
    }
}
