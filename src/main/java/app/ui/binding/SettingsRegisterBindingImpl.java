/*
 * Drives a registration screen. The loading flag shows on the included button and also disables
 * the text input, and the click listener goes to the button. A full refresh also sets the button
 * label, the button style and the toolbar title from string resources. Setters store the value,
 * set a dirty bit and request a rebind. executeBindings takes and clears the bits, runs only the
 * matching blocks, and then runs both included bindings, which are observed as local fields 0 and
 * 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.syvitro.android.wind.q.R;

public class SettingsRegisterBindingImpl extends SettingsRegisterBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes l_toolbar into slot 3. Slot 2, contentLayout, includes
        // v_tbbutton into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[] {"l_toolbar"}, new int[] {3}, new int[] {R.layout.l_toolbar});
        sIncludes.setIncludes(2, new String[] {"v_tbbutton"},
            new int[] {4}, new int[] {R.layout.v_tbbutton});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infoTV, 5);
        // The mainL id is read from another package's R class; it fills slot 6 the same way infoTV
        // fills slot 5.
        sViewsWithIds.put(co.syvitro.opal.sdk.push.R.id.mainL, 6);
    }
    /**
     * Bits: 0x1 toolbar changed, 0x2 button binding changed, 0x4 loading, 0x8 click listener, 0x10
     * full refresh.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root RelativeLayout from slot 0. It is kept only so its tag can be cleared in the
     * constructor.
     */
    public final android.widget.RelativeLayout mboundView0;

    public SettingsRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingsRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives one observed slot each to the toolbar binding (0) and the
        // button binding (1), as onFieldChange expects.
        super(bindingComponent, root, 2
            , (ButtonBinding) bindings[4]
            , (carbon.widget.ConstraintLayout) bindings[2]
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[6]
            , (ToolbarBinding) bindings[3]
            );
        // Registered as a contained binding, as the toolbar is below, so that changes in either
        // child reach onFieldChange.
        setContainedBinding(this.tbButtonBinding);
        this.contentLayout.setTag(null);
        this.inputField.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which every mask in executeBindings (0x14, 0x18, 0x10) contains.
                // One pass therefore reapplies the loading state, the listener and the resource
                // strings.
                mDirtyFlags = 0x10L;
        }
        // Both included bindings are invalidated too, so each one reapplies all of its own values.
        toolbarBinding.invalidateAll();
        tbButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (tbButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (34 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (24 == variableId) {
                // The cast unboxes the value, so it must be a non-null Boolean.
                setLoading((boolean) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag and then sets 0x4 under the lock. executeBindings reads mLoading after
     * taking the flags, so the stored value is the one applied.
     */
    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
		public void setClickListener(android.view.View.OnClickListener ClickListener) {
            this.clickListener = ClickListener;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        tbButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeTbButtonBinding((ButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the toolbar handler but marks bit 0x2.
     */
    private boolean onChangeTbButtonBinding(ButtonBinding TbButtonBinding, int fieldId) {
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
        // Snapshot-and-clear in one locked step, so a setter racing with this pass keeps its bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.mLoading;
        boolean loadingInverse = false;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String toolbarTextRegisterGetRootResourcesGetStringSettingsNewsletterRegistration = null;
        java.lang.String tbButtonBindingVLabelGetRootResourcesGetStringActionRegister = null;
        // loadingInverse is computed only when loading changed or a full refresh is pending. For
        // example, mLoading true gives loadingInverse false: the button shows loading and the
        // input field is disabled.
        if ((dirtyFlags & 0x14L) != 0) {
                loadingInverse = !loading;
        }
        // Both updates share the 0x14 mask, so the button's loading state and the input's enabled
        // state always change together.
        if ((dirtyFlags & 0x14L) != 0) {
            this.tbButtonBinding.setLoading(loading);
            this.inputField.setEnabled(loadingInverse);
        }
        // 0x18 matches a listener change or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
            this.tbButtonBinding.setClickListener(clickListener);
        }
        // The label, style and toolbar title depend on no variable, so they are set only on a full
        // refresh, which the constructor triggers.
        if ((dirtyFlags & 0x10L) != 0) {
            // Strings come from the root view's resources, so they follow that context's current
            // configuration.
            tbButtonBindingVLabelGetRootResourcesGetStringActionRegister = getRoot().getResources().getString(R.string.action_register);
            this.tbButtonBinding.setLabel(tbButtonBindingVLabelGetRootResourcesGetStringActionRegister);
            this.tbButtonBinding.setButtonStyle("orange");
            toolbarTextRegisterGetRootResourcesGetStringSettingsNewsletterRegistration = getRoot().getResources().getString(R.string.settings_newsletter_registration);
            this.toolbarBinding.setText(toolbarTextRegisterGetRootResourcesGetStringSettingsNewsletterRegistration);
        }
        // The children run after receiving this pass's values, so they apply those values right
        // away.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(tbButtonBinding);
    }
}
