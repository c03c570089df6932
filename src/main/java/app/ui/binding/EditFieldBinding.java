/*
 * Holds an edit field's button and input views together with four bindable values (enabled, hint,
 * clickListener, checked) as an abstract ViewDataBinding. A concrete subclass supplies setHint and
 * setEnabledState.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.view.CustomEditText;
import co.syvitro.android.wind.q.view.TBButton;

public abstract class EditFieldBinding
        extends ViewDataBinding {
    @NonNull
    public final TBButton button;

    @NonNull
    public final CustomEditText input;
    /**
     * Plain public fields; assigning them directly marks nothing dirty.
     */
    public boolean enabled;
    public String hint;
    public View.OnClickListener clickListener;
    public boolean checked;

    public EditFieldBinding(final Object bindingComponent, final View root, final int localFieldCount, final TBButton button, final CustomEditText input) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.input = input;
    }

    public abstract void setHint(@Nullable final String p0);

    public abstract void setEnabledState(final boolean p0);
}
