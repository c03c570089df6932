/*
 * Binds the account picker layout: a constructor maps the inflated views into an 11-slot array,
 * hands them to the LAccountPickerBinding base, and starts with a full invalidation. Setting the
 * click listener marks a dirty bit and requests a rebind. executeBindings later copies that one
 * listener onto the included settings binding, the pager, the bottom sheet and the close icon,
 * then runs the included binding's own pass. The mDirtyFlags word is shared between the setters
 * and executeBindings and is only read or changed under the instance lock.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public class LAccountPickerBindingImpl extends LAccountPickerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the bottom sheet layout, holds the included l_account_settings layout, whose
        // binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
                new String[]{"l_account_settings"},
                new int[]{4},
                new int[]{R.layout.l_account_settings});
        // Views reached only by id take slots 5 to 10, and each slot number must match the index
        // cast in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topL, 5);
        sViewsWithIds.put(R.id.headerL, 6);
        sViewsWithIds.put(R.id.logoutIV, 7);
        sViewsWithIds.put(R.id.titleTV, 8);
        sViewsWithIds.put(R.id.pager_container, 9);
        sViewsWithIds.put(R.id.bottomL, 10);
    }

    /**
     * Bits: 0x1 means the included settings binding reported a change, 0x2 means the click
     * listener was set, and 0x4 means a full invalidation. The -1 keeps every bit set until the
     * constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public LAccountPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }

    public LAccountPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 is the local field count; field 0 is the included settings binding, handled in
        // onFieldChange.
        super(bindingComponent, roots[0], 1
                , (co.syvitro.android.wind.q.databinding.LAccountSettingsBinding) bindings[4]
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
        setContainedBinding(this.accountSettingsL);
        this.accountsVP.setTag(null);
        this.backgroundL.setTag(null);
        this.bottomSheet.setTag(null);
        this.closeIV.setTag(null);
        setRootTag(roots);
        // Ensures the first executeBindings pass applies the listener, even while it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending 0x1 or 0x2 bits, since 0x4 already
            // makes every binding step run.
            mDirtyFlags = 0x4L;
        }
        accountSettingsL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding keeps its own dirty state, so pending work there counts as pending
        // here.
        if (accountSettingsL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 44 is the id this class uses for the click listener, the same id passed to
        // notifyPropertyChanged; any other id is ignored and returns false.
        if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        accountSettingsL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists; any other id falls through to false.
                return onChangeAccountSettingsL((co.syvitro.android.wind.q.databinding.LAccountSettingsBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeAccountSettingsL(co.syvitro.android.wind.q.databinding.LAccountSettingsBinding AccountSettingsL, int fieldId) {
        // Only field id 0 from the included binding marks this binding dirty; other ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a setter called during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x6 covers the listener bit and the full-invalidation bit, so a change reported only by
        // the included binding (0x1) skips this block. After the constructor the flags are 0x4,
        // and 0x4 & 0x6 is nonzero, so all four views receive the listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.accountSettingsL.setOnClickListener(onClickListener);
            this.accountsVP.setOnClickListener(onClickListener);
            this.bottomSheet.setOnClickListener(onClickListener);
            this.closeIV.setOnClickListener(onClickListener);
        }
        // Runs the included settings binding's pending pass after the listener has been pushed
        // into it.
        executeBindingsOn(accountSettingsL);
    }
}
