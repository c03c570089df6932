/*
 * Holds typed references to the views of the f_dashboard layout. These are a toolbar
 * RelativeLayout with logo, thumbnail and icon images and two unread TextViews, a
 * PowerRefreshLayout with a RecyclerView, a support FloatingActionButton, and an included account
 * picker binding. Five bindable variables back the screen: an error, a click listener and three
 * int counts. The getters read these fields directly, and the setters are left abstract for a
 * subclass. The static inflate and bind helpers create an instance for this layout, with the
 * default component passed when none is given.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.RecyclerView;
import carbon.widget.RelativeLayout;

import co.syvitro.android.wind.common.model.WError;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.refresh.PowerRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FDashboardBinding extends ViewDataBinding {
  @NonNull
  public final LAccountPickerBinding accountPickerL;

  @NonNull
  public final RecyclerView dashboardRV;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final ImageView notifIV;

  @NonNull
  public final PowerRefreshLayout refreshLayout;

  @NonNull
  public final CoordinatorLayout rootL;

  @NonNull
  public final ImageView siebelIV;

  @NonNull
  public final ImageView speedTestsIV;

  @NonNull
  public final FloatingActionButton supportFAB;

  @NonNull
  public final AppCompatImageView thumbIV;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView unreadSiebelTV;

  @NonNull
  public final TextView unreadTV;

  /**
   * Nullable error value. getError returns null until a subclass setter stores one.
   */
  @Bindable
  public WError mError;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The three counts are plain ints that stay 0 until their setters run; no range is enforced in
   * this class.
   */
  @Bindable
  public int mInboxUnread;

  @Bindable
  public int mSiebelCampaigns;

  @Bindable
  public int mSpeedTests;

  /**
   * Fields are assigned by parameter position. logoIV, notifIV, siebelIV and speedTestsIV all
   * share the ImageView type, so swapping their arguments compiles but binds the wrong view.
   */
  public FDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LAccountPickerBinding accountPickerL, RecyclerView dashboardRV, ImageView logoIV,
      ImageView notifIV, PowerRefreshLayout refreshLayout, CoordinatorLayout rootL,
      ImageView siebelIV, ImageView speedTestsIV, FloatingActionButton supportFAB,
      AppCompatImageView thumbIV, RelativeLayout toolbar, TextView unreadSiebelTV,
      TextView unreadTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountPickerL = accountPickerL;
    this.dashboardRV = dashboardRV;
    this.logoIV = logoIV;
    this.notifIV = notifIV;
    this.refreshLayout = refreshLayout;
    this.rootL = rootL;
    this.siebelIV = siebelIV;
    this.speedTestsIV = speedTestsIV;
    this.supportFAB = supportFAB;
    this.thumbIV = thumbIV;
    this.toolbar = toolbar;
    this.unreadSiebelTV = unreadSiebelTV;
    this.unreadTV = unreadTV;
  }

  @Nullable
  public WError getError() {
    return mError;
  }

  /**
   * Accepts null; a subclass implements how the value is stored.
   */
  public abstract void setError(@Nullable WError error);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public int getInboxUnread() {
    return mInboxUnread;
  }

  public abstract void setInboxUnread(int inboxUnread);

  public int getSiebelCampaigns() {
    return mSiebelCampaigns;
  }

  public abstract void setSiebelCampaigns(int siebelCampaigns);

  public int getSpeedTests() {
    return mSpeedTests;
  }

  public abstract void setSpeedTests(int speedTests);

  /**
   * With attachToRoot false, root only supplies layout params and the inflated view is not added
   * to it.
   */
  @NonNull
  public static FDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the others forward here with
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FDashboardBinding>inflateInternal(inflater, R.layout.f_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view has no container to resolve its XML layout
    // params against.
    return ViewDataBinding.<FDashboardBinding>inflateInternal(inflater, R.layout.f_dashboard, null, false, component);
  }

  /**
   * Attaches to a view already inflated from f_dashboard instead of inflating a new one.
   */
  public static FDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the f_dashboard layout id is of this type.
    return (FDashboardBinding)bind(component, view, R.layout.f_dashboard);
  }
}
