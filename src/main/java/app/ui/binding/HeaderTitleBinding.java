/*
 * Abstract base binding for a header with a title: it keeps the title text view and a public title
 * string, and leaves setTitle to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderTitleBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public String title;
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public HeaderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    /**
     * Subclasses implement this; the base class never writes the title field.
     */
    public abstract void setTitle(String Title);
}
