/*
 * Binds the change-email screen to two inputs, a loading flag and a click listener, and pushes
 * them into its own views and into two included layouts, a toolbar and a button. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock and updates only the views each bit affects, and after that
 * it runs the included bindings. invalidateAll runs at the end of construction and sets the
 * constant-values bit, so the first pass also loads the titles from resources. While loading is
 * true, the email field is disabled and the button include gets the loading state.
 */
package co.syvitro.android.wind.q.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public class FChangeEmailBindingImpl extends FChangeEmailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills six slots, 0 to 5. The view in slot 0 holds the l_toolbar include,
        // which goes into slot 3, and the view in slot 1 holds the l_button include, which goes
        // into slot 4. These two includes become toolbarL and inputL.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"l_toolbar"},
            new int[] {3},
            new int[] {R.layout.l_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"l_button"},
            new int[] {4},
            new int[] {R.layout.l_button});
        sViewsWithIds = new SparseIntArray();
        // infoTV is found by its id rather than by a binding tag and lands in slot 5. It is passed
        // to the base as a plain view, with no expression bound to it.
        sViewsWithIds.put(R.id.infoTV, 5);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final androidx.percentlayout.widget.PercentRelativeLayout mboundView1;

    public FChangeEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the 6-slot array that the second constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FChangeEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields this binding watches, matching localFieldId 0
        // (toolbarL) and 1 (inputL) in onFieldChange. Slot 2 is emailET.
        super(bindingComponent, root, 2
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (co.syvitro.android.wind.q.databinding.LButtonBinding) bindings[4]
            , (co.syvitro.android.wind.q.databinding.LToolbarBinding) bindings[3]
            );
        // Clears the tag mapBindings used to locate this view, so the marker does not stay on the
        // view.
        this.emailET.setTag(null);
        setContainedBinding(this.inputL);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbarL);
        setRootTag(root);
        // Must come last, because it schedules the first bind, which reads the fields assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x10. Because
                // 0x10 is inside both masks 0x14 and 0x18, the next executeBindings updates every
                // view, not just the constants.
                mDirtyFlags = 0x10L;
        }
        toolbarL.invalidateAll();
        inputL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either include still has dirty state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarL.hasPendingBindings()) {
            return true;
        }
        if (inputL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 33 and 44 are ignored and false is returned. A null passed for 33 throws
        // NullPointerException when it is unboxed to boolean.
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
        this.mLoading = Loading;
        synchronized(this) {
            // Example: setLoading(true) on a clean binding leaves mDirtyFlags at 0x4. The next
            // pass sees 0x4 & 0x14 != 0 and updates emailET and inputL. Since 0x4 & 0x18 == 0, the
            // listener and titles are not reapplied.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarL.setLifecycleOwner(lifecycleOwner);
        inputL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is toolbarL and 1 is inputL. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarL((co.syvitro.android.wind.q.databinding.LToolbarBinding) object, fieldId);
            case 1 :
                return onChangeInputL((co.syvitro.android.wind.q.databinding.LButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarL(co.syvitro.android.wind.q.databinding.LToolbarBinding ToolbarL, int fieldId) {
        // Only fieldId 0 counts as a change; it sets this include's bit and returns true. No mask
        // in executeBindings contains 0x1 or 0x2, so these bits only keep hasPendingBindings true
        // until the next pass clears them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInputL(co.syvitro.android.wind.q.databinding.LButtonBinding InputL, int fieldId) {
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
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        boolean LoadingNot = false;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String androidStringChange = null;
        java.lang.String androidStringSettingsChangeEmail = null;
        android.content.res.Resources toolbarLGetRootResources = null;

        // !loading is computed only when loading or the constants changed. Otherwise LoadingNot
        // stays false and is not used.
        if ((dirtyFlags & 0x14L) != 0) {
            LoadingNot = !loading;
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // Resources come from the root view and are read only on the constant bit, so the
                // titles are reloaded only after invalidateAll.
                toolbarLGetRootResources = getRoot().getResources();
                androidStringChange = toolbarLGetRootResources.getString(R.string.change);
                androidStringSettingsChangeEmail = toolbarLGetRootResources.getString(R.string.settings_change_email);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.emailET.setEnabled(LoadingNot);
            this.inputL.setLoading(loading);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.inputL.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.inputL.setTitle(androidStringChange);
            this.inputL.setType("orange");
            this.toolbarL.setTitle(androidStringSettingsChangeEmail);
        }
        // The includes execute after their setters above, so the new title, loading state and
        // listener reach their views in this same pass.
        executeBindingsOn(toolbarL);
        executeBindingsOn(inputL);
    }
    /* dirty flags:
        0x1L: toolbarL
        0x2L: inputL
        0x4L: loading
        0x8L: onClickListener
        0x10L: constant values (titles, type)
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
