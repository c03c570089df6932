/*
 * Binds the refer-a-friend layout by mapping its inflated views into a 16-slot array and keeping
 * one dirty bit per bindable value. In executeBindings it turns the eligible and has-terms flags
 * into view visibility, and it passes the click listener plus a fixed title and style to the
 * included button binding. Setters store a value, set its bit under the object lock and call
 * requestRebind. executeBindings later swaps the bits out and touches only the views whose inputs
 * changed. The included inputL binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this one.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public class FReferAFriendBindingImpl extends FReferAFriendBinding {

    /**
     * Slot 1, the LinearLayout, holds the l_button include, and that include's binding lands in
     * slot 6 of the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"l_button"},
            new int[] {6},
            new int[] {R.layout.l_button});
        // Views found by id go to slots 7 to 15, while slots 0 to 5 are located by their layout
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.headerL, 9);
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.titleTV, 12);
        sViewsWithIds.put(R.id.scrollV, 13);
        sViewsWithIds.put(R.id.infoTitleTV, 14);
        sViewsWithIds.put(R.id.infoMessageTV, 15);
    }
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.view.View mboundView2;
    @NonNull
    public final android.view.View mboundView4;

    public FReferAFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 16-element array that the other
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FReferAFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the only observed field is inputL, reported as
        // localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (co.syvitro.android.wind.q.databinding.LButtonBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Registers inputL as a child binding so that its changes reach this binding.
        setContainedBinding(this.inputL);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that was used to find this view, now that a direct reference is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.notEligibleLL.setTag(null);
        this.termsTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask tested in executeBindings,
                // so the first pass binds all views.
                mDirtyFlags = 0x10L;
        }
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
        // Pending work in the included binding counts as pending here, so waiting for this binding
        // also waits for the button.
        if (inputL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the setter passes to notifyPropertyChanged; an unknown id
        // returns false, telling the caller the variable does not belong here.
        if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            // Casts and unboxes directly, so a null or non-Boolean value throws.
            setEligible((boolean) variable);
        }
        else if (16 == variableId) {
            setHasTerms((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        // The lock guards mDirtyFlags against executeBindings, which reads and clears it under the
        // same lock.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are notified at once, but the views change only when executeBindings runs.
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setEligible(boolean Eligible) {
        this.mEligible = Eligible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setHasTerms(boolean HasTerms) {
        this.mHasTerms = HasTerms;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included button binding runs on the same lifecycle.
        inputL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputL((co.syvitro.android.wind.q.databinding.LButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 and returns true, which the base class treats as a reason to
     * rebind; any other field id is ignored.
     */
    private boolean onChangeInputL(co.syvitro.android.wind.q.databinding.LButtonBinding InputL, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Reading and zeroing the flags in one locked step means a setter that runs during binding
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean eligible = mEligible;
        boolean hasTerms = mHasTerms;
        int eligibleViewVISIBLEViewGONE = 0;
        int eligibleViewGONEViewVISIBLE = 0;
        int termsVisibility = 0;

        // Mask 0x1c covers eligible, has-terms and full invalidation, which are the inputs that
        // feed the terms visibility.
        if ((dirtyFlags & 0x1cL) != 0) {
            if(eligible) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(eligible) {
                        dirtyFlags |= 0x1400L;
                }
                else {
                        dirtyFlags |= 0xa00L;
                }
            }
            // Example: when eligible is false, the button root becomes GONE and mboundView2 and
            // notEligibleLL become VISIBLE; when eligible is true, they swap.
            if ((dirtyFlags & 0x14L) != 0) {
                eligibleViewVISIBLEViewGONE = ((eligible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                eligibleViewGONEViewVISIBLE = ((eligible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // terms are only shown to eligible users
            if (!eligible) {
                hasTerms = false;
            }
            if(hasTerms) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // Example: eligible false with hasTerms true still yields GONE, because hasTerms was
            // forced false above; only when both are true is the result VISIBLE.
            termsVisibility = ((hasTerms) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.inputL.getRoot().setVisibility(eligibleViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(eligibleViewGONEViewVISIBLE);
            this.notEligibleLL.setVisibility(eligibleViewGONEViewVISIBLE);
        }
        // The same listener goes to the button and to termsTV, so the handler has to tell them
        // apart by the view it receives.
        if ((dirtyFlags & 0x12L) != 0) {
            this.inputL.setOnClickListener(onClickListener);
            this.termsTV.setOnClickListener(onClickListener);
        }
        // Title and style are set only on a full invalidation; the title string is read from
        // resources at that point.
        if ((dirtyFlags & 0x10L) != 0) {
            this.inputL.setTitle(getRoot().getResources().getString(R.string.action_share));
            this.inputL.setType("orange");
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView4.setVisibility(termsVisibility);
            this.termsTV.setVisibility(termsVisibility);
        }
        // Runs the included binding after its variables are set here, so it shows them in this
        // same pass.
        executeBindingsOn(inputL);
    }
    /**
     * Bit 0x1 marks an inputL change, 0x2 the listener, 0x4 eligible, 0x8 has-terms and 0x10 a
     * full invalidation. Starting at all ones makes hasPendingBindings report true until the
     * constructor's invalidateAll replaces the value.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
