/*
 * Exposes the i_product_details_row layout: a header ConstraintLayout, an image view and two text
 * views. It also holds bindable title and subtitle strings. The getters return the stored fields,
 * while the abstract setters leave it to a concrete binding to mark the layout dirty and update
 * its views. Static inflate overloads build the tree from R.layout.i_product_details_row, and bind
 * overloads wrap an existing root view. Those without a component argument pass DataBindingUtil's
 * default component to the deprecated forms, which call ViewDataBinding.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public abstract class IProductDetailsRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerL;

  @NonNull
  public final ImageView imageIV;

  @NonNull
  public final TextView subTitleTV;

  @NonNull
  public final TextView titleTV;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  /**
   * Stores views that the caller has already found; the constructor looks nothing up itself.
   */
  public IProductDetailsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerL, ImageView imageIV, TextView subTitleTV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerL = headerL;
    this.imageIV = imageIV;
    this.subTitleTV = subTitleTV;
    this.titleTV = titleTV;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @NonNull
  public static IProductDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IProductDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the row to
    // a parent.
    return ViewDataBinding.<IProductDetailsRowBinding>inflateInternal(inflater, R.layout.i_product_details_row, root, attachToRoot, component);
  }

  @NonNull
  public static IProductDetailsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IProductDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout parameters of the row's root are not applied until the caller
    // adds it to a parent.
    return ViewDataBinding.<IProductDetailsRowBinding>inflateInternal(inflater, R.layout.i_product_details_row, null, false, component);
  }

  public static IProductDetailsRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IProductDetailsRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an i_product_details_row layout, because the result is cast to
    // this type.
    return (IProductDetailsRowBinding)bind(component, view, R.layout.i_product_details_row);
  }
}
