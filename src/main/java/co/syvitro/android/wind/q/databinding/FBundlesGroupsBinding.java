/*
 * Holds typed references to the views of the f_bundles_groups layout, among them a TabLayout, a
 * ViewPager2 and the root CoordinatorLayout, together with one bindable String title. Its static
 * inflate and bind overloads all end in the f_bundles_groups layout id; the ones without a
 * component pass in DataBindingUtil's default component. A concrete subclass finds the views,
 * supplies them through the constructor and implements setTitle.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.syvitro.android.wind.q.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FBundlesGroupsBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView header;

  @NonNull
  public final AppBarLayout headerL;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Returned by getTitle; it stays null until the subclass's setTitle stores a value.
   */
  @Bindable
  public String mTitle;

  /**
   * Unlike FBundlesBinding, the root CoordinatorLayout arrives as a parameter and is exposed as
   * mainContent, so callers can reach the root through this field.
   */
  public FBundlesGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbar, ImageView header, AppBarLayout headerL,
      CoordinatorLayout mainContent, TabLayout tabs, Toolbar toolbar, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.header = header;
    this.headerL = headerL;
    this.mainContent = mainContent;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FBundlesGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true and root is non-null, the
    // inflated tree becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FBundlesGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call, which pairs the class with R.layout.f_bundles_groups.
    return ViewDataBinding.<FBundlesGroupsBinding>inflateInternal(inflater, R.layout.f_bundles_groups, root, attachToRoot, component);
  }

  @NonNull
  public static FBundlesGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FBundlesGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so layout parameters from a parent are not applied and
    // the caller must add the root view itself.
    return ViewDataBinding.<FBundlesGroupsBinding>inflateInternal(inflater, R.layout.f_bundles_groups, null, false, component);
  }

  public static FBundlesGroupsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FBundlesGroupsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by looking up the f_bundles_groups layout and narrows the result to
    // this class.
    return (FBundlesGroupsBinding)bind(component, view, R.layout.f_bundles_groups);
  }
}
