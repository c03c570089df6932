/*
 * Connects the chat layout's root, fragment container and toolbar include. The loading and
 * listener setters only store their values: they set no dirty bit, request no rebind, and no
 * binding step reads them. executeBindings just clears mDirtyFlags and runs the toolbar include's
 * bindings, so a pass here updates none of this binding's own views.
 */
package co.syvitro.android.wind.q.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public class FChatBindingImpl extends FChatBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root in 0, the toolbar include placed inside it in 1, and the fragment
        // container, found by id, in 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"l_toolbar"},
            new int[] {1},
            new int[] {R.layout.l_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.child_fragment_container, 2);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers only toolbarL, which is localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (co.syvitro.android.wind.q.databinding.LToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarL);
        setRootTag(root);
        // Schedules the first pass, whose only view work is running the toolbar include's
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a pending initial bind. No step tests it, but it keeps
                // hasPendingBindings true until executeBindings clears it.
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
        // Returns true for ids 33 and 44 even though the setters only store. A null passed for 33
        // throws NullPointerException on unboxing.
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

    public void setLoading(@Nullable boolean Loading) {
        // Only stores the value for getLoading; with no dirty bit or rebind, no view is updated
        // from it.
        this.mLoading = Loading;
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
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
                return onChangeToolbarL((co.syvitro.android.wind.q.databinding.LToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarL(co.syvitro.android.wind.q.databinding.LToolbarBinding ToolbarL, int fieldId) {
        // fieldId 0 from the toolbar include sets 0x1 and returns true to ask for a rebind. Other
        // field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit without reading them, so each pass does the same work whatever
            // changed.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarL);
    }
    // dirty flags: 0x1L toolbarL, 0x8L initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
