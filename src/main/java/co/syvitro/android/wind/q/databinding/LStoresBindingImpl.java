/*
 * Implements the store card binding and owns two included button bindings, passing invalidation,
 * the lifecycle owner and pending checks on to them. Setters store a value, set their dirty bit
 * and request a rebind, and onFieldChange marks bits 0x1 and 0x2 when a button binding reports a
 * change. executeBindings snapshots and clears the flags and applies only the branches whose mask
 * overlaps them. It finishes by running each button's own pending bindings.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.q.R;

public class LStoresBindingImpl extends LStoresBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0, closeIV 1, container 2, the two buttons 3 and 4, and the mapped ids
        // 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Both buttons sit inside the container in slot 2 and fill slots 3 and 4.
        sIncludes.setIncludes(2, 
            new String[] {"v_tbbutton", "v_tbbutton"},
            new int[] {3, 4},
            new int[] {R.layout.v_tbbutton, R.layout.v_tbbutton});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addressTV, 5);
        sViewsWithIds.put(R.id.distanceTV, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final carbon.widget.ConstraintLayout mboundView2;

    public LStoresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LStoresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: callB is field 0 and directionsB field 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (co.syvitro.android.wind.q.databinding.VTbbuttonBinding) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (co.syvitro.android.wind.q.databinding.VTbbuttonBinding) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Links the included binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.callB);
        this.closeIV.setTag(null);
        setContainedBinding(this.directionsB);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (carbon.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; every mask in executeBindings includes it, so the
                // next pass sets titles, types, listener and loading.
                mDirtyFlags = 0x10L;
        }
        // The included bindings keep their own flags, so they must be invalidated separately.
        callB.invalidateAll();
        directionsB.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either button counts as pending here too, since this binding runs
        // their bindings in executeBindings.
        if (callB.hasPendingBindings()) {
            return true;
        }
        if (directionsB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            // A null value for id 33 throws a NullPointerException when unboxed; 33 and 44 match
            // the ids the setters notify.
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
        this.mLoading = Loading;
        synchronized(this) {
            // ORs in only the loading bit, so after the first pass setLoading touches just the
            // directions button: 0x4 fails masks 0x18 and 0x10 but passes 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both included bindings so they observe with it too.
        super.setLifecycleOwner(lifecycleOwner);
        callB.setLifecycleOwner(lifecycleOwner);
        directionsB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCallB((co.syvitro.android.wind.q.databinding.VTbbuttonBinding) object, fieldId);
            case 1 :
                return onChangeDirectionsB((co.syvitro.android.wind.q.databinding.VTbbuttonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCallB(co.syvitro.android.wind.q.databinding.VTbbuttonBinding CallB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDirectionsB(co.syvitro.android.wind.q.databinding.VTbbuttonBinding DirectionsB, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are taken, so a setter racing this pass leaves its
        // bit set for the next one.
        boolean loading = mLoading;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // One listener serves the two buttons and the close icon; it tells them apart by view id.
        if ((dirtyFlags & 0x18L) != 0) {
            this.callB.setOnClickListener(onClickListener);
            this.closeIV.setOnClickListener(onClickListener);
            this.directionsB.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Constant labels and the orange type are applied only on a full refresh, because
            // after construction only invalidateAll sets 0x10.
            this.callB.setTitle(getRoot().getResources().getString(R.string.call));
            this.callB.setType("orange");
            this.directionsB.setTitle(getRoot().getResources().getString(R.string.directions));
            this.directionsB.setType("orange");
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.directionsB.setLoading(loading);
        }
        // Runs each button's pending bindings after its values are set above, so they take effect
        // in this same pass.
        executeBindingsOn(callB);
        executeBindingsOn(directionsB);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callB
        flag 1 (0x2L): directionsB
        flag 2 (0x4L): loading
        flag 3 (0x8L): onClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
