/*
 * Binds the v_status_detail_tile layout, exposing a balance container, two balance text views and
 * a CircleView as fields, along with a single bindable name string. The name setter is left to a
 * subclass, and getName returns the stored field. The static helpers inflate the layout or wrap an
 * existing view, defaulting the binding component through DataBindingUtil.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.CircleView;

public abstract class VStatusDetailTileBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout balanceL;

  @NonNull
  public final TextView balanceTV;

  @NonNull
  public final TextView balanceToTV;

  @NonNull
  public final CircleView colorIndicator;

  /**
   * A nullable name that getName reads back; in this class it is not linked to any of the view
   * fields above.
   */
  @Bindable
  public String mName;

  /**
   * The RelativeLayout argument is the inner balance container, not the layout's root. The two
   * TextViews must arrive as balanceTV and then balanceToTV, because they share a type.
   */
  public VStatusDetailTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout balanceL, TextView balanceTV, TextView balanceToTV, CircleView colorIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceL = balanceL;
    this.balanceTV = balanceTV;
    this.balanceToTV = balanceToTV;
    this.colorIndicator = colorIndicator;
  }

  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Inflates with the default component; root and attachToRoot are passed on with the layout id.
   */
  @NonNull
  public static VStatusDetailTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VStatusDetailTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VStatusDetailTileBinding>inflateInternal(inflater, R.layout.v_status_detail_tile, root, attachToRoot, component);
  }

  /**
   * Inflates detached, because the overload below passes a null parent and false.
   */
  @NonNull
  public static VStatusDetailTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VStatusDetailTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VStatusDetailTileBinding>inflateInternal(inflater, R.layout.v_status_detail_tile, null, false, component);
  }

  /**
   * Wraps a view already inflated from v_status_detail_tile, using the default component.
   */
  public static VStatusDetailTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VStatusDetailTileBinding bind(@NonNull View view, @Nullable Object component) {
    return (VStatusDetailTileBinding)bind(component, view, R.layout.v_status_detail_tile);
  }
}
