/*
 * Declares the view fields and the bindable click listener for the f_generic_info layout, and
 * offers static factories that inflate or bind that layout. A subclass supplies setOnClickListener
 * and all binding logic; this class only stores the references its constructor receives.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FGenericInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LButtonBinding buttonL;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView header;

  @NonNull
  public final NestedScrollView scrollV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass setter and returned as is by getOnClickListener, so it reads null
   * until a listener is set.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount tells the base class how many observed child fields to track; each view
   * argument is kept in a final field and never replaced.
   */
  public FGenericInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, LButtonBinding buttonL, CollapsingToolbarLayout collapsingToolbar,
      ImageView header, NestedScrollView scrollV, TextView titleTV, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.buttonL = buttonL;
    this.collapsingToolbar = collapsingToolbar;
    this.header = header;
    this.scrollV = scrollV;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FGenericInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default one, and each ends in
    // inflateInternal with the f_generic_info layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FGenericInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FGenericInfoBinding>inflateInternal(inflater, R.layout.f_generic_info, root, attachToRoot, component);
  }

  @NonNull
  public static FGenericInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FGenericInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root is inflated unattached, so the caller must add it to a view tree
    // itself.
    return ViewDataBinding.<FGenericInfoBinding>inflateInternal(inflater, R.layout.f_generic_info, null, false, component);
  }

  public static FGenericInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FGenericInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated; the cast assumes that view came from
    // f_generic_info.
    return (FGenericInfoBinding)bind(component, view, R.layout.f_generic_info);
  }
}
