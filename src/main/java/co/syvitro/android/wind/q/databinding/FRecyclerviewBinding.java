/*
 * Holds the RecyclerView and the included toolbar binding of the f_recyclerview layout, plus one
 * bindable title string, with static inflate and bind methods that create or attach an instance
 * for that layout. The abstract setTitle leaves storing the title and updating the toolbar to a
 * subclass, while getTitle returns the stored value.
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
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.q.R;

public abstract class FRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerV;

  @NonNull
  public final LToolbarBinding toolbarL;

  /**
   * The field is public, so a direct write skips the subclass's dirty bit, and the toolbar keeps
   * its old title until setTitle or a full invalidation runs.
   */
  @Bindable
  public String mTitle;

  public FRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerV, LToolbarBinding toolbarL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerV = recyclerV;
    this.toolbarL = toolbarL;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.f_recyclerview into root, attaching it only when attachToRoot is true, and
    // returns the binding as this type.
    return ViewDataBinding.<FRecyclerviewBinding>inflateInternal(inflater, R.layout.f_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static FRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FRecyclerviewBinding>inflateInternal(inflater, R.layout.f_recyclerview, null, false, component);
  }

  public static FRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast to this type, and a binding of any other type makes
    // the cast throw ClassCastException.
    return (FRecyclerviewBinding)bind(component, view, R.layout.f_recyclerview);
  }
}
