/*
 * Drives the change-password screen. The loading flag disables both password fields and sets the
 * button include's loading state. One click listener is set on the button include and on both
 * password icons. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock and applies only the affected groups;
 * bit 0x10, set by invalidateAll, also loads the button and toolbar titles from resources. The
 * toolbar and button includes are linked as contained bindings, share the lifecycle owner, and are
 * invalidated, checked for pending work and executed along with this binding.
 */
package co.syvitro.android.wind.q.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public class FChangePasswordBindingImpl extends FChangePasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots. Slots 0 and 1 are the root and the percent layout, and 2 to 5 are the
        // password fields and icons. Slots 6 and 7 are the toolbar and button includes, placed
        // inside slots 0 and 1. Slots 8 to 10 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"l_toolbar"},
            new int[] {6},
            new int[] {R.layout.l_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"l_button"},
            new int[] {7},
            new int[] {R.layout.l_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infoTV, 8);
        sViewsWithIds.put(R.id.passwordL, 9);
        sViewsWithIds.put(R.id.newPasswordL, 10);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final androidx.percentlayout.widget.PercentRelativeLayout mboundView1;

    public FChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: infoTV comes from slot 8,
        // inputL from 7, and so on. A wrong index either fails with ClassCastException or, as
        // between the RelativeLayouts in 9 and 10, silently binds the wrong view.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (co.syvitro.android.wind.q.databinding.LButtonBinding) bindings[7]
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (co.syvitro.android.wind.q.databinding.LToolbarBinding) bindings[6]
            );
        setContainedBinding(this.inputL);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.newPasswordET.setTag(null);
        this.newPasswordIV.setTag(null);
        this.passwordET.setTag(null);
        this.passwordIV.setTag(null);
        setContainedBinding(this.toolbarL);
        setRootTag(root);
        // Runs last, so the first scheduled bind sees every field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks 0x14 and 0x18, so the next pass refreshes enabled state,
                // listeners and titles together.
                mDirtyFlags = 0x10L;
        }
        toolbarL.invalidateAll();
        inputL.invalidateAll();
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
        if (inputL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 33 and 44 route to the typed setters. Any other id returns false, telling the caller
        // the variable does not belong to this binding.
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
            // Example: setLoading(true) sets bit 0x4. Since 0x4 & 0x14 is nonzero, both edit texts
            // are disabled (LoadingNot is false) and the button include gets true. The listener
            // block, mask 0x18, is skipped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x8 alone matches only mask 0x18, so a new listener rebinds the three click
            // targets without touching enabled state or titles.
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
        // localFieldId 0 is toolbarL and 1 is inputL, matching the field count of 2 passed to the
        // base constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarL((co.syvitro.android.wind.q.databinding.LToolbarBinding) object, fieldId);
            case 1 :
                return onChangeInputL((co.syvitro.android.wind.q.databinding.LButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarL(co.syvitro.android.wind.q.databinding.LToolbarBinding ToolbarL, int fieldId) {
        // fieldId 0 sets the include's bit and returns true. No executeBindings mask contains 0x1
        // or 0x2, so these bits only keep hasPendingBindings true until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputL(co.syvitro.android.wind.q.databinding.LButtonBinding InputL, int fieldId) {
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
            // Snapshot-and-clear under the lock: bits that a setter sets during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        boolean LoadingNot = false;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String androidStringChange = null;
        java.lang.String androidStringSettingsChangePassword = null;
        android.content.res.Resources toolbarLGetRootResources = null;

        if ((dirtyFlags & 0x14L) != 0) {
            LoadingNot = !loading;
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // Titles come from the root view's resources and are fetched only when the
                // constant bit is set.
                toolbarLGetRootResources = getRoot().getResources();
                androidStringChange = toolbarLGetRootResources.getString(R.string.change);
                androidStringSettingsChangePassword = toolbarLGetRootResources.getString(R.string.settings_change_password);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.inputL.setLoading(loading);
            this.newPasswordET.setEnabled(LoadingNot);
            this.passwordET.setEnabled(LoadingNot);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // One listener serves the button and both icons; onClick receives whichever of them
            // was clicked as its View argument.
            this.inputL.setOnClickListener(onClickListener);
            this.newPasswordIV.setOnClickListener(onClickListener);
            this.passwordIV.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.inputL.setTitle(androidStringChange);
            this.inputL.setType("orange");
            this.toolbarL.setTitle(androidStringSettingsChangePassword);
        }
        // The includes execute after their setters above, so the new values reach their views in
        // this same pass.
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
