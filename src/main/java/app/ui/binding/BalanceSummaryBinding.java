/*
 * Abstract base binding that keeps two text views and a linear layout in final fields. Subclasses
 * fill these fields through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BalanceSummaryBinding extends ViewDataBinding {

    @NonNull
    public final TextView expiryText;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final TextView fupText;

    /**
     * The second argument becomes fupText and the third becomes the layout, which is a different
     * order from the field declarations above.
     */
    public BalanceSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ExpiryText
        , TextView FupText
        , LinearLayout DetailsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expiryText = ExpiryText;
        this.fupText = FupText;
        this.detailsLayout = DetailsLayout;
    }
    public static final int NO_ID = 0;
}
