/*
 * Exposes typed references to every view of the f_order_sim layout, together with four bindable
 * values: a click listener, an enabled flag and two loading flags. The views include the name,
 * surname, street, street number, city, postal code and telephone inputs, the three on/off
 * segmented choices for terms, contact and directories, the header and toolbar views, and two
 * included button bindings. Static inflate and bind methods create or attach an instance for that
 * layout. The abstract setters leave storing values and rebinding views to a subclass, while the
 * getters read back the last stored value.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.CustomEditText;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Every view field is final and filled once by the constructor, so each reference stays tied to
 * the same view object for the life of the binding.
 */
public abstract class FOrderSimBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText cityET;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RadioButton contactOFF;

  @NonNull
  public final RadioButton contactON;

  @NonNull
  public final SegmentedGroup contactSegmented;

  @NonNull
  public final TextView contactTV;

  @NonNull
  public final RadioButton directoriesOFF;

  @NonNull
  public final RadioButton directoriesON;

  @NonNull
  public final SegmentedGroup directoriesSegmented;

  @NonNull
  public final TextView directoriesTV;

  @NonNull
  public final TextView disclaimerTV;

  @NonNull
  public final ImageView header;

  @NonNull
  public final AppBarLayout headerL;

  @NonNull
  public final TextView infoCallTV;

  /**
   * inputBL and inputL hold the bindings of included button layouts rather than views, and the
   * subclass drives their title, type, loading, disabled and listener setters from this binding's
   * values.
   */
  @NonNull
  public final LButtonBinding inputBL;

  @NonNull
  public final LButtonBinding inputL;

  @NonNull
  public final CustomEditText nameET;

  @NonNull
  public final CustomEditText postalCodeET;

  @NonNull
  public final CustomEditText streetET;

  @NonNull
  public final LinearLayout streetLL;

  @NonNull
  public final CustomEditText streetNumberET;

  @NonNull
  public final TextView subtitleTV;

  @NonNull
  public final CustomEditText surnameET;

  @NonNull
  public final CustomEditText telephoneET;

  @NonNull
  public final RadioButton termsOFF;

  @NonNull
  public final RadioButton termsON;

  @NonNull
  public final SegmentedGroup termsSegmented;

  @NonNull
  public final TextView termsTV;

  @NonNull
  public final TextView titleInfoTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final Toolbar toolbarL;

  /**
   * Holds the last value given to setOnClickListener; because the field is public, a direct write
   * skips the subclass's dirty bit, and no view sees it until a setter or a full invalidation
   * runs.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Starts false, so until setEnabled(true) is called, the subclass passes true to
   * inputL.setDisabled on every bind where loadingSecondary is false.
   */
  @Bindable
  public boolean mEnabled;

  /**
   * mLoading and mLoadingSecondary also start false, so the first bind leaves every form input
   * enabled, and neither button is in its loading state.
   */
  @Bindable
  public boolean mLoading;

  @Bindable
  public boolean mLoadingSecondary;

  /**
   * The caller must pass the views in exactly this parameter order: many parameters share a type
   * (CustomEditText, RadioButton, TextView), so a swap would still compile but bind the wrong
   * view. _localFieldCount goes straight to the base class.
   */
  public FOrderSimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText cityET, CollapsingToolbarLayout collapsingToolbar, RadioButton contactOFF,
      RadioButton contactON, SegmentedGroup contactSegmented, TextView contactTV,
      RadioButton directoriesOFF, RadioButton directoriesON, SegmentedGroup directoriesSegmented,
      TextView directoriesTV, TextView disclaimerTV, ImageView header, AppBarLayout headerL,
      TextView infoCallTV, LButtonBinding inputBL, LButtonBinding inputL, CustomEditText nameET,
      CustomEditText postalCodeET, CustomEditText streetET, LinearLayout streetLL,
      CustomEditText streetNumberET, TextView subtitleTV, CustomEditText surnameET,
      CustomEditText telephoneET, RadioButton termsOFF, RadioButton termsON,
      SegmentedGroup termsSegmented, TextView termsTV, TextView titleInfoTV, TextView titleTV,
      Toolbar toolbarL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityET = cityET;
    this.collapsingToolbar = collapsingToolbar;
    this.contactOFF = contactOFF;
    this.contactON = contactON;
    this.contactSegmented = contactSegmented;
    this.contactTV = contactTV;
    this.directoriesOFF = directoriesOFF;
    this.directoriesON = directoriesON;
    this.directoriesSegmented = directoriesSegmented;
    this.directoriesTV = directoriesTV;
    this.disclaimerTV = disclaimerTV;
    this.header = header;
    this.headerL = headerL;
    this.infoCallTV = infoCallTV;
    this.inputBL = inputBL;
    this.inputL = inputL;
    this.nameET = nameET;
    this.postalCodeET = postalCodeET;
    this.streetET = streetET;
    this.streetLL = streetLL;
    this.streetNumberET = streetNumberET;
    this.subtitleTV = subtitleTV;
    this.surnameET = surnameET;
    this.telephoneET = telephoneET;
    this.termsOFF = termsOFF;
    this.termsON = termsON;
    this.termsSegmented = termsSegmented;
    this.termsTV = termsTV;
    this.titleInfoTV = titleInfoTV;
    this.titleTV = titleTV;
    this.toolbarL = toolbarL;
  }

  /**
   * Only declared here; the subclass stores the value that the getter below returns, then marks it
   * dirty and schedules a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setEnabled(boolean Enabled);

  public boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setLoading(boolean Loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setLoadingSecondary(boolean LoadingSecondary);

  public boolean getLoadingSecondary() {
    return mLoadingSecondary;
  }

  /**
   * Uses the default binding component, so it behaves like the four-argument form given that
   * component.
   */
  @NonNull
  public static FOrderSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FOrderSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.f_order_sim into root, attaching the result only when
    // attachToRoot is true, and returns the binding of the inflated view as this type.
    return ViewDataBinding.<FOrderSimBinding>inflateInternal(inflater, R.layout.f_order_sim, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, because root is null and attachToRoot is false, so the caller must
   * add the returned root view to a hierarchy itself.
   */
  @NonNull
  public static FOrderSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FOrderSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FOrderSimBinding>inflateInternal(inflater, R.layout.f_order_sim, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated instead of inflating a new one.
   */
  public static FOrderSimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FOrderSimBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast to this type, so a binding of any other type makes
    // the cast throw ClassCastException.
    return (FOrderSimBinding)bind(component, view, R.layout.f_order_sim);
  }
}
