/*
 * Declares the view fields and two bindable values, an error object and a loading flag, for the
 * f_inbox layout, with static factories to inflate or bind it. The setters are abstract and left
 * to a subclass; the getters here just return the stored fields.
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

import carbon.widget.RecyclerView;

import co.syvitro.android.wind.common.model.WError;
import co.syvitro.android.wind.q.R;

public abstract class FInboxBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bundlesRV;

  @NonNull
  public final LToolbarBinding toolbarL;

  /**
   * Starts as null, so getError returns null until the subclass stores an error.
   */
  @Bindable
  public WError mError;

  /**
   * Starts false, so getLoading reports false until the subclass setter runs.
   */
  @Bindable
  public boolean mLoading;

  /**
   * toolbarL is an included binding, and bundlesRV is the carbon RecyclerView from the import
   * rather than the androidx one.
   */
  public FInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bundlesRV, LToolbarBinding toolbarL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundlesRV = bundlesRV;
    this.toolbarL = toolbarL;
  }

  public abstract void setError(@Nullable WError Error);

  public abstract void setLoading(boolean Loading);

  @Nullable
  public WError getError() {
    return mError;
  }

  public boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static FInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default one and inflate
    // R.layout.f_inbox.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FInboxBinding>inflateInternal(inflater, R.layout.f_inbox, root, attachToRoot, component);
  }

  @NonNull
  public static FInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FInboxBinding>inflateInternal(inflater, R.layout.f_inbox, null, false, component);
  }

  public static FInboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FInboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from f_inbox.
    return (FInboxBinding)bind(component, view, R.layout.f_inbox);
  }
}
