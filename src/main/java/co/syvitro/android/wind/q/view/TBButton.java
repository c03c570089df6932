/*
 * Custom button container whose background and border follow a style keyword. setType maps the
 * keyword to a set of colours, may restyle the child title text and build an outline paint, then
 * calls drawableStateChanged. That method picks the background from those colours, using the
 * selected state for "amount" and the enabled state for every other keyword. draw paints the
 * normal content and then, on top, either a gradient highlight border or the outline border.
 * animateColor fades from the current background colour to a new one.
 */
package co.syvitro.android.wind.q.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import carbon.drawable.ripple.RippleDrawableMarshmallow;
import carbon.widget.FrameLayout;

import co.syvitro.android.wind.q.R;
import co.syvitro.support.utils.helper.LogHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

public class TBButton extends FrameLayout {

    /**
     * Style keyword set by setType; while it is null or empty, drawableStateChanged leaves the
     * background alone and draw skips the outline.
     */
    public String type;

    /**
     * Border colour read by createOutlinePaint; only the outline keywords assign it.
     */
    public int outlineColor;
    public Paint outlinePaint;
    public int outlineRadius;

    public Paint gradientPaint;

    /**
     * When true and gradientPaint exists, draw paints the gradient border instead of the outline.
     */
    public boolean highlight;

    /**
     * Background colours chosen by drawableStateChanged; bgColorSelected is only assigned for
     * "amount".
     */
    public int bgColor;
    public int bgColorSelected;
    public int bgColorDisabled;

    /**
     * Gradient end colours and corner radius for the highlight border, filled on the first
     * createHighlightPaint call.
     */
    public int colorStart, colorEnd;
    public int amountRadius;

    public TBButton(Context context) {
        super(context);
    }

    public TBButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TBButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Data-binding entry for a "type" layout attribute; delegates to the instance setter.
     */
    @BindingAdapter("type")
    public static void setType(TBButton button, String type) {
        button.setType(type);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Until a type is set the colour fields are still zero, so the background is left
        // untouched.
        if (!UtilitiesHelper.isEmpty(type)) {
            // Example: a selected "amount" button gets bgColorSelected (blue), and deselected it
            // returns to bgColor; the enabled state is ignored on this path.
            if (type.equalsIgnoreCase("amount")) {
                if (!isSelected()) {
                    setBackgroundColor(bgColor);
                }
                else {
                    setBackgroundColor(bgColorSelected);
                }
            }
            else {
                // Other types ignore selection; disabling swaps in bgColorDisabled.
                if (!isEnabled()) {
                    setBackgroundColor(bgColorDisabled);
                }
                else {
                    setBackgroundColor(bgColor);
                }
            }
        }
        // Redraws so draw can repaint the overlay border over the new background.
        invalidate();
    }

    public final void animateColor(int colorTo) {
        // With no background there is nothing to fade from, so the target colour is applied at
        // once.
        if (getBackground() == null) {
            LogHelper.with(getClass()).d("animateColor", "getBackground() == null");
            setBackgroundColor(colorTo);
            return;
        }
        // Stays 0, fully transparent, for any drawable other than the two types handled below, so
        // the fade then starts from transparent.
        int colorFrom = 0;
        if (getBackground() instanceof RippleDrawableMarshmallow) {
            colorFrom = ((RippleDrawableMarshmallow) getBackground()).getColor().getDefaultColor();
        }
        else if (getBackground() instanceof ColorDrawable) {
            colorFrom = ((ColorDrawable) getBackground()).getColor();
        }
        LogHelper.with(getClass()).d("animateColor", "colorFrom " + colorFrom + " colorTo " + colorTo);
        // ArgbEvaluator blends each colour channel separately, giving a smooth fade over the 250
        // ms duration.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.setDuration(250L);
        colorAnimation.addUpdateListener(animator -> setBackgroundColor((int) animator.getAnimatedValue()));
        colorAnimation.start();
    }

