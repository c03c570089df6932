/*
 * Typed view holder for the activity_image_crop layout. It exposes the layout's views as final
 * fields, an included button binding (actionL), and two bindable values: a click listener and a
 * loading flag. The getters read the backing fields directly, while the setters are abstract, so a
 * subclass decides how a new value marks views for rebinding. The inflate and bind overloads all
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_image_crop; the shorter ones supply DataBindingUtil's default component.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.LoadingView;

import com.canhub.cropper.CropImageView;

public abstract class ActivityImageCropBinding extends ViewDataBinding {
  @NonNull
  public final LButtonBinding actionL;

  @NonNull
  public final ImageView clearIV;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final LoadingView loadingV;

  /**
   * Meant to be written only through setOnClickListener; a direct assignment skips the rebind, so
   * no view changes until another rebind happens.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public boolean mLoading;

  @NonNull
  public final FrameLayout mainL;

  @NonNull
  public final ImageView rotateIV;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views already located in the inflated tree; _localFieldCount is the number of
   * observable fields this binding watches.
   */
  public ActivityImageCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LButtonBinding actionL, ImageView clearIV, CropImageView cropImageView, LoadingView loadingV,
      FrameLayout mainL, ImageView rotateIV, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionL = actionL;
    this.clearIV = clearIV;
    this.cropImageView = cropImageView;
    this.loadingV = loadingV;
    this.mainL = mainL;
    this.rotateIV = rotateIV;
    this.toolbar = toolbar;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the stored value, which the views may not show yet if bindings are still pending.
    return mOnClickListener;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    // Reflects the last setLoading call even before the views are rebound.
    return mLoading;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, co.syvitro.android.wind.q.R.layout.activity_image_crop,
   *                              root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal building the binding class tied to this layout.
    return (ActivityImageCropBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_image_crop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, co.syvitro.android.wind.q.R.layout.activity_image_crop,
   *                              null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityImageCropBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_image_crop, null, false, component);
  }

  public static ActivityImageCropBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout; it binds the existing views instead of
    // creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityImageCropBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImageCropBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_image_crop);
  }
}
