/*
 * Binds the v_tbbutton layout, exposing a TBButton, an image, a progress wheel and a title text as
 * fields, plus six bindable values: a type, loading and disabled flags, a title, an image drawable
 * and a click listener. Each value has an abstract setter for a subclass to implement and a getter
 * that returns the stored field. The static helpers inflate the layout with or without a parent,
 * or wrap an already inflated view, using the default binding component unless one is given.
 */
package co.syvitro.android.wind.q.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.ProgressWheel;
import co.syvitro.android.wind.q.view.TBButton;

public abstract class VTbbuttonBinding extends ViewDataBinding {
  @NonNull
  public final TBButton actionB;

  @NonNull
  public final ImageView imageIV;

  @NonNull
  public final ProgressWheel loadingIV;

  @NonNull
  public final TextView titleTV;

  @Bindable
  public String mType;

  /**
   * Primitive booleans start false, so a fresh binding reads as not loading and not disabled until
   * a setter runs.
   */
  @Bindable
  public boolean mLoading;

  @Bindable
  public boolean mDisabled;

  @Bindable
  public String mTitle;

  /**
   * May be null according to the setter's annotation; getImage returns whatever was stored last.
   */
  @Bindable
  public Drawable mImage;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The four views are stored as given, so the subclass must pass them in this parameter order to
   * match their types.
   */
  public VTbbuttonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TBButton actionB, ImageView imageIV, ProgressWheel loadingIV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionB = actionB;
    this.imageIV = imageIV;
    this.loadingIV = loadingIV;
    this.titleTV = titleTV;
  }

  public abstract void setType(@Nullable String Type);

  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setLoading(boolean Loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setDisabled(boolean Disabled);

  public boolean getDisabled() {
    return mDisabled;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setImage(@Nullable Drawable Image);

  @Nullable
  public Drawable getImage() {
    return mImage;
  }

  /**
   * Like the other setters, this is abstract, and the subclass decides which views receive the
   * listener.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VTbbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot are passed on with the layout id. The overloads without a parent pass
   * null and false, so the view is inflated detached.
   */
  @Deprecated
  @NonNull
  public static VTbbuttonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VTbbuttonBinding>inflateInternal(inflater, R.layout.v_tbbutton, root, attachToRoot, component);
  }

  @NonNull
  public static VTbbuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VTbbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VTbbuttonBinding>inflateInternal(inflater, R.layout.v_tbbutton, null, false, component);
  }

  /**
   * Wraps a view already inflated from v_tbbutton, using the default binding component.
   */
  public static VTbbuttonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VTbbuttonBinding bind(@NonNull View view, @Nullable Object component) {
    return (VTbbuttonBinding)bind(component, view, R.layout.v_tbbutton);
  }
}
