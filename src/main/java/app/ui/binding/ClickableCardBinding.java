/*
 * Abstract binding base for a clickable card layout. The constructor keeps the card, icon and
 * title views and two included ButtonBinding rows out of the views a subclass passes in.
 * Subclasses implement setExpanded and setOnCardClickListener. The public fields expanded and
 * clickListener hold the bound variable values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

public abstract class ClickableCardBinding extends ViewDataBinding  {

    public static final int defaultIndex = 0;

    public boolean expanded;

    @Nullable
    public android.view.View.OnClickListener clickListener;

//     Bindable Views
    @Nullable
    public final TextView titleText;
    @Nullable
    public final ImageView leftIcon;
    /**
     * firstRow and secondRow are included layouts, held as their own ButtonBinding rather than as
     * plain views.
     */
    @Nullable
    public final ButtonBinding firstRow;
    @Nullable
    public final ButtonBinding secondRow;
    @Nullable
    public final ConstraintLayout cardLayout;
    @Nullable
    public final ImageView iconView;
    @Nullable
    public final ImageView rightIcon;

    public ClickableCardBinding(@Nullable Object bindingComponent, @NonNull View root,
                          int localFieldCount,
                          final @NonNull ImageView iconView,
                          final @NonNull ConstraintLayout cardLayout,
                          final @NonNull ScrollView titleRow,
                          final @NonNull ImageView leftIcon,
                          final @NonNull ImageView rightIcon,
                          final @NonNull ButtonBinding firstRow,
                          final @NonNull TextView titleText,
                          final @NonNull ButtonBinding secondRow) {

        // The parent is built first with the subclass's local field count, and only then are the
        // views stored.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.cardLayout = cardLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.firstRow = firstRow;
        this.titleText = titleText;
        this.secondRow = secondRow;
    }

    public abstract void setExpanded(boolean expanded);

    public abstract void setOnCardClickListener(@Nullable View.OnClickListener value);

    }
