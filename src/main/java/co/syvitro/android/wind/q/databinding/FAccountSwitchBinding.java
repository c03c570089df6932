/*
 * Declares the binding type for layout f_account_switch: fields for eleven views and three
 * bindable values, a loading flag, a click listener and a User. Two of those views are nested
 * VTbbuttonBinding objects. A subclass implements the abstract setters and stores into mLoading,
 * mOnClickListener and mUser, which the getters return unchanged. The static inflate and bind
 * overloads mirror each other: those without a component fetch DataBindingUtil's default and
 * forward to the deprecated variant. That variant calls ViewDataBinding.inflateInternal or bind
 * with the layout id.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.AnimatedTextView;

public abstract class FAccountSwitchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bgL;

  @NonNull
  public final ConstraintLayout bottomL;

  @NonNull
  public final RelativeLayout fakeL;

  @NonNull
  public final AnimatedTextView msisdnTV;

  /**
   * A nested binding, not a view: the button's own views and variables are reached through it, not
   * through this class.
   */
  @NonNull
  public final VTbbuttonBinding noB;

  @NonNull
  public final ImageView profilePicIV;

  @NonNull
  public final ImageView thumbIV;

  @NonNull
  public final AnimatedTextView titleTV;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AnimatedTextView usernameTV;

  @NonNull
  public final VTbbuttonBinding yesB;

  /**
   * A primitive, so it reads false until setLoading is called; unlike the other two values it can
   * never be null.
   */
  @Bindable
  public boolean mLoading;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Nullable; it stays null until setUser is called.
   */
  @Bindable
  public User mUser;

  public FAccountSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bgL, ConstraintLayout bottomL, RelativeLayout fakeL, AnimatedTextView msisdnTV,
      VTbbuttonBinding noB, ImageView profilePicIV, ImageView thumbIV, AnimatedTextView titleTV,
      Toolbar toolbar, AnimatedTextView usernameTV, VTbbuttonBinding yesB) {
    // _localFieldCount is passed straight to the base class, which tracks that many observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgL = bgL;
    this.bottomL = bottomL;
    this.fakeL = fakeL;
    this.msisdnTV = msisdnTV;
    this.noB = noB;
    this.profilePicIV = profilePicIV;
    this.thumbIV = thumbIV;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
    this.usernameTV = usernameTV;
    this.yesB = yesB;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static FAccountSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FAccountSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; the result is cast to this type.
    return ViewDataBinding.<FAccountSwitchBinding>inflateInternal(inflater, R.layout.f_account_switch, root, attachToRoot, component);
  }

  @NonNull
  public static FAccountSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FAccountSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<FAccountSwitchBinding>inflateInternal(inflater, R.layout.f_account_switch, null, false, component);
  }

  public static FAccountSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FAccountSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for this view and the f_account_switch layout id.
    return (FAccountSwitchBinding)bind(component, view, R.layout.f_account_switch);
  }
}
