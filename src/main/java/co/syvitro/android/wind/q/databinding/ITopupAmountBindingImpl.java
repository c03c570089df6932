/*
 * Binds the i_topup_amount layout: loading, disabled, hint and click-listener values become the
 * enabled state, listener and type of the TBButton and the hint, enabled state and visibility of
 * the title text. Each setter ORs a bit into mDirtyFlags and schedules a rebind, and
 * executeBindings takes those bits and updates only the views whose mask overlaps them. No
 * included layouts or observable fields are used, so onFieldChange never reports a change.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ITopupAmountBindingImpl extends ITopupAmountBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view is found through its binding tag, so neither an include table nor an id map
        // is needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits are 0x1 loading, 0x2 click listener, 0x4 disabled, 0x8 hint and 0x10 full rebind; it
     * starts with every bit set until invalidateAll replaces it with 0x10. Bits from 0x20 up are
     * only set on a local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final carbon.widget.FrameLayout mboundView0;

    public ITopupAmountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ITopupAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are watched, so the count is 0; slot 0 is the root frame, slot 1 the
        // button and slot 2 the title text.
        super(bindingComponent, root, 0
            , (co.syvitro.android.wind.q.view.TBButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (carbon.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootL.setTag(null);
        this.titleTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the full-rebind bit 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; the boolean ids unbox, so null for them throws
        // NullPointerException.
        boolean variableSet = true;
        if (33 == variableId) {
            setLoading((boolean) variable);
        }
        else if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setDisabled((boolean) variable);
        }
        else if (20 == variableId) {
            setHint((java.lang.String) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setDisabled(boolean Disabled) {
        this.mDisabled = Disabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock so bits set during this pass stay for the
        // next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean disabled = mDisabled;
        java.lang.String hint = mHint;
        boolean notLoading = false;
        boolean rootLEnabled = false;
        boolean titleTVEnabled = false;
        int titleTVVisibility = 0;

        // Mask 0x11 is a loading change or full rebind; the title turns INVISIBLE while loading,
        // keeping its space in layout, and VISIBLE otherwise.
        if ((dirtyFlags & 0x11L) != 0) {
            // read !Loading
            notLoading = !loading;
            if((dirtyFlags & 0x11L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read !Loading ? View.VISIBLE : View.INVISIBLE
            titleTVVisibility = ((notLoading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // When not disabled, local bit 0x20 is set so the block below computes notLoading even if
        // loading itself did not change.
        if ((dirtyFlags & 0x15L) != 0) {
            if((dirtyFlags & 0x15L) != 0) {
                if(disabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // The title text is enabled whenever disabled is false, regardless of loading.
            if ((dirtyFlags & 0x14L) != 0) {
                // read !Disabled
                titleTVEnabled = !disabled;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // read !Loading
            notLoading = !loading;
        if((dirtyFlags & 0x11L) != 0) {
            if(loading) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        }
        // The button is enabled only when neither disabled nor loading. Example:
        // setDisabled(false) while loading is already true gives flags 0x4; bit 0x20 is added,
        // notLoading becomes false, so rootL stays disabled while titleTV is enabled.
        if ((dirtyFlags & 0x15L) != 0) {
            // read Disabled ? false : !Loading
            rootLEnabled = ((disabled) ? (false) : (notLoading));
        }

        if ((dirtyFlags & 0x15L) != 0) {
            this.rootL.setEnabled(rootLEnabled);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.rootL.setOnClickListener(onClickListener);
        }
        // The "amount" button type is applied through TBButton's static setType only on a full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            co.syvitro.android.wind.q.view.TBButton.setType(this.rootL, "amount");
        }
        // The hint updates on a hint change (0x8) or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleTV.setHint(hint);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.titleTV.setEnabled(titleTVEnabled);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.titleTV.setVisibility(titleTVVisibility);
        }
    }
}
