/*
 * Binds the v_header_title layout to a title and a subtitle string, and exposes the root
 * LinearLayout and the two AnimatedTextView children as fields. The setters are abstract, so a
 * subclass must record each change and schedule a rebind, while the getters just read the stored
 * fields. The static inflate and bind helpers either inflate the layout resource or wrap a view
 * already inflated from it, using the default binding component unless one is given.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.AnimatedTextView;

public abstract class VHeaderTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout floatHeaderView;

  @NonNull
  public final AnimatedTextView headerViewSubTitle;

  @NonNull
  public final AnimatedTextView headerViewTitle;

  /**
   * Stored value that getTitle returns; changes should go through setTitle so the views get
   * refreshed.
   */
  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  /**
   * The view arguments arrive already looked up from the inflated hierarchy and are only stored
   * here, so each must be passed in its matching slot, because the two AnimatedTextViews share a
   * type.
   */
  public VHeaderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout floatHeaderView, AnimatedTextView headerViewSubTitle,
      AnimatedTextView headerViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatHeaderView = floatHeaderView;
    this.headerViewSubTitle = headerViewSubTitle;
    this.headerViewTitle = headerViewTitle;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubtitle(@Nullable String Subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  /**
   * Inflates with DataBindingUtil's default component; root and attachToRoot are passed on
   * unchanged with the layout id.
   */
  @NonNull
  public static VHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VHeaderTitleBinding>inflateInternal(inflater, R.layout.v_header_title, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, because the overload below passes null and false, so the view
   * starts detached.
   */
  @NonNull
  public static VHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VHeaderTitleBinding>inflateInternal(inflater, R.layout.v_header_title, null, false, component);
  }

  /**
   * Wraps a view already inflated from v_header_title, using the default binding component.
   */
  public static VHeaderTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VHeaderTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (VHeaderTitleBinding)bind(component, view, R.layout.v_header_title);
  }
}
