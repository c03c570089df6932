/*
 * Pairs an AutoResizeTextView with a RectF created once at construction, so each callback instance
 * owns its own bounds rectangle.
 */
package app.ui.dashboard;

import android.graphics.RectF;

import co.syvitro.android.wind.q.view.AutoResizeTextView;

public class AutoResizeCallback implements AutoResizeTextView.Callback {
  public final AutoResizeTextView textView;
  public final RectF bounds;

  public AutoResizeCallback(AutoResizeTextView textView) {
    this.textView = textView;
    this.bounds = new RectF();
  }
}
