/*
 * Gives typed access to the f_change_email layout: an email input, an info text, and the bindings
 * of two nested layouts for the button and the toolbar. It also holds two bindable values, a click
 * listener and a loading flag. The static factories inflate or bind R.layout.f_change_email, and
 * the overloads without a component defer to DataBindingUtil's default component. The concrete
 * subclass implements both setters.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.CustomEditText;

public abstract class FChangeEmailBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText emailET;

  @NonNull
  public final TextView infoTV;

  /**
   * inputL and toolbarL are bindings of nested layouts, not plain views, so their own views are
   * reached through them.
   */
  @NonNull
  public final LButtonBinding inputL;

  @NonNull
  public final LToolbarBinding toolbarL;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * A primitive, so it reads false until setLoading is called and can never be null.
   */
  @Bindable
  public boolean mLoading;

  /**
   * Receives the two views and the two nested-layout bindings that the subclass has already
   * resolved; the final fields fix them for the life of the binding.
   */
  public FChangeEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText emailET, TextView infoTV, LButtonBinding inputL, LToolbarBinding toolbarL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailET = emailET;
    this.infoTV = infoTV;
    this.inputL = inputL;
    this.toolbarL = toolbarL;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setLoading(boolean loading);

  /**
   * Returns the value last passed to setLoading, or false if setLoading has not been called.
   */
  public boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static FChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FChangeEmailBinding>inflateInternal(inflater, R.layout.f_change_email, root, attachToRoot, component);
  }

  @NonNull
  public static FChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view itself.
    return ViewDataBinding.<FChangeEmailBinding>inflateInternal(inflater, R.layout.f_change_email, null, false, component);
  }

  public static FChangeEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FChangeEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the f_change_email binding for an existing view and narrows it to this class.
    return (FChangeEmailBinding)bind(component, view, R.layout.f_change_email);
  }
}
