/*
 * Abstract binding for the i_topup_amount layout: it holds the TBButton rootL and the TextView
 * titleTV plus four bindable values, leaves each setter to a subclass that marks and rebinds
 * views, and offers static factories that inflate the layout or bind an existing view.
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
import co.syvitro.android.wind.q.view.TBButton;

public abstract class ITopupAmountBinding extends ViewDataBinding {
  @NonNull
  public final TBButton rootL;

  @NonNull
  public final TextView titleTV;

  @Bindable
  public boolean mLoading;

  @Bindable
  public boolean mDisabled;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public String mHint;

  /**
   * The local field count comes from the subclass and is passed straight to ViewDataBinding.
   */
  public ITopupAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TBButton rootL, TextView titleTV) {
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
   * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the overloads that
   * take one.
   */
  @NonNull
  public static ITopupAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ITopupAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates i_topup_amount into root, attaching only when attachToRoot is true, and returns its
    // binding typed as this class.
    return ViewDataBinding.<ITopupAmountBinding>inflateInternal(inflater, R.layout.i_topup_amount, root, attachToRoot, component);
  }

  @NonNull
  public static ITopupAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ITopupAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached.
    return ViewDataBinding.<ITopupAmountBinding>inflateInternal(inflater, R.layout.i_topup_amount, null, false, component);
  }

  public static ITopupAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ITopupAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from i_topup_amount.
    return (ITopupAmountBinding)bind(component, view, R.layout.i_topup_amount);
  }
}
