/*
 * Holds the views and bindable values for an item row with two icons and two text lines, as an
 * abstract ViewDataBinding. A concrete subclass supplies the six setters. The public fields title,
 * subtitle, enabled, label, icon and clickListener are plain storage, and assigning them directly
 * marks nothing dirty.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionItemBinding
        extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;
    public String title;
    public String subtitle;
    public boolean enabled;
    public String label;
    @Nullable
    public Drawable icon;
    public View.OnClickListener clickListener;

    /**
     * Stores the four views exactly as passed. Only bindingComponent, root and localFieldCount go
     * to ViewDataBinding, which uses localFieldCount to size its observed-field slots.
     */
    public ActionItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatImageView leftIcon, final AppCompatImageView rightIcon, final TextView primaryText, final TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setIcon(@Nullable final Drawable p0);

    public abstract void setClickListener(@Nullable final View.OnClickListener p0);

    public abstract void setEnabledState(final boolean p0);

    public abstract void setPrimaryText(@Nullable final String p0);

    public abstract void setColorName(@Nullable final String p0);

    public abstract void setSecondaryText(@Nullable final String p0);
}
