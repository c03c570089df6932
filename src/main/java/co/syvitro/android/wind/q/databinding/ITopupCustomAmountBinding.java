/*
 * Abstract binding for the i_topup_custom_amount layout, carrying the same four bindable values as
 * the amount item but with a CustomEditText as titleTV. Subclass setters store each value and
 * schedule a rebind, the getters return the stored field, and the static factories inflate the
 * layout or bind an existing view.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.CustomEditText;
import co.syvitro.android.wind.q.view.TBButton;

public abstract class ITopupCustomAmountBinding extends ViewDataBinding {
  /**
   * Button wrapping the item, set once in the constructor and never reassigned.
   */
  @NonNull
  public final TBButton rootL;

  /**
   * An editable CustomEditText here, unlike the plain TextView in the amount item.
   */
  @NonNull
  public final CustomEditText titleTV;

  /**
   * Written by subclass setters; the getters below read these fields without taking any lock.
   */
  @Bindable
  public boolean mLoading;

  @Bindable
  public boolean mDisabled;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public String mHint;

  /**
   * The subclass supplies the views already found in the inflated layout, together with its local
   * field count.
   */
  public ITopupCustomAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TBButton rootL, CustomEditText titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootL = rootL;
    this.titleTV = titleTV;
  }

  public abstract void setLoading(boolean Loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setDisabled(boolean Disabled);

  public boolean getDisabled() {
    return mDisabled;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setHint(@Nullable String Hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  /**
   * Without a component argument, the default from DataBindingUtil.getDefaultComponent() is used.
   */
  @NonNull
  public static ITopupCustomAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ITopupCustomAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates i_topup_custom_amount into root, attaching only if attachToRoot is true.
    return ViewDataBinding.<ITopupCustomAmountBinding>inflateInternal(inflater, R.layout.i_topup_custom_amount, root, attachToRoot, component);
  }

  @NonNull
  public static ITopupCustomAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ITopupCustomAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated layout stays detached.
    return ViewDataBinding.<ITopupCustomAmountBinding>inflateInternal(inflater, R.layout.i_topup_custom_amount, null, false, component);
  }

  public static ITopupCustomAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ITopupCustomAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from i_topup_custom_amount.
    return (ITopupCustomAmountBinding)bind(component, view, R.layout.i_topup_custom_amount);
  }
}
