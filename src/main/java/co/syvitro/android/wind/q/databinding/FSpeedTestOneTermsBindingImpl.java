/*
 * Keeps the Speed Test One terms screen in step with two variables, a loading flag and a click
 * listener. Each setter sets a bit in mDirtyFlags and asks for a rebind; executeBindings later
 * takes and clears the bits under the lock and updates only the views whose bits are set. The
 * toolbar and button includes are child bindings, and invalidation, pending checks, the lifecycle
 * owner and each binding pass are handed on to them. The bits are 0x1 and 0x2 for changes inside
 * the includes, 0x4 for loading, 0x8 for the listener and 0x10 for the full pass after
 * invalidateAll.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.q.R;

/**
 * Binds the Speed Test One terms layout. The two included layouts are local fields: the toolbar is
 * field 0 and the button is field 1. The loading flag and click listener drive the radio buttons,
 * the segmented group, the terms text and the button.
 */
public class FSpeedTestOneTermsBindingImpl extends FSpeedTestOneTermsBinding {

    /**
     * These static tables are shared by every instance and filled once, in the static block below.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 17 slots. The index passed to setIncludes is the slot of the parent view, so
        // the toolbar include sits under slot 0 (the root) and the button include under slot 1.
        // The included bindings themselves land in slots 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"l_toolbar"},
            new int[] {6},
            new int[] {co.syvitro.android.wind.q.R.layout.l_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"l_button"},
            new int[] {7},
            new int[] {co.syvitro.android.wind.q.R.layout.l_button});
        // Views with ids take slots 8 to 16. Every slot must stay below the count of 17 that is
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.infoTV, 8);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.sameDeviceRL, 9);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.sameDeviceInfoIV, 10);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.sameDeviceTitleTV, 11);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.sameDeviceInfoTV, 12);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.screenOnRL, 13);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.screenOnInfoIV, 14);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.screenOnTitleTV, 15);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.screenOnInfoTV, 16);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final androidx.percentlayout.widget.PercentRelativeLayout mboundView1;

    /**
     * mapBindings walks the view tree from root and returns a 17-slot array with each tagged view,
     * id view or include in its slot.
     */
    public FSpeedTestOneTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 17 must match the highest slot used plus one, or mapBindings has no room
        // for the last views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 given to super is the number of watched local fields, the two includes. Slots 2 to 5
     * hold the views driven by expressions (terms text, segmented group, the two radio buttons);
     * slots 0 and 1 hold the root and the percent layout.
     */
    public FSpeedTestOneTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (co.syvitro.android.wind.q.databinding.LButtonBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (info.hoang8f.android.segmented.SegmentedGroup) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (co.syvitro.android.wind.q.databinding.LToolbarBinding) bindings[6]
            );
        // Makes this binding the include's container, so a rebind the include asks for is passed
        // up to this binding.
        setContainedBinding(this.inputL);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.termsOFF.setTag(null);
        this.termsON.setTag(null);
        this.termsSegmentedWind.setTag(null);
        this.termsTV.setTag(null);
        setContainedBinding(this.toolbarL);
        // Ties this binding to the root view, which lets DataBindingUtil.getBinding find it later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: other pending bits are dropped because 0x10 alone is
                // in both masks executeBindings tests (0x14 and 0x18), so every view is refreshed
                // anyway.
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
        // A change still waiting inside either include counts as pending for this binding too.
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
        // 33 and 44 are the same ids the setters pass to notifyPropertyChanged; any other id
        // changes nothing and returns false.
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

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Only the loading bit is marked, so the next pass skips the listener and constant
            // steps unless their own bits are set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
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
        // Field 0 is the toolbar include and field 1 the button include, in the order they are
        // watched.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarL((co.syvitro.android.wind.q.databinding.LToolbarBinding) object, fieldId);
            case 1 :
                return onChangeInputL((co.syvitro.android.wind.q.databinding.LButtonBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onChangeToolbarL(co.syvitro.android.wind.q.databinding.LToolbarBinding ToolbarL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x1 or 0x2, so this bit only marks the
                    // binding pending; the rebind reaches the include through executeBindingsOn.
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
            // Copying and clearing under the lock means a setter called while this pass runs sets
            // fresh bits and gets a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = false;
        boolean loadingNot = false;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x14 is the loading bit or the full-pass bit.
        if ((dirtyFlags & 0x14L) != 0) {


            loading = mLoading;


            // Bits 0x40 and 0x20 live only in this local copy and pick a branch: loading true sets
            // 0x40, so loadingNot stays false and the choices below are disabled; loading false
            // sets 0x20, so loadingNot becomes true and they are enabled.
            if((dirtyFlags & 0x14L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            loadingNot = !loading;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // While loading, the button include gets the flag and the radio buttons and segmented
            // group are locked, so the choice cannot change mid-request.
            this.inputL.setLoading((loading));
            this.termsOFF.setEnabled((loadingNot));
            this.termsON.setEnabled((loadingNot));
            this.termsSegmentedWind.setEnabled((loadingNot));
        }
        // 0x18 is the listener bit or the full-pass bit; the same listener serves both the button
        // and the terms text.
        if ((dirtyFlags & 0x18L) != 0) {
            this.inputL.setOnClickListener(onClickListener);
            this.termsTV.setOnClickListener(onClickListener);
        }
        // constant values, bound after invalidateAll
        if ((dirtyFlags & 0x10L) != 0) {
            // Title and type never change, so they are set only on a full pass, after construction
            // or invalidateAll.
            this.inputL.setTitle(this.getRoot().getResources().getString(R.string.cont));
            this.inputL.setType("orange");
            this.toolbarL.setTitle(this.getRoot().getResources().getString(R.string.speed_test_title));
        }
        // The includes run their own pending bindings last, after this pass has pushed its values
        // into them.
        executeBindingsOn(toolbarL);
        executeBindingsOn(inputL);
    }
}
