/*
 * Declares the typed view fields and the info value for the i_treats_notification layout, plus
 * static entry points that inflate that layout or attach to an existing view. Every inflate
 * overload ends in ViewDataBinding.inflateInternal, and every bind overload in bind, with
 * R.layout.i_treats_notification. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Info is changed through the abstract setInfo, so the
 * subclass can flag the change and schedule a rebind.
 */
package co.syvitro.android.wind.q.databinding;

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

public abstract class ITreatsNotificationBinding extends ViewDataBinding {
  public ITreatsNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Assigning this directly sets no dirty bit; setInfo is the path that schedules a view update.
   */
  @Bindable
  public String mInfo;

  public abstract void setInfo(@Nullable String info);

  @Nullable
  public String getInfo() {
    return mInfo;
  }

  @NonNull
  public static ITreatsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ITreatsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ITreatsNotificationBinding>inflateInternal(inflater, R.layout.i_treats_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ITreatsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, so the root's XML layout params are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ITreatsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ITreatsNotificationBinding>inflateInternal(inflater, R.layout.i_treats_notification, null, false, component);
  }

  public static ITreatsNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ITreatsNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ITreatsNotificationBinding)bind(component, view, R.layout.i_treats_notification);
  }
}
