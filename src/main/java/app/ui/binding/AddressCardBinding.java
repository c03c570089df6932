/*
 * Binds the address card. The call button, the directions button and the map image share one click
 * listener, the two buttons get fixed orange styling and labels, and the expanded flag drives the
 * directions button's loading state. Setters and child-change callbacks raise bits in mDirtyFlags,
 * and executeBindings consumes them, pushes values into the two included button bindings and then
 * runs those bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.q.R;

public class AddressCardBinding extends AddressCardBaseBinding  {

    /**
     * Two v_tbbutton layouts are included in the container at slot 2 and fill slots 3 and 4 of the
     * 7-slot array.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 and 0x2 are the two included buttons, 0x4 is expanded, 0x8 is the click listener
     * and 0x10 is a full rebind. The value -1 lasts only until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final LinearLayout mboundView0;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, new String[] {"v_tbbutton", "v_tbbutton"}, new int[] {3, 4}, new int[] {R.layout.v_tbbutton, R.layout.v_tbbutton});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addressTV, 5);
        sViewsWithIds.put(R.id.distanceTV, 6);
    }

    public AddressCardBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AddressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two observed buttons handled in onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[2]
                , (ButtonBinding) bindings[3]
                , (ImageView) bindings[1]
                , (ButtonBinding) bindings[4]
                , (TextView) bindings[6]
                );
        this.container.setTag(null);
        setContainedBinding(this.callButton);
        this.mapIV.setTag(null);
        setContainedBinding(this.directionsButton);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first full pass runs with every field, including mboundView0,
        // already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 16L;
        }
        callButton.invalidateAll();
        directionsButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (callButton.hasPendingBindings()) {
            return true;
        }
        if (directionsButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 24 is unboxed to boolean, so a null value throws NullPointerException. Id 34 must be an
     * OnClickListener. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (34 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 reaches only the directions button's loading state in executeBindings.
     */
    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Bit 0x8 rebinds the listener on both buttons and on the map image.
     */
    @Override
    public void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        callButton.setLifecycleOwner(lifecycleOwner);
        directionsButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Case 0 is the call button and case 1 is the directions button. Only field id 0 marks a
     * button dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCallButton((ButtonBinding) object, fieldId);
            case 1 :
                return onChangeDirectionsButton((ButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCallButton(ButtonBinding CallButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDirectionsButton(ButtonBinding DirectionsButton, int fieldId) {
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
        // Snapshots and clears under the lock, so updates made during binding schedule a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Mask 0x18 combines the listener bit and the full-rebind bit.
        if ((dirtyFlags & 0x18L) != 0) {
            this.callButton.setClickListener(clickListener);
            this.mapIV.setOnClickListener(clickListener);
            this.directionsButton.setClickListener(clickListener);
        }
        // The labels and the "orange" type are constants, so they are set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.callButton.setLabel(getRoot().getResources().getString(R.string.call));
            this.callButton.setButtonType("orange");
            this.directionsButton.setLabel(getRoot().getResources().getString(R.string.directions));
            this.directionsButton.setButtonType("orange");
        }
        // Example: setExpanded(true) alone leaves 0x4. Both 0x4 & 0x18 and 0x4 & 0x10 are zero, so
        // only this block runs and calls setLoading(true).
        if ((dirtyFlags & 0x14L) != 0) {
                this.directionsButton.setLoading(expanded);
        }
        // The child bindings run after they receive their values, so the buttons apply them in
        // this pass.
        executeBindingsOn(callButton);
        executeBindingsOn(directionsButton);
    }
}
