/*
 * Concrete binding for i_inbox that finds its views in one pass and keeps the included header
 * binding in step with itself. The static tables tell mapBindings that slot 1 hosts an included
 * v_header_title layout whose binding goes to slot 2, and that the view with id bundles_group_iv
 * goes to slot 3; the constructor reads those slots. Changes are tracked in mDirtyFlags under the
 * object's lock: invalidateAll and header changes set bits, and executeBindings clears them and
 * forwards the pass to the header binding.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IInboxBindingImpl extends IInboxBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots, one per mapped view: the root at 0, the RelativeLayout at 1, the header
        // binding at 2 and the image at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"v_header_title"},
            new int[] {2},
            new int[] {co.syvitro.android.wind.q.R.layout.v_header_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.bundles_group_iv, 3);
    }
    // views
    @NonNull
    public final carbon.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public IInboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public IInboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is reserved; onFieldChange handles id 0 as the header binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (co.syvitro.android.wind.q.databinding.VHeaderTitleBinding) bindings[2]
            );
        // Sends the header binding's rebind requests through this binding, so both bind in the
        // same pass.
        setContainedBinding(this.headerView);
        this.mboundView0 = (carbon.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; assigning it rather than OR-ing replaces the
                // all-ones value the field starts with.
                mDirtyFlags = 0x2L;
        }
        // The header is refreshed as well, because its views belong to this layout's tree.
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this lock because the header binding keeps its own flags; pending work
        // there also counts as pending here.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderView((co.syvitro.android.wind.q.databinding.VHeaderTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeaderView(co.syvitro.android.wind.q.databinding.VHeaderTitleBinding HeaderView, int fieldId) {
        // Only id 0, which data binding uses for a change of all properties, sets bit 0x1; any
        // other property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read because no view of this layout depends on them;
            // only the header binding has work, run by executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerView
        flag 1 (0x2L): null
    flag mapping end*/
}
