/*
 * Holds the divider, icon and label views of a list item layout for a subclass. It declares no
 * variables or setters, so the views are all it exposes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {

    // views
    public final View divider;
    public final ImageView icon;
    public final TextView label;
    public static final int NO_ID = 0;

    public ItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            View divider,
            ImageView icon,
            TextView label
    ) {
        // localFieldCount goes straight to the base binding, which uses it to size its list of
        // watched fields.
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.icon = icon;
        this.label = label;
    }
}
