/*
 * Applies each value of DashboardScrollListener's 0 to 25 raise animation as the owner's header
 * elevation; the value is cast to Float.
 */
package co.syvitro.android.wind.q.util;

import android.animation.ValueAnimator;
import android.view.View;

public final class ElevateListener implements ValueAnimator.AnimatorUpdateListener {
  public final DashboardScrollListener owner;

  public ElevateListener(DashboardScrollListener owner) {
    this.owner = owner;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    View header = this.owner.header;
    float elevation = (Float)animation.getAnimatedValue();
    header.setElevation(elevation);
  }
}
