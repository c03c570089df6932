// Stand-in for the Braintree payment models (not served in a usable version): a payment method the drop-in
// returns, named by the one-time nonce the payment service charges.
package com.braintreepayments.api.models;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class PaymentMethodNonce implements Parcelable {
    protected final String nonce;

    protected PaymentMethodNonce(Parcel in) {
        nonce = in.readString();
    }

    public String getNonce() {
        return nonce;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nonce);
    }
}
