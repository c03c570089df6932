/*
 * Concrete binding for a layout with no variables: a ConstraintLayout root in slot 0 and a
 * DashboardTile in slot 1. Construction maps the view tree, passes both views up to
 * DashboardBinding2, clears the root's tag and calls invalidateAll. The only state is the dirty
 * word, which invalidateAll sets to 0x1 and executeBindings clears without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.q.view.DashboardTile;
import co.syvitro.opal.sdk.push.R;

public class DashboardTileBinding extends DashboardBinding2 {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The tile is found by its id and lands in slot 1; the root is slot 0.
        sViewsWithIds.put(R.id.mainL, 1);
    }
    public long mDirtyFlags = -1L;

    public DashboardTileBinding(i.l.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DashboardTileBinding(i.l.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DashboardTile) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
