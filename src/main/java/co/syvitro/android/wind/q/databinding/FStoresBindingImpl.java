/*
 * Connects the stores screen's two variables to its views and to two included bindings through a
 * set of dirty bits. Setters and the callbacks for include changes OR a bit into mDirtyFlags under
 * the object lock and request a rebind. executeBindings later snapshots and clears the flags, then
 * pushes loading and the click listener into the store include and the banner, and sets the
 * toolbar title only on a full rebind. The constructor maps the views, registers both includes and
 * ends with invalidateAll, so the first pass applies everything.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.q.R;

/**
 * Dirty bits: 0x1 toolbar include, 0x2 stores include, 0x4 loading, 0x8 click listener, 0x10 full
 * rebind.
 */
public class FStoresBindingImpl extends FStoresBinding  {

    /**
     * Five slots in all: 0 the root, 1 the information text, 2 and 3 the two includes, and 4 the
     * map, which is found by its id.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The toolbar and the store card are direct children of the root.
        sIncludes.setIncludes(0, 
            new String[] {"l_toolbar", "l_stores"},
            new int[] {2, 3},
            new int[] {R.layout.l_toolbar, R.layout.l_stores});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapV, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FStoresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-element array in the slot order fixed by sIncludes and
        // sViewsWithIds, which the next constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FStoresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: toolbarL is field 0 and informationL field 1.
        super(bindingComponent, root, 2
            , (co.syvitro.android.wind.q.databinding.LStoresBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.gms.maps.MapView) bindings[4]
            , (co.syvitro.android.wind.q.databinding.LToolbarBinding) bindings[2]
            );
        // Both includes are registered as contained bindings of this one before the first pass is
        // scheduled.
        setContainedBinding(this.informationL);
        this.informationTV.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarL);
        setRootTag(root);
        // Runs last, so every field is assigned before the first binding pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough, because both masks in
                // executeBindings contain it, so a full pass reapplies loading, the listener and
                // the title.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated too, so they rebind completely on their own next pass.
        toolbarL.invalidateAll();
        informationL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work anywhere counts: this binding's flags are checked first under the lock,
            // then each include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarL.hasPendingBindings()) {
            return true;
        }
        if (informationL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this layout has no such variable; a
        // null passed for loading fails when it is unboxed.
        if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (33 == variableId) {
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The field is stored before the bit is set and the rebind is requested, so the pass that
        // follows reads the new listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this binding.
        toolbarL.setLifecycleOwner(lifecycleOwner);
        informationL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by local field id; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarL((co.syvitro.android.wind.q.databinding.LToolbarBinding) object, fieldId);
            case 1 :
                return onChangeInformationL((co.syvitro.android.wind.q.databinding.LStoresBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarL(co.syvitro.android.wind.q.databinding.LToolbarBinding ToolbarL, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInformationL(co.syvitro.android.wind.q.databinding.LStoresBinding InformationL, int fieldId) {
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
        // The snapshot is taken and cleared under the lock, so a setter that runs during this pass
        // sets its bit again for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String toolbarLTitle = null;

        // 0x14 means loading or a full rebind. Example: after setLoading(true) alone the flags are
        // 0x4; 0x4 & 0x14 is nonzero while 0x4 & 0x18 and 0x4 & 0x10 are zero, so only the store
        // include's loading state changes.
        if ((dirtyFlags & 0x14L) != 0) {
            this.informationL.setLoading(loading);
        }
        // One listener serves the store card and the information banner.
        if ((dirtyFlags & 0x18L) != 0) {
            this.informationL.setOnClickListener(onClickListener);
            this.informationTV.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The title comes from a string resource that no variable affects, so it is set only
            // on a full rebind.
            toolbarLTitle = getRoot().getResources().getString(R.string.stores_title);
            this.toolbarL.setTitle(toolbarLTitle);
        }
        // The includes run their own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(toolbarL);
        executeBindingsOn(informationL);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarL
        flag 1 (0x2L): informationL
        flag 2 (0x4L): loading
        flag 3 (0x8L): onClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
