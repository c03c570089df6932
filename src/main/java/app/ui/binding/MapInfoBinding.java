/*
 * Abstract binding for a map screen. It keeps a MapView, a title text and two child bindings, an
 * address card as headerPanel and a ToolbarBinding as infoPanel, after passing the root and the
 * field count to ViewDataBinding. Only the click-listener setter is declared abstract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class MapInfoBinding extends ViewDataBinding {

    // binding data
    public boolean enabled;
    public View.OnClickListener clickListener;

    // views
    public final AddressCardBaseBinding headerPanel;
    public final TextView titleText;
    public final MapView mapView;
    public final ToolbarBinding infoPanel;

    public static final int DEFAULT_MODE = 0;

    public MapInfoBinding(Object bindingComponent, View root, int localFieldCount,
            AddressCardBaseBinding addressCardLayout, TextView titleText, MapView mapView,
            ToolbarBinding infoPanel
    ) {

        super(bindingComponent, root, localFieldCount);
        // headerPanel is filled from the addressCardLayout argument.
        this.headerPanel = addressCardLayout;
        this.titleText = titleText;
        this.mapView = mapView;
        this.infoPanel = infoPanel;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
