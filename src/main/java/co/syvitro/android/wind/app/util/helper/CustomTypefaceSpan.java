/*
 * A TypefaceSpan built with a null family whose draw and measure hooks both pass a null typeface
 * to applyTypeface. As a result, the text paint keeps whatever typeface it already has.
 */
package co.syvitro.android.wind.app.util.helper;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    /**
     * Both update hooks are overridden without calling super, so the null family given here is
     * never applied.
     */
    protected CustomTypefaceSpan() {
        super((String) null);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, null);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, null);
    }

    /**
     * Sets tf on the paint only when it is non-null, so a null tf leaves the paint unchanged.
     */
    public static void applyTypeface(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        if (old != null) {
            old.getStyle();
        }

        // this span never has a typeface to apply, so the paint keeps its own
        if (tf != null) {
            paint.setTypeface(tf);
        }
    }
}
