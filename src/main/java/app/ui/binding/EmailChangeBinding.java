/*
 * Binds an email-change screen: an editable text field, an action bar included from l_button and a
 * toolbar included from l_toolbar. Each setter stores its value, sets one dirty bit, notifies its
 * property id and requests a rebind. executeBindings reads and clears the bits under the lock,
 * pushes only the affected values into the field and the child bindings, and then flushes those
 * children. invalidateAll marks everything dirty, including the fixed title, subtitle and toolbar
 * text, and cascades to both children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.CustomEditText;

public class EmailChangeBinding extends EditTextBinding {
    /**
     * Six view slots. View 0 hosts the toolbar include at slot 3, and view 1 hosts the button
     * include at slot 4.
     */
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps the info text view id to slot 5 so mapBindings stores it there.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits: 1 toolbar changed, 2 action bar changed, 4 editable, 8 click listener, 16 full rebind.
     * The field starts at -1, but the constructor's invalidateAll replaces that with 16.
     */
    public long dirtyFlags = -1;
    public final PercentRelativeLayout contentLayout;
    public final RelativeLayout settingsLayout;

    static {
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"l_toolbar"}, new int[]{3}, new int[]{R.layout.l_toolbar});
        includedLayouts.setIncludes(1, new String[]{"l_button"}, new int[]{4}, new int[]{R.layout.l_button});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.infoTV, 5);
    }

    public EmailChangeBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, includedLayouts, viewsWithIds));
    }

    private EmailChangeBinding(DataBindingComponent component, View root, Object[] data) {
        // Slots map as 0 settings layout, 1 content layout, 2 edit text, 3 toolbar binding, 4
        // action bar binding and 5 info text. The 2 is the count of observed local fields: the
        // toolbar is id 0 and the action bar is id 1.
        super(component, root, 2, (CustomEditText) data[2], (TextView) data[5], (ItemActionBinding) data[4], (ToolbarBinding2) data[3]);
        editText.setTag(null);
        // Registers the action bar as a child binding so lifecycle and rebinds reach it.
        setContainedBinding(actionBar);
        settingsLayout = (RelativeLayout) data[0];
        settingsLayout.setTag(null);
        contentLayout = (PercentRelativeLayout) data[1];
        contentLayout.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
        // Marks the full-rebind bit so the first executeBindings applies every value.
        invalidateAll();
    }

    @Override
    public void setEditable(boolean editable) {
        // The editable value is kept in the focused field, which executeBindings reads back.
        focused = editable;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean editable;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        editable = focused;
        OnClickListener clickListener = this.clickListener;
        boolean disabled = false;
        // Each mask pairs one setter's bit with the full-rebind bit 16. Example: setEditable(true)
        // alone leaves bits 4; 4 & 20 = 4, so the field is disabled and the action bar selected,
        // while 4 & 24 = 0 skips the listener.
        long j = dirtyFlags & 20;
        long j2 = dirtyFlags & 24;
        if (j != 0) {
            disabled = !editable;
        }
        if (j != 0) {
            editText.setEnabled(disabled);
            actionBar.setSelected(editable);
        }
        if (j2 != 0) {
            actionBar.setClickListener(clickListener);
        }
        // 16 is the full-rebind flag set by invalidateAll()
        if ((dirtyFlags & 16) != 0) {
            actionBar.setTitle(getRoot().getResources().getString(R.string.change));
            actionBar.setSubtitle("orange");
            toolbar.setText(getRoot().getResources().getString(R.string.settings_change_email));
        }
        // The children flush after receiving the values above, so they show them in the same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(actionBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child binding also counts as pending here.
        if (this.toolbar.hasPendingBindings() || this.actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.toolbar.invalidateAll();
        this.actionBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding2) object, fieldId);
            case 1:
                return onChangeActionBar((ItemActionBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarBinding2 binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeActionBar(ItemActionBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (24 == variableId) {
            setEditable(((Boolean) variable).booleanValue());
        } else if (34 != variableId) {
            return false;
        } else {
            setClickListener((OnClickListener) variable);
        }
        return true;
    }
}
