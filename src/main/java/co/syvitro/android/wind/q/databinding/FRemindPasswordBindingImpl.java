/*
 * Binds the remind-password screen layout to four variables and to an included button layout.
 * Setters store a value, set a bit in mDirtyFlags and request a rebind. executeBindings later
 * copies and clears those bits under the lock, then updates only the views whose inputs changed.
 * It ends by running the included button's own bindings. Loading and step together decide which
 * input fields are enabled, and one click listener is shared by the button, the password icon and
 * the retry text.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import co.syvitro.android.wind.q.R;

public class FRemindPasswordBindingImpl extends FRemindPasswordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots match the count passed to mapBindings. Slot 1, the percent layout, holds
        // one include of l_button whose binding lands in slot 7, which the constructor casts to
        // LButtonBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"l_button"},
            new int[] {7},
            new int[] {R.layout.l_button});
        // Views found by id rather than by binding tag go to slots 8 to 14. Slots 0 to 6 are the
        // tagged views, which the constructor untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerL, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.imageIV, 10);
        sViewsWithIds.put(R.id.header_view_title, 11);
        sViewsWithIds.put(R.id.header_toolbar, 12);
        sViewsWithIds.put(R.id.remindPasswordInfoTV, 13);
        sViewsWithIds.put(R.id.passwordL, 14);
    }
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final androidx.percentlayout.widget.PercentRelativeLayout mboundView1;

    public FRemindPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the array that the other constructor reads by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FRemindPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included button, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (co.syvitro.android.wind.q.databinding.LButtonBinding) bindings[7]
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (co.syvitro.android.wind.q.view.AnimatedTextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[2]
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        // Links the included button binding to this binding as its container.
        setContainedBinding(this.actionB);
        // Clears the binding tags that mapBindings used to find these views.
        this.codeEt.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.msisdnET.setTag(null);
        this.passwordET.setTag(null);
        this.passwordIV.setTag(null);
        this.retryTV.setTag(null);
        setRootTag(root);
        // Called only after every view field is assigned, because it touches actionB and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 marks a full refresh: every mask in executeBindings includes it, and it
                // alone applies the button's fixed disabled state, title and type. Assigning
                // rather than OR-ing drops any pending bits, since the full refresh covers them.
                mDirtyFlags = 0x20L;
        }
        // The included button is invalidated too, so its own bindings rerun.
        actionB.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included button counts as pending here as well.
        if (actionB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so a caller can tell the variable does not belong to this
        // layout. A value of the wrong type for a known id fails the cast, and a null for loading
        // fails on unboxing.
        if (33 == variableId) {
            setLoading((boolean) variable);
        }
        else if (55 == variableId) {
            setStep((co.syvitro.android.wind.q.fragment.RemindPasswordFragment.RemindPasswordStep) variable);
        }
        else if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (10 == variableId) {
            setError((co.syvitro.android.wind.common.model.WError) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        // Each setter writes its field first and then sets its own bit under the lock: loading
        // 0x2, step 0x4, listener 0x8.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setStep(@Nullable co.syvitro.android.wind.q.fragment.RemindPasswordFragment.RemindPasswordStep Step) {
        this.mStep = Step;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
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
    /**
     * Stores the error only. No dirty bit is set and executeBindings never reads mError, so this
     * call by itself changes no view.
     */
    @Override
    public void setError(@Nullable co.syvitro.android.wind.common.model.WError Error) {
        this.mError = Error;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included button observes the same lifecycle.
        actionB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included button; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActionB((co.syvitro.android.wind.q.databinding.LButtonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeActionB(co.syvitro.android.wind.q.databinding.LButtonBinding ActionB, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is in none of executeBindings' masks. The button's change is
                        // applied by the executeBindingsOn call at the end of that method.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step, so a setter running during the update sets
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        co.syvitro.android.wind.q.fragment.RemindPasswordFragment.RemindPasswordStep step = mStep;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean notLoading = false;
        boolean stepIsMsisdn = false;
        boolean stepIsOtp = false;
        boolean codeEnabled = false;
        boolean msisdnEnabled = false;

        // 0x26 covers a full refresh, a loading change and a step change. The branch bits are
        // added to the local copy only. Not loading adds 0x80 and 0x200 so both step tests below
        // run. Loading adds 0x40 and 0x100, which no later test reads.
        if ((dirtyFlags & 0x26L) != 0) {



                // read !loading
                notLoading = !loading;
            if ((dirtyFlags & 0x26L) != 0) {
                if (notLoading) {
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }
            }
        }

        // the step is only read on the not-loading branch
        if ((dirtyFlags & 0x280L) != 0) {
            // Example: not loading with step OTP gives stepIsMsisdn false and stepIsOtp true, so
            // codeEt is enabled and msisdnET disabled. While loading, both stay false and both
            // fields are disabled whatever the step.
            stepIsMsisdn = (dirtyFlags & 0x80L) != 0 && step == co.syvitro.android.wind.q.fragment.RemindPasswordFragment.RemindPasswordStep.MSISDN;
            stepIsOtp = (dirtyFlags & 0x200L) != 0 && step == co.syvitro.android.wind.q.fragment.RemindPasswordFragment.RemindPasswordStep.OTP;
        }
        if ((dirtyFlags & 0x26L) != 0) {
            codeEnabled = notLoading ? stepIsOtp : false;
            msisdnEnabled = notLoading ? stepIsMsisdn : false;
        }
        // Only a full refresh sets the button's disabled state, its title from resources and its
        // type.
        if ((dirtyFlags & 0x20L) != 0) {

            this.actionB.setDisabled(true);
            this.actionB.setTitle(getRoot().getResources().getString(R.string.action_get_code));
            this.actionB.setType("orange");
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.actionB.setLoading(loading);
            // The password field is enabled exactly when not loading, independent of step.
            this.passwordET.setEnabled(notLoading);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The same listener is set on all three views, so one change to it reaches each of
            // them.
            this.actionB.setOnClickListener(onClickListener);
            this.passwordIV.setOnClickListener(onClickListener);
            this.retryTV.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.codeEt.setEnabled(codeEnabled);
            this.msisdnET.setEnabled(msisdnEnabled);
        }
        // Runs on every pass, even when no bit was set, so the included button applies its own
        // pending changes.
        executeBindingsOn(actionB);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20 before
     * any binding runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
