/*
 * Declares the icon and title views of the l_about row and three bound values: title text, icon
 * drawable and a click listener. Each value has a getter here and an abstract setter that the
 * subclass implements to flag the change and rebind. The static inflate and bind overloads all
 * target R.layout.l_about and use DataBindingUtil.getDefaultComponent() when no component is
 * given.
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

public abstract class LAboutBinding extends ViewDataBinding {
  public LAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconIV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIV = iconIV;
    this.titleTV = titleTV;
  }

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView titleTV;

  /**
   * These three fields are public so the subclass can write them. Writing them directly bypasses
   * the setters and so sets no dirty bit.
   */
  @Bindable
  public String mTitle;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public Drawable mIcon;

  public abstract void setTitle(@Nullable String title);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  @NonNull
  public static LAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LAboutBinding>inflateInternal(inflater, R.layout.l_about, root, attachToRoot, component);
  }

  @NonNull
  public static LAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LAboutBinding>inflateInternal(inflater, R.layout.l_about, null, false, component);
  }

  /**
   * Attaches to a view already inflated from l_about instead of inflating a new one.
   */
  public static LAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LAboutBinding)bind(component, view, R.layout.l_about);
  }
}