    /**
     * Expects the children to be inflated already, since the outline cases look up the titleTV
     * child.
     */
    public void setType(String type) {
        this.type = type;

        Context context = getContext();
        // Default disabled colour; only the cases below that need a different one override it.
        bgColorDisabled = context.getResources().getColor(R.color.button_default_inactive);

        switch (type) {
            case "orange":
                bgColor = getContext().getResources()
                                      .getColor(R.color.button_default);
                break;
            // The disabled colour equals the normal one here (as for "amount" and
            // "orange_status"), so disabling does not change the background.
            case "orange_active":
                bgColor = getContext().getResources()
                                      .getColor(R.color.button_default_active);
                bgColorDisabled = getContext().getResources()
                                              .getColor(R.color.button_default_active);
                break;
            case "outline_gray":
                bgColor = getContext().getResources()
                                      .getColor(R.color.bg_item);
                // Outline types draw on a flat surface: elevation drops to 0 and the title text is
                // recoloured to match.
                outlineColor = getContext().getResources()
                                           .getColor(R.color.button_gray_outline);
                ((TextView) findViewById(R.id.titleTV)).setTextColor(getContext().getResources()
                                                                                 .getColor(R.color.text_dark));
                setElevation(0.0f);
                createOutlinePaint();
                break;
            case "outline_blue":
                bgColor = getContext().getResources()
                                      .getColor(R.color.bg_item);
                outlineColor = getContext().getResources()
                                           .getColor(R.color.blue);
                ((TextView) findViewById(R.id.titleTV)).setTextColor(outlineColor);
                setElevation(0.0f);
                createOutlinePaint();
                break;
            case "outline_white":
                bgColor = getContext().getResources()
                                      .getColor(R.color.transparent);
                outlineColor = getContext().getResources()
                                           .getColor(R.color.text_white);
                ((TextView) findViewById(R.id.titleTV)).setTextColor(getContext().getResources()
                                                                                 .getColor(R.color.text_white));
                setElevation(0.0f);
                createOutlinePaint();
                break;
            // "amount" is the only type that uses bgColorSelected and the selected state.
            case "amount":
                bgColor = getContext().getResources()
                                      .getColor(R.color.bg_item);
                bgColorDisabled = getContext().getResources()
                                              .getColor(R.color.bg_item);
                bgColorSelected = getContext().getResources()
                                              .getColor(R.color.blue);
                break;
            case "orange_status":
                bgColor = getContext().getResources()
                                      .getColor(R.color.button_default);
                bgColorDisabled = getContext().getResources()
                                              .getColor(R.color.button_default);
                break;
            // Unknown keywords fall back to a blue background with the default disabled colour.
            default:
                bgColor = getContext().getResources()
                                      .getColor(R.color.blue);
                break;
        }
        // Applies the new colours for the current state right away instead of waiting for the next
        // state change.
        drawableStateChanged();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);

        // The highlight border takes precedence over the outline when both would apply.
        if (highlight && gradientPaint != null) {
            // The shader is rebuilt on every draw so the diagonal gradient spans the current width
            // and height.
            LinearGradient gradient = new LinearGradient(0.0f, 0.0f, getWidth(), getHeight(), colorStart, colorEnd, Shader.TileMode.MIRROR);
            gradientPaint.setShader(gradient);
            // The 6 px stroke is centred on the path, so insetting by 3 puts its outer edge on the
            // view bounds.
            RectF rect = new RectF(3, 3, getWidth() - 3, getHeight() - 3);
            canvas.drawRoundRect(rect, amountRadius, amountRadius, gradientPaint);
        }
        else if (!UtilitiesHelper.isEmpty(type) && type.contains("outline")) {
            // The outline stroke is 3 px, so a 2 px inset leaves its outer edge half a pixel
            // inside the view.
            RectF rect = new RectF(2, 2, getWidth() - 2, getHeight() - 2);
            canvas.drawRoundRect(rect, outlineRadius, outlineRadius, outlinePaint);
        }
    }

    public boolean isHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
        // Paint setup runs even when turning the highlight off; it only builds the paint once
        // anyway.
        createHighlightPaint();
        invalidate();
    }

    public final void createHighlightPaint() {
        // Created lazily once; later calls keep the first colours and radius.
        if (gradientPaint == null) {
            gradientPaint = new Paint();
            gradientPaint.setStrokeWidth(6);
            gradientPaint.setStyle(Paint.Style.STROKE);
            amountRadius = getResources().getDimensionPixelSize(R.dimen.radius_amount);
            colorStart = getResources().getColor(R.color.blue);
            colorEnd = getResources().getColor(R.color.turquoise);
        }
    }

    public final void createOutlinePaint() {
        // The colour is captured when the paint is first built; later changes to outlineColor do
        // not reach it.
        if (outlinePaint == null) {
            outlinePaint = new Paint();
            outlinePaint.setAntiAlias(true);
            outlinePaint.setColor(outlineColor);
            outlinePaint.setStrokeWidth(3.0F);
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlineRadius = getResources().getDimensionPixelSize(R.dimen.radius);
        }
    }
}
