/*
 * Typed view holder for the activity_status_small_widget layout. It exposes the ViewPager2
 * accountsVP inside a pager container, a discrete slider with a row of tick-mark labels, a title,
 * and two included layout bindings (loginButton and toolbarL), plus a bindable click listener and
 * loading flag. The getters read the backing fields, while the abstract setters leave rebinding to
 * a subclass. Every inflate and bind overload resolves to the same layout resource, and the
 * shorter overloads pass DataBindingUtil's default component.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.syvitro.android.wind.q.R;

import com.etiennelawlor.discreteslider.library.ui.DiscreteSlider;
import com.saeed.finiteflow.lib.FinitePagerContainer;

public abstract class ActivityStatusSmallWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 accountsVP;

  /**
   * Included layout binding, driven through its own setters rather than as a plain view.
   */
  @NonNull
  public final LButtonBinding loginButton;

  @NonNull
  public final FrameLayout mainL;

  @NonNull
  public final FinitePagerContainer pagerContainer;

  @NonNull
  public final DiscreteSlider slider;

  @NonNull
  public final LinearLayout tickMarkLabelsRl;

  @NonNull
  public final TextView titleTV;

  /**
   * Written through setOnClickListener; a direct assignment here requests no rebind.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public boolean mLoading;

  @NonNull
  public final LToolbarBinding toolbarL;

  public ActivityStatusSmallWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 accountsVP, LButtonBinding loginButton, FrameLayout mainL,
      FinitePagerContainer pagerContainer, DiscreteSlider slider, LinearLayout tickMarkLabelsRl,
      TextView titleTV, LToolbarBinding toolbarL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountsVP = accountsVP;
    this.loginButton = loginButton;
    this.mainL = mainL;
    this.pagerContainer = pagerContainer;
    this.slider = slider;
    this.tickMarkLabelsRl = tickMarkLabelsRl;
    this.titleTV = titleTV;
    this.toolbarL = toolbarL;
  }

  /**
   * The implementation decides which views receive the listener; the getter below only returns the
   * stored value.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    // Reflects the last setLoading call even before the views are rebound.
    return mLoading;
  }

  @NonNull
  public static ActivityStatusSmallWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, co.syvitro.android.wind.q.R.layout.activity_status_small_widget,
   *                              root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityStatusSmallWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout parameters.
    return (ActivityStatusSmallWidgetBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_status_small_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStatusSmallWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, co.syvitro.android.wind.q.R.layout.activity_status_small_widget,
   *                              null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityStatusSmallWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters apply until the view is added
    // somewhere.
    return (ActivityStatusSmallWidgetBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_status_small_widget, null, false, component);
  }

  public static ActivityStatusSmallWidgetBinding bind(@NonNull View view) {
    // For a tree already inflated from this layout; it binds the existing views and creates none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityStatusSmallWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout ID so the library builds the binding class for this layout, which the cast
    // depends on.
    return (ActivityStatusSmallWidgetBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_status_small_widget);
  }
}
