/*
 * Holds typed references to the views of the f_countdown layout. These are a collapsing app bar
 * with a header image, a toolbar and a title, and a NestedScrollView containing a CountdownView
 * and the next title and message texts. There is also an offer container holding an included
 * IBundleBinding. The only bindable variable is a click listener: its getter reads the field here,
 * and a subclass implements the setter. The static inflate and bind helpers create an instance for
 * this layout, and the overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;
import co.syvitro.countdownview.CountdownView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FCountdownBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final IBundleBinding bundleL;

  @NonNull
  public final CountdownView cdv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ConstraintLayout headerL;

  @NonNull
  public final LinearLayout nextInfoL;

  @NonNull
  public final TextView nextMessageTV;

  @NonNull
  public final TextView nextTitleTV;

  @NonNull
  public final LinearLayout offerL;

  @NonNull
  public final NestedScrollView scrollV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Backing field for the click listener. getOnClickListener reads it, and only the subclass
   * setter writes it.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Views are assigned by parameter position. nextMessageTV, nextTitleTV and titleTV share the
   * TextView type, so passing them in the wrong order still compiles but binds the wrong text.
   */
  public FCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, IBundleBinding bundleL, CountdownView cdv,
      CollapsingToolbarLayout collapsingToolbar, ImageView header, ConstraintLayout headerL,
      LinearLayout nextInfoL, TextView nextMessageTV, TextView nextTitleTV, LinearLayout offerL,
      NestedScrollView scrollV, TextView titleTV, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.bundleL = bundleL;
    this.cdv = cdv;
    this.collapsingToolbar = collapsingToolbar;
    this.header = header;
    this.headerL = headerL;
    this.nextInfoL = nextInfoL;
    this.nextMessageTV = nextMessageTV;
    this.nextTitleTV = nextTitleTV;
    this.offerL = offerL;
    this.scrollV = scrollV;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * With attachToRoot false, root only supplies layout params and the inflated view is not added
   * to it.
   */
  @NonNull
  public static FCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the others forward here with
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FCountdownBinding>inflateInternal(inflater, R.layout.f_countdown, root, attachToRoot, component);
  }

  @NonNull
  public static FCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view has no container to resolve its XML layout
    // params against.
    return ViewDataBinding.<FCountdownBinding>inflateInternal(inflater, R.layout.f_countdown, null, false, component);
  }

  /**
   * Attaches to a view already inflated from f_countdown instead of inflating a new one.
   */
  public static FCountdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FCountdownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the f_countdown layout id is of this type.
    return (FCountdownBinding)bind(component, view, R.layout.f_countdown);
  }
}
