/*
 * Binds an error-state layout that embeds one button layout and passes two variables into it: a
 * loading flag and a click listener. Each setter stores its value, sets a dirty bit under the
 * object lock and requests a rebind. executeBindings then takes and clears the bits in one locked
 * step and pushes only the values whose bits are set into the included binding. A full
 * invalidation also gives the button its fixed title and style. Lifecycle owner, invalidation and
 * pending-binding checks are passed down to the included binding, so the pair acts as one unit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.ProgressWheel;

public class ErrorStateBindingImpl extends ProgressLayoutBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // There are nine binding slots in all, and the view in slot 1 hosts the included button
        // layout, which takes slot 2.
        INCLUDES = new IncludedLayouts(9);
        INCLUDES.setIncludes(1,
                new String[]{"l_button"},
                new int[]{2},
                new int[]{R.layout.l_button});
        VIEW_IDS = new SparseIntArray();
        // Each plain view is mapped by its id to a fixed slot, and these slots are the indexes the
        // constructor reads from the bindings array.
        VIEW_IDS.put(R.id.errorIV, 3);
        VIEW_IDS.put(carbon.R.id.guideline, 4);
        VIEW_IDS.put(R.id.titleTV, 5);
        VIEW_IDS.put(R.id.messageTV, 6);
        VIEW_IDS.put(R.id.loadingL, 7);
        VIEW_IDS.put(R.id.loadingIV, 8);
    }

    // bit set of parts that still need a rebind
    public long dirtyFlags = -1;

    public ErrorStateBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 9,
                INCLUDES, VIEW_IDS)
        );
    }

    private ErrorStateBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The local field count of 1 covers the included button binding, which onFieldChange
        // watches as local field 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (Guideline) bindings[4]
                , (ButtonLayoutBinding) bindings[2]
                , (ProgressWheel) bindings[8]
                , (RelativeLayout) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        this.contentLayout.setTag(null);
        // Makes the button binding a child of this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(includedBinding);
        this.buttonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 means a full rebind and is part of both masks in executeBindings, so every
            // value is pushed again.
            dirtyFlags = 0x10L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a flush of pending bindings also
        // reaches the button.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId,
            Object variable
    ) {
        boolean variableSet = true;
        switch (variableId) {
            // Ids 24 and 34 are the same ids the setters pass to notifyPropertyChanged, and any
            // other id returns false to show it was not handled.
            case 24:
                setLoading((Boolean) variable);
                break;
            case 28:
                // this variable has no setter here; only its type is checked
                String message = (String) variable;
                break;
            case 34:
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 0x2 marks the loading flag as changed, and executeBindings tests it with mask
            // 0x12.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x8 marks the listener as changed, and executeBindings tests it with mask 0x18.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onChangeInclude(
                        (ButtonLayoutBinding) object,
                        fieldId
                );
        }
        return false;
    }

    private boolean onChangeInclude(
            ButtonLayoutBinding Include,
            int fieldId
    ) {
        // Field id 0 means the whole included binding changed, and bit 0x1 keeps
        // hasPendingBindings true until the next pass clears the flags.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared in the same locked block, so a setter that runs
            // after the copy sets its bit again and is handled by the next pass.
            this.dirtyFlags = 0;
        }
        boolean loading = this.loading;
        View.OnClickListener clickListener = this.clickListener;
        // For example, after setLoading alone the flags are 0x2, so 0x2 & 0x12 is non-zero and 0x2
        // & 0x18 is zero, and only loading is pushed.
        if ((dirtyFlags & 0x12L) != 0) {
            includedBinding.setLoading(loading);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            includedBinding.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            includedBinding.setTitle(getRoot().getResources().getString(R.string.try_again));
            includedBinding.setSubtitle("orange");
        }
        // Runs the button binding's pending work now, after its inputs have been set above.
        executeBindingsOn(includedBinding);
    }

}
