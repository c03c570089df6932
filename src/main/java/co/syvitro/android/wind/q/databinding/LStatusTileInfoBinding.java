/*
 * Gives typed access to a status tile layout with six auto-resizing text views: three title and
 * subtitle pairs. It also stores ten bindable values: a title, subtitle and drawable for each of
 * three numbered entries, plus one drawable with no number. Instances are created through the
 * static inflate and bind helpers, which resolve the tile layout through the data binding runtime.
 * The setters are abstract, so a concrete subclass decides how stored values reach the views. Each
 * getter returns the field its setter writes, which is null until set.
 */
package co.syvitro.android.wind.q.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.AutoResizeTextView;

public abstract class LStatusTileInfoBinding extends ViewDataBinding {
  /**
   * These view references are supplied by the subclass constructor from the inflated hierarchy
   * and, being final, are never reassigned.
   */
  @NonNull
  public final AutoResizeTextView subTitleTV1;

  @NonNull
  public final AutoResizeTextView subTitleTV2;

  @NonNull
  public final AutoResizeTextView subTitleTV3;

  @NonNull
  public final AutoResizeTextView titleTV1;

  @NonNull
  public final AutoResizeTextView titleTV2;

  @NonNull
  public final AutoResizeTextView titleTV3;

  /**
   * The numbered title, subtitle and image fields share a suffix per entry; all of them start
   * null.
   */
  @Bindable
  public String mTitle1;

  @Bindable
  public String mSubtitle1;

  @Bindable
  public Drawable mImage1;

  @Bindable
  public String mTitle2;

  @Bindable
  public String mSubtitle2;

  @Bindable
  public Drawable mImage2;

  @Bindable
  public String mTitle3;

  @Bindable
  public String mSubtitle3;

  @Bindable
  public Drawable mImage3;

  /**
   * mImage has no suffix and is separate from the three numbered drawables; its setter and getter
   * are independent of them.
   */
  @Bindable
  public Drawable mImage;

  /**
   * The parameter order puts subtitles before titles. Callers must keep that order, because all
   * six parameters share one type and a swap would still compile.
   */
  public LStatusTileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoResizeTextView subTitleTV1, AutoResizeTextView subTitleTV2, AutoResizeTextView subTitleTV3,
      AutoResizeTextView titleTV1, AutoResizeTextView titleTV2, AutoResizeTextView titleTV3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subTitleTV1 = subTitleTV1;
    this.subTitleTV2 = subTitleTV2;
    this.subTitleTV3 = subTitleTV3;
    this.titleTV1 = titleTV1;
    this.titleTV2 = titleTV2;
    this.titleTV3 = titleTV3;
  }

  /**
   * Each setter here is abstract, so calling it on this type dispatches to the concrete subclass.
   */
  public abstract void setTitle1(@Nullable String title1);

  @Nullable
  public String getTitle1() {
    return mTitle1;
  }

  public abstract void setSubtitle1(@Nullable String subtitle1);

  @Nullable
  public String getSubtitle1() {
    return mSubtitle1;
  }

  public abstract void setImage1(@Nullable Drawable image1);

  @Nullable
  public Drawable getImage1() {
    return mImage1;
  }

  public abstract void setTitle2(@Nullable String title2);

  @Nullable
  public String getTitle2() {
    return mTitle2;
  }

  public abstract void setSubtitle2(@Nullable String subtitle2);

  @Nullable
  public String getSubtitle2() {
    return mSubtitle2;
  }

  public abstract void setImage2(@Nullable Drawable image2);

  @Nullable
  public Drawable getImage2() {
    return mImage2;
  }

  public abstract void setTitle3(@Nullable String title3);

  @Nullable
  public String getTitle3() {
    return mTitle3;
  }

  public abstract void setSubtitle3(@Nullable String subtitle3);

  @Nullable
  public String getSubtitle3() {
    return mSubtitle3;
  }

  public abstract void setImage3(@Nullable Drawable image3);

  @Nullable
  public Drawable getImage3() {
    return mImage3;
  }

  public abstract void setImage(@Nullable Drawable image);

  @Nullable
  public Drawable getImage() {
    return mImage;
  }

  @NonNull
  public static LStatusTileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component, which stays null unless the app has
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LStatusTileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the tile layout through the data binding runtime; it is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<LStatusTileInfoBinding>inflateInternal(inflater, R.layout.l_status_tile_info, root, attachToRoot, component);
  }

  @NonNull
  public static LStatusTileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LStatusTileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the tile comes back detached and without layout params.
    return ViewDataBinding.<LStatusTileInfoBinding>inflateInternal(inflater, R.layout.l_status_tile_info, null, false, component);
  }

  public static LStatusTileInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LStatusTileInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the cast narrows the generic result of the
    // base bind call.
    return (LStatusTileInfoBinding)bind(component, view, R.layout.l_status_tile_info);
  }
}
