/*
 * Shows a countdown as four boxes for days, hours, minutes and seconds, and runs it with an
 * Android CountDownTimer. Callers set currentDate and endDate, then call countdown(), which stores
 * their difference as remainingTime. On each one-second tick it runs updateViews, then decrements.
 * updateViews splits the time into parts and picks a mode from how many leading parts are zero.
 * From that mode it sets the text colors, the animated box backgrounds and the two-digit texts,
 * and it notifies the completion listener once every part is zero. mode and oldMode are state
 * shared between updateViews and the background animation, and onDestroy stops the timer.
 */
package co.syvitro.countdownview;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.countdownview.databinding.VCountdownBinding;

import java.util.Date;

/**
 * The inflated layout is attached to this view, so the four boxes p1 to p4 and their text views
 * are its children.
 */
public class CountdownView extends PercentRelativeLayout {

    /**
     * Notified from updateViews on any pass made while active with under one second left. That can
     * happen on more than one pass, such as a last tick and then onFinish.
     */
    public interface OnCountdownCompleteListener {
        void countdownCompleted();
    }

    public VCountdownBinding binding;
    public LayoutInflater inflater;
    /**
     * Backgrounds of the four boxes, days first. setBackgroundColor recolors these objects in
     * place rather than setting new backgrounds.
     */
    public Drawable[] drawables;
    /**
     * Indexed by mode: entries 0 to 3 are the shared color of the visible boxes in that mode, and
     * entry 4 is the disabled color, so the array needs five entries. With no attributes it stays
     * all 0 until setColors is called.
     */
    public int[] colors = new int[5];

    //Counter values
    public CountDownTimer timer;
    /**
     * Milliseconds left, set from the two dates in countdown and lowered by tick. updateViews
     * reads only this value, not the dates.
     */
    public long remainingTime;
    /**
     * Starts true so updateViews computes the parts as soon as both dates exist. countdown sets it
     * false after the final update.
     */
    public boolean isActive = true;

    public Date currentDate;
    public Date endDate;

    /**
     * Besides the layouts listed in the trailing comment, mode also counts the leading boxes drawn
     * with disabled colors and is the index into colors.
     */
    public int mode = 4;    // 0 = Days+Hours+Minutes+Seconds, 1 = Hours+Minutes+Seconds, 2 = Minutes+Seconds, 3 = Seconds, 4 = ""
    /**
     * Mode from the previous updateViews pass. setBackground compares against it, and
     * setBackgroundColor animates from colors[oldMode].
     */
    public int oldMode = 0;
    /**
     * Parts computed by updateViews; seconds first holds the total seconds and is then cut to the
     * remainder.
     */
    public int days;
    public int hours;
    public int minutes;
    public int seconds;

    //Listeners
    public OnCountdownCompleteListener completeListener;

    //Attribute values
    public float titleTextSize;
    public float subTitleTextSize;
    public int titleTextColor;
    public int subtitleTextColor;
    public int titleTextColorDisabled;
    public int subtitleTextColorDisabled;

