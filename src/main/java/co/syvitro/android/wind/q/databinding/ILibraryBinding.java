/*
 * Exposes four views of the i_library layout as final fields and holds two bindable values, a
 * title string and a click listener. The getters read the stored fields directly. The setters are
 * abstract, so the concrete binding records which value changed and schedules a rebind. Static
 * inflate and bind overloads create or wrap a binding for R.layout.i_library, and the shorter ones
 * fill in the default component before delegating to the deprecated ones.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public abstract class ILibraryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout licenceL;

  @NonNull
  public final TextView licenceTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView urlTV;

  /**
   * Public and writable, but assigning it directly skips setTitle, so no dirty bit is set and the
   * view is not refreshed.
   */
  @Bindable
  public String mTitle;

  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  public ILibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout licenceL, TextView licenceTV, TextView titleTV, TextView urlTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licenceL = licenceL;
    this.licenceTV = licenceTV;
    this.titleTV = titleTV;
    this.urlTV = urlTV;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ILibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ILibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ILibraryBinding>inflateInternal(inflater, R.layout.i_library, root, attachToRoot, component);
  }

  @NonNull
  public static ILibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ILibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places the returned root view.
    return ViewDataBinding.<ILibraryBinding>inflateInternal(inflater, R.layout.i_library, null, false, component);
  }

  public static ILibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ILibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an i_library layout, because the result is cast to this type.
    return (ILibraryBinding)bind(component, view, R.layout.i_library);
  }
}
