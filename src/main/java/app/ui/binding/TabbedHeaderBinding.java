/*
 * Base binding for a tabbed screen: a collapsing app bar, a header image, a toolbar, tabs and a
 * ViewPager2 inside a coordinator layout. It declares no variables and no abstract setters. It
 * keeps only the coordinator, the tabs and the pager; the other views passed in are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedHeaderBinding extends ViewDataBinding {
  public static final int NONE;

  public final CoordinatorLayout coordinator;

  public final TabLayout tabs;

  public final ViewPager2 viewPager;

  static {
    NONE = 0;
  }

  public TabbedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbar, ImageView header, AppBarLayout headerL,
      CoordinatorLayout coordinator, TabLayout tabs, Toolbar toolbar, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.tabs = tabs;
    this.viewPager = viewpager;
  }
}
