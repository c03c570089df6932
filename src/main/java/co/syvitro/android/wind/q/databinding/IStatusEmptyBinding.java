/*
 * Describes the i_status_empty layout: a header with icon, title and subtitle, an error block with
 * its own title, message and images, and a bottom area holding an included button layout reached
 * through LButtonBinding. Besides the views it holds one bindable variable, a click listener,
 * whose setter is abstract so the concrete subclass can mark it dirty and push it into the views
 * on the next binding pass. Instances come from the static inflate and bind methods, which all
 * resolve to the i_status_empty layout id.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

@SuppressWarnings("unchecked")
public abstract class IStatusEmptyBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bottomL;

  @NonNull
  public final ImageView circleIV;

  @NonNull
  public final RelativeLayout cv;

  @NonNull
  public final LinearLayout errorL;

  @NonNull
  public final TextView errorMessageTV;

  @NonNull
  public final TextView errorTitleTV;

  @NonNull
  public final RelativeLayout headerL;

  @NonNull
  public final ImageView iconIV;

  /**
   * A nested binding rather than a view: the included l_button layout has its own binding object,
   * so its root and variables are reached through this field.
   */
  @NonNull
  public final LButtonBinding inputL;

  @NonNull
  public final TextView subTitleTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final RelativeLayout topL;

  @NonNull
  public final ImageView viewFlipper;

  /**
   * Change it through setOnClickListener so the change is recorded for the next rebind; assigning
   * the field directly sets no dirty flag.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  public IStatusEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomL, ImageView circleIV, RelativeLayout cv, LinearLayout errorL,
      TextView errorMessageTV, TextView errorTitleTV, RelativeLayout headerL, ImageView iconIV,
      LButtonBinding inputL, TextView subTitleTV, TextView titleTV, RelativeLayout topL,
      ImageView viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomL = bottomL;
    this.circleIV = circleIV;
    this.cv = cv;
    this.errorL = errorL;
    this.errorMessageTV = errorMessageTV;
    this.errorTitleTV = errorTitleTV;
    this.headerL = headerL;
    this.iconIV = iconIV;
    this.inputL = inputL;
    this.subTitleTV = subTitleTV;
    this.titleTV = titleTV;
    this.topL = topL;
    this.viewFlipper = viewFlipper;
  }

  /**
   * The concrete subclass stores the listener, flags it dirty and schedules a rebind that hands it
   * to inputL.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static IStatusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IStatusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IStatusEmptyBinding>inflateInternal(inflater, R.layout.i_status_empty, root, attachToRoot, component);
  }

  @NonNull
  public static IStatusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IStatusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IStatusEmptyBinding>inflateInternal(inflater, R.layout.i_status_empty, null, false, component);
  }

  /**
   * Attaches to a view already inflated from i_status_empty instead of inflating it again.
   */
  public static IStatusEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IStatusEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (IStatusEmptyBinding)bind(component, view, R.layout.i_status_empty);
  }
}
