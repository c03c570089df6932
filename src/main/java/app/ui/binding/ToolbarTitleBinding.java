/*
 * Binds one string variable to the title view inside a toolbar layout. setText, also reached
 * through setVariable with id 53, stores the text, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2. executeBindings snapshots and clears the bits under the lock, then
 * passes the title view and current text to f_2.Y whenever either bit was set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public class ToolbarTitleBinding extends ToolbarBinding2  {
    public long mDirtyFlags = -1L;

    public ToolbarTitleBinding(i.l.e bindingComponent, View root) {
        // Two slots with no id table: slot 0 is the toolbar and slot 1 the title view, both
        // located by binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ToolbarTitleBinding(i.l.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Toolbar) bindings[0]
                , (TextView) bindings[1]
        );
        this.toolbar.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 53 :
                setText((String) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The text is read after the lock is released, so a setText during this pass sets bit 0x1
        // again and schedules another pass.
        String text = this.text;

        if ((dirtyFlags & 0x3L) != 0) {
            i.i.b.f_2.Y(this.titleView, text);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
