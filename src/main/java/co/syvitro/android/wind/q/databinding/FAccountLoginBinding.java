/*
 * Declares the binding type for layout f_account_login: three view fields, a bindable click
 * listener, and static factories that inflate or bind that layout. Each factory without a
 * component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload. That overload calls ViewDataBinding.inflateInternal or bind with the layout id.
 * setOnClickListener is left to a subclass, which stores into mOnClickListener for
 * getOnClickListener to read back.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public abstract class FAccountLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView msisdnTV;

  @NonNull
  public final ImageView profilePicIV;

  @NonNull
  public final TextView usernameTV;

  /**
   * Written by the subclass setter; it stays null until a listener is set.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  public FAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView msisdnTV, ImageView profilePicIV, TextView usernameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msisdnTV = msisdnTV;
    this.profilePicIV = profilePicIV;
    this.usernameTV = usernameTV;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FAccountLoginBinding>inflateInternal(inflater, R.layout.f_account_login, root, attachToRoot, component);
  }

  @NonNull
  public static FAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<FAccountLoginBinding>inflateInternal(inflater, R.layout.f_account_login, null, false, component);
  }

  public static FAccountLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FAccountLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for this view and the f_account_login layout id.
    return (FAccountLoginBinding)bind(component, view, R.layout.f_account_login);
  }
}
