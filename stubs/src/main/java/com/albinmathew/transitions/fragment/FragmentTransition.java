// Stand-in for PhotoTransition (com.albinmathew.transitions, not served): the entering side of a shared-image
// transition. The target view starts over the source view (bounds from FragmentTransitionLauncher.prepare)
// showing the shared image, then moves and scales into its own place.
package com.albinmathew.transitions.fragment;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class FragmentTransition {
    private static final long DURATION = 300L;

    private final Fragment fragment;
    private View toView;
    private Animator.AnimatorListener enterListener;
    private Animator.AnimatorListener exitListener;

    private FragmentTransition(Fragment fragment) {
        this.fragment = fragment;
    }

    public static FragmentTransition with(Fragment fragment) {
        return new FragmentTransition(fragment);
    }

    public FragmentTransition enterAnimationListener(Animator.AnimatorListener listener) {
        enterListener = listener;
        return this;
    }

    public FragmentTransition exitAnimationListener(Animator.AnimatorListener listener) {
        exitListener = listener;
        return this;
    }

    public FragmentTransition to(View view) {
        toView = view;
        return this;
    }

    /**
     * Runs the enter animation once the target view is laid out. A restored fragment
     * (savedInstanceState not null) is already in place, so its animation takes no time; the enter
     * listener hears it either way.
     */
    public ExitFragmentTransition start(Bundle savedInstanceState) {
        Bundle arguments = fragment.getArguments();
        boolean hasSource = arguments != null
                && arguments.containsKey(FragmentTransitionLauncher.EXTRA_FROM_WIDTH);
        Bitmap bitmap = arguments != null ? arguments.getParcelable(FragmentTransitionLauncher.EXTRA_BITMAP) : null;
        MoveData moveData = new MoveData(toView, bitmap, hasSource,
                hasSource ? arguments.getInt(FragmentTransitionLauncher.EXTRA_FROM_LEFT) : 0,
                hasSource ? arguments.getInt(FragmentTransitionLauncher.EXTRA_FROM_TOP) : 0,
                hasSource ? arguments.getInt(FragmentTransitionLauncher.EXTRA_FROM_WIDTH) : 0,
                hasSource ? arguments.getInt(FragmentTransitionLauncher.EXTRA_FROM_HEIGHT) : 0,
                DURATION);
        boolean animate = savedInstanceState == null;
        if (animate && bitmap != null && toView instanceof ImageView) {
            ((ImageView) toView).setImageBitmap(bitmap);
        }
        toView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                toView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (animate) {
                    moveData.placeAtSource();
                }
                toView.animate()
                        .setDuration(animate ? moveData.duration : 0L)
                        .setInterpolator(new DecelerateInterpolator())
                        .scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
                        .setListener(new OnceListener(toView, enterListener, null))
                        .start();
                return true;
            }
        });
        return new ExitFragmentTransition(moveData, exitListener);
    }
}
