/*
 * Shifts a ParallaxImageView's canvas relative to a position (x, y) to give a parallax effect.
 * bindView must run first: it records the start position, speed, layer and axis that applyParallax
 * reads on each call to compute a scale and translate the canvas.
 */
package app.ui.profileimage;

import android.graphics.Canvas;

import co.syvitro.android.wind.common.configuration.model.Layer;
import co.syvitro.android.wind.q.view.ParallaxImageView;

public class ParallaxListener implements ParallaxImageView.Listener {
  public Layer layer;

  public float startX;
  public float startY;
  public float scale;
  public Integer speed;
  public String axis;

  @Override
  public void applyParallax(ParallaxImageView view, Canvas canvas, int x, int y) {
    // With no speed, the layer index picks the divisor: scale size 30 gives 10 at index 0, 15 at
    // index 1, 30 at index 2.
    if (speed == null) {
      scale = view.getScaleSize() / (3 - layer.getIndex());
    } else if (speed == 0) {
      scale = 0;
    } else {
      // Speed 5 with scale size 30 gives 30 / 5 / 2 = 3.
      scale = view.getScaleSize() / speed / 2.0F;
    }

    float canvasWidth = canvas.getWidth();
    float canvasHeight = canvas.getHeight();

    // Scale 10 on a 1000-pixel-wide canvas, moving from startX 0 to x 200, gives (0 - 200) * 0.01
    // = -2.
    float translationX = (startX - x) * (scale / canvasWidth);
    float translationY = (startY - y) * (scale / canvasHeight);

    if (layer.isReverse()) {
      translationX = -translationX;
      translationY = -translationY;
    }

    // A null axis means horizontal; any other unknown axis leaves the canvas untranslated.
    if (axis == null || axis.equals("horizontal")) {
      canvas.translate(translationX, 0);
    } else if (axis.equals("vertical")) {
      canvas.translate(0, translationY);
    } else if (axis.equals("both")) {
      canvas.translate(translationX, translationY);
    }
  }

  @Override
  public void bindView(ParallaxImageView view) {
    startX = view.getX();
    startY = view.getY();
    speed = view.getParallaxSpeed();
    layer = view.getLayer();
    axis = layer.getAxis();
  }

  @Override
  public void unbindView(ParallaxImageView view) {
  }
}
