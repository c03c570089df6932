/*
 * Declares the views of a map screen layout, three of which are included bindings (button, bottom
 * sheet and toolbar). It also declares an active flag and a click listener, which a subclass sets
 * through setLoading and setClickListener. The constructor stores each view after the base binding
 * setup and does nothing else, and every view field is final, so it is fixed for the life of the
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.maps.MapView;

public abstract class MapScreenLayoutBinding extends ViewDataBinding {

    // views
    public final ButtonLayoutBinding buttonInclude;
    public final RelativeLayout layout;
    public final SpeedsFragmentBinding sheetInclude;
    public final ConstraintLayout content;
    public final ImageButton leftButton;
    public final ImageButton rightButton;
    /**
     * This MapView comes from the com.huawei.hms.maps package imported above, so the layout must
     * hold a view of that exact type for the field to be filled.
     */
    public final MapView mapView;
    public final ImageView pinView;
    public final RelativeLayout mapLayout;
    public final ToolbarBinding toolbarInclude;

    // variables
    public boolean active;
    public android.view.View.OnClickListener clickListener;
    public static final int ID_NONE = 0;

    public MapScreenLayoutBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ButtonLayoutBinding buttonInclude,
            RelativeLayout layout,
            SpeedsFragmentBinding sheetInclude,
            ConstraintLayout content,
            ImageButton leftButton,
            ImageButton rightButton,
            MapView mapView,
            ImageView pinView,
            RelativeLayout mapLayout,
            ToolbarBinding toolbarInclude
    ) {
        // The base constructor runs first, as Java requires, and the view fields are assigned only
        // after it returns.
        super(bindingComponent, root, localFieldCount);
        this.buttonInclude = buttonInclude;
        this.layout = layout;
        this.sheetInclude = sheetInclude;
        this.content = content;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.mapView = mapView;
        this.pinView = pinView;
        this.mapLayout = mapLayout;
        this.toolbarInclude = toolbarInclude;

    }

    // I/F
    public abstract void setLoading(boolean active);

    public abstract void setClickListener(View.OnClickListener listener);
}
