/*
 * Holds typed references to the views of the f_bundles layout plus one bindable click listener,
 * and offers static factories that either inflate that layout or attach to a view that is already
 * inflated. Each overload that takes no component passes DataBindingUtil's default component to
 * the overload that does. That overload hands R.layout.f_bundles to ViewDataBinding, so every path
 * ends in the same layout lookup. A concrete subclass finds the views, passes them to the
 * constructor and implements setOnClickListener.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.q.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FBundlesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RecyclerView bundlesRV;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ConstraintLayout headerL;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by getOnClickListener; in this class it is written only through the subclass's
   * setOnClickListener, and it stays null until that is called.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The subclass passes views it has already found in the inflated tree, and the final fields keep
   * those same instances for the life of the binding. _localFieldCount goes straight to
   * ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  public FBundlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, RecyclerView bundlesRV, CollapsingToolbarLayout collapsingToolbar,
      ImageView header, ConstraintLayout headerL, TextView titleTV, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.bundlesRV = bundlesRV;
    this.collapsingToolbar = collapsingToolbar;
    this.header = header;
    this.headerL = headerL;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, LayoutInflater adds the inflated tree to root;
    // with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here decides which views the returned binding holds, so this overload is
    // the one place that ties the class to f_bundles.
    return ViewDataBinding.<FBundlesBinding>inflateInternal(inflater, R.layout.f_bundles, root, attachToRoot, component);
  }

  @NonNull
  public static FBundlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<FBundlesBinding>inflateInternal(inflater, R.layout.f_bundles, null, false, component);
  }

  public static FBundlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FBundlesBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.f_bundles on an existing view and narrows the
    // ViewDataBinding result to this type.
    return (FBundlesBinding)bind(component, view, R.layout.f_bundles);
  }
}
