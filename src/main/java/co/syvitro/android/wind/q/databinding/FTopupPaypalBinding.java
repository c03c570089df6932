/*
 * Declares the abstract binding for a PayPal top-up layout. It holds final references to each
 * mapped view and included child binding, plus six bindable state fields. Each field is read
 * through a plain getter and written through an abstract setter that a subclass provides. The
 * static inflate and bind overloads all end in ViewDataBinding calls for R.layout.f_topup_paypal.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.common.model.WError;
import co.syvitro.android.wind.q.R;

public abstract class FTopupPaypalBinding extends ViewDataBinding {
  /**
   * The action buttons and the auto, data jump and amount inputs are included child bindings
   * rather than plain views, so each has its own variables to set.
   */
  @NonNull
  public final VTbbuttonBinding actionB;

  @NonNull
  public final VTbbuttonBinding actionSecondaryB;

  @NonNull
  public final ConstraintLayout actionsCL;

  /**
   * List of preset top-up amounts; its adapter is set elsewhere, since this class assigns only the
   * reference.
   */
  @NonNull
  public final RecyclerView ammountsRV;

  @NonNull
  public final ITopupCustomAmountBinding amountL;

  @NonNull
  public final LinearLayout autoAmountL;

  @NonNull
  public final TextView autoInfoDetailsTV;

  @NonNull
  public final ConstraintLayout autoInfoRL;

  @NonNull
  public final TextView autoInfoTV;

  @NonNull
  public final LButtonBinding autoInputL;

  @NonNull
  public final RelativeLayout autoSeparatorL;

  @NonNull
  public final TextView customAmountInfoTV;

  @NonNull
  public final LinearLayout customAmountL;

  @NonNull
  public final TextView dataJumpDetailsTV;

  @NonNull
  public final LButtonBinding dataJumpInputL;

  @NonNull
  public final LinearLayout dataJumpL;

  @NonNull
  public final TextView dataJumpNotesTV;

  @NonNull
  public final ConstraintLayout dataJumpRL;

  @NonNull
  public final RelativeLayout dataJumpSeparatorL;

  @NonNull
  public final TextView dataJumpTV;

  @NonNull
  public final ImageView headerIV;

  @NonNull
  public final TextView notesTV;

  @NonNull
  public final RelativeLayout separatorL;

  @NonNull
  public final FrameLayout tabContentL;

  @NonNull
  public final TextView termsTV;

  @NonNull
  public final TextView titleTV;

  /**
   * The six bindable fields hold the state last passed to the setters. mError stays null and the
   * booleans stay false until a setter runs.
   */
  @Bindable
  public WError mError;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public boolean mLoading;

  @Bindable
  public boolean mIsTopupEnabled;

  @Bindable
  public boolean mHasTopupError;

  @Bindable
  public boolean mLoadingSecondary;

  /**
   * The parameter order must match the casts of the bindings array in the subclass constructor.
   * Each reference is stored as given, so a wrong cast there fails before this runs.
   */
  public FTopupPaypalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VTbbuttonBinding actionB, VTbbuttonBinding actionSecondaryB, ConstraintLayout actionsCL,
      RecyclerView ammountsRV, ITopupCustomAmountBinding amountL, LinearLayout autoAmountL,
      TextView autoInfoDetailsTV, ConstraintLayout autoInfoRL, TextView autoInfoTV,
      LButtonBinding autoInputL, RelativeLayout autoSeparatorL, TextView customAmountInfoTV,
      LinearLayout customAmountL, TextView dataJumpDetailsTV, LButtonBinding dataJumpInputL,
      LinearLayout dataJumpL, TextView dataJumpNotesTV, ConstraintLayout dataJumpRL,
      RelativeLayout dataJumpSeparatorL, TextView dataJumpTV, ImageView headerIV, TextView notesTV,
      RelativeLayout separatorL, FrameLayout tabContentL, TextView termsTV, TextView titleTV) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionB = actionB;
    this.actionSecondaryB = actionSecondaryB;
    this.actionsCL = actionsCL;
    this.ammountsRV = ammountsRV;
    this.amountL = amountL;
    this.autoAmountL = autoAmountL;
    this.autoInfoDetailsTV = autoInfoDetailsTV;
    this.autoInfoRL = autoInfoRL;
    this.autoInfoTV = autoInfoTV;
    this.autoInputL = autoInputL;
    this.autoSeparatorL = autoSeparatorL;
    this.customAmountInfoTV = customAmountInfoTV;
    this.customAmountL = customAmountL;
    this.dataJumpDetailsTV = dataJumpDetailsTV;
    this.dataJumpInputL = dataJumpInputL;
    this.dataJumpL = dataJumpL;
    this.dataJumpNotesTV = dataJumpNotesTV;
    this.dataJumpRL = dataJumpRL;
    this.dataJumpSeparatorL = dataJumpSeparatorL;
    this.dataJumpTV = dataJumpTV;
    this.headerIV = headerIV;
    this.notesTV = notesTV;
    this.separatorL = separatorL;
    this.tabContentL = tabContentL;
    this.termsTV = termsTV;
    this.titleTV = titleTV;
  }

  /**
   * The subclass decides how a new error is stored and pushed to the views; getError just returns
   * the stored field.
   */
  public abstract void setError(@Nullable WError error);

  @Nullable
  public WError getError() {
    return mError;
  }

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
   * The enabled and error flags are kept apart from loading, so each can change without resetting
   * the others.
   */
  public abstract void setIsTopupEnabled(boolean isTopupEnabled);

  public boolean getIsTopupEnabled() {
    return mIsTopupEnabled;
  }

  public abstract void setHasTopupError(boolean hasTopupError);

  public boolean getHasTopupError() {
    return mHasTopupError;
  }

  /**
   * The secondary loading flag is separate from the main loading flag, which lets each action
   * button show progress on its own.
   */
  public abstract void setLoadingSecondary(boolean loadingSecondary);

  public boolean getLoadingSecondary() {
    return mLoadingSecondary;
  }

  @NonNull
  public static FTopupPaypalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload forwards with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.f_topup_paypal, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FTopupPaypalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.f_topup_paypal and returns its binding. When attachToRoot
    // is false, root supplies only layout parameters and the view is not added to it.
    return ViewDataBinding.<FTopupPaypalBinding>inflateInternal(inflater, R.layout.f_topup_paypal, root, attachToRoot, component);
  }

  @NonNull
  public static FTopupPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.f_topup_paypal, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static FTopupPaypalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent, and the caller
    // must attach it.
    return ViewDataBinding.<FTopupPaypalBinding>inflateInternal(inflater, R.layout.f_topup_paypal, null, false, component);
  }

  public static FTopupPaypalBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated f_topup_paypal layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FTopupPaypalBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind call is cast to this type, because the layout id given selects
    // this layout's binding.
    return (FTopupPaypalBinding)bind(component, view, R.layout.f_topup_paypal);
  }
}
