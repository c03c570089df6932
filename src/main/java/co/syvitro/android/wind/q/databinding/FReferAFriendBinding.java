/*
 * Holds typed references to the views of the refer-a-friend layout and three bindable values: a
 * click listener and the eligible and has-terms flags. It also offers static factories that
 * inflate that layout or attach to an existing view. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.f_refer_a_friend, and those return the
 * concrete subclass. Callers set values through the abstract setters, whose implementations store
 * the value and schedule a rebind. The getters only read back the last value stored in the
 * m-prefixed fields.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FReferAFriendBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ConstraintLayout headerL;

  @NonNull
  public final TextView infoMessageTV;

  @NonNull
  public final TextView infoTitleTV;

  /**
   * inputL is the binding of an included layout, not a plain view, so its own variables are set
   * through it.
   */
  @NonNull
  public final LButtonBinding inputL;

  @NonNull
  public final LinearLayout notEligibleLL;

  @NonNull
  public final NestedScrollView scrollV;

  @NonNull
  public final TextView termsTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stored by the subclass setter, read back by getOnClickListener and handed to views during
   * binding.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * False until setEligible runs, as for any uninitialised boolean field.
   */
  @Bindable
  public boolean mEligible;

  @Bindable
  public boolean mHasTerms;

  /**
   * The subclass passes each view already cast from its mapped bindings array; _localFieldCount
   * goes straight to the base class.
   */
  public FReferAFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, CollapsingToolbarLayout collapsingToolbar, ImageView header,
      ConstraintLayout headerL, TextView infoMessageTV, TextView infoTitleTV,
      LButtonBinding inputL, LinearLayout notEligibleLL, NestedScrollView scrollV,
      TextView termsTV, TextView titleTV, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.header = header;
    this.headerL = headerL;
    this.infoMessageTV = infoMessageTV;
    this.infoTitleTV = infoTitleTV;
    this.inputL = inputL;
    this.notEligibleLL = notEligibleLL;
    this.scrollV = scrollV;
    this.termsTV = termsTV;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the value and request a rebind; assigning mOnClickListener directly
   * would leave the views unchanged.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setEligible(boolean eligible);

  public boolean getEligible() {
    return mEligible;
  }

  public abstract void setHasTerms(boolean hasTerms);

  public boolean getHasTerms() {
    return mHasTerms;
  }

  /**
   * With attachToRoot false, the root only supplies layout params and the inflated view is not
   * added to it.
   */
  @NonNull
  public static FReferAFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FReferAFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FReferAFriendBinding>inflateInternal(inflater, R.layout.f_refer_a_friend, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static FReferAFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FReferAFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FReferAFriendBinding>inflateInternal(inflater, R.layout.f_refer_a_friend, null, false, component);
  }

  /**
   * The view must have been inflated from f_refer_a_friend, since the result is cast to this type.
   */
  public static FReferAFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FReferAFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FReferAFriendBinding)bind(component, view, R.layout.f_refer_a_friend);
  }
}
