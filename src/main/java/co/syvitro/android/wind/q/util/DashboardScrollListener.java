/*
 * Raises the header's elevation while the list is scrolled away from the top and lowers it when
 * the list is back at offset zero. The elevated flag records which animation last started, so each
 * crossing starts one 300 ms animation, not one per scroll event; ElevateListener and
 * FlattenListener apply the values.
 */
package co.syvitro.android.wind.q.util;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class DashboardScrollListener extends RecyclerView.OnScrollListener {
  public boolean elevated;
  public ViewGroup header;

  public DashboardScrollListener(ViewGroup header) {
    this.header = header;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    int offset = recyclerView.computeVerticalScrollOffset();
    if (offset > 0) {
      // The elevation must also be exactly zero, so a header given elevation elsewhere gets no
      // raise and elevated stays false.
      if (header.getElevation() == 0.0F && !elevated) {
        elevated = !elevated;
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 25.0F);
        animator.setDuration(300L);
        animator.addUpdateListener(new ElevateListener(this));
        animator.setRepeatCount(0);
        animator.start();
      }
    }else if (offset == 0) {
      if (elevated) {
        elevated = !elevated;
        // Starts from the current elevation rather than 25, so flattening during a raise begins
        // where the header is.
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{header.getElevation(),0.0F});
        animator.setDuration(300L);
        animator.addUpdateListener(new FlattenListener(this));
        animator.setRepeatCount(0);
        animator.start();
      }
    }
  }

}
