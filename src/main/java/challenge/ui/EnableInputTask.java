/*
 * Runnable that undoes DisableInputTask: it re-enables j when present and j() is true, restores
 * h's focusability for type "01", hides q with GONE and re-enables i.
 */
package challenge.ui;

import android.view.View;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView;

public class EnableInputTask implements Runnable {

    public final ChallengeNativeView view;

    @Override
    public void run() {

        if (view.j != null && view.j()) {

            view.j.setEnabled(true);
        }

        if (view.F.equals("01")) {
            view.h.setFocusable(true);
        }

        view.q.setVisibility(View.GONE);
        view.i.setEnabled(true);
    }

    public EnableInputTask(ChallengeNativeView view) {
        this.view = view;
    }
}
