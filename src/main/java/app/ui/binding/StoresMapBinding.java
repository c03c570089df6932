/*
 * Base binding for a store map screen with a map view, a title text, an included toolbar and an
 * included store-list binding. It holds the click listener and loading flag that the subclass
 * binds, and it stores all four views it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.huawei.hms.maps.MapView;

public abstract class StoresMapBinding extends ViewDataBinding {
  public static final int NONE;

  public View.OnClickListener clickListener;

  /**
   * Written directly in the subclass's setVariable and passed to the stores binding as its
   * expanded state.
   */
  public boolean mLoading;

  public final AddressCardBaseBinding storesBinding;

  public final TextView titleText;

  public final MapView mapView;

  public final ToolbarBinding toolbarBinding;

  static {
    NONE = 0;
  }

  public StoresMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddressCardBaseBinding storesBinding, TextView titleText, MapView mapView,
      ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storesBinding = storesBinding;
    this.titleText = titleText;
    this.mapView = mapView;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
