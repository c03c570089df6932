/*
 * Click handler that turns the native challenge form's current input into RequestOptions and adds
 * the checkbox state where one applies. It then stores a new ChallengeRequest in the view's x
 * field and submits it through ChallengeNativeView.f.
 */
package challenge.ui;

import android.view.View;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView;

import model.ChallengeRequest;
import model.RequestOptions;
import lib.sdk.core.internal.util.CharUtils;
import lib.sdk.core.internal.util.SdkConstants;

public class SubmitClickListener implements View.OnClickListener {

    public final ChallengeNativeView view;

    @Override
    public void onClick(View v) {

        RequestOptions options = new RequestOptions();

        // fill in the entered data according to the challenge UI type
        switch (view.F) {
            case "01":

                // Typed text from h is sent when it is non-empty. Otherwise an empty value is sent
                // only if ChallengeNativeView.h(view) returns true, and secondaryValue stays unset
                // if it does not.
                if (view.h.getText() != null && view.h.getText().length() > 0) {
                    options.secondaryValue = CharUtils.toChars(view.h.getText().toString());
                } else if (ChallengeNativeView.h(view)) {
                    options.secondaryValue = CharUtils.toChars("");
                }

                break;
            case "02":

                // getCheckedRadioButtonId returns -1 when nothing is checked, and A holds the
                // value RadioSelectionListener stored for the last valid selection.
                if (view.C != null && (view.C.getCheckedRadioButtonId() != -1) && !view.A.isEmpty()) {
                    options.secondaryValue = CharUtils.toChars(view.A);
                } else if (ChallengeNativeView.h(view)) {
                    options.secondaryValue = CharUtils.toChars("");
                }

                break;
            case "03":

                if (!ChallengeNativeView.k(view).isEmpty()) {
                    options.secondaryValue = CharUtils.toChars(ChallengeNativeView.k(view));
                } else if (ChallengeNativeView.h(view)) {
                    options.secondaryValue = CharUtils.toChars("");
                }

                break;
            case "04":

                // This type carries no entered value and only sets enabled.
                options.enabled = true;
                break;
            default:
                break;

        }

        // record whether the checkbox was ticked
        if (view.y.G != null && !view.y.G.isEmpty()) {
            // The checkbox state is added only when y.G is non-empty, and a null p counts as
            // unchecked.
            if (view.p != null && view.p.isChecked()) {
                options.signatureKey = SdkConstants.CHECKBOX_CHECKED;
            } else {
                options.signatureKey = SdkConstants.CHECKBOX_UNCHECKED;
            }
        }

        // submit challenge request with the options output
        view.x =  new ChallengeRequest(view.y, options);
        ChallengeNativeView.f(view, view.x);
    }

    public SubmitClickListener(ChallengeNativeView view) {
        this.view = view;
    }
}
