/*
 * Base binding for a layout with a container, two text views and a circle view. The constructor
 * accepts those views but keeps no reference to any of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.view.CircleView;

public abstract class CircleBinding extends ViewDataBinding {
  public CircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, TextView firstTV, TextView secondTV, CircleView circleView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
