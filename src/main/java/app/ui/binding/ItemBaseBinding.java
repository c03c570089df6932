/*
 * Holds an Item model together with direct references to a row's percent layout, header layout,
 * divider and text views. A concrete subclass implements setItem to push the item into those
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.common.configuration.model.Item;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final View dividerView;
    public final RelativeLayout headerLayout;
    public Item item;
    public final TextView titleView;
    /**
     * The subtitle is a carbon widget TextView, unlike the framework TextViews used for the title
     * and footer.
     */
    public final carbon.widget.TextView subtitleView;
    public final TextView footerView;
    public final PercentRelativeLayout percentLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setItem(Item item);

    /**
     * Forwards the component, root and local field count to ViewDataBinding, then keeps each view
     * for direct access.
     */
    public ItemBaseBinding(Object bindingComponent, View root, int localFieldCount, PercentRelativeLayout percentLayout, View dividerView, RelativeLayout headerLayout, TextView titleView, carbon.widget.TextView subtitleView, TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.percentLayout = percentLayout;
        this.dividerView = dividerView;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}
