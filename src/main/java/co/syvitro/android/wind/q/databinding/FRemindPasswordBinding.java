/*
 * Holds typed references to the views of the remind-password layout, including the included
 * actionB button binding. It also holds four bindable values: an error, a click listener, a
 * loading flag and a step. Static factories inflate R.layout.f_remind_password or attach to an
 * existing view through ViewDataBinding, and return the concrete subclass. Values must be set
 * through the abstract setters, which the subclass implements. The getters only return what was
 * last stored in the m-prefixed fields.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.common.model.WError;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.fragment.RemindPasswordFragment;
import co.syvitro.android.wind.q.view.AnimatedTextView;
import co.syvitro.android.wind.q.view.CustomEditText;

public abstract class FRemindPasswordBinding extends ViewDataBinding {
  /**
   * actionB is the binding of an included layout, so its own variables are set through it rather
   * than as on a plain view.
   */
  @NonNull
  public final LButtonBinding actionB;

  @NonNull
  public final CustomEditText codeEt;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout headerL;

  @NonNull
  public final Toolbar headerToolbar;

  @NonNull
  public final AnimatedTextView headerViewTitle;

  @NonNull
  public final ImageView imageIV;

  @NonNull
  public final CustomEditText msisdnET;

  @NonNull
  public final CustomEditText passwordET;

  @NonNull
  public final ImageView passwordIV;

  @NonNull
  public final RelativeLayout passwordL;

  @NonNull
  public final TextView remindPasswordInfoTV;

  @NonNull
  public final TextView retryTV;

  /**
   * Null until setError runs, so getError may return null.
   */
  @Bindable
  public WError mError;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * False until setLoading runs.
   */
  @Bindable
  public boolean mLoading;

  /**
   * Holds a RemindPasswordFragment.RemindPasswordStep and stays null until setStep runs.
   */
  @Bindable
  public RemindPasswordFragment.RemindPasswordStep mStep;

  /**
   * The subclass supplies each view already resolved and cast, in the order listed here;
   * _localFieldCount is passed straight to the base class.
   */
  public FRemindPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LButtonBinding actionB, CustomEditText codeEt, RelativeLayout header, RelativeLayout headerL,
      Toolbar headerToolbar, AnimatedTextView headerViewTitle, ImageView imageIV,
      CustomEditText msisdnET, CustomEditText passwordET, ImageView passwordIV, RelativeLayout passwordL,
      TextView remindPasswordInfoTV, TextView retryTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionB = actionB;
    this.codeEt = codeEt;
    this.header = header;
    this.headerL = headerL;
    this.headerToolbar = headerToolbar;
    this.headerViewTitle = headerViewTitle;
    this.imageIV = imageIV;
    this.msisdnET = msisdnET;
    this.passwordET = passwordET;
    this.passwordIV = passwordIV;
    this.passwordL = passwordL;
    this.remindPasswordInfoTV = remindPasswordInfoTV;
    this.retryTV = retryTV;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind; writing mError directly
   * would change no view.
   */
  public abstract void setError(@Nullable WError error);

  @Nullable
  public WError getError() {
    return mError;
  }

  /**
   * The listener is stored for the subclass to hand to views; getOnClickListener returns it
   * unchanged.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  /**
   * Accepts null, matching the nullable getter.
   */
  public abstract void setStep(@Nullable RemindPasswordFragment.RemindPasswordStep step);

  @Nullable
  public RemindPasswordFragment.RemindPasswordStep getStep() {
    return mStep;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the inflated view is not
   * added to it.
   */
  @NonNull
  public static FRemindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FRemindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FRemindPasswordBinding>inflateInternal(inflater, R.layout.f_remind_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static FRemindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FRemindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FRemindPasswordBinding>inflateInternal(inflater, R.layout.f_remind_password, null, false, component);
  }

  /**
   * The view must be the root of an f_remind_password layout, since the result is cast to this
   * type.
   */
  public static FRemindPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FRemindPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FRemindPasswordBinding)bind(component, view, R.layout.f_remind_password);
  }
}
