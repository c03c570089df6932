/*
 * Binds a layout whose root is a RelativeLayout holding one text view, with no variables and no
 * values to push into the views. The constructor finds the views through mapBindings, clears the
 * root tag and marks everything dirty. executeBindings only clears the dirty bits, so
 * hasPendingBindings reports true from construction or invalidateAll until the next binding pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import co.syvitro.android.wind.q.R;

public class BundlesBindingImpl extends TextLayoutBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // The text view is slot 1 in the bindings array and the root is slot 0, which is why
        // mapBindings is told there are 2 slots.
        VIEW_IDS.put(R.id.bundlesTV, 1);
    }

    // views
    public final RelativeLayout mboundView0;
    // bit set of parts that still need a rebind
    public long dirtyFlags = -1;

    public BundlesBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 2,
                null, VIEW_IDS)
        );
    }

    private BundlesBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables, and any non-zero value makes
            // hasPendingBindings return true.
            dirtyFlags = 0x1L;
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
    public boolean setVariable(
            int variableId,
            Object variable
    ) {
        return true;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
