/*
 * Holds typed references to the views of the f_communication_settings layout. These are two
 * SegmentedGroup controls, each with an ON and an OFF RadioButton, plus the included button and
 * toolbar sub-bindings. It also holds two bindable variables: a loading flag and a click listener.
 * The getters here only read the backing fields, and a subclass implements the setters. The static
 * inflate and bind helpers either inflate the layout or attach to a view already inflated from it.
 * Each overload without a component argument passes DataBindingUtil's default component.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public abstract class FCommunicationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LButtonBinding inputL;

  @NonNull
  public final SegmentedGroup segmentedThird;

  @NonNull
  public final SegmentedGroup segmentedWind;

  @NonNull
  public final RadioButton thirdOFF;

  @NonNull
  public final RadioButton thirdON;

  @NonNull
  public final LToolbarBinding toolbarL;

  @NonNull
  public final RadioButton windOFF;

  @NonNull
  public final RadioButton windON;

  /**
   * Backing field for the loading variable. getLoading reads it and the subclass setter writes it,
   * so it reads false until that setter runs.
   */
  @Bindable
  public boolean mLoading;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Fields are assigned by parameter position, so a subclass must pass the views in exactly this
   * order. The four RadioButtons share one type, so swapping thirdON and windON would still
   * compile but would wire the wrong button.
   */
  public FCommunicationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LButtonBinding inputL, SegmentedGroup segmentedThird, SegmentedGroup segmentedWind,
      RadioButton thirdOFF, RadioButton thirdON, LToolbarBinding toolbarL, RadioButton windOFF,
      RadioButton windON) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputL = inputL;
    this.segmentedThird = segmentedThird;
    this.segmentedWind = segmentedWind;
    this.thirdOFF = thirdOFF;
    this.thirdON = thirdON;
    this.toolbarL = toolbarL;
    this.windOFF = windOFF;
    this.windON = windON;
  }

  public abstract void setLoading(boolean loading);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public boolean getLoading() {
    return mLoading;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the inflated view is not added
   * to it.
   */
  @NonNull
  public static FCommunicationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the other overloads forward here
   * with DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FCommunicationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FCommunicationSettingsBinding>inflateInternal(inflater, R.layout.f_communication_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FCommunicationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FCommunicationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view has no container to resolve its XML layout
    // params against.
    return ViewDataBinding.<FCommunicationSettingsBinding>inflateInternal(inflater, R.layout.f_communication_settings, null, false, component);
  }

  /**
   * Reuses a view already inflated from f_communication_settings instead of inflating a new one.
   */
  public static FCommunicationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FCommunicationSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type.
    return (FCommunicationSettingsBinding)bind(component, view, R.layout.f_communication_settings);
  }
}
