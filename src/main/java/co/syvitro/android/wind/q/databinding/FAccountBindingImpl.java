/*
 * Binds the account screen layout: it maps the inflated view tree into fields, holds an included
 * button binding, and pushes a click listener plus a fixed button title and style onto its views.
 * setOnClickListener, invalidateAll and the included binding's change callback record changes as
 * bits in mDirtyFlags under the object lock, then ask for a rebind. executeBindings takes a
 * snapshot of those bits, clears them and updates only the views whose bits are set. The included
 * settingsIV binding is invalidated, checked for pending work, given the lifecycle owner and
 * executed along with this one.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public class FAccountBindingImpl extends FAccountBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view in binding slot 0 holds an l_button include, and that binding takes slot 2 of
        // the six-slot array filled by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"l_button"},
            new int[] {2},
            new int[] {R.layout.l_button});
        // activeIV, usernameTV and msisdnTV are found by id and take slots 3, 4 and 5; slot 1 is
        // the tagged ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activeIV, 3);
        sViewsWithIds.put(R.id.usernameTV, 4);
        sViewsWithIds.put(R.id.msisdnTV, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root once to fill the six slots, then hands the array to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included settingsIV binding,
        // handled as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (co.syvitro.android.wind.q.databinding.LButtonBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views are now held in fields, so the tags used to locate them are cleared.
        this.mboundView0.setTag(null);
        this.profilePicIV.setTag(null);
        // Registers the included binding so its changes arrive at onFieldChange as local field 0.
        setContainedBinding(this.settingsIV);
        setRootTag(root);
        // The field initializer leaves every bit set; invalidateAll narrows that to 0x4, so the
        // first pass sets the listener (0x6 & 0x4 is nonzero) and the settings title and style.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x4 alone already selects every branch in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included button is invalidated too, since its title, type and listener are pushed
        // from here.
        settingsIV.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then the included binding; pending work in either one
            // counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (settingsIV.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 44 is handled; any other id returns false, so the caller can tell the
        // value was not used.
        if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x2 marks a listener change; it is set before the notification and rebind
            // request so the scheduled pass sees it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same owner.
        settingsIV.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsIV((co.syvitro.android.wind.q.databinding.LButtonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSettingsIV(LButtonBinding SettingsIV, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other ids are ignored. No branch below
        // tests 0x1, and executeBindingsOn(settingsIV) runs in every pass.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear in one locked step, so bits that a setter sets during this pass
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingsIVTitle = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x6 covers a listener change (0x2) and full invalidation (0x4); the same listener,
        // possibly null, goes to the profile picture and the settings button.
        if ((dirtyFlags & 0x6L) != 0) {
                    this.profilePicIV.setOnClickListener(onClickListener);
                    this.settingsIV.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Static content, applied only on full invalidation: the title comes from string
                // resources and the style key is fixed.
                settingsIVTitle = getRoot().getResources().getString(R.string.settings);

                this.settingsIV.setTitle(settingsIVTitle);
                this.settingsIV.setType("outline_gray");
        }
        // Runs the included binding's own pending work after its values were set above.
        executeBindingsOn(settingsIV);
    }
    // bit set of bindings that still need to be re-evaluated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
