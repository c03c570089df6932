/*
 * Abstract binding for a header row. It exposes an icon image and title and subtitle texts, with
 * mTitle and mSubtitle holding the values that a subclass writes into them during its binding
 * pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderItemBaseBinding extends ViewDataBinding {
    public static final int NONE = 0;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public String mTitle;

    /**
     * Has no abstract setter. HeaderItemBinding2 sets it through setVariable id 46.
     */
    public String mSubtitle;

    public HeaderItemBaseBinding(Object _bindingComponent,
                                 View _root,
                                 int _localFieldCount,
                                 ConstraintLayout headerL,
                                 ImageView imageIV,
                                 TextView subtitleTV,
                                 TextView titleTV) {
        // headerL is accepted but not stored. titleTV becomes titleText and subtitleTV becomes
        // subtitleText.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = imageIV;
        this.subtitleText = subtitleTV;
        this.titleText = titleTV;
    }

    public abstract void setTitle(@Nullable String title);
}
