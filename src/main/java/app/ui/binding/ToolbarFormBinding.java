/*
 * Holds the views of a toolbar form: three edit fields, an icon, a title, a container layout and
 * an included action button binding. It also holds a Step model, a loading flag and a click
 * listener, which a concrete subclass applies through the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.stores.map.RemindPasswordFragment.Step;

import co.syvitro.android.wind.q.view.AnimatedTextView;
import co.syvitro.android.wind.q.view.CustomEditText;

public abstract class ToolbarFormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Child binding of the included action button, reached through this binding rather than by id.
     */
    public final ItemActionBinding buttonBinding;
    public OnClickListener clickListener;
    public final RelativeLayout containerLayout;
    public final ImageView iconView;
    public boolean loading;
    /**
     * Uses the Step type nested in RemindPasswordFragment as this binding's model.
     */
    public Step model;
    public final CustomEditText firstEdit;
    public final CustomEditText secondEdit;
    public final Toolbar toolbar;
    public final CustomEditText thirdEdit;
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setEnabledState(boolean z);

    public abstract void setModel(Step step);

    public abstract void setOnActionClick(OnClickListener onClickListener);

    /**
     * Forwards the component, root and observed field count to ViewDataBinding, then keeps eight
     * of the passed views as fields.
     */
    public ToolbarFormBinding(Object bindingComponent, View root, int localFieldCount, ItemActionBinding buttonBinding, CustomEditText firstEdit, RelativeLayout firstButtonsL, RelativeLayout secondButtonsL, Toolbar toolbar, AnimatedTextView messageTV, ImageView messageIV, CustomEditText secondEdit, CustomEditText thirdEdit, ImageView iconView, RelativeLayout containerLayout, TextView subtitleView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.buttonBinding = buttonBinding;
        this.firstEdit = firstEdit;
        this.toolbar = toolbar;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
    }
}
