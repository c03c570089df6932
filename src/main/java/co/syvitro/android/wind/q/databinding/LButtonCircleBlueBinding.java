/*
 * Declares the public surface of the l_button_circle_blue layout binding: one TBButton root, six
 * bindable values with getters, and static factories that inflate or bind that layout. The setters
 * are abstract. Each getter returns its stored field as the subclass setter last wrote it.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.TBButton;

public abstract class LButtonCircleBlueBinding extends ViewDataBinding {
  @NonNull
  public final TBButton rootL;

  /**
   * Each bindable field holds the last value a subclass setter stored. mMode is an int, and the
   * rest are booleans, strings or a listener.
   */
  @Bindable
  public boolean mLoading;

  @Bindable
  public int mMode;

  @Bindable
  public String mTitle;

  @Bindable
  public String mType;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public boolean mDisabled;

  /**
   * rootL is the only view exposed here; the subclass passes it in from slot 0 of its mapped
   * bindings array.
   */
  public LButtonCircleBlueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TBButton rootL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootL = rootL;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setDisabled(boolean disabled);

  public boolean getDisabled() {
    return mDisabled;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setMode(int mode);

  public int getMode() {
    return mMode;
  }

  @NonNull
  public static LButtonCircleBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation without an explicit component uses DataBindingUtil's default component; the
    // overloads that take one are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LButtonCircleBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LButtonCircleBlueBinding>inflateInternal(inflater, R.layout.l_button_circle_blue, root, attachToRoot, component);
  }

  @NonNull
  public static LButtonCircleBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LButtonCircleBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached.
    return ViewDataBinding.<LButtonCircleBlueBinding>inflateInternal(inflater, R.layout.l_button_circle_blue, null, false, component);
  }

  public static LButtonCircleBlueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LButtonCircleBlueBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of the l_button_circle_blue layout instead of inflating a new one.
    return (LButtonCircleBlueBinding)bind(component, view, R.layout.l_button_circle_blue);
  }
}
