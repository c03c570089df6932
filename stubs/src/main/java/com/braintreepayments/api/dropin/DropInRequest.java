// Stand-in for the Braintree drop-in (payment UI, not served in a usable version): the request that opens the
// drop-in with the payment service's client token. Payment is billing, so the drop-in it opens
// (DropInStandInActivity) takes no payment and answers cancelled.
package com.braintreepayments.api.dropin;

import android.content.Context;
import android.content.Intent;

public class DropInRequest {
    static final String EXTRA_CLIENT_TOKEN = "com.braintreepayments.api.dropin.EXTRA_CLIENT_TOKEN";

    private String clientToken;

    public DropInRequest clientToken(String clientToken) {
        this.clientToken = clientToken;
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, DropInStandInActivity.class).putExtra(EXTRA_CLIENT_TOKEN, clientToken);
    }
}
