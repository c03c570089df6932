/*
 * Exposes the i_product layout: the binding of an included button layout, a duration text view,
 * the root linear layout and a container for rows. It also holds four bindable values: a title, a
 * row title, a SpannableString duration and a click listener. The getters return the stored
 * fields, and the setters are abstract, so the concrete binding decides which values mark views
 * dirty. Static inflate overloads build the tree from R.layout.i_product, and bind overloads wrap
 * an existing root view; the shorter forms supply the default binding component.
 */
package co.syvitro.android.wind.q.databinding;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public abstract class IProductBinding extends ViewDataBinding {
  /**
   * Binding of the included button layout, which gets its own listener and type from this binding.
   */
  @NonNull
  public final LButtonBinding buttonL;

  @NonNull
  public final TextView durationTV;

  /**
   * Root of the layout, typed as the carbon LinearLayout rather than the platform class used for
   * rowsContainer.
   */
  @NonNull
  public final carbon.widget.LinearLayout rootL;

  @NonNull
  public final android.widget.LinearLayout rowsContainer;

  @Bindable
  public String mTitle;

  @Bindable
  public String mRowTitle;

  /**
   * A SpannableString rather than a String, so spans set on it can style the text when it is
   * placed in durationTV.
   */
  @Bindable
  public SpannableString mDuration;

  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  public IProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LButtonBinding buttonL, TextView durationTV, carbon.widget.LinearLayout rootL,
      android.widget.LinearLayout rowsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonL = buttonL;
    this.durationTV = durationTV;
    this.rootL = rootL;
    this.rowsContainer = rowsContainer;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setRowTitle(@Nullable String rowTitle);

  @Nullable
  public String getRowTitle() {
    return mRowTitle;
  }

  public abstract void setDuration(@Nullable SpannableString duration);

  @Nullable
  public SpannableString getDuration() {
    return mDuration;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static IProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated product layout is added to root or only takes its
    // layout parameters.
    return ViewDataBinding.<IProductBinding>inflateInternal(inflater, R.layout.i_product, root, attachToRoot, component);
  }

  @NonNull
  public static IProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<IProductBinding>inflateInternal(inflater, R.layout.i_product, null, false, component);
  }

  public static IProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an i_product layout, because the bound result is cast to this
    // type.
    return (IProductBinding)bind(component, view, R.layout.i_product);
  }
}
