/*
 * Gives direct access to a row's action, title, subtitle, footer and price text views, once
 * ViewDataBinding has been built from the row's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView actionView;
    public final TextView footerView;
    public final TextView priceView;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Forwards the component, root and observed field count to the base class before keeping the
     * five text views.
     */
    public InfoBinding(Object bindingComponent, View root, int localFieldCount, TextView actionView, LinearLayout headerLayout, TextView titleView, TextView subtitleView, TextView footerView, TextView priceView) {
        super(bindingComponent, root, localFieldCount);
        this.actionView = actionView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.footerView = footerView;
    }
}
