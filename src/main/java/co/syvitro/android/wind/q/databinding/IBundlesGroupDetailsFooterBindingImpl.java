/*
 * Puts one string, the title, into the footer's single TextView. setTitle stores the value, sets
 * bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock, then
 * writes the text when bit 0x1 or the full-rebind bit 0x2 is set. No views are looked up by id and
 * nothing is observed, so onFieldChange has nothing to handle.
 */
package co.syvitro.android.wind.q.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class IBundlesGroupDetailsFooterBindingImpl extends IBundlesGroupDetailsFooterBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public IBundlesGroupDetailsFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // One slot is enough, because the root TextView is the only mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public IBundlesGroupDetailsFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observed local fields, which matches an onFieldChange that returns false for every
        // field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.titleTV.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x2, so the first pass sets the text.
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
        // 63 is the same id setTitle passes to notifyPropertyChanged. Any other id returns false.
        if (63 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are cleared under the lock, a setTitle arriving after this point sets
        // bit 0x1 again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // Mask 0x3 covers both the title bit and the full-rebind bit. Example: dirtyFlags 0x1
        // after setTitle writes the text, while 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleTV, title);
        }
    }
    // one bit per bound field; 0x2 marks a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
