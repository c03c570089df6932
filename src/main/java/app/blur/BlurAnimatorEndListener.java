/*
 * Calls the helper's finish when the fade animation it listens to either ends or is cancelled, so
 * cleanup runs on both paths.
 */
package app.blur;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ensure helper disappearance when the animation is either finished
 * or cancelled.
 */
public class BlurAnimatorEndListener extends AnimatorListenerAdapter {

  /**
   * The dialog fragment passes in the same helper it fades out, and finish is called on it
   * directly.
   */
  public final BlurHelper helper;

  public BlurAnimatorEndListener(BlurHelper helper) {
    this.helper = helper;
  }

  @Override public void onAnimationCancel(Animator animation) {
    super.onAnimationCancel(animation);
    helper.finish();
  }

  @Override public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    helper.finish();
  }
}
