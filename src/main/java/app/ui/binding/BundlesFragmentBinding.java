/*
 * Concrete binding for a layout with a RelativeLayout root in slot 0, an included l_toolbar layout
 * whose binding fills slot 1, and a RecyclerView found by id in slot 2. Construction maps the view
 * tree, passes the recycler and toolbar binding up to BundlesBinding, links the toolbar as a
 * contained binding and invalidates everything. One dirty word, guarded by synchronizing on this
 * object, tracks pending work: a toolbar change with field id 0 sets 0x1, invalidateAll sets 0x8,
 * and executeBindings clears it and runs the toolbar binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import carbon.widget.RecyclerView;

import co.syvitro.android.wind.common.model.WError;
import co.syvitro.android.wind.q.R;

public class BundlesFragmentBinding extends BundlesBinding  {
    /**
     * The include sits under view index 0, the root, and its binding goes to slot 1; the size 3
     * matches the three slots mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0
            , new String[] {"l_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.l_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bundlesRV, 2);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public BundlesFragmentBinding(i.l.e bindingComponent, View root) {
        // mapBindings returns the three-slot array that the private constructor casts by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BundlesFragmentBinding(i.l.e bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the toolbar binding is the one observed field, reported to
        // onFieldChange as local field 0.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (ToolbarBinding2) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the toolbar binding's container, so the toolbar's rebind requests go
        // through this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(i.r.n_2 lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 9 :
                WError error = (WError) variable;
                return true;
            case 24 :
                ((Boolean) variable).booleanValue();
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((ToolbarBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarBinding2 ToolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Forces the toolbar binding to bind now instead of waiting for its own scheduled pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here too.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated as well, so a full rebind refreshes its title.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

}
