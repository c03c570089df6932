/*
 * Binds the inbox layout, whose root RelativeLayout holds an included l_toolbar layout and a
 * carbon RecyclerView, and keeps two bindable values, loading and error. The static tables tell
 * mapBindings where each view goes in a three-slot array: the root at 0, the toolbar include at 1
 * and the RecyclerView at 2. The second constructor then passes these slots to FInboxBinding.
 * Rebinding is driven by mDirtyFlags under the instance lock: invalidateAll and toolbar changes
 * set bits, and executeBindings clears them and forwards to the toolbar binding. The toolbar is
 * invalidated, checked and executed along with this binding.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.RecyclerView;

public class FInboxBindingImpl extends FInboxBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three slots match the count passed to mapBindings, and slot 0 (the root) receives
        // the l_toolbar include at index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"l_toolbar"},
            new int[] {1},
            new int[] {co.syvitro.android.wind.q.R.layout.l_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // bundlesRV has no binding expression, but this id lookup makes it land in slot 2.
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.bundlesRV, 2);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FInboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FInboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and slot 0 is the included toolbar binding
        // that onFieldChange handles.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (co.syvitro.android.wind.q.databinding.LToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar include as a child of this binding.
        setContainedBinding(this.toolbarL);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones start value of mDirtyFlags
        // with 0x8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is a bit that no other method here sets, so it serves as the invalidate-all
                // marker apart from the toolbar bit 0x1.
                mDirtyFlags = 0x8L;
        }
        toolbarL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For id 33 the variable must be a non-null Boolean, because the cast unboxes it. Any id
        // other than 33 or 10 returns false, so the caller learns the variable is not part of this
        // layout.
        if (33 == variableId) {
            setLoading((boolean) variable);
        }
        else if (10 == variableId) {
            setError((co.syvitro.android.wind.common.model.WError) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, so this call alone
     * does not refresh any view.
     */
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
    }
    public void setError(@Nullable co.syvitro.android.wind.common.model.WError Error) {
        this.mError = Error;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included toolbar binding registered by the constructor.
                return onChangeToolbarL((co.syvitro.android.wind.q.databinding.LToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarL(co.syvitro.android.wind.q.databinding.LToolbarBinding ToolbarL, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 marks a change of the toolbar binding as a whole, while any
                        // other field id is ignored and returns false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar bind runs, so a change that arrives during the
            // bind sets new bits for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarL);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
