// Stand-in for finite-cover-flow (com.saeed.finiteflow, not served): a container around a ViewPager2 that
// shows the neighbouring pages beside the current one, smaller and fainter (a cover flow).
package com.saeed.finiteflow.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public class FinitePagerContainer extends FrameLayout {

    public FinitePagerContainer(Context context) {
        super(context);
        init();
    }

    public FinitePagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FinitePagerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The neighbouring pages are drawn outside the pager's own bounds.
        setClipChildren(false);
    }

    /**
     * Gives the pager inside a page transformer: a page one position away from the current one is
     * moved towards it by overlap (a fraction of the page width), shrunk by scaleLoss and faded by
     * alphaLoss; pages further away in proportion, down to nothing.
     */
    public void setSimpleSlider(float overlap, float scaleLoss, float alphaLoss) {
        ViewPager2 pager = findPager(this);
        if (pager == null) {
            return;
        }
        pager.setClipChildren(false);
        pager.setClipToPadding(false);
        View inner = pager.getChildAt(0);
        if (inner instanceof ViewGroup) {
            ((ViewGroup) inner).setClipChildren(false);
            ((ViewGroup) inner).setClipToPadding(false);
        }
        pager.setPageTransformer((page, position) -> {
            float distance = Math.abs(position);
            float scale = Math.max(0f, 1f - scaleLoss * distance);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(Math.max(0f, 1f - alphaLoss * distance));
            boolean horizontal = pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL;
            float shift = -position * overlap * (horizontal ? page.getWidth() : page.getHeight());
            if (horizontal) {
                page.setTranslationX(shift);
            } else {
                page.setTranslationY(shift);
            }
        });
    }

    private static ViewPager2 findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewPager2) {
                return (ViewPager2) child;
            }
            if (child instanceof ViewGroup) {
                ViewPager2 found = findPager((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
