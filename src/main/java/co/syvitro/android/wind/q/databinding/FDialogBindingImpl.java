/*
 * Keeps two included button bindings, noB and yesB, in step with a loading flag and a click
 * listener. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind, and
 * onFieldChange sets a bit when a button reports a whole-binding change. executeBindings copies
 * and clears the bits under the lock, pushes only the values whose bits are set, then runs each
 * button's own pending bindings.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.q.R;

/**
 * Binds the dialog layout: one loading flag and one click listener, both passed to the included
 * buttons noB and yesB.
 */
public class FDialogBindingImpl extends FDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 the ConstraintLayout, 2 and 3 the buttons, and 4 to 12
        // the id views below. Every slot has to stay under the 13 that is also passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Both button includes sit inside the view at index 1 and fill slots 2 (noB) and 3 (yesB).
        sIncludes.setIncludes(1, 
            new String[] {"v_tbbutton", "v_tbbutton"},
            new int[] {2, 3},
            new int[] {co.syvitro.android.wind.q.R.layout.v_tbbutton, co.syvitro.android.wind.q.R.layout.v_tbbutton});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.percentRelativeLayout, 4);
        sViewsWithIds.put(R.id.headerL, 5);
        sViewsWithIds.put(R.id.imageIV, 6);
        sViewsWithIds.put(R.id.logoIV, 7);
        sViewsWithIds.put(R.id.footerL, 8);
        sViewsWithIds.put(R.id.userInfoTV, 9);
        sViewsWithIds.put(R.id.contentL, 10);
        sViewsWithIds.put(R.id.titleTV, 11);
        sViewsWithIds.put(R.id.subTitleTV, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final carbon.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the view tree of root and returns the 13-slot array that the next
     * constructor unpacks.
     */
    public FDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 2: yesB is watched as field 0 and noB as field 1, as onFieldChange
     * expects.
     */
    public FDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type, so a layout change that alters a view's type throws
        // ClassCastException here.
        super(bindingComponent, root, 2
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (co.syvitro.android.wind.q.databinding.VTbbuttonBinding) bindings[2]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (co.syvitro.android.wind.q.databinding.VTbbuttonBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (carbon.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks each button as contained in this binding, so a rebind that a button requests is
        // routed through this binding.
        setContainedBinding(this.noB);
        setContainedBinding(this.yesB);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x10, which matches the 0x18 and 0x14 tests as well as its own.
        // The next pass therefore reapplies the listener, the button types and the loading state.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        noB.invalidateAll();
        yesB.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Unapplied changes in either button make this binding pending too.
        if (noB.hasPendingBindings()) {
            return true;
        }
        if (yesB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 and 44 match the ids given to notifyPropertyChanged. A null for 33 throws
        // NullPointerException when it is unboxed, and any other id returns false with no effect.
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
        // The field is written before the flag, so the pass that consumes 0x4 sees the new value.
        // 0x4 matches 0x14 but not 0x18, so only yesB.setLoading reruns.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // 0x8 matches only the 0x18 test, so the next pass reassigns the listener to both
            // buttons and reapplies nothing else.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noB.setLifecycleOwner(lifecycleOwner);
        yesB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeYesB((co.syvitro.android.wind.q.databinding.VTbbuttonBinding) object, fieldId);
            case 1 :
                return onChangeNoB((co.syvitro.android.wind.q.databinding.VTbbuttonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeYesB(co.syvitro.android.wind.q.databinding.VTbbuttonBinding YesB, int fieldId) {
        // Only fieldId 0, a whole-binding change, sets 0x1 and returns true. No setter in
        // executeBindings is tested against 0x1, so that pass just runs the buttons' own bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoB(co.syvitro.android.wind.q.databinding.VTbbuttonBinding NoB, int fieldId) {
        // Same rule for noB, using bit 0x2.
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
            // The flags are taken and cleared together under the lock, so a setter that runs after
            // this point marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Loading = mLoading;
        android.view.View.OnClickListener OnClickListener = mOnClickListener;
        // Both buttons share one listener.
        if ((dirtyFlags & 0x18L) != 0) {
            this.noB.setOnClickListener(OnClickListener);
            this.yesB.setOnClickListener(OnClickListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Button styles are constants and are set only on a full refresh.
            this.noB.setType("outline_blue");
            this.yesB.setType("orange");
        }
        // Only yesB shows the loading state.
        if ((dirtyFlags & 0x14L) != 0) {
            this.yesB.setLoading(Loading);
        }
        // Runs after the setters above, so the values just pushed apply in this same pass.
        executeBindingsOn(noB);
        executeBindingsOn(yesB);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): yesB
        flag 1 (0x2L): noB
        flag 2 (0x4L): loading
        flag 3 (0x8L): onClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
