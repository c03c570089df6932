/*
 * Drives the f_newsletter_registration binding with a set of pending-change bits: 0x4 for loading,
 * 0x8 for the click listener, 0x10 for a full invalidation, and 0x1 and 0x2 for changes reported
 * by toolbarL and QB. The two setters store the value, set their bit and request a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views whose inputs
 * changed. A full pass also sets the register title, the orange type and the toolbar title, and
 * each pass ends by running the two included bindings.
 */
package co.syvitro.android.wind.q.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import co.syvitro.android.wind.q.R;

public class FNewsletterRegistrationBindingImpl extends FNewsletterRegistrationBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the l_toolbar include on the root lands in slot 3, and the v_tbbutton
        // include inside bottomL (slot 2) lands in slot 4. infoTV and mainL are found by id at
        // slots 5 and 6.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"l_toolbar"},
            new int[] {3},
            new int[] {R.layout.l_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"v_tbbutton"},
            new int[] {4},
            new int[] {R.layout.v_tbbutton});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infoTV, 5);
        sViewsWithIds.put(R.id.mainL, 6);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FNewsletterRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a 7-entry array, which must match the size
        // given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FNewsletterRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches cases 0 and 1 of onFieldChange. The slot numbers in the
        // casts must stay aligned with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 2
            , (co.syvitro.android.wind.q.databinding.VTbbuttonBinding) bindings[4]
            , (carbon.widget.ConstraintLayout) bindings[2]
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[6]
            , (co.syvitro.android.wind.q.databinding.LToolbarBinding) bindings[3]
            );
        // QB and toolbarL are registered as contained bindings instead of having tags cleared, so
        // they rebind and take a lifecycle through this binding.
        setContainedBinding(this.QB);
        this.bottomL.setTag(null);
        this.emailET.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarL);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 drops any other bits; every mask in executeBindings includes it,
                // so one full pass follows.
                mDirtyFlags = 0x10L;
        }
        toolbarL.invalidateAll();
        QB.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in either included binding counts, checked in that
        // order.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarL.hasPendingBindings()) {
            return true;
        }
        if (QB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 33 and 44 are the ones the setters pass to notifyPropertyChanged; any other id
        // returns false. Null for id 33 throws NullPointerException when unboxed.
        if (33 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        // Example: setLoading(true) sets 0x4, so the next pass calls QB.setLoading(true) and
        // disables emailET.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Bit 0x8 triggers only QB.setOnClickListener; no other view here gets the listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarL.setLifecycleOwner(lifecycleOwner);
        QB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is toolbarL and 1 is QB; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarL((co.syvitro.android.wind.q.databinding.LToolbarBinding) object, fieldId);
            case 1 :
                return onChangeQB((co.syvitro.android.wind.q.databinding.VTbbuttonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarL(co.syvitro.android.wind.q.databinding.LToolbarBinding ToolbarL, int fieldId) {
        // Field id 0 of toolbarL sets bit 0x1 and returns true to ask for a rebind; other field
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeQB(co.syvitro.android.wind.q.databinding.VTbbuttonBinding QB, int fieldId) {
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
        // Copy and clear happen together under the lock, so a setter running mid-pass leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean notLoading = false;

        // notLoading is computed under the same 0x14 mask that later applies it, so its false
        // default is never written to a view.
        if ((dirtyFlags & 0x14L) != 0) {
            // read !loading
            notLoading = !loading;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.QB.setOnClickListener(onClickListener);
        }
        // Only a full invalidation sets the fixed texts, read from string resources, and the
        // "orange" type.
        if ((dirtyFlags & 0x10L) != 0) {
            this.QB.setTitle(getRoot().getResources().getString(R.string.action_register));
            this.QB.setType("orange");
            this.toolbarL.setTitle(getRoot().getResources().getString(R.string.settings_newsletter_registration));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.QB.setLoading(loading);
            this.emailET.setEnabled(notLoading);
        }
        // Included bindings run after their values are set, so those values apply in this pass.
        executeBindingsOn(toolbarL);
        executeBindingsOn(QB);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x10.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
