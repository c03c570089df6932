/*
 * Gives typed access to the i_inbox layout through two final fields: an image view and the binding
 * of an included header layout. The constructor sets both fields once. Static inflate overloads
 * build the view tree from R.layout.i_inbox, and bind overloads wrap a root view that already
 * exists. The overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated forms, which call into ViewDataBinding. A concrete subclass supplies the
 * rebinding logic.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public abstract class IInboxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bundlesGroupIv;

  @NonNull
  public final VHeaderTitleBinding headerView;

  public IInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bundlesGroupIv, VHeaderTitleBinding headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundlesGroupIv = bundlesGroupIv;
    this.headerView = headerView;
  }

  @NonNull
  public static IInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IInboxBinding>inflateInternal(inflater, R.layout.i_inbox, root, attachToRoot, component);
  }

  @NonNull
  public static IInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and never attaches, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<IInboxBinding>inflateInternal(inflater, R.layout.i_inbox, null, false, component);
  }

  public static IInboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IInboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against the i_inbox layout id and casts the result, so the view must be the
    // root of that layout.
    return (IInboxBinding)bind(component, view, R.layout.i_inbox);
  }
}
