/*
 * Holds the views of a titled row with an action button and a divider, plus the title, subtitle,
 * loading flag and click listener that a concrete subclass applies to those views through the
 * abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.view.TBButton;

public abstract class ButtonBinding2 extends ViewDataBinding {
    public final TBButton actionButton;
    public OnClickListener clickListener;
    public final View dividerView;
    public boolean loading;
    public String subtitleText;
    public final TextView subtitleView;
    public String titleText;
    public final TextView titleView;

    public abstract void setEnabledState(boolean z);

    public abstract void setOnActionClick(OnClickListener onClickListener);

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);

    /**
     * Passes the binding component, root view and count of observed local fields to
     * ViewDataBinding, then keeps the four views for direct access.
     */
    public ButtonBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, TBButton actionButton, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.dividerView = dividerView;
    }
}
