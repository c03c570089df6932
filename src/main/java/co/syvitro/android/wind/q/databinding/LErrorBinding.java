/*
 * Gives typed access to an inflated error layout: references to its views, including the binding
 * of an included button layout, and three bindable values (message, loading flag, click listener).
 * Callers get an instance through the static inflate or bind helpers, which resolve the layout
 * through the data binding runtime. The concrete subclass implements the abstract setters and
 * turns the stored values into view updates. Each getter returns the field its setter writes, null
 * included.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.ProgressWheel;

public abstract class LErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView errorIV;

  @NonNull
  public final ConstraintLayout errorL;

  @NonNull
  public final Guideline guideline;

  /**
   * This is a nested binding, not a plain view, so values such as loading and the click listener
   * are handed to it rather than set on a widget here.
   */
  @NonNull
  public final LButtonBinding inputL;

  @NonNull
  public final ProgressWheel loadingIV;

  @NonNull
  public final RelativeLayout loadingL;

  @NonNull
  public final ConstraintLayout mainL;

  @NonNull
  public final TextView messageTV;

  @NonNull
  public final TextView titleTV;

  /**
   * These bindable fields start null or false and are written only by the subclass setters; the
   * getters return them unchanged.
   */
  @Bindable
  public String mMessage;

  @Bindable
  public boolean mLoading;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The int argument tells the base class how many observable fields it tracks; the view arguments
   * arrive already resolved from the inflated hierarchy.
   */
  public LErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView errorIV, ConstraintLayout errorL, Guideline guideline, LButtonBinding inputL,
      ProgressWheel loadingIV, RelativeLayout loadingL, ConstraintLayout mainL, TextView messageTV,
      TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorIV = errorIV;
    this.errorL = errorL;
    this.guideline = guideline;
    this.inputL = inputL;
    this.loadingIV = loadingIV;
    this.loadingL = loadingL;
    this.mainL = mainL;
    this.messageTV = messageTV;
    this.titleTV = titleTV;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the process-wide default binding component, which stays null unless the app has
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LErrorBinding>inflateInternal(inflater, R.layout.l_error, root, attachToRoot, component);
  }

  @NonNull
  public static LErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout is inflated detached, so its root gets no layout params from a
    // container.
    return ViewDataBinding.<LErrorBinding>inflateInternal(inflater, R.layout.l_error, null, false, component);
  }

  public static LErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the base bind call returns the generic
    // binding type, hence the cast.
    return (LErrorBinding)bind(component, view, R.layout.l_error);
  }
}