    public void setCompleteListener(OnCountdownCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public CountdownView(Context context) {
        super(context);
        init(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Every constructor ends here. Without attrs the styled values are never read, so sizes and
     * text colors stay 0 and no update runs until a setter or countdown call. With attrs, the
     * TypedArray is recycled in finally even if a read throws, and the values are applied before
     * the first updateViews.
     */
    public final void init(Context context, AttributeSet attrs) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = VCountdownBinding.inflate(inflater, this, true);
        drawables = new Drawable[] {
                binding.p1.getBackground(),  binding.p2.getBackground(),  binding.p3.getBackground(),  binding.p4.getBackground()
        };

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CountdownView, 0, 0);
            try {
                // Get theme
                colors = new int[] { a.getColor(R.styleable.CountdownView_bgColor1, ContextCompat.getColor(context, R.color.cv_color1)),
                                     a.getColor(R.styleable.CountdownView_bgColor2, ContextCompat.getColor(context, R.color.cv_color2)),
                                     a.getColor(R.styleable.CountdownView_bgColor3, ContextCompat.getColor(context, R.color.cv_color3)),
                                     a.getColor(R.styleable.CountdownView_bgColor4, ContextCompat.getColor(context, R.color.cv_color4)),
                                     a.getColor(R.styleable.CountdownView_bgColorDisabled, ContextCompat.getColor(context, R.color.cv_colorDisabled)) };
                titleTextSize = a.getDimensionPixelSize(R.styleable.CountdownView_titleTextSize, getResources().getDimensionPixelSize(R.dimen.text_title));
                subTitleTextSize = a.getDimensionPixelSize(R.styleable.CountdownView_subTitleTextSize, getResources().getDimensionPixelSize(R.dimen.text_subtitle));
                titleTextColor = a.getColor(R.styleable.CountdownView_titleColor, ContextCompat.getColor(context, R.color.cv_white));
                subtitleTextColor = a.getColor(R.styleable.CountdownView_subtitleColor, ContextCompat.getColor(context, R.color.cv_white));
                titleTextColorDisabled = a.getColor(R.styleable.CountdownView_titleColorDisabled, ContextCompat.getColor(context, R.color.cv_text_dark));
                subtitleTextColorDisabled = a.getColor(R.styleable.CountdownView_subTitleColorDisabled, ContextCompat.getColor(context, R.color.cv_text_dark));

            } finally {
                a.recycle();
            }

            // These paint all four titles and subtitles alike; the updateViews call that follows
            // then recolors them by mode.
            setTitleTextSize();
            setSubtitleTextSize();
            setTitleTextColor();
            setSubtitleTextColor();
            updateViews();
            invalidate();
            requestLayout();
        }
    }

    public final void setTitleTextSize() {
        binding.title1TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        binding.title2TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        binding.title3TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        binding.title4TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
    }

