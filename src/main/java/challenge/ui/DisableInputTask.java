/*
 * Runnable that locks the native challenge form: it disables j and i, makes h unfocusable for type
 * "01", and shows q. EnableInputTask reverses each step.
 */
package challenge.ui;

import android.view.View;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView;

public class DisableInputTask implements Runnable {

    public final ChallengeNativeView view;

    @Override
    public void run() {
        if (view.j != null && view.j()) {
            view.j.setEnabled(false);
        }

        if (view.F.equals("01")) {
            view.h.setFocusable(false);
        }

        view.i.setEnabled(false);
        view.q.setVisibility(View.VISIBLE);
    }

    public DisableInputTask(ChallengeNativeView view) {
        this.view = view;
    }
}
