/*
 * Binds the walkthrough screen by resolving its views into an eleven-slot array, keeping a bit
 * mask of what changed, and pushing those changes into the views when executeBindings runs.
 * Setting the listener, a change reported by either included button binding, or invalidateAll each
 * sets a bit and requests a rebind. executeBindings then takes and clears the mask under the lock
 * and applies only the parts whose bits are set. The two nested button bindings are invalidated
 * with this one, receive the same lifecycle owner and are executed at the end of each pass.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.q.R;

public class FWalkthroughsBindingImpl extends FWalkthroughsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The eleven slots match the array that mapBindings fills. The two included v_tbbutton
        // layouts sit inside the view in slot 1 and take slots 4 and 5, which the constructor
        // passes on as registerB and signInB.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"v_tbbutton", "v_tbbutton"},
            new int[] {4, 5},
            new int[] {R.layout.v_tbbutton,
                R.layout.v_tbbutton});
        // Views found by id go into slots 6 to 10; slots 0 to 3 are the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgv_walkthrough_logo, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.view_pager_indicator, 8);
        sViewsWithIds.put(R.id.shimmerL, 9);
        sViewsWithIds.put(R.id.fakeVP, 10);
    }

    public FWalkthroughsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FWalkthroughsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the ids 0 and 1 that onFieldChange
        // switches on.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (co.syvitro.android.wind.q.databinding.VTbbuttonBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[9]
            , (co.syvitro.android.wind.q.databinding.VTbbuttonBinding) bindings[5]
            , (co.syvitro.android.wind.q.view.WrapContentViewPager) bindings[7]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[8]
            );
        // The tags used to locate these views during mapping are cleared here. The root tag is
        // then set, so a later bind on root returns this binding.
        this.bottomL.setTag(null);
        this.freeTV.setTag(null);
        this.langIV.setTag(null);
        setContainedBinding(this.registerB);
        this.rootL.setTag(null);
        setContainedBinding(this.signInB);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so it replaces the all-ones start value
                // and any pending bits with just the full-refresh bit 0x8.
                mDirtyFlags = 0x8L;
        }
        registerB.invalidateAll();
        signInB.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (registerB.hasPendingBindings()) {
            return true;
        }
        if (signInB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the generated id of the onClickListener variable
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
            // Bit 0x4 makes the next executeBindings reapply the listener to all four targets.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.registerB.setLifecycleOwner(lifecycleOwner);
        this.signInB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSignInB((co.syvitro.android.wind.q.databinding.VTbbuttonBinding) object, fieldId);
            case 1 :
                return onChangeRegisterB((co.syvitro.android.wind.q.databinding.VTbbuttonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Setting bit 0x1 makes hasPendingBindings report true until the next executeBindings clears
     * the mask.
     */
    public final boolean onChangeSignInB(co.syvitro.android.wind.q.databinding.VTbbuttonBinding SignInB, int fieldId) {
        // field id 0 stands for any property change
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRegisterB(co.syvitro.android.wind.q.databinding.VTbbuttonBinding RegisterB, int fieldId) {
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
            // The mask is copied and zeroed under the lock. A setter racing with this call
            // therefore either lands in this pass or sets its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0xc is 0x4 | 0x8, so the listener is applied when it was set or on a full refresh. For
        // example, after only setOnClickListener the mask is 0x4: this block runs and the titles
        // block below is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            this.freeTV.setOnClickListener(onClickListener);
            this.langIV.setOnClickListener(onClickListener);
            this.registerB.setOnClickListener(onClickListener);
            this.signInB.setOnClickListener(onClickListener);
        }
        // Only a full refresh sets these fixed titles, types and loading states, and the strings
        // are read from the root view's resources at that time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.registerB.setLoading(false);
            this.registerB.setTitle(getRoot().getResources().getString(R.string.create_account));
            this.registerB.setType("orange");
            this.signInB.setLoading(false);
            this.signInB.setTitle(getRoot().getResources().getString(R.string.sign_in_lower));
            this.signInB.setType("outline_white");
        }
        // The nested bindings run after their variables are set above, so they pick up the new
        // values in this same pass.
        executeBindingsOn(registerB);
        executeBindingsOn(signInB);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signInB
        flag 1 (0x2L): registerB
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
