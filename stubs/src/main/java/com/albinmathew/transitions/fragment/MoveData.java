// Stand-in for PhotoTransition (com.albinmathew.transitions, not served): where the shared image comes from
// (screen bounds) and the view it moves into.
package com.albinmathew.transitions.fragment;

import android.graphics.Bitmap;
import android.view.View;

public class MoveData {
    public final View toView;
    final Bitmap bitmap;
    /** False when the fragment was opened without FragmentTransitionLauncher.prepare. */
    final boolean hasSource;
    final int fromLeft;
    final int fromTop;
    final int fromWidth;
    final int fromHeight;
    final long duration;

    MoveData(View toView, Bitmap bitmap, boolean hasSource, int fromLeft, int fromTop, int fromWidth,
             int fromHeight, long duration) {
        this.toView = toView;
        this.bitmap = bitmap;
        this.hasSource = hasSource;
        this.fromLeft = fromLeft;
        this.fromTop = fromTop;
        this.fromWidth = fromWidth;
        this.fromHeight = fromHeight;
        this.duration = duration;
    }

    /** Puts the view where the source was: scaled to its size and moved to its place on screen. */
    void placeAtSource() {
        if (!hasSource || toView.getWidth() == 0 || toView.getHeight() == 0) {
            return;
        }
        int[] location = new int[2];
        toView.getLocationOnScreen(location);
        // Measured without the view's own transform, so a repeated call gives the same place.
        location[0] -= (int) toView.getTranslationX();
        location[1] -= (int) toView.getTranslationY();
        toView.setPivotX(0f);
        toView.setPivotY(0f);
        toView.setScaleX((float) fromWidth / toView.getWidth());
        toView.setScaleY((float) fromHeight / toView.getHeight());
        toView.setTranslationX(fromLeft - location[0]);
        toView.setTranslationY(fromTop - location[1]);
    }
}
