/*
 * Abstract binding for an edit text with an action bar and a toolbar binding. Subclasses implement
 * setters for the click listener and the editable flag, and public fields exist for the click
 * listener and a focused flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.view.CustomEditText;

public abstract class EditTextBinding extends ViewDataBinding {

    public final CustomEditText editText;
    public final ItemActionBinding actionBar;
    public final ToolbarBinding2 toolbar;

    public EditTextBinding(Object bindingComponent, View root, int localFieldCount, CustomEditText editText, TextView placeholderLabel, ItemActionBinding actionBar, ToolbarBinding2 toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.actionBar = actionBar;
        this.toolbar = toolbar;
    }

    public View.OnClickListener clickListener;
    public boolean focused;
    public static final int DEFAULT_ID = 0;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setEditable(boolean isEditable);
}
