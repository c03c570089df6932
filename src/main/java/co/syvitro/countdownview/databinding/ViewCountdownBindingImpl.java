/*
 * Gives code direct fields for the views of the countdown layout instead of lookups by id. The
 * static table sends each title and subtitle TextView id to a slot in the array that mapBindings
 * fills, after the four box slots 0 to 3 it finds by tag. The constructor hands all twelve slots
 * to the superclass, clears the box tags, records the root views and marks the binding dirty, so a
 * rebind follows. A rebind then just takes and clears the dirty flag.
 */
package co.syvitro.countdownview.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.q.R;

/**
 * Binding of the v_countdown merge layout, built from its root views: the boxes p1..p4 carry the
 * tags layout/v_countdown_0 to _3, and the texts inside them are found by id. The layout has no
 * variables; CountdownView writes every view itself.
 */
public class ViewCountdownBindingImpl extends VCountdownBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has none to expand.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 11 follow the box slots 0 to 3: titles take the even slots 4, 6, 8, 10 and
        // subtitles the odd slots 5, 7, 9, 11, twelve in all.
        sViewsWithIds.put(R.id.title1TV, 4);
        sViewsWithIds.put(R.id.subtitle1TV, 5);
        sViewsWithIds.put(R.id.title2TV, 6);
        sViewsWithIds.put(R.id.subtitle2TV, 7);
        sViewsWithIds.put(R.id.title3TV, 8);
        sViewsWithIds.put(R.id.subtitle3TV, 9);
        sViewsWithIds.put(R.id.title4TV, 10);
        sViewsWithIds.put(R.id.subtitle4TV, 11);
    }

    public ViewCountdownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The array size of 12 must exceed the highest slot, 11, or mapBindings could not store
        // the last subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ViewCountdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The 0 is the count of observed fields, matching the empty switch in onFieldChange. The
        // arguments pass slots 5, 7, 9, 11 before 4, 6, 8, 10, so each position must keep the slot
        // of the view the superclass expects there.
        super(bindingComponent, root[0], 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // The box tags have done their job once mapBindings has found the boxes, so they are
        // cleared.
        this.p1.setTag(null);
        this.p2.setTag(null);
        this.p3.setTag(null);
        this.p4.setTag(null);
        // Links the root views to this binding, so the binding can be looked up from a view.
        setRootTag(root);
        // Sets flag 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings, which reads and clears
        // the same flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. The field starts with all bits set, so this reports pending even
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flag is read and cleared under the lock, so a flag set by invalidateAll during the
        // swap is either seen here or stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
