/*
 * Abstract base for a button binding. It holds the icon, progress wheel, container, label and
 * badge views that a concrete binding finds in its layout, plus a click listener that subclasses
 * store through setClickListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.view.ProgressWheel;

public abstract class ProgressButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public View.OnClickListener clickListener;
    public final ImageView iconView;
    public final ProgressWheel progressWheel;
    public final RelativeLayout container;
    public final TextView labelView;
    public final ImageView badgeView;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * localFieldCount goes to ViewDataBinding and sizes the observable fields a subclass can
     * register. The view references are fixed once, here.
     */
    public ProgressButtonBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView,
            ProgressWheel progressWheel, RelativeLayout container, TextView labelView, ImageView badgeView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.progressWheel = progressWheel;
        this.container = container;
        this.labelView = labelView;
        this.badgeView = badgeView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
