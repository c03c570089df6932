/*
 * Holds the views of a profile header (an icon, an avatar, two texts and an ItemActionBinding)
 * plus a click listener field whose setter a concrete subclass supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.view.SquareImageView;

public abstract class ProfileHeaderBinding
        extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    public View.OnClickListener clickListener;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final SquareImageView avatarView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ItemActionBinding buttonLayout;

    /**
     * Parameter names differ from field names: title fills titleView, avatarIV fills avatarView,
     * and usernameTV fills subtitleView.
     */
    public ProfileHeaderBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView iconView, final TextView title, final SquareImageView avatarIV, final ItemActionBinding buttonLayout, final TextView usernameTV) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = title;
        this.avatarView = avatarIV;
        this.buttonLayout = buttonLayout;
        this.subtitleView = usernameTV;
    }

    public abstract void setClickListener(View.OnClickListener p0);
}
