/*
 * Concrete status-tile binding that locates its views by id and holds the name without writing it
 * to any view. setName only stores the string. invalidateAll marks the single all-views bit and
 * requests a rebind. executeBindings clears the mask, so hasPendingBindings then reports false.
 */
package co.syvitro.android.wind.q.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public class VStatusDetailTileBindingImpl extends VStatusDetailTileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All four child views are found by id and fill slots 1 to 4. Slot 0 is the root, which is
        // kept separately as mboundView0 because the base class has no field for it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balanceL, 1);
        sViewsWithIds.put(R.id.colorIndicator, 2);
        sViewsWithIds.put(R.id.balanceTV, 3);
        sViewsWithIds.put(R.id.balanceToTV, 4);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public VStatusDetailTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public VStatusDetailTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (co.syvitro.android.wind.q.view.CircleView) bindings[2]
            );
        // The root RelativeLayout is taken from slot 0 and its tag is cleared; it is a different
        // object from balanceL in slot 1.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 40 is the only one accepted; any other id returns false, and a non-String value fails
        // the cast.
        if (40 == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setName(@Nullable String Name) {
        this.mName = Name;
    }

    @Override
    public void executeBindings() {
        // The mask is cleared without being read, since no view here depends on a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x2, the only flag
     * mapped below.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
