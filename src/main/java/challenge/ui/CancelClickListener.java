/*
 * Click handler that sends a cancel response: its options carry only SdkConstants.CANCEL, and the
 * request is built from the view's y value.
 */
package challenge.ui;

import android.view.View;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView;

import model.ChallengeRequest;
import model.RequestOptions;
import lib.sdk.core.internal.util.SdkConstants;

public class CancelClickListener implements View.OnClickListener {

    public final ChallengeNativeView view;

    @Override
    public void onClick(View v) {
        RequestOptions options = new RequestOptions();
        options.primaryValue = SdkConstants.CANCEL;

        // The request is stored in x before f receives it, the same order SubmitClickListener and
        // YesClickListener follow.
        view.x =  new ChallengeRequest(view.y, options);
        ChallengeNativeView.f(view, view.x);
    }

    public CancelClickListener(ChallengeNativeView view) {
        this.view = view;
    }
}
