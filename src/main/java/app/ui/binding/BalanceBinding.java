/*
 * Binds the balance layout. The constructor maps the inflated root into five slots: slot 0 is the
 * RelativeLayout root, and slots 1–4 are the views found by id, which go to the CircleBinding
 * constructor. No expression writes to any view, so the dirty flag only records whether a pass is
 * pending. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.CircleView;

public class BalanceBinding extends CircleBinding {

    /**
     * Maps each layout id to its slot in the array that mapBindings returns. The constructor below
     * relies on these slot numbers when it casts each entry.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balanceL, 1);
        sViewsWithIds.put(R.id.colorIndicator, 2);
        sViewsWithIds.put(R.id.balanceTV, 3);
        sViewsWithIds.put(R.id.balanceToTV, 4);
    }

    /**
     * Slot 0, the root view of the layout. Its binding tag is cleared once mapping is done.
     */
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Any non-zero value means a pass is pending. The -1 start is replaced by 0x2 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public BalanceBinding(@NonNull i.l.e bindingComponent, @NonNull View root) {
        // Five slots: index 0 plus the four ids registered in sViewsWithIds. No included layouts
        // are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, sViewsWithIds));
    }

    private BalanceBinding(i.l.e bindingComponent,
                           View root,
                           Object[] bindings) {

        // Zero local fields, so this binding registers no observables and onFieldChange never has
        // a field to handle.
        super(bindingComponent,
                root,
                0,
                (RelativeLayout) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (CircleView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing depends on a variable, so a pass only has to clear the pending bit.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for any other id tells the caller the variable is not part of this
        // layout.
        boolean variableSet = true;
        if (31 == variableId) {
            // accepted, but no view is bound to it
            String value = (String) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change is reported as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
