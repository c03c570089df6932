/*
 * Clears the AnimatedTextView's animating flag as soon as the animation starts, unlike
 * TextAnimationListener, which waits for the end; end and repeat change nothing.
 */
package app.ui.dashboard;

import android.view.animation.Animation;

import co.syvitro.android.wind.q.view.AnimatedTextView;

public class TextHideListener implements Animation.AnimationListener {
  public final AnimatedTextView view;

  public TextHideListener(AnimatedTextView view) {
    this.view = view;
  }

  @Override
  public void onAnimationStart(Animation animation) {
    AnimatedTextView.setAnimating(view, false);
  }

  @Override
  public void onAnimationEnd(Animation animation) {

  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }
}
