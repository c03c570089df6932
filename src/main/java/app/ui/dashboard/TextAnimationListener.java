/*
 * Keeps the AnimatedTextView's animating flag in step with an animation: true when it starts,
 * false when it ends; repeats leave the flag unchanged.
 */
package app.ui.dashboard;

import android.view.animation.Animation;

import co.syvitro.android.wind.q.view.AnimatedTextView;

public class TextAnimationListener implements Animation.AnimationListener {
  public final AnimatedTextView view;

  public TextAnimationListener(AnimatedTextView view) {
    this.view = view;
  }

  @Override
  public void onAnimationStart(Animation animation) {
    AnimatedTextView.setAnimating(view, true);
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    AnimatedTextView.setAnimating(view, false);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }
}
