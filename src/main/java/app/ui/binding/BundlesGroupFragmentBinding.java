/*
 * Concrete binding for a group layout: a ConstraintLayout root in slot 0, a RelativeLayout header
 * in slot 1 that contains an included v_header_title layout in slot 2, and an ImageView found by
 * id in slot 3. The constructor links the included TitleSubtitleBinding as a contained binding,
 * clears the two containers' tags and invalidates. Lifecycle owners, invalidation and pending
 * checks are forwarded to the included binding. Its change with field id 0 sets dirty bit 0x1,
 * invalidateAll sets 0x2, and executeBindings clears the word and runs the included binding at
 * once.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.q.R;

public class BundlesGroupFragmentBinding extends BundlesGroupBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include sits under view index 1, the header container, not the root, and its binding
        // fills slot 2.
        sIncludes.setIncludes(1
            , new String[] {"v_header_title"}
            , new int[] {2}
            , new int[] {R.layout.v_header_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bundles_group_iv, 3);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final RelativeLayout headerRoot;

    public BundlesGroupFragmentBinding(i.l.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BundlesGroupFragmentBinding(i.l.e bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included binding is observed as local field 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (TitleSubtitleBinding) bindings[2]
        );
        setContainedBinding(this.groupBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerRoot = (RelativeLayout) bindings[1];
        this.headerRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(i.r.n_2 lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.groupBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGroupBinding((TitleSubtitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupBinding(TitleSubtitleBinding GroupBinding, int fieldId) {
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
        // Runs the included binding's pending work now instead of waiting for its own scheduled
        // pass.
        ViewDataBinding.executeBindingsOn(this.groupBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.groupBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind refreshes the header.
        this.groupBinding.invalidateAll();
        requestRebind();
    }

}
