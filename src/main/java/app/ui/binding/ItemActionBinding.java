/*
 * Abstract binding for an action row whose subclasses implement setters for title, subtitle,
 * checked, selected and click listener. The row's ConstraintLayout is kept as the field root,
 * while the constructor's View root goes to the base binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

public abstract class ItemActionBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public ItemActionBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout root_) {
        super(bindingComponent, root, localFieldCount);
        this.root = root_;
    }

    public abstract void setChecked(boolean checked);

    public abstract void setSelected(boolean selected);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String str);

    public boolean checked;
    public View.OnClickListener clickListener;
    public boolean selected;
    public String subtitle;
    public String title;
}
