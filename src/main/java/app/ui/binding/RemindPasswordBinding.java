/*
 * Binds a password-reminder screen whose edit fields depend on the enabled flag and the current
 * RemindPasswordStep, and routes one click listener to the included button layout and to the user
 * icon and label. Setters mark dirty bits under the lock and request a rebind: 0x2 for the enabled
 * state, 0x4 for the model, 0x8 for the listener, 0x20 for a full invalidation and 0x1 for a
 * change reported by the button layout. executeBindings snapshots and clears the bits, derives
 * which fields are enabled, and applies only the groups whose bits are set. It finishes by running
 * the button layout's own pending bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import app.stores.map.RemindPasswordStep;
import co.syvitro.android.wind.common.model.WError;
import co.syvitro.android.wind.q.view.AnimatedTextView;
import co.syvitro.android.wind.q.view.CustomEditText;
import support.binding.DataBindingComponent;
import support.lifecycle.LifecycleOwner;

public class RemindPasswordBinding extends ToolbarFormBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final android.util.SparseIntArray VIEW_IDS;
    static {
        // Slot 1, the main container, includes l_button, and that binding lands at index 7 of the
        // 15-slot bindings array.
        includes = new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(1, new String[]{"l_button"},new int[]{7}, new int[]{ co.syvitro.android.wind.q.R.layout.l_button});
        // Views without binding expressions are found by id and placed at indexes 8 to 14.
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(co.syvitro.android.wind.q.R.id.headerL, 8);
        VIEW_IDS.put(co.syvitro.android.wind.q.R.id.header, 9);
        VIEW_IDS.put(co.syvitro.android.wind.q.R.id.imageIV, 10);
        VIEW_IDS.put(co.syvitro.android.wind.q.R.id.header_view_title, 11);
        VIEW_IDS.put(co.syvitro.android.wind.q.R.id.header_toolbar, 12);
        VIEW_IDS.put(co.syvitro.android.wind.q.R.id.remindPasswordInfoTV, 13);
        VIEW_IDS.put(co.syvitro.android.wind.q.R.id.passwordL, 14);
    }
    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 0x20.
     */
    public long dirtyFlags = -1;
    public final CoordinatorLayout main;
    public final PercentRelativeLayout mainContainer;

    public RemindPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, VIEW_IDS));
    }

    private RemindPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The local field count of 1 matches the single local field, the button layout, that
        // onFieldChange handles.
        super(bindingComponent, root, 1,

                (ButtonLayoutBinding) bindings[7],
                (CustomEditText) bindings[3],
                (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[8],
                (Toolbar) bindings[12],
                (AnimatedTextView) bindings[11],
                (ImageView) bindings[10],
                (CustomEditText) bindings[2],
                (CustomEditText) bindings[5],
                (ImageView) bindings[6],
                (RelativeLayout) bindings[14],
                (TextView) bindings[13],
                (TextView) bindings[4]);

        // Makes btnL a child binding of this one, so its rebinds are driven from here.
        setContainedBinding(this.btnL);
        this.firstEdit.setTag(null);
        this.main = (CoordinatorLayout) bindings[0];
        this.main.setTag(null);
        this.mainContainer = (PercentRelativeLayout) bindings[1];
        this.mainContainer.setTag(null);
        this.secondEdit.setTag(null);
        this.thirdEdit.setTag(null);
        this.userIV.setTag(null);
        this.userTV.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20;
        }
        // The included button layout is invalidated too, so its bindings are refreshed together
        // with this one.
        btnL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included button layout also counts.
        if (btnL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Ids 24, 45 and 34 are the same ids the matching setters report through
        // notifyPropertyChanged.
        if (24 == variableId) {
            // A null value for id 24 fails when it is unboxed to boolean.
            setEnabledState((Boolean) variable);
        }
        else if (45 == variableId) {
            setModel((RemindPasswordStep) variable);
        }
        else if (34 == variableId) {
            setOnActionClick((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            // the errors variable is accepted but not bound in this layout
            WError errors = (WError) variable;
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setEnabledState(boolean enabledState) {
        this.enabledState = enabledState;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setOnActionClick(android.view.View.OnClickListener onActionClick) {
        this.clickListener = onActionClick;
        synchronized(this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setModel(RemindPasswordStep model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included button layout so both bindings use the same
        // lifecycle.
        this.btnL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the button layout; only fieldId 0 from it sets bit 0x1.
            case 0 :
                return onChangeButtonL((ButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonL(ButtonLayoutBinding ButtonL, int fieldId) {

        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean enabledState = this.enabledState;
        RemindPasswordStep model = this.model;
        android.view.View.OnClickListener onActionClick = this.clickListener;
        boolean notEnabled;
        boolean modelIsMsisdn;
        boolean modelIsOtp;
        boolean firstEditEnabled;

        // 0x26 covers full invalidation, enabled-state changes and model changes, which are the
        // inputs of the edit field states.
        long stateDirtyFlags = dirtyFlags & 0x26;
        if (stateDirtyFlags != 0) {

            // read !enabledState
            notEnabled = !enabledState;
            if(stateDirtyFlags != 0) {
                // When disabled, bits 0x80 and 0x200 request the MSISDN and OTP comparisons. When
                // enabled, neither comparison is made, because both results would end false
                // anyway.
                if(notEnabled) {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                }
            }
        } else {
            notEnabled = false;
        }
        // 0x28 covers full invalidation and a new click listener.
        long clickDirtyFlags = dirtyFlags & 0x28;
        if ((dirtyFlags & 0x280) != 0) {

            // read model == RemindPasswordStep.MSISDN
            modelIsMsisdn = (dirtyFlags & 0x80) != 0 && model == RemindPasswordStep.MSISDN;
            // read model == RemindPasswordStep.OTP
            modelIsOtp = (dirtyFlags & 0x200) != 0 && model == RemindPasswordStep.OTP;
        } else {
            modelIsOtp = false;
            modelIsMsisdn = false;
        }
        long editDirtyFlags = dirtyFlags & 0x26;
        // Worked case: with enabledState false and model OTP, firstEdit is enabled and secondEdit
        // is disabled; with model MSISDN it is the reverse. With enabledState true, both are
        // disabled.
        if (editDirtyFlags != 0) {

            // read !enabledState ? model == MSISDN : false
            if (!notEnabled) {
                modelIsMsisdn = false;
            }
            // read !enabledState ? model == OTP : false
            firstEditEnabled = notEnabled ? modelIsOtp : false;
        } else {
            firstEditEnabled = false;
            modelIsMsisdn = false;
        }
        // Only a full invalidation sets the fixed button state: checked, with the action_get_code
        // title and a fixed subtitle string.
        if ((dirtyFlags & 0x20) != 0) {
            this.btnL.setChecked(true);
            this.btnL.setTitle(getRoot().getResources().getString(co.syvitro.android.wind.q.R.string.action_get_code));
            this.btnL.setSubtitle("orange");
        }
        if ((dirtyFlags & 0x22) != 0) {
            // The button's selected state follows enabledState, while thirdEdit takes the opposite
            // value.
            this.btnL.setSelected(enabledState);
            this.thirdEdit.setEnabled(notEnabled);
        }
        if (clickDirtyFlags != 0) {
            // One listener serves the button, the user icon and the user label.
            this.btnL.setClickListener(onActionClick);
            this.userIV.setOnClickListener(onActionClick);
            this.userTV.setOnClickListener(onActionClick);
        }
        if (editDirtyFlags != 0) {
            this.firstEdit.setEnabled(firstEditEnabled);
            this.secondEdit.setEnabled(modelIsMsisdn);
        }
        // Runs the included layout's pending bindings last, after this pass has set its title,
        // state and listener.
        ViewDataBinding.executeBindingsOn(btnL);
    }

}
