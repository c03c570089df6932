/*
 * Declares the views and variables of a layout with an icon, a divider and a text label, and
 * leaves the setters for icon, click listener and text to a subclass. The constructor stores the
 * views it is given after the base binding setup and does nothing else.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    // views
    public final ImageView imageView;
    public final View divider;
    public final TextView labelView;
    // variables
    public Drawable iconDrawable;
    public View.OnClickListener clickListener;
    public String text;

    public IconTextBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView imageView,
            View divider,
            TextView labelView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.divider = divider;
        this.labelView = labelView;
    }

    // I/F
    public abstract void setIcon(Drawable iconDrawable);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setText(String text);
}
