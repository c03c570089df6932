/*
 * Binds the schedule layout, whose only bound value is the toolbar title. The constructor maps the
 * views into a six-slot array, registers the toolbar include and calls invalidateAll, which sets
 * the full-rebind bit and invalidates the toolbar. executeBindings then sets the title from a
 * string resource and runs the toolbar's own bindings. Later passes come only from the toolbar
 * reporting a change through onFieldChange, because the two setters leave the flags alone.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.q.R;

/**
 * Dirty bits: 0x1 toolbar include, 0x2 full rebind. Loading and the listener are only stored; the
 * fragment hands the listener to the TestRunView rows itself.
 */
public class FSpeedTestScheduleBindingImpl extends FSpeedTestScheduleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root layout, 1 the toolbar include, and 2 to 5 the id views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The toolbar is a direct child of the root and lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"l_toolbar"},
            new int[] {1},
            new int[] {R.layout.l_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.infoTV, 2);
        sViewsWithIds.put(R.id.dayOneL, 3);
        sViewsWithIds.put(R.id.dayTwoL, 4);
        sViewsWithIds.put(R.id.dayThreeL, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FSpeedTestScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must equal the highest slot plus one, matching the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast in the superclass parameter order, so day one is slot 3, day three is slot 5
     * and day two is slot 4.
     */
    public FSpeedTestScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: toolbarL is field 0.
        super(bindingComponent, root, 1
            , (co.syvitro.android.wind.q.view.TestRunView) bindings[3]
            , (co.syvitro.android.wind.q.view.TestRunView) bindings[5]
            , (co.syvitro.android.wind.q.view.TestRunView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (co.syvitro.android.wind.q.databinding.LToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as contained, so a rebind it requests goes through this binding.
        setContainedBinding(this.toolbarL);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits. A pending 0x1 does not need keeping, because the
                // toolbar itself is invalidated next.
                mDirtyFlags = 0x2L;
        }
        toolbarL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 and 44 are the loading and listener ids. A null for 33 throws NullPointerException on
        // unboxing, and other ids return false.
        if (33 == variableId) {
            setLoading((boolean) variable);
        }
        else if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Neither setter calls notifyPropertyChanged or requestRebind, so observers of these
     * properties are not told and no pass is scheduled.
     */
    @Override
    public void setLoading(boolean Loading) {
        // No view reads loading, so it marks nothing dirty.
        this.mLoading = Loading;
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // No view reads the listener, so it marks nothing dirty.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarL((co.syvitro.android.wind.q.databinding.LToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarL(co.syvitro.android.wind.q.databinding.LToolbarBinding ToolbarL, int fieldId) {
        // Only fieldId 0, a whole-binding change, sets 0x1 and returns true. No step in
        // executeBindings tests 0x1, so such a pass just runs the toolbar's bindings.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind sets the title. The text is read from the root view's resources, so
        // it follows the current configuration's strings.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbarL.setTitle(getRoot().getResources().getString(R.string.speed_test_title));
        }
        executeBindingsOn(toolbarL);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarL
        flag 1 (0x2L): null
    flag mapping end*/
}
