/*
 * Wraps the i_status_details_title layout and exposes its header view, icon ImageView and title
 * TextView as final fields. Callers get an instance either by inflating the layout, optionally
 * into a parent, or by binding a view already inflated from it. Every path goes through
 * ViewDataBinding with the layout id and, unless one is given, the default component from
 * DataBindingUtil.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

@SuppressWarnings("unchecked")
public abstract class IStatusDetailsTitleBinding extends ViewDataBinding {

  @NonNull
  public final View headerV;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView titleTV;

  /**
   * Receives the three views already resolved from the layout and keeps them for direct access; no
   * bindable variables are declared, so these references stay fixed after construction.
   */
  public IStatusDetailsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerV, ImageView iconIV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerV = headerV;
    this.iconIV = iconIV;
    this.titleTV = titleTV;
  }

  @NonNull
  public static IStatusDetailsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IStatusDetailsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IStatusDetailsTitleBinding>inflateInternal(inflater, R.layout.i_status_details_title, root, attachToRoot, component);
  }

  @NonNull
  public static IStatusDetailsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IStatusDetailsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated on its own and the caller
    // must add getRoot() to a view hierarchy.
    return ViewDataBinding.<IStatusDetailsTitleBinding>inflateInternal(inflater, R.layout.i_status_details_title, null, false, component);
  }

  public static IStatusDetailsTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IStatusDetailsTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IStatusDetailsTitleBinding)bind(component, view, R.layout.i_status_details_title);
  }
}
