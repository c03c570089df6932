/*
 * Holds a tile's title and subtitle text views and its icon, with a public click listener field,
 * as an abstract ViewDataBinding. The constructor stores the views as given, and changing the
 * listener field marks nothing dirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTileBinding
        extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    public View.OnClickListener clickListener;

    public SimpleTileBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView title, final ImageView icon, final TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }
}
