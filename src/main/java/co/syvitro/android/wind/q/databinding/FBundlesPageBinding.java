/*
 * Exposes the RecyclerView and the root FrameLayout of the f_bundles_page layout, along with a
 * single bindable WError value. Its static factories inflate or bind that one layout; the
 * overloads without a component use DataBindingUtil's default component. A concrete subclass
 * supplies the two views and implements setError.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.common.model.WError;
import co.syvitro.android.wind.q.R;

public abstract class FBundlesPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bundlesRV;

  @NonNull
  public final FrameLayout tabContentL;

  /**
   * getError returns this value; it is null until setError is called on the subclass.
   */
  @Bindable
  public WError mError;

  /**
   * The second view parameter is the layout's root FrameLayout, exposed as tabContentL.
   */
  public FBundlesPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bundlesRV, FrameLayout tabContentL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundlesRV = bundlesRV;
    this.tabContentL = tabContentL;
  }

  public abstract void setError(@Nullable WError error);

  @Nullable
  public WError getError() {
    return mError;
  }

  @NonNull
  public static FBundlesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Whether the tree is added to root depends on attachToRoot, as
    // LayoutInflater defines.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FBundlesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FBundlesPageBinding>inflateInternal(inflater, R.layout.f_bundles_page, root, attachToRoot, component);
  }

  @NonNull
  public static FBundlesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FBundlesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller owns adding the returned root to a hierarchy.
    return ViewDataBinding.<FBundlesPageBinding>inflateInternal(inflater, R.layout.f_bundles_page, null, false, component);
  }

  public static FBundlesPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FBundlesPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing f_bundles_page view and narrows the result to this class.
    return (FBundlesPageBinding)bind(component, view, R.layout.f_bundles_page);
  }
}
