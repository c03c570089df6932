package co.syvitro.android.wind.q.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import co.syvitro.android.wind.common.configuration.model.Layer;

/**
 * Image view for one layer of a dashboard tile. With scroll parallax enabled, it redraws whenever
 * the views around it scroll, and its style moves the picture on the canvas by the view's place in
 * the window. The picture is drawn enlarged by getScaleSize() on each side, so a shift of up to
 * that many pixels uncovers no edge.
 */
public class ParallaxImageView extends AppCompatImageView {

    /**
     * Moves the canvas of a ParallaxImageView before its picture is drawn.
     */
    public interface ParallaxStyle {
        /**
         * x and y are the view's position in its window.
         */
        void transform(ParallaxImageView view, Canvas canvas, int x, int y);

        void onAttachedToImageView(ParallaxImageView view);

        void onDetachedFromImageView(ParallaxImageView view);
    }

    /**
     * Share of the view's width by which the picture is enlarged on each side.
     */
    private static final float SCALE_RATIO = 0.1F;

    private final int[] location = new int[2];
    private Layer layer;
    private ParallaxStyle parallaxStyle;
    private boolean enableScrollParallax;
    private Integer parallaxSpeed;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (enableScrollParallax) {
                invalidate();
            }
        }
    };

    public ParallaxImageView(Context context) {
        super(context);
    }

    public ParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Layer getLayer() {
        return layer;
    }

    public void setLayer(Layer layer) {
        this.layer = layer;
    }

    public boolean getEnableScrollParallax() {
        return enableScrollParallax;
    }

    public void setEnableScrollParallax(boolean enableScrollParallax) {
        this.enableScrollParallax = enableScrollParallax;
        invalidate();
    }

    /**
     * The style is attached at once, so the layer must be set before.
     */
    public void setParallaxStyles(ParallaxStyle style) {
        if (this.parallaxStyle != null) {
            this.parallaxStyle.onDetachedFromImageView(this);
        }
        this.parallaxStyle = style;
        if (style != null) {
            style.onAttachedToImageView(this);
        }
        invalidate();
    }

    /**
     * Speed of the layer; null lets the style pick one from the layer's index.
     */
    public Integer getParallaxSpeed() {
        return parallaxSpeed;
    }

    /**
     * Pixels by which the picture is enlarged on each side.
     */
    public float getScaleSize() {
        return getWidth() * SCALE_RATIO;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!enableScrollParallax || parallaxStyle == null || getDrawable() == null
                || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        getLocationInWindow(location);
        int save = canvas.save();
        parallaxStyle.transform(this, canvas, location[0], location[1]);
        float scaleSize = getScaleSize();
        float scale = Math.max((getWidth() + 2 * scaleSize) / getWidth(),
                (getHeight() + 2 * scaleSize) / getHeight());
        canvas.scale(scale, scale, getWidth() / 2F, getHeight() / 2F);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
