/*
 * Binds a FrameLayout container holding a RecyclerView, with no view updates in its passes.
 * setVariable accepts the error variable, but executeBindings only clears the dirty bits. The
 * constructor maps two views, registering the RecyclerView by id through sViewsWithIds, and
 * invalidateAll schedules one pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.common.model.WError;
import co.syvitro.android.wind.q.R;

public class RecyclerListBindingImpl extends ListBaseBinding {

    /**
     * Maps R.id.bundlesRV to slot 1, so mapBindings places the RecyclerView at bindings[1]. Slot 0
     * is the root container.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bundlesRV, 1);
    }

    /**
     * Only invalidateAll sets a bit here (0x2), since no setter marks any.
     */
    public long mDirtyFlags = -1;

    public RecyclerListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (FrameLayout) bindings[0]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pass as pending so hasPendingBindings returns true until executeBindings
            // resets the bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int localVariableId, @Nullable Object object) {
        boolean isVarSet = true;
        switch (localVariableId) {
            case 9:
                // accepted, but not bound to any view
                WError error = (WError) object;
                break;
            default:
                isVarSet = false;
                break;
        }
        return isVarSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
