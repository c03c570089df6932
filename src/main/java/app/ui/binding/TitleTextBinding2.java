/*
 * Binds a single TextView that is both the root and the only mapped view. setText stores the
 * string, sets bit 0x1 and requests a rebind, and executeBindings hands the view and the text to
 * f_2.Y when bit 0x1 or the full-rebind bit 0x2 is set.
 */
package app.ui.binding;

import android.view.View;

public class TitleTextBinding2 extends TitleTextBinding {

    public long dirtyFlags = -1L;

    public TitleTextBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Maps one entry; entry 0 is the root TextView, passed straight to the superclass as the
        // text view.
        super(bindingComponent, root, 0
                , (android.widget.TextView) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 alone is enough, because executeBindings tests the combined mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (53 == variableId) {
            setText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@androidx.annotation.Nullable java.lang.String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;

        // Either bit triggers the same call: setText("Hi") gives 0x1 and passes "Hi", while
        // invalidateAll gives 0x2 and passes the stored text again.
        if ((dirtyFlags & 0x3L) != 0) {
            i.i.b.f_2.Y(this.textView, text);
        }
    }

}
