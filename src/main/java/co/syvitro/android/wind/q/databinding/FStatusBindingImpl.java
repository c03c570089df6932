/*
 * Concrete binding for f_status that maps nine slots onto the view fields of FStatusBinding and
 * has no expressions to evaluate. setPlaceholder stores its value, but nothing here writes it to a
 * view, so executeBindings only clears the dirty flags that invalidateAll sets.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FStatusBindingImpl extends FStatusBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slot 0 is the root CoordinatorLayout, found by its binding tag, and
        // slots 1 to 8 come from the ids below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.appbar, 1);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.header, 3);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.usernameTV, 4);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.msisdnTV, 5);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.toolbar, 6);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.tabs, 7);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.viewpager, 8);
    }

    public FStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to dispatch and returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // Clears the binding marker on the root view, which mapBindings found by its tag.
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; it just makes hasPendingBindings return
                // true until the next executeBindings.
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
        // Id 48 is the placeholder variable. A value that is not a String throws
        // ClassCastException, and other ids return false.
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
        // Only stores the value: it sets no dirty bit and requests no rebind, and no view in this
        // class reads the placeholder.
        this.mPlaceholder = Placeholder;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
