/*
 * A TextView that fades itself in from INVISIBLE and keeps an animating flag in a view tag under
 * R.id.animating. The constructor loads the platform fade-in and fade-out animations and attaches
 * listeners to them. setAnimating updates the flag from outside, and fadeIn skips the animation
 * while the flag is true or the view is already visible.
 */
package co.syvitro.android.wind.q.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import co.syvitro.android.wind.q.R;

import app.ui.dashboard.TextAnimationListener;
import app.ui.dashboard.TextHideListener;

public class AnimatedTextView extends TextView {

    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;

    public AnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);

        // Keeps the fully opaque end state after the fade-in finishes instead of snapping back.
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setAnimationListener(new TextAnimationListener(this));

        fadeOutAnimation.setAnimationListener(new TextHideListener(this));

        // The tag must exist before fadeIn() runs, because fadeIn() unboxes it and would throw if it
        // were missing.
        setAnimatingFlag(false);
    }

    public void fadeIn() {
        // shown is true when the view is already visible or mid-animation; a GONE view is also
        // skipped by the INVISIBLE check below.
        boolean shown = getVisibility() == View.VISIBLE || ((Boolean)getTag(R.id.animating)).booleanValue() == true;

        if (!shown && getVisibility() == View.INVISIBLE) {
            startAnimation(fadeInAnimation);
            // Visibility becomes VISIBLE right after the animation starts, so a repeated fadeIn
            // call returns early.
            setVisibility(View.VISIBLE);
        }
    }

    public static void setAnimating(AnimatedTextView textView, boolean isAnimating) {
        textView.setAnimatingFlag(isAnimating);
    }

    private void setAnimatingFlag(boolean isAnimating) {
        setTag(R.id.animating, new Boolean(isAnimating));
    }
}
