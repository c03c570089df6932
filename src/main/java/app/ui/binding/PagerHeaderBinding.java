/*
 * Base binding for a header layout built from a pager, a percent-based header area, a logout icon
 * and an included account-settings layout. It stores eight of the views passed to the constructor,
 * plus the click listener that the subclass hands to several of them. The headerL, logoutIV and
 * topL arguments are accepted but not kept. Only setClickListener is left to the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.saeed.finiteflow.lib.FinitePagerContainer;

public abstract class PagerHeaderBinding extends ViewDataBinding {
  /**
   * Set by setClickListener in the subclass and read in executeBindings. There the same listener
   * goes to the pager, the header layout, the logout icon and the included binding.
   */
  public View.OnClickListener clickListener;

  public final DetailBaseBinding accountSettingsBinding;

  public final ViewPager2 pager;

  public final FrameLayout contentFrame;

  public final View bottomView;

  public final PercentRelativeLayout headerLayout;

  public final ImageView logoutIcon;

  public final FinitePagerContainer pagerContainer;

  public final TextView titleText;

  public PagerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DetailBaseBinding accountSettingsBinding, ViewPager2 pager, FrameLayout contentFrame,
      View bottomView, PercentRelativeLayout headerLayout, ImageView logoutIcon,
      RelativeLayout headerL, ImageView logoutIV, FinitePagerContainer pagerContainer,
      TextView titleText, PercentRelativeLayout topL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSettingsBinding = accountSettingsBinding;
    this.pager = pager;
    this.contentFrame = contentFrame;
    this.bottomView = bottomView;
    this.headerLayout = headerLayout;
    this.logoutIcon = logoutIcon;
    this.pagerContainer = pagerContainer;
    this.titleText = titleText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
