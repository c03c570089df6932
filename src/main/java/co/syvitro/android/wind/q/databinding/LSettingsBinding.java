/*
 * Gives typed access to a settings row layout: its icon, separator and title views, plus three
 * bindable values (title text, click listener and icon drawable). Instances come from the static
 * inflate and bind helpers. The concrete subclass implements the abstract setters, and each getter
 * returns whatever its setter last stored, null included.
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

public abstract class LSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final View separatorV;

  @NonNull
  public final TextView titleTV;

  /**
   * These fields start null and are written only by the subclass setters.
   */
  @Bindable
  public String mTitle;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public Drawable mImage;

  /**
   * The int argument is the number of observable fields the base class tracks for this layout.
   */
  public LSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconIV, View separatorV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIV = iconIV;
    this.separatorV = separatorV;
    this.titleTV = titleTV;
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

  public abstract void setImage(@Nullable Drawable image);

  @Nullable
  public Drawable getImage() {
    return mImage;
  }

  @NonNull
  public static LSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the process-wide default binding component, which stays null unless the app has
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout through the data binding runtime; it is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<LSettingsBinding>inflateInternal(inflater, R.layout.l_settings, root, attachToRoot, component);
  }

  @NonNull
  public static LSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the row comes back detached and without layout params.
    return ViewDataBinding.<LSettingsBinding>inflateInternal(inflater, R.layout.l_settings, null, false, component);
  }

  public static LSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the cast narrows the generic result of the
    // base bind call.
    return (LSettingsBinding)bind(component, view, R.layout.l_settings);
  }
}
