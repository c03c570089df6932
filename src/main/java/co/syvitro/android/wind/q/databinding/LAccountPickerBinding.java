/*
 * Holds eleven view references for the l_account_picker layout, among them a ViewPager2, a
 * FinitePagerContainer and a nested LAccountSettingsBinding, plus one bindable click listener. The
 * constructor only stores the references it receives. setOnClickListener is abstract, so a
 * subclass decides which views get the listener. The static inflate and bind overloads all target
 * R.layout.l_account_picker and fall back to DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewpager2.widget.ViewPager2;

import co.syvitro.android.wind.q.R;

import com.saeed.finiteflow.lib.FinitePagerContainer;

public abstract class LAccountPickerBinding extends ViewDataBinding {
  public LAccountPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LAccountSettingsBinding accountSettingsL, ViewPager2 accountsVP, FrameLayout backgroundL,
      View bottomL, PercentRelativeLayout bottomSheet, ImageView closeIV, RelativeLayout headerL,
      ImageView logoutIV, FinitePagerContainer pagerContainer, TextView titleTV,
      PercentRelativeLayout topL) {
    // The local field count is forwarded unchanged, and each view argument is stored as-is in its
    // final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSettingsL = accountSettingsL;
    this.accountsVP = accountsVP;
    this.backgroundL = backgroundL;
    this.bottomL = bottomL;
    this.bottomSheet = bottomSheet;
    this.closeIV = closeIV;
    this.headerL = headerL;
    this.logoutIV = logoutIV;
    this.pagerContainer = pagerContainer;
    this.titleTV = titleTV;
    this.topL = topL;
  }

  /**
   * This holds another binding instead of a view, so the views and variables it covers are reached
   * through its own fields and setters.
   */
  @NonNull
  public final LAccountSettingsBinding accountSettingsL;

  @NonNull
  public final ViewPager2 accountsVP;

  @NonNull
  public final FrameLayout backgroundL;

  /**
   * It is typed only as View, so methods of a more specific view class need a cast.
   */
  @NonNull
  public final View bottomL;

  @NonNull
  public final PercentRelativeLayout bottomSheet;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final RelativeLayout headerL;

  @NonNull
  public final ImageView logoutIV;

  @NonNull
  public final FinitePagerContainer pagerContainer;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final PercentRelativeLayout topL;

  /**
   * This is the only bindable value in this layout. Writing it directly records no change;
   * setOnClickListener is the path a subclass uses to react.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LAccountPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LAccountPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LAccountPickerBinding>inflateInternal(inflater, R.layout.l_account_picker, root, attachToRoot, component);
  }

  @NonNull
  public static LAccountPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LAccountPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container.
    return ViewDataBinding.<LAccountPickerBinding>inflateInternal(inflater, R.layout.l_account_picker, null, false, component);
  }

  public static LAccountPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LAccountPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LAccountPickerBinding)bind(component, view, R.layout.l_account_picker);
  }
}
