/*
 * Wires one click listener into a pager header that is built from several root views and an
 * included account-settings layout. setClickListener records the listener, sets bit 0x2 and
 * requests a rebind. executeBindings snapshots and clears the flags, hands the listener to the
 * pager, header layout, logout icon and included binding, and then runs the included binding's own
 * pass. The included binding is observed as local field 0, and its changes set bit 0x1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.syvitro.android.wind.q.R;

public class PagerHeaderBindingImpl extends PagerHeaderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, headerLayout, includes l_account_settings, and that layout's binding goes to
        // slot 4 of the eleven slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            1, new String[] {"l_account_settings"}, new int[] {4}, new int[] {R.layout.l_account_settings});
        sViewsWithIds = new SparseIntArray();
        // Views located only by id get fixed slots 5 to 10, matching the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.topL, 5);
        sViewsWithIds.put(R.id.headerL, 6);
        sViewsWithIds.put(R.id.logoutIV, 7);
        sViewsWithIds.put(R.id.titleTV, 8);
        sViewsWithIds.put(R.id.pager_container, 9);
        sViewsWithIds.put(R.id.bottomL, 10);
    }
    /**
     * Bits: 0x1 included binding changed, 0x2 click listener, 0x4 full refresh.
     */
    public long mDirtyFlags = -1L;

    /**
     * Takes an array of roots because the layout inflates more than one top-level view. roots[0]
     * becomes this binding's root, and setRootTag tags every root.
     */
    public PagerHeaderBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }
    private PagerHeaderBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 is contentFrame, not the pager. headerL, logoutIV and topL are cast here and then
        // dropped by the base constructor.
        super(bindingComponent, roots[0], 1
            , (DetailBaseBinding) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[10]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.saeed.finiteflow.lib.FinitePagerContainer) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[5]
            );
        // Registers the included binding so that its changes arrive through onFieldChange as local
        // field 0.
        setContainedBinding(this.accountSettingsBinding);
        this.pager.setTag(null);
        this.contentFrame.setTag(null);
        this.headerLayout.setTag(null);
        this.logoutIcon.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4. The only mask in executeBindings (0x6) contains it,
                // so one pass reapplies the listener.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so its next pass reapplies all of its
        // values.
        accountSettingsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (accountSettingsBinding.hasPendingBindings()) {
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
        else {
            variableSet = false;
        }
            return variableSet;
    }


        @Override
		public void setClickListener(android.view.View.OnClickListener ClickListener) {
            this.clickListener = ClickListener;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }

    /**
     * Keeps the included binding on the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        accountSettingsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccountSettingsBinding((DetailBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change and sets bit 0x1. Other ids set nothing and return false.
     */
    private boolean onChangeAccountSettingsBinding(DetailBaseBinding AccountSettingsBinding, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a listener set during this pass leaves its bit for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Example: right after construction the flags are 0x4, and 0x4 & 0x6 is nonzero, so all
        // four receivers get the listener even while it is null. A later setClickListener gives
        // 0x2 with the same effect.
        if ((dirtyFlags & 0x6L) != 0) {
            this.accountSettingsBinding.setClickListener(clickListener);
            this.pager.setOnClickListener(clickListener);
            this.headerLayout.setOnClickListener(clickListener);
            this.logoutIcon.setOnClickListener(clickListener);
        }
        // Runs after the listener is handed over, so the included binding applies it in this same
        // pass.
        executeBindingsOn(accountSettingsBinding);
    }
}
