/*
 * Binds a dialog layout whose bottom container holds two included button bindings, noB and yesB,
 * and feeds them two variables: one click listener shared by both, and a loading flag that only
 * yesB receives. Setters and child-change callbacks record work as bits in mDirtyFlags under the
 * object lock and then request a rebind. executeBindings takes and clears those bits, applies only
 * the parts they select, and then runs each child's own pending bindings. The constructor's
 * invalidateAll call must run once so that the first pass sets the fixed button types.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.q.R;

public class FDialogStrategyBindingImpl extends FDialogStrategyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the count passed to mapBindings: the bottom container at slot 1 hosts
        // the two includes in slots 2 and 3, and the views found by id fill slots 4 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"v_tbbutton", "v_tbbutton"},
            new int[] {2, 3},
            new int[] {co.syvitro.android.wind.q.R.layout.v_tbbutton, co.syvitro.android.wind.q.R.layout.v_tbbutton});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgIV, 4);
        sViewsWithIds.put(R.id.logoIV, 5);
        sViewsWithIds.put(R.id.imageIV, 6);
        sViewsWithIds.put(R.id.contentL, 7);
        sViewsWithIds.put(R.id.titleTV, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FDialogStrategyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FDialogStrategyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed local fields, which onFieldChange maps as 0 for yesB and 1 for
        // noB; each cast must match the view stored at its slot.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (carbon.widget.ConstraintLayout) bindings[1]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (co.syvitro.android.wind.q.databinding.VTbbuttonBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (co.syvitro.android.wind.q.databinding.VTbbuttonBinding) bindings[3]
            );
        this.bottomL.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.noB);
        setContainedBinding(this.yesB);
        setRootTag(root);
        // Runs last, after every field above is set, and replaces the all-ones initial flags with
        // just 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits; 0x10 lies in every mask
                // executeBindings tests, so the next pass reapplies the listener, the types and
                // the loading flag.
                mDirtyFlags = 0x10L;
        }
        noB.invalidateAll();
        yesB.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noB.hasPendingBindings()) {
            return true;
        }
        if (yesB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 33 and 44 are accepted and any other id returns false; a null passed for id 33
        // throws when it is unboxed to boolean.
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

    @Override
    public void setLoading(boolean Loading) {
        // For example, setLoading(true) leaves the flags at 0x4, which misses masks 0x18 and 0x10
        // but hits 0x14, so the next pass updates only yesB's loading state.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Bit 0x8 falls only in mask 0x18, so the new listener, null included, goes to both
        // buttons without touching their types or the loading state.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noB.setLifecycleOwner(lifecycleOwner);
        yesB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeYesB((co.syvitro.android.wind.q.databinding.VTbbuttonBinding) object, fieldId);
            case 1 :
                return onChangeNoB((co.syvitro.android.wind.q.databinding.VTbbuttonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeYesB(co.syvitro.android.wind.q.databinding.VTbbuttonBinding YesB, int fieldId) {
        // A change to fieldId 0 marks this child's bit, but no mask in executeBindings tests that
        // bit, so it only keeps hasPendingBindings true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoB(co.syvitro.android.wind.q.databinding.VTbbuttonBinding NoB, int fieldId) {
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
        synchronized(this) {
            // Copying and zeroing in one locked step means a setter that runs mid-pass leaves
            // fresh bits and schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Loading = mLoading;
        android.view.View.OnClickListener OnClickListener = mOnClickListener;
        if ((dirtyFlags & 0x18L) != 0) {
            this.noB.setOnClickListener(OnClickListener);
            this.yesB.setOnClickListener(OnClickListener);
        }
        // No setter sets 0x10, so these fixed types are applied only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.noB.setType("outline_white");
            this.yesB.setType("orange");
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.yesB.setLoading(Loading);
        }
        // The children run after their inputs are set, so their own pass sees the new values.
        executeBindingsOn(noB);
        executeBindingsOn(yesB);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): yesB
        flag 1 (0x2L): noB
        flag 2 (0x4L): loading
        flag 3 (0x8L): onClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
