package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.view.ProgressWheel;
import co.syvitro.android.wind.q.view.TBButton;

/**
 * Button Binding
 * Set a label and a icon
 * loading can be set to show a progress wheel
 */
public abstract class ButtonBinding extends ViewDataBinding {

    public final TBButton button;
    public final ImageView iconView;
    public final ProgressWheel progressWheel;
    public final TextView labelView;

    /**
     * The implementation passes in the views from the mapped layout. localFieldCount is the number
     * of observed child objects.
     */
    public ButtonBinding(Object bindingComponent, View root, int localFieldCount, TBButton button, ImageView iconView, ProgressWheel progressWheel, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.iconView = iconView;
        this.progressWheel = progressWheel;
        this.labelView = labelView;
    }

    /**
     * Text shown in labelView.
     */
    public abstract void setLabel(String label);

    // set the button type
    public abstract void setButtonType(String buttonType);

    // set the click listener
    public abstract void setClickListener(View.OnClickListener clickListener);

    // disable the button
    public abstract void setDisabled(boolean disabled);

    // set the button icon
    public abstract void setIcon(Drawable icon);

    // set loading
    public abstract void setLoading(boolean loading);

    // bound variables
    public String buttonType;
    /**
     * The setters write these values before requesting a rebind, and executeBindings reads them.
     */
    public View.OnClickListener clickListener;
    public String label;
    public boolean disabled;
    public Drawable icon;
    public boolean loading;
}
