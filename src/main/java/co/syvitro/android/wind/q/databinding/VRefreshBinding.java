/*
 * Binds the v_refresh layout, which holds two image views, a progress wheel, a message text view
 * and a root RelativeLayout, to a click listener and an int status as bindable values. Subclasses
 * supply the setters, and the getters only return the stored fields. The static helpers either
 * inflate the layout or wrap an existing view, using the default binding component unless one is
 * given.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.ProgressWheel;

public abstract class VRefreshBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final ProgressWheel loadingIV;

  @NonNull
  public final RelativeLayout loadingL;

  @NonNull
  public final TextView messageTV;

  @NonNull
  public final ImageView refreshIV;

  /**
   * The listener that getOnClickListener returns; which views receive it is decided by the
   * subclass.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * A primitive int, so it reads 0 until setStatus is called and cannot hold null.
   */
  @Bindable
  public int mStatus;

  /**
   * Stores the views in the order they are passed. The subclass must put each view in its matching
   * slot, because closeIV and refreshIV are both ImageViews and would not be caught if swapped.
   */
  public VRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIV, ProgressWheel loadingIV, RelativeLayout loadingL, TextView messageTV,
      ImageView refreshIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIV = closeIV;
    this.loadingIV = loadingIV;
    this.loadingL = loadingL;
    this.messageTV = messageTV;
    this.refreshIV = refreshIV;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setStatus(int Status);

  public int getStatus() {
    return mStatus;
  }

  @NonNull
  public static VRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.v_refresh with the given component; the overloads that take no component
   * pass DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static VRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VRefreshBinding>inflateInternal(inflater, R.layout.v_refresh, root, attachToRoot, component);
  }

  @NonNull
  public static VRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VRefreshBinding>inflateInternal(inflater, R.layout.v_refresh, null, false, component);
  }

  /**
   * Wraps a view already inflated from v_refresh, using the default binding component.
   */
  public static VRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    return (VRefreshBinding)bind(component, view, R.layout.v_refresh);
  }
}
