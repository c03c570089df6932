/*
 * Concrete binding for a status layout: a FrameLayout root in slot 0 and a RecyclerView found by
 * id in slot 1, both passed up to StatusBinding. Construction clears the root's tag and calls
 * invalidateAll, which sets dirty bit 0x2. executeBindings clears the word and touches no view, so
 * hasPendingBindings is true only between an invalidation and the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.common.model.WError;
import co.syvitro.android.wind.q.R;

public class StatusFragmentBinding extends StatusBinding  {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusRV, 1);
    }
    public long mDirtyFlags = -1L;

    public StatusFragmentBinding(i.l.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private StatusFragmentBinding(i.l.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (FrameLayout) bindings[0]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 9 returns true once the value casts to WError, so a value of another type throws
        // ClassCastException; other ids return false.
        switch(variableId) {
            case 9 :
                WError error = (WError) variable;
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
