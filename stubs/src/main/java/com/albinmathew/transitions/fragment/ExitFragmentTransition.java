// Stand-in for PhotoTransition (com.albinmathew.transitions, not served): the leaving side of a shared-image
// transition. While it listens, a back key released on the target view moves the view back over the source
// view and then runs the given action (the caller closes the fragment there).
package com.albinmathew.transitions.fragment;

import android.animation.Animator;
import android.view.KeyEvent;
import android.view.animation.AccelerateInterpolator;

public class ExitFragmentTransition {
    public final MoveData moveData;
    private final Animator.AnimatorListener exitListener;

    ExitFragmentTransition(MoveData moveData, Animator.AnimatorListener exitListener) {
        this.moveData = moveData;
        this.exitListener = exitListener;
    }

    public void startExitListening(Runnable onExitEnd) {
        moveData.toView.setFocusableInTouchMode(true);
        moveData.toView.requestFocus();
        moveData.toView.setOnKeyListener((view, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                moveData.toView.setOnKeyListener(null);
                runExit(onExitEnd);
            }
            return true;
        });
    }

    public void stopExitListening() {
        moveData.toView.setOnKeyListener(null);
    }

    private void runExit(Runnable onExitEnd) {
        float scaleX = 1f, scaleY = 1f, translationX = 0f, translationY = 0f;
        if (moveData.hasSource) {
            float[] saved = {moveData.toView.getScaleX(), moveData.toView.getScaleY(),
                    moveData.toView.getTranslationX(), moveData.toView.getTranslationY()};
            moveData.placeAtSource();
            scaleX = moveData.toView.getScaleX();
            scaleY = moveData.toView.getScaleY();
            translationX = moveData.toView.getTranslationX();
            translationY = moveData.toView.getTranslationY();
            moveData.toView.setScaleX(saved[0]);
            moveData.toView.setScaleY(saved[1]);
            moveData.toView.setTranslationX(saved[2]);
            moveData.toView.setTranslationY(saved[3]);
        }
        moveData.toView.animate()
                .setDuration(moveData.hasSource ? moveData.duration : 0L)
                .setInterpolator(new AccelerateInterpolator())
                .scaleX(scaleX).scaleY(scaleY).translationX(translationX).translationY(translationY)
                .setListener(new OnceListener(moveData.toView, exitListener, onExitEnd))
                .start();
    }
}
