/*
 * Abstract binding for a detail page. It holds header and footer texts, an image, a divider, a
 * content container and seven rows, and each row is an included IconTextBinding rather than a
 * view. The constructor stores the given views under role names. The icon and click listener
 * values sit behind two abstract setters, which a subclass applies in its binding pass.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

public abstract class DetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final IconTextBinding rowFive;

    @NonNull
    public final IconTextBinding rowFour;

    public final IconTextBinding rowOne;

    public final IconTextBinding rowSeven;

    @NonNull
    public final IconTextBinding rowSix;

    public final IconTextBinding rowThree;

    public final IconTextBinding rowTwo;

    @NonNull
    public final PercentRelativeLayout contentLayout;

    @NonNull
    public final TextView headerText;

    /**
     * Backing values for setIcon and setClickListener. Both accept null.
     */
    public Drawable mIcon;

    public View.OnClickListener mClickListener;

    public DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             IconTextBinding row1, IconTextBinding row2, IconTextBinding row3,
                             IconTextBinding row4, IconTextBinding row5, IconTextBinding row6,
                             TextView title, IconTextBinding row7, ImageView icon,
                             PercentRelativeLayout pageContainer, NestedScrollView scrollView,
                             View divider, TextView subtitle) {
        // title feeds headerText, subtitle feeds footerText, icon feeds imageView and
        // pageContainer feeds contentLayout. The scroll view is not stored in any field.
        super(_bindingComponent, _root, _localFieldCount);
        this.rowOne = row1;
        this.rowTwo = row2;
        this.rowThree = row3;
        this.rowFour = row4;
        this.rowFive = row5;
        this.rowSix = row6;
        this.headerText = title;
        this.rowSeven = row7;
        this.imageView = icon;
        this.contentLayout = pageContainer;
        this.divider = divider;
        this.footerText = subtitle;
    }

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
