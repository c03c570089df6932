/*
 * Declares the abstract data-binding class for a form with two editable text fields, each paired
 * with an icon, plus an included button layout and a nested layout binding. The constructor passes
 * the binding component, root view and local field count to ViewDataBinding and keeps the child
 * bindings and views in final fields. The enabled state and click listener are plain mutable
 * fields that concrete subclasses update through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.view.CustomEditText;

public abstract class InputFormBinding extends ViewDataBinding {
    public static final int NONE;
    public View.OnClickListener clickListener;
    public boolean enabledState;
    public final ButtonLayoutBinding btnL;
    public final CustomEditText firstEdit;
    public final ImageView firstIcon;
    public final CustomEditText secondEdit;
    public final ImageView secondIcon;
    public final NestedLayoutBinding nestedLayout;

    static {
        NONE = 0;
    }

    public InputFormBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView,
            ButtonLayoutBinding btnL, CustomEditText firstEdit, ImageView firstIcon, RelativeLayout firstLayout,
            CustomEditText secondEdit, ImageView secondIcon, RelativeLayout secondLayout,
            NestedLayoutBinding nestedLayout) {
        super(bindingComponent, root, localFieldCount);
        this.btnL = btnL;
        this.firstEdit = firstEdit;
        this.firstIcon = firstIcon;
        this.secondEdit = secondEdit;
        this.secondIcon = secondIcon;
        this.nestedLayout = nestedLayout;
    }

    public abstract void setEnabledState(boolean enabledState);

    public abstract void setOnActionClick(View.OnClickListener onActionClick);
}
