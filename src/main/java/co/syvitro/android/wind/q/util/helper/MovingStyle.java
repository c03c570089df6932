/*
 * Parallax style that shifts the image canvas in proportion to how far x and y lie from the view's
 * position when it was attached. The shift is scaled by a maximum derived from the parallax speed
 * or the layer index. onAttachedToImageView must run before transform, since it sets the layer,
 * axis, speed and origin.
 */
package co.syvitro.android.wind.q.util.helper;

import android.graphics.Canvas;

import co.syvitro.android.wind.common.configuration.model.Layer;
import co.syvitro.android.wind.q.view.ParallaxImageView;

public class MovingStyle implements ParallaxImageView.ParallaxStyle {

    public Integer parallaxSpeed;

    public String axis;

    public Layer layer;

    public float originalX;

    public float originalY;

    public float max;

    @Override
    public void transform(ParallaxImageView view, Canvas canvas, int x, int y) {
        // With scaleSize 60: no speed and layer index 1 gives 60/(3-1) = 30; speed 0 freezes the
        // layer; speed 2 gives 60/2/2 = 15.
        if (parallaxSpeed == null) {
            max = view.getScaleSize() / (3 - layer.getIndex());
        }else if(parallaxSpeed == 0) {
            max = 0;
        }else {
            max = view.getScaleSize() / parallaxSpeed / 2.0F;
        }
        float canvasWidth = canvas.getWidth();
        float canvasHeight = canvas.getHeight();
        float scaleX = max / canvasWidth;
        float scaleY = max / canvasHeight;

        float diffX = originalX - x;
        float diffY = originalY - y;

        // Example: max 30 on a 300-wide canvas, origin 100 and x 40 give (100 - 40) * 0.1 = 6.
        float dx = diffX * scaleX;
        float dy = diffY * scaleY;
        if(layer.isReverse()) {
            dx = -dx;
            dy = -dy;
        }
        // A null axis counts as horizontal, and any unrecognised value leaves the canvas unmoved.
        if (axis == null || axis.equals("horizontal")) {
            canvas.translate(dx,0);
        } else if (axis.equals("vertical")) {
            canvas.translate(0, dy);
        } else if (axis.equals("both")){
            canvas.translate(dx,dy);
        }
    }

    @Override
    public void onAttachedToImageView(ParallaxImageView view) {
        originalX = view.getX();
        originalY = view.getY();

        parallaxSpeed = view.getParallaxSpeed();
        layer = view.getLayer();
        axis = layer.getAxis();
    }

    @Override
    public void onDetachedFromImageView(ParallaxImageView view) {

    }
}
