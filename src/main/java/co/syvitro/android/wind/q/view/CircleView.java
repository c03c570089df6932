/*
 * A view that draws a background disc with a smaller filled circle centred on it, scaled by
 * fillRadius. onMeasure stores the smaller resolved dimension in circleSize, and onDraw uses it to
 * build square bounds centred in the view. The setters update paint colours or the radius and then
 * call invalidate to redraw.
 */
package co.syvitro.android.wind.q.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {
    public Paint backgroundPaint;
    public Paint fillPaint;
    public int backgroundColor = Color.WHITE;
    public int fillColor = Color.DKGRAY;
    /**
     * Fraction of the background circle's radius used for the inner circle, so 0.9 gives 90
     * percent.
     */
    public float fillRadius = 0.9f;
    /**
     * Diameter in pixels, set in onMeasure; it stays zero until the first measure pass.
     */
    public int circleSize;

    public RectF circleBounds;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        backgroundPaint = new Paint();
        backgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);

        fillPaint = new Paint();
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);

        circleBounds = new RectF();
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        backgroundPaint.setColor(backgroundColor);
        fillPaint.setColor(fillColor);
        invalidate();
    }

    public void setFillColor(int color) {
        fillColor = color;
        backgroundPaint.setColor(backgroundColor);
        fillPaint.setColor(fillColor);
        invalidate();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setFillRadius(float fillRadius) {
        this.fillRadius = fillRadius;
        invalidate();
    }

    public float getFillRadius() {
        return fillRadius;
    }

    public void onDraw(Canvas canvas) {

    /* Set the bounds for the circle */
        circleBounds.set(0, 0, circleSize, circleSize);
        // Centres the square: for a 200 by 120 view, circleSize is 120 and the offset is (40, 0).
        // Integer division drops an odd leftover pixel.
        circleBounds.offset((getWidth() - circleSize) / 2, (getHeight() - circleSize) / 2);

        float centerX = circleBounds.centerX();
        float centerY = circleBounds.centerY();

        canvas.drawArc(circleBounds, 0, 360, true, backgroundPaint);
        // circleSize / 2 is integer division: 121 gives 60, then 60 * 0.9 + 0.5 gives a radius of
        // 54.5.
        canvas.drawCircle(centerX, centerY, (float)(circleSize / 2 * fillRadius + 0.5f), fillPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    /* Resolve the width and height */
        int width = resolveSize(96, widthMeasureSpec);
        int height = resolveSize(96, heightMeasureSpec);

    /* You need the smallest dimension so that the circle fits */
        circleSize = Math.min(width, height);

    /* Set the view's size */
        setMeasuredDimension(width, height);
    }
}
