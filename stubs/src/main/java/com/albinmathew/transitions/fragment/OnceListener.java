// Stand-in for PhotoTransition (com.albinmathew.transitions, not served): passes the events of one view
// animation to the caller's listener, then detaches itself from the view (a view keeps its animator's
// listener for later animations otherwise) and runs the follow-up action, if any.
package com.albinmathew.transitions.fragment;

import android.animation.Animator;
import android.view.View;

class OnceListener implements Animator.AnimatorListener {
    private final View view;
    private final Animator.AnimatorListener listener;
    private final Runnable after;

    OnceListener(View view, Animator.AnimatorListener listener, Runnable after) {
        this.view = view;
        this.listener = listener;
        this.after = after;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (listener != null) {
            listener.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.animate().setListener(null);
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
        if (after != null) {
            after.run();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (listener != null) {
            listener.onAnimationCancel(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (listener != null) {
            listener.onAnimationRepeat(animation);
        }
    }
}
