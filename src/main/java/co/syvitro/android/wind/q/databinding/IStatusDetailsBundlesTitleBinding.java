/*
 * Gives typed access to the single TextView of the i_status_details_bundles_title layout, either
 * by inflating that layout or by attaching to a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind overload
 * ends in ViewDataBinding.bind, so callers get one binding object whose bundlesTV field points at
 * the text view.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

@SuppressWarnings("unchecked")
public abstract class IStatusDetailsBundlesTitleBinding extends ViewDataBinding {

  @NonNull
  public final TextView bundlesTV;

  /**
   * Keeps the text view already resolved from the layout; the component, root and observed-field
   * count go to the base constructor unchanged.
   */
  public IStatusDetailsBundlesTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bundlesTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundlesTV = bundlesTV;
  }

  @NonNull
  public static IStatusDetailsBundlesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, so callers without a custom
    // component can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IStatusDetailsBundlesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IStatusDetailsBundlesTitleBinding>inflateInternal(inflater, R.layout.i_status_details_bundles_title, root, attachToRoot, component);
  }

  @NonNull
  public static IStatusDetailsBundlesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IStatusDetailsBundlesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IStatusDetailsBundlesTitleBinding>inflateInternal(inflater, R.layout.i_status_details_bundles_title, null, false, component);
  }

  public static IStatusDetailsBundlesTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IStatusDetailsBundlesTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing this layout id makes the returned binding the one for
    // i_status_details_bundles_title, which the cast relies on.
    return (IStatusDetailsBundlesTitleBinding)bind(component, view, R.layout.i_status_details_bundles_title);
  }
}
