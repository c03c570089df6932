/*
 * Same update step for the flattening animation: each frame sets the owner's header elevation to
 * the animated value, ending at zero.
 */
package co.syvitro.android.wind.q.util;

import android.animation.ValueAnimator;
import android.view.View;

public final class FlattenListener implements ValueAnimator.AnimatorUpdateListener {
  public final DashboardScrollListener owner;

  public FlattenListener(DashboardScrollListener owner) {
    this.owner = owner;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    View header = this.owner.header;
    float elevation = (Float)animation.getAnimatedValue();
    header.setElevation(elevation);
  }
}
