/*
 * Maps the dashboard item's two views and follows the base class's dirty-flag protocol with no
 * data to push. invalidateAll sets bit 0x1 and requests a rebind, and hasPendingBindings reports
 * whether that bit is set. executeBindings only clears it, because no view depends on a variable.
 */
package co.syvitro.android.wind.q.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IDashboardBindingImpl extends IDashboardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The tile is found by id and goes into slot 1; slot 0 is the tagged root.
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.mainL, 1);
    }

    public IDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public IDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.syvitro.android.wind.q.view.DashboardTile) bindings[1]
            , (carbon.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's lookup tag once mapping is done.
        this.rootL.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, this returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all a pass does, and this makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // 0x1 marks a full rebind; this layout has no bound fields
    public long mDirtyFlags = 0xffffffffffffffffL;
}
