/*
 * Drives the f_communication_settings views from the loading and click-listener variables through
 * a bit set of dirty flags. Setters and child-change callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits under the instance lock and
 * updates only the views whose masks match. The included toolbar and button bindings are
 * registered as contained bindings. Invalidation, lifecycle owner and pending-binding checks are
 * therefore forwarded to them, and their own bindings run at the end of each pass.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.q.R;

public class FCommunicationSettingsBindingImpl extends FCommunicationSettingsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all. The toolbar include goes into slot 8 under view 0 and the button
        // include into slot 9 under view 1, which are the indexes the constructor casts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"l_toolbar"},
            new int[] {8},
            new int[] {co.syvitro.android.wind.q.R.layout.l_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"l_button"},
            new int[] {9},
            new int[] {co.syvitro.android.wind.q.R.layout.l_button});
        // No view is looked up by id, so slots 0 to 7 are all cast directly by the constructor
        // without an id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public FCommunicationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 10-element array that the other
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FCommunicationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two included bindings, which onFieldChange tells
        // apart as ids 0 and 1.
        super(bindingComponent, root, 2
            , (co.syvitro.android.wind.q.databinding.LButtonBinding) bindings[9]
            , (info.hoang8f.android.segmented.SegmentedGroup) bindings[5]
            , (info.hoang8f.android.segmented.SegmentedGroup) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (co.syvitro.android.wind.q.databinding.LToolbarBinding) bindings[8]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            );
        this.setContainedBinding(this.inputL);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.segmentedThird.setTag(null);
        this.segmentedWind.setTag(null);
        this.thirdOFF.setTag(null);
        this.thirdON.setTag(null);
        setContainedBinding(this.toolbarL);
        this.windOFF.setTag(null);
        this.windON.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll touches toolbarL and
        // inputL and schedules a pass that reads all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4. It also falls inside the 0x14 and 0x18 masks (0x10 & 0x14 =
                // 0x10), so a full invalidation rebinds the loading state, the listener and the
                // fixed texts together.
                mDirtyFlags = 0x10L;
        }
        toolbarL.invalidateAll();
        inputL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is released before the children are asked, so this binding's lock is never held
        // while a child's state is checked.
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
        // 33 and 44 are the ids the setters pass to notifyPropertyChanged. Any other id returns
        // false and changes nothing. A null value for id 33 throws on unboxing.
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

    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Flag 2 (0x4) matches only the 0x14 mask. A loading change therefore refreshes the
            // enabled states and the button's loading state but not the listener or the titles.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Flag 3 (0x8) matches only the 0x18 mask, so just the button's listener is rebound.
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
        // Local field 0 is the toolbar and 1 is the button, matching flags 0x1 and 0x2 in the
        // mapping below. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarL((co.syvitro.android.wind.q.databinding.LToolbarBinding) object, fieldId);
            case 1 :
                return onChangeInputL((co.syvitro.android.wind.q.databinding.LButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarL(co.syvitro.android.wind.q.databinding.LToolbarBinding ToolbarL, int fieldId) {
        // Only fieldId 0 sets the bit and reports the change as handled; every other field id
        // returns false with no flag set.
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
        // Copying and clearing inside one lock means a setter running concurrently either lands in
        // this snapshot or leaves its bit for the next pass, never both.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every view in this pass sees the same values even
        // if a setter runs meanwhile.
        boolean loading = mLoading;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean loadingFalse = false;

        if ((dirtyFlags & 0x14L) != 0) {
            // Example: with loading true, loadingFalse is false, so all six segmented controls and
            // radio buttons are disabled while inputL shows its loading state.
            loadingFalse = (loading) == (false);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.inputL.setLoading(loading);
            this.segmentedThird.setEnabled(loadingFalse);
            this.segmentedWind.setEnabled(loadingFalse);
            this.thirdOFF.setEnabled(loadingFalse);
            this.thirdON.setEnabled(loadingFalse);
            this.windOFF.setEnabled(loadingFalse);
            this.windON.setEnabled(loadingFalse);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.inputL.setOnClickListener(onClickListener);
        }
        // Only invalidateAll sets flag 4. The string lookups and the "orange" type therefore run
        // on the first pass and after explicit invalidation, not on each setter call.
        if ((dirtyFlags & 0x10L) != 0) {
            this.inputL.setTitle(getRoot().getResources().getString(R.string.change));
            this.inputL.setType("orange");
            this.toolbarL.setTitle(getRoot().getResources().getString(R.string.settings_communication_settings));
        }
        // The values just pushed into toolbarL and inputL are applied now rather than waiting for
        // their own scheduled pass.
        executeBindingsOn(toolbarL);
        executeBindingsOn(inputL);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarL
        flag 1 (0x2L): inputL
        flag 2 (0x4L): loading
        flag 3 (0x8L): onClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