    public final void setSubtitleTextSize() {
        binding.subtitle1TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize);
        binding.subtitle2TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize);
        binding.subtitle3TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize);
        binding.subtitle4TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize);
    }

    public final void setTitleTextColor() {
        binding.title1TV.setTextColor(titleTextColor);
        binding.title2TV.setTextColor(titleTextColor);
        binding.title3TV.setTextColor(titleTextColor);
        binding.title4TV.setTextColor(titleTextColor);
    }

    public final void setSubtitleTextColor() {
        binding.subtitle1TV.setTextColor(subtitleTextColor);
        binding.subtitle2TV.setTextColor(subtitleTextColor);
        binding.subtitle3TV.setTextColor(subtitleTextColor);
        binding.subtitle4TV.setTextColor(subtitleTextColor);
    }

    //Setters
    public void setTitleTextColor(int color) {
        // Stored first and then applied through updateViews, so only the boxes the current mode
        // keeps enabled get it, unlike the no-argument overload that paints all four.
        titleTextColor = color;
        updateViews();
    }

    public void setSubtitleTextColor(int color) {
        subtitleTextColor = color;
        updateViews();
    }

    public void setDisabledTitleTextColor(int color) {
        titleTextColorDisabled = color;
        updateViews();
    }

    public void setDisabledSubtitleTextColor(int color) {
        subtitleTextColorDisabled = color;
        updateViews();
    }

    /**
     * The disabled color must come last because setBackground reads it as colors[4]. Boxes are
     * repainted from this array only on a pass where mode changes or is 0.
     */
    public void setColors(int color1, int color2, int color3, int color4, int colorDisabled) {
        colors = new int[] {color1, color2, color3, color4, colorDisabled};
        updateViews();
    }

    public void setDaysSubtitle(String text) {
        // Subtitles run days, hours, minutes, seconds as subtitle1TV to subtitle4TV; updateViews
        // changes their colors but never their text.
        binding.subtitle1TV.setText(text);
    }

    public void setHoursSubtitle(String text) {
        binding.subtitle2TV.setText(text);
    }

    public void setMinutesSubtitle(String text) {
        binding.subtitle3TV.setText(text);
    }

    public void setSecondsSubtitle(String text) {
        binding.subtitle4TV.setText(text);
    }

    /**
     * Decreases the remaining time by one second (1000 milliseconds)
     */
    public final void tick() {
        // From 500 ms this drops once to -500 and then stops. updateViews still shows 0 seconds
        // for that, because -500 / 1000 truncates to 0.
        if (remainingTime > 0) {
            remainingTime -= 1000;
        }
    }

    /**
     * Starts countdown timer
     */
    public void countdown() {
        // Does nothing unless both dates are set, so setCurrentDate and setEndDate must come
        // first. currentDate is never advanced afterwards; only remainingTime moves.
        if (endDate != null && currentDate != null) {
            if(endDate.after(currentDate)) {
                remainingTime = endDate.getTime() - currentDate.getTime();

                // Cancelling any earlier timer keeps two timers from both lowering remainingTime
                // each second.
                if (timer != null) {
                    timer.cancel();
                }

                timer = new CountDownTimer(remainingTime, 1000) {

                    // Shows the current value before decrementing: with 3000 ms left, this pass
                    // displays 03 seconds and leaves 2000 for the next one.
                    public void onTick(long millisUntilFinished) {
                        isActive = true;
                        updateViews();
                        tick();
                    }

                    public void onFinish() {
                        // Here the decrement comes first, so the last pass shows the value after
                        // it. isActive is cleared only afterwards, because updateViews skips the
                        // calculation once it is false.
                        tick();
                        updateViews();
                        isActive = false;
                    }

                }.start();
            } else {
                // Equal or past end dates land here. With remainingTime 0, the updateViews below
                // shows zeros, picks mode 4 and notifies the listener, provided isActive is still
                // true.
                if (timer != null) {
                    timer.cancel();
                }
                remainingTime = 0;
                updateViews();
                isActive = false;
            }
        }
    }

    /**
     *  Cancels the countdown timer
     */
    public void onDestroy() {
        // Owners must call this when the view goes away, since the timer otherwise keeps calling
        // updateViews. remainingTime and isActive are left as they are.
        if(timer != null)
            timer.cancel();
    }

    /**
     * Update CountdownView Days, Hours, Minutes and Seconds if countdown is active
     */
    public final void updateViews() {
        if(isActive && currentDate != null && endDate != null) {
            mode = 0;
            // Example: 90061000 ms gives 90061 s, so days 1, hours 25 - 24 = 1, minutes 1501 -
            // 1440 - 60 = 1, seconds 1, and mode stays 0. The int cast holds up to about 68 years
            // of seconds.
            seconds = (int) (remainingTime / 1000);

            days = seconds / (24 * 60 * 60);
            hours = seconds / (60 * 60) - (days * 24);
            minutes = seconds / 60 - (days * 24 * 60) - (hours * 60);
            seconds = seconds % 60;

            // Each nested check grays one more leading box: 0 days gives mode 1, also 0 hours mode
            // 2, also 0 minutes mode 3, and all parts zero mode 4 with the listener notified. A
            // nonzero outer part stops the descent, so 1 day 0 hours keeps mode 0.
            if (days == 0) {
                mode = 1;
                if (hours == 0) {
                    mode = 2;
                    if (minutes == 0) {
                        mode = 3;
                        if (seconds == 0) {
                            mode = 4;
                            if (completeListener != null) {
                                completeListener.countdownCompleted();
                            }
                        }
                    }
                }
            }

        } else {
            // An inactive or undated view grays all boxes, but days to seconds keep whatever the
            // last pass left, and setData still shows them.
            mode = 4;
        }
        // setBackground must run while oldMode still holds the previous pass's mode.
        setTextColor();

        setBackground();
        setData();
        // Updated last so that setBackground and setBackgroundColor above saw the previous mode.
        oldMode = mode;
    }

    public final void setData() {
        // %02d pads to two digits, so 5 shows as 05; values above 99, such as 120 days, show all
        // their digits.
        binding.title1TV.setText(String.format("%02d", days));
        binding.title2TV.setText(String.format("%02d", hours));
        binding.title3TV.setText(String.format("%02d", minutes));
        binding.title4TV.setText(String.format("%02d", seconds));
    }

    public final void setTextColor() {
        // Mode k uses the disabled colors for the first k boxes and the normal ones for the rest;
        // a mode outside 0 to 4 leaves the colors as they were.
        switch (mode) {
            case 0:
                binding.title1TV.setTextColor(titleTextColor);
                binding.subtitle1TV.setTextColor(subtitleTextColor);
                binding.title2TV.setTextColor(titleTextColor);
                binding.subtitle2TV.setTextColor(subtitleTextColor);
                binding.title3TV.setTextColor(titleTextColor);
                binding.subtitle3TV.setTextColor(subtitleTextColor);
                binding.title4TV.setTextColor(titleTextColor);
                binding.subtitle4TV.setTextColor(subtitleTextColor);
                break;
            case 1:
                binding.title1TV.setTextColor(titleTextColorDisabled);
                binding.subtitle1TV.setTextColor(subtitleTextColorDisabled);
                binding.title2TV.setTextColor(titleTextColor);
                binding.subtitle2TV.setTextColor(subtitleTextColor);
                binding.title3TV.setTextColor(titleTextColor);
                binding.subtitle3TV.setTextColor(subtitleTextColor);
                binding.title4TV.setTextColor(titleTextColor);
                binding.subtitle4TV.setTextColor(subtitleTextColor);
                break;
            case 2:
                binding.title1TV.setTextColor(titleTextColorDisabled);
                binding.subtitle1TV.setTextColor(subtitleTextColorDisabled);
                binding.title2TV.setTextColor(titleTextColorDisabled);
                binding.subtitle2TV.setTextColor(subtitleTextColorDisabled);
                binding.title3TV.setTextColor(titleTextColor);
                binding.subtitle3TV.setTextColor(subtitleTextColor);
                binding.title4TV.setTextColor(titleTextColor);
                binding.subtitle4TV.setTextColor(subtitleTextColor);
                break;
            case 3:
                binding.title1TV.setTextColor(titleTextColorDisabled);
                binding.subtitle1TV.setTextColor(subtitleTextColorDisabled);
                binding.title2TV.setTextColor(titleTextColorDisabled);
                binding.subtitle2TV.setTextColor(subtitleTextColorDisabled);
                binding.title3TV.setTextColor(titleTextColorDisabled);
                binding.subtitle3TV.setTextColor(subtitleTextColorDisabled);
                binding.title4TV.setTextColor(titleTextColor);
                binding.subtitle4TV.setTextColor(subtitleTextColor);
                break;
            case 4:
                binding.title1TV.setTextColor(titleTextColorDisabled);
                binding.subtitle1TV.setTextColor(subtitleTextColorDisabled);
                binding.title2TV.setTextColor(titleTextColorDisabled);
                binding.subtitle2TV.setTextColor(subtitleTextColorDisabled);
                binding.title3TV.setTextColor(titleTextColorDisabled);
                binding.subtitle3TV.setTextColor(subtitleTextColorDisabled);
                binding.title4TV.setTextColor(titleTextColorDisabled);
                binding.subtitle4TV.setTextColor(subtitleTextColorDisabled);
                break;
        }
    }

    public final void setBackground() {
        // Runs on a mode change, and on every pass in mode 0, where it re-animates colors[0] to
        // itself.
        if(oldMode != mode || mode == 0) {
            for(int i = 0; i < drawables.length; i++) {
                // Boxes at or after index mode stay visible and animate to the shared
                // colors[mode]; earlier boxes switch at once to colors[4]. Example, mode 2: days
                // and hours turn colors[4], while minutes and seconds animate from colors[oldMode]
                // to colors[2].
                if(mode <= i || mode <= 0) {
                    setBackgroundColor(i, colors[mode], true);
                } else {
                    setBackgroundColor(i, colors[4], false);
                }
            }
        }
    }

    public final void setBackgroundColor(final int index, int endColor, boolean animated) {
        // Every box animates from the previous mode's color, not from the color it currently
        // shows.
        int startColor = colors[oldMode];

        if (animated) {
            // ArgbEvaluator blends the alpha, red, green and blue channels separately over 600 ms,
            // and each frame writes the blended color into the box's drawable.
            ValueAnimator colorAnimation = new ValueAnimator();
            colorAnimation.setIntValues(startColor, endColor);
            colorAnimation.setEvaluator(new ArgbEvaluator());
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Only ShapeDrawable, GradientDrawable and ColorDrawable backgrounds are
                    // recolored; any other type is left unchanged.
                    if(drawables[index] instanceof ShapeDrawable) {
                        ((ShapeDrawable)drawables[index]).getPaint().setColor((Integer) valueAnimator.getAnimatedValue());
                    } else if(drawables[index] instanceof GradientDrawable) {
                        ((GradientDrawable)drawables[index]).setColor((Integer) valueAnimator.getAnimatedValue());
                    } else if(drawables[index] instanceof ColorDrawable) {
                        ((ColorDrawable)drawables[index]).setColor((Integer) valueAnimator.getAnimatedValue());
                    }
                }
            });
            colorAnimation.setDuration(600);
            colorAnimation.start();
        } else {
            // Same type dispatch as the animated path, applying endColor at once.
            if(drawables[index] instanceof ShapeDrawable) {
                ((ShapeDrawable) drawables[index]).getPaint().setColor(endColor);
            } else if(drawables[index] instanceof GradientDrawable) {
                ((GradientDrawable) drawables[index]).setColor(endColor);
            } else if(drawables[index] instanceof ColorDrawable) {
                ((ColorDrawable) drawables[index]).setColor(endColor);
            }
        }
    }

    /**
     * Sets CountdownView end date from which timer will calculate remaining time until currentDate will be reached
     * if currentDate already was set and endDate is before currentDate, currentDate value will be set to endDate
     */
    public void setEndDate(Date endDate) {
        // Clamps an already set currentDate that lies after the new end, so countdown later sees
        // equal dates and goes straight to its zero branch. A null endDate simply clears the end.
        if(currentDate != null && endDate != null) {
            if(currentDate.after(endDate))
                currentDate = endDate;
        }

        this.endDate = endDate;
    }

    /**
     * Sets CountdownView current date value, limited to endDate if one is set
     */
    public void setCurrentDate(Date currentDate) {
        // The comparison calls after on the argument, so once endDate is set, a null currentDate
        // throws NullPointerException. Without endDate, any value, null included, is stored.
        if(this.endDate != null) {
            if(currentDate.after(this.endDate))
                this.currentDate = this.endDate;
            else
                this.currentDate = currentDate;
        } else {
            this.currentDate = currentDate;
        }
    }

    /**
     * Sets CountdownView days hours minutes seconds box title Typeface
     */
    public void setTypeface(Typeface typeface) {
        binding.title1TV.setTypeface(typeface);
        binding.title2TV.setTypeface(typeface);
        binding.title3TV.setTypeface(typeface);
        binding.title4TV.setTypeface(typeface);
    }

    /**
     * Sets CountdownView days hours minutes seconds box subtitle Typeface
     */
    public void setSecondaryTypeface(Typeface typeface) {
        binding.subtitle1TV.setTypeface(typeface);
        binding.subtitle2TV.setTypeface(typeface);
        binding.subtitle3TV.setTypeface(typeface);
        binding.subtitle4TV.setTypeface(typeface);
    }
}
