/*
 * Runnable that makes the HTML challenge window ignore touches and shows its f view.
 */
package challenge.ui;

import android.view.View;
import android.view.WindowManager;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeHTMLView;

public class ShowWindowTask implements Runnable {

    public final ChallengeHTMLView view;

    @Override
    public void run() {
        // Passing FLAG_NOT_TOUCHABLE as both the value and the mask changes only that bit and
        // leaves other window flags as they were.
        view.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        view.f.setVisibility(View.VISIBLE);
    }

    public ShowWindowTask(ChallengeHTMLView view) {
        this.view = view;
    }
}
