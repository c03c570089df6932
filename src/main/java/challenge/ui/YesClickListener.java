/*
 * Click handler that sends a yes answer: it puts "Y" as chars in fallbackValue, builds a
 * ChallengeRequest from the view's y value, stores it in x and passes it to ChallengeNativeView.f.
 */
package challenge.ui;

import android.view.View;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView;

import model.ChallengeRequest;
import model.RequestOptions;
import lib.sdk.core.internal.util.CharUtils;

public class YesClickListener implements View.OnClickListener {

    public final ChallengeNativeView view;

    @Override
    public void onClick(View v) {
        RequestOptions options = new RequestOptions();
        options.fallbackValue = CharUtils.toChars("Y");

        view.x =  new ChallengeRequest(view.y, options);
        ChallengeNativeView.f(view, view.x);
    }

    public YesClickListener(ChallengeNativeView view) {
        this.view = view;
    }
}
