/*
 * RecyclerView item animator built on BaseItemAnimator. Removed items slide down by their own
 * height while fading out. Added items start height pixels below their slot, fully transparent,
 * then slide up and fade in. preAnimateAddImpl sets that start state, and animateAddImpl then
 * animates back to zero offset and full opacity.
 */
package co.syvitro.android.wind.q.util.helper;

import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public class SlideUpInRecyclerAnimator extends BaseItemAnimator {

    public long height;

    /**
     * Keeps the base class's default interpolator.
     */
    public SlideUpInRecyclerAnimator(long mHeight) {
        height = mHeight;
    }

    public SlideUpInRecyclerAnimator(Interpolator interpolator, long mHeight) {
        mInterpolator = interpolator;
        height = mHeight;
    }

    @Override
    public void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        // Uses the animator's remove duration and per-holder delay; the base listener marks the
        // removal finished when the animation ends.
        ViewCompat.animate(holder.itemView)
                .translationY(holder.itemView.getHeight())
                .alpha(0)
                .setDuration(getRemoveDuration())
                .setInterpolator(mInterpolator)
                .setListener(new DefaultRemoveVpaListener(holder))
                .setStartDelay(getRemoveDelay(holder))
                .start();
    }

    @Override
    public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        ViewCompat.setTranslationY(holder.itemView, height);
        ViewCompat.setAlpha(holder.itemView, 0);
    }

    @Override
    public void animateAddImpl(RecyclerView.ViewHolder holder) {
        ViewCompat.animate(holder.itemView)
                .translationY(0)
                .alpha(1)
                .setDuration(450)
                .setInterpolator(mInterpolator)
                .setListener(new DefaultAddVpaListener(holder))
                .setStartDelay(getAddDelay(holder))
                .start();
    }
}
