/*
 * Binds four values (loading, disabled, hint and a click listener) onto the two views rootL and
 * titleTV. Each setter stores its value, sets one bit in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and pushes only the
 * affected values to the views. The bits are 0x1 loading, 0x2 listener, 0x4 disabled and 0x8 hint,
 * and 0x10 means refresh everything.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ITopupCustomAmountBindingImpl extends ITopupCustomAmountBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ITopupCustomAmountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 must match the next constructor, which reads only bindings[0] and
        // bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ITopupCustomAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.syvitro.android.wind.q.view.TBButton) bindings[0]
            , (co.syvitro.android.wind.q.view.CustomEditText) bindings[1]
            );
        this.rootL.setTag(null);
        this.titleTV.setTag(null);
        setRootTag(root);
        // The field initializer has already run at this point, so invalidateAll replaces the
        // all-ones start value with 0x10 and the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // A null value for id 33 or 5 throws NullPointerException when unboxed to boolean, and a
        // value of the wrong type throws ClassCastException. An unknown id returns false and
        // changes no state.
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
            // Only the flag word is written under the lock. executeBindings reads mLoading later,
            // so several calls before one pass collapse into a single update that uses the last
            // value.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together, so a setter that runs during this pass sets new
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean disabled = mDisabled;
        java.lang.String hint = mHint;
        boolean notLoading = false;
        boolean notDisabled = false;
        boolean rootEnabled = false;
        int titleVisibility = 0;

        // 0x11 means loading changed or a full refresh. While loading, the title is hidden with
        // INVISIBLE, which keeps its space in the layout.
        if ((dirtyFlags & 0x11L) != 0) {
            notLoading = !loading;
            titleVisibility = loading ? View.INVISIBLE : View.VISIBLE;
        }
        // 0x15 covers loading, disabled or a full refresh. Example: after setLoading(true) with
        // disabled false, dirtyFlags is 0x1. This branch adds 0x20, and notDisabled stays unset
        // because 0x14 misses. rootEnabled then becomes notLoading, which is false, and titleTV's
        // enabled state is not touched.
        if ((dirtyFlags & 0x15L) != 0) {
            if (!disabled) {
                // the root's enabled state then also depends on loading
                dirtyFlags |= 0x20L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                notDisabled = !disabled;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            notLoading = !loading;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            rootEnabled = disabled ? false : notLoading;
            this.rootL.setEnabled(rootEnabled);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.rootL.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleTV.setHint(hint);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.titleTV.setEnabled(notDisabled);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.titleTV.setVisibility(titleVisibility);
        }
    }

    /**
     * No observable fields are tracked, because the base was given a local field count of 0, so
     * there is never a change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
