/*
 * Abstract data-binding holder for a map screen. It keeps a map view, zoom buttons, a marker
 * image, containers and three nested bindings (button, info and status). It also declares loading
 * and click-listener variables whose setters a subclass implements. The constructor takes the
 * views in slot order, and the card view argument is not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class MapLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public final ButtonLayoutBinding includedBinding;

    public final RelativeLayout mapContainer;

    public final SpeedsFragmentBinding infoBinding;

    public final ConstraintLayout controlsLayout;

    public final ImageButton zoomInButton;

    public final ImageButton zoomOutButton;

    public final MapView mapView;

    public final ImageView markerImage;

    public final RelativeLayout overlayLayout;

    public final ToolbarBinding statusBinding;

    /**
     * Bindable variables; the abstract setters below let a subclass mark them dirty and request a
     * rebind.
     */
    public boolean loading;

    public View.OnClickListener clickListener;

    public abstract void setLoading(boolean loading);

    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * The two RelativeLayout and two ImageButton arguments are told apart only by position: the
     * first of each becomes mapContainer and zoomInButton, the second overlayLayout and
     * zoomOutButton.
     */
    public MapLayoutBinding(Object bindingComponent, View root, int localFieldCount, ButtonLayoutBinding buttonLayoutBinding, RelativeLayout relativeLayout, SpeedsFragmentBinding speedsFragmentBinding, ConstraintLayout constraintLayout, ImageButton imageButton, ImageButton imageButton1, MapView mapView, CardView cardView, ImageView imageView, RelativeLayout relativeLayout1, ToolbarBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = buttonLayoutBinding;
        this.mapContainer = relativeLayout;
        this.infoBinding = speedsFragmentBinding;
        this.controlsLayout = constraintLayout;
        this.zoomInButton = imageButton;
        this.zoomOutButton = imageButton1;
        this.mapView = mapView;
        this.markerImage = imageView;
        this.overlayLayout = relativeLayout1;
        this.statusBinding = toolbarBinding;
    }
}
