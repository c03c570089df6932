/*
 * Abstract binding for an icon shown with a text label. It keeps the ImageView and the TextView
 * after handing the root and the field count to ViewDataBinding. Subclasses implement the setters
 * for the icon drawable, the click listener and the subtitle string.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconButtonBinding extends ViewDataBinding {

    // binding data
    public Drawable icon;
    public View.OnClickListener clickListener;
    public String subtitle;

    // views
    public final ImageView iconView;
    public final TextView labelView;

    public IconButtonBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView iconView, TextView labelView
    ) {

        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setIcon(Drawable icon);
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setSubtitle(String subtitle);
}
