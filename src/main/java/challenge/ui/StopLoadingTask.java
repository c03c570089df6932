/*
 * Runnable wrapper, so the stopLoading call on the view's b_3 field can be posted and run later.
 */
package challenge.ui;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeHTMLView;

public class StopLoadingTask implements Runnable {

    public final ChallengeHTMLView view;

    @Override
    public void run() {
        view.b_3.stopLoading();
    }

    public StopLoadingTask(ChallengeHTMLView view) {
        this.view = view;
    }
}
