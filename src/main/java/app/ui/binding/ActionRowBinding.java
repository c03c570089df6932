/*
 * Base data-binding holder for a row made of a title, a subtitle and an action text inside a
 * LinearLayout. The constructor only passes the root and the local field count up to
 * ViewDataBinding and keeps the four views. Concrete subclasses implement the setters for the
 * label and the click listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionRowBinding extends ViewDataBinding {

    // binding data
    public View.OnClickListener clickListener;
    public String label;

    // views
    public final LinearLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;

    public static final int DEFAULT_STYLE = 0;

    public ActionRowBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout container, TextView titleText,
            TextView subtitleText, TextView actionText
    ) {

        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setLabel(String label);
}
