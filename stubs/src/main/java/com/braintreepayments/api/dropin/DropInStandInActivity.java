// Stand-in for the Braintree drop-in's payment screen (not served in a usable version). Payment is billing: no
// payment can be made here, so the screen finishes at once with RESULT_CANCELED and no DropInResult.
package com.braintreepayments.api.dropin;

import android.app.Activity;
import android.os.Bundle;

public class DropInStandInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
