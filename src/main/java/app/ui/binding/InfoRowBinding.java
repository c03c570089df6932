/*
 * Abstract binding base for an info row. The constructor keeps the icon, two text views, the
 * content layout and an included ButtonBinding row out of the views a subclass passes in.
 * Subclasses implement the setters for loading, visible state, click listener and subtitle text.
 * The fields enabled, visible, loading, subtitle and onItemClickListener hold the bound variable
 * values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding  {

    public static final int defaultIndex = 0;

    public boolean enabled;
    public boolean visible;
    public boolean loading;
    public String subtitle;

    @Nullable
    public android.view.View.OnClickListener onItemClickListener;

//     Bindable Views
    @Nullable
    public final ImageView iconView;
    @Nullable
    public final TextView titleView;
    @Nullable
    public final TextView valueView;
    @Nullable
    public final ConstraintLayout contentLayout;
    /**
     * itemRow is an included layout's binding rather than a View, so its views are reached through
     * it.
     */
    @Nullable
    public final ButtonBinding itemRow;

    public InfoRowBinding(@Nullable Object bindingComponent, @NonNull View root,
                          int localFieldCount,
                          final @NonNull Barrier barrier,
                          final @NonNull ImageView iconView,
                          final @NonNull TextView titleView,
                          final @NonNull TextView valueView,
                          final @NonNull ConstraintLayout contentLayout,
                          final @NonNull ButtonBinding itemRow) {

        // The parent is built with the subclass's local field count before any view is stored.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.contentLayout = contentLayout;
        this.itemRow = itemRow;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setVisibleState(boolean visible);

    public abstract void setOnItemClickListener(@Nullable android.view.View.OnClickListener value);

    public abstract void setSubtitleText(@Nullable String value);

}
