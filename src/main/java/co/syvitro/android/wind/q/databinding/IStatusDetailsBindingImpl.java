/*
 * Concrete binding for the status details layout. The constructor maps seven slots, clears the
 * root's tag and calls invalidateAll, which sets bit 0x2 and requests a rebind. executeBindings
 * writes no view and only zeroes mDirtyFlags. The placeholder arrives through setPlaceholder or
 * setVariable and is held in the field for getPlaceholder. The rebind pass reads no variable, so
 * view content has to come from outside this class through the public view fields.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public class IStatusDetailsBindingImpl extends IStatusDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;    public long mDirtyFlags = -1L;
static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Each id gets its own slot from 1 to 6. Slot 0 is the root LinearLayout, found by its binding
    // tag, which makes seven slots in all.
    sViewsWithIds.put(R.id.toTV, 1);
    sViewsWithIds.put(R.id.balanceL, 2);
    sViewsWithIds.put(R.id.balacneTV, 3);
    sViewsWithIds.put(R.id.expirTV, 4);
    sViewsWithIds.put(R.id.fupTV, 5);
    sViewsWithIds.put(R.id.detailsTV, 6);
}
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public IStatusDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public IStatusDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value for id 48 that is not a String fails the cast with a ClassCastException.
        if (48 == variableId) {
            setPlaceholder((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaceholder(@Nullable String Placeholder) {
        // Only the field is updated: no dirty bit is set, and neither a rebind nor a property
        // notification follows.
        this.mPlaceholder = Placeholder;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
