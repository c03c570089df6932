/*
 * Declares the public surface of the l_button_bundles layout binding: the four views it holds,
 * four bindable values with their getters, and static factories that inflate or bind that layout.
 * The setters are abstract, so stored values reach the views only through a subclass that
 * implements them. The getters simply return the last stored field and start no binding pass.
 */
package co.syvitro.android.wind.q.databinding;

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
import co.syvitro.android.wind.q.view.TBButton;

public abstract class LButtonBundlesBinding extends ViewDataBinding {
  @NonNull
  public final TextView activateTV;

  @NonNull
  public final TextView priceTV;

  @NonNull
  public final TBButton rootL;

  @NonNull
  public final View sepV;

  /**
   * These fields are written by the subclass setters and read back unchanged by the getters below.
   */
  @Bindable
  public String mType;

  @Bindable
  public String mPrice;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public boolean mDisabled;

  /**
   * The subclass picks the view arguments out of its mapped bindings array; they are kept as final
   * public references for direct access.
   */
  public LButtonBundlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activateTV, TextView priceTV, TBButton rootL, View sepV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateTV = activateTV;
    this.priceTV = priceTV;
    this.rootL = rootL;
    this.sepV = sepV;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setPrice(@Nullable String price);

  @Nullable
  public String getPrice() {
    return mPrice;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setDisabled(boolean disabled);

  public boolean getDisabled() {
    return mDisabled;
  }

  @NonNull
  public static LButtonBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component; the
    // overloads that take an explicit component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LButtonBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LButtonBundlesBinding>inflateInternal(inflater, R.layout.l_button_bundles, root, attachToRoot, component);
  }

  @NonNull
  public static LButtonBundlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LButtonBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent to attach to, the layout is inflated detached and attachToRoot is forced to
    // false.
    return ViewDataBinding.<LButtonBundlesBinding>inflateInternal(inflater, R.layout.l_button_bundles, null, false, component);
  }

  public static LButtonBundlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LButtonBundlesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from the l_button_bundles layout instead of inflating
    // a new one.
    return (LButtonBundlesBinding)bind(component, view, R.layout.l_button_bundles);
  }
}
