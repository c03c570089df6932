package app.blur;

import android.app.Activity;
import android.view.ViewTreeObserver;

/**
 * Trigger appropriate methods when helper's activity decor view is ready to be processed
 */
public class BlurPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

  public final BlurHelper helper;

  public BlurPreDrawListener(BlurHelper helper) {
    this.helper = helper;
  }

  @Override public boolean onPreDraw() {
    // If the activity is still here
    if (helper.activity != null) {
      // Unregister first so this listener starts the blur task only once.
      helper.activity.getWindow()
          .getDecorView()
          .getViewTreeObserver()
          .removeOnPreDrawListener(this);

      // Blur task can be started
      helper.task = helper.new BlurTask();
      helper.task.execute();
    }
    // Returning true lets the pending draw go ahead.
    return true;
  }
}
