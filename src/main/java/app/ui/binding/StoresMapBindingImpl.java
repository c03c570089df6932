/*
 * Feeds a store map screen. The loading flag becomes the stores binding's expanded state, and the
 * click listener goes to both the stores binding and the title text. A full refresh also sets the
 * toolbar title from a string resource. Each change sets a dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits, runs the blocks whose masks match, and then runs
 * the toolbar and stores bindings, which are observed as local fields 0 and 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.syvitro.android.wind.q.R;

public class StoresMapBindingImpl extends StoresMapBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes both l_toolbar and l_stores, which places their bindings in
        // slots 2 and 3. The map view is found by id and gets slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[] {"l_toolbar", "l_stores"}, new int[] {2, 3}, new int[] {R.layout.l_toolbar, R.layout.l_stores});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapV, 4);
    }
    /**
     * Bits: 0x1 toolbar changed, 0x2 stores binding changed, 0x4 loading, 0x8 click listener, 0x10
     * full refresh.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout mboundView0;

    public StoresMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StoresMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each observed child binding, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (AddressCardBaseBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.huawei.hms.maps.MapView) bindings[4]
            , (ToolbarBinding) bindings[2]
            );
        setContainedBinding(this.storesBinding);
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so the first pass after
                // construction applies the loading state, the listener and the toolbar text.
                mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        storesBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (storesBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (34 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (24 == variableId) {
                // There is no loading setter, so this branch does a setter's work inline: store
                // the value, set 0x4, notify id 24 and request a rebind. The cast unboxes, so the
                // value must be a non-null Boolean.
                this.mLoading = (boolean) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(24);
                super.requestRebind();
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
		public void setClickListener(android.view.View.OnClickListener ClickListener) {
            this.clickListener = ClickListener;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both children follow this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        storesBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeStoresBinding((AddressCardBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 from the stores binding marks bit 0x2. Other ids return false.
     */
    private boolean onChangeStoresBinding(AddressCardBaseBinding StoresBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together under the lock, so changes made during the pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.mLoading;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String toolbarTextStoresTitle = null;
        // Example: setVariable(24, true) leaves the flags at 0x4, and 0x4 & 0x14 is nonzero, so
        // setExpanded(true) runs. The listener block (0x18) is skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            this.storesBinding.setExpanded(loading);
        }
        // The same listener serves both the stores binding and the title text.
        if ((dirtyFlags & 0x18L) != 0) {
            this.storesBinding.setClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The title is read from the root's resources, and only on a full refresh.
            toolbarTextStoresTitle = getRoot().getResources().getString(R.string.stores_title);
            this.toolbarBinding.setText(toolbarTextStoresTitle);
        }
        // The children run last, so they apply the values passed to them above in this same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(storesBinding);
    }
}
