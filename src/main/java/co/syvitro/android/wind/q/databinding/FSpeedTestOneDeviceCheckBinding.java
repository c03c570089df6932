/*
 * Holds typed references to the views and included sub-bindings of the
 * f_speed_test_one_device_check layout, plus six bindable values: a shared click listener, four
 * pass/fail booleans and a network technology string. The static inflate and bind methods produce
 * an instance for that layout. The concrete subclass implements the abstract setters, which store
 * a value and schedule a rebind. Getters only read the m-prefixed fields, so a value written
 * straight into a public field is not shown until something else triggers a rebind.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public abstract class FSpeedTestOneDeviceCheckBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoTV;

  @NonNull
  public final NestedScrollView mainL;

  /**
   * networkL, operatorL, phoneStatePermissionL and wifiL all use the same row binding type; during
   * binding they differ only in the title, tag, icon, subtitle and settings flag set on them.
   */
  @NonNull
  public final LTermsItemBinding networkL;

  @NonNull
  public final LTermsItemBinding operatorL;

  @NonNull
  public final LTermsItemBinding phoneStatePermissionL;

  @NonNull
  public final LButtonBinding saveB;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final LToolbarBinding toolbarL;

  @NonNull
  public final LTermsItemBinding wifiL;

  /**
   * These fields hold the last values passed to the setters; the booleans start false, and the
   * listener and the technology string start null until set.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public boolean mPhoneStatePermission;

  @Bindable
  public boolean mNetwork;

  /**
   * The technology string is passed to String.format for the network row's subtitle; a null is
   * passed to the format as it is, not rejected.
   */
  @Bindable
  public String mNetworkTechnology;

  @Bindable
  public boolean mOperator;

  @Bindable
  public boolean mWifi;

  /**
   * Receives views already resolved by the subclass; _localFieldCount is the number of observed
   * child slots the base class tracks, which the subclass passes as 6.
   */
  public FSpeedTestOneDeviceCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView infoTV, NestedScrollView mainL, LTermsItemBinding networkL,
      LTermsItemBinding operatorL, LTermsItemBinding phoneStatePermissionL, LButtonBinding saveB,
      TextView titleTV, LToolbarBinding toolbarL, LTermsItemBinding wifiL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoTV = infoTV;
    this.mainL = mainL;
    this.networkL = networkL;
    this.operatorL = operatorL;
    this.phoneStatePermissionL = phoneStatePermissionL;
    this.saveB = saveB;
    this.titleTV = titleTV;
    this.toolbarL = toolbarL;
    this.wifiL = wifiL;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public boolean getPhoneStatePermission() {
    return mPhoneStatePermission;
  }

  public boolean getNetwork() {
    return mNetwork;
  }

  @Nullable
  public String getNetworkTechnology() {
    return mNetworkTechnology;
  }

  public boolean getOperator() {
    return mOperator;
  }

  public boolean getWifi() {
    return mWifi;
  }

  /**
   * Each setter is abstract; the subclass stores the value, marks its dirty bit and requests a
   * rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setPhoneStatePermission(boolean phoneStatePermission);

  public abstract void setNetwork(boolean network);

  public abstract void setNetworkTechnology(@Nullable String networkTechnology);

  public abstract void setOperator(boolean operator);

  public abstract void setWifi(boolean wifi);

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true, the inflated layout is added
   * to root.
   */
  @NonNull
  public static FSpeedTestOneDeviceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with an explicit component; the inflater-only form below passes a null
   * parent and does not attach.
   */
  @Deprecated
  @NonNull
  public static FSpeedTestOneDeviceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FSpeedTestOneDeviceCheckBinding>inflateInternal(inflater, R.layout.f_speed_test_one_device_check, root, attachToRoot, component);
  }

  @NonNull
  public static FSpeedTestOneDeviceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FSpeedTestOneDeviceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FSpeedTestOneDeviceCheckBinding>inflateInternal(inflater, R.layout.f_speed_test_one_device_check, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component; the cast in the
   * next overload relies on the view coming from this layout.
   */
  public static FSpeedTestOneDeviceCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FSpeedTestOneDeviceCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (FSpeedTestOneDeviceCheckBinding)bind(component, view, R.layout.f_speed_test_one_device_check);
  }
}
