/*
 * Binds five values onto an included child binding for the v_tbbutton layout instead of onto views
 * directly. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later forwards only the values whose bits are set to mboundView0, then runs that
 * child's own bindings. Bit 0x20 marks a full refresh and matches every forwarding test, so the
 * first pass after construction pushes all five values. Lifecycle owner, invalidation and
 * pending-binding checks are passed down to the child as well, so the pair acts as one binding.
 */
package co.syvitro.android.wind.q.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.q.R;

public class LButtonBindingImpl extends LButtonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout, which holds one include. The included view lands at
        // bindings index 1, which is why the constructor casts bindings[1] to the child binding
        // type.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"v_tbbutton"},
            new int[] {1},
            new int[] {R.layout.v_tbbutton});
        sViewsWithIds = null;
    }
    @Nullable
    public final VTbbuttonBinding mboundView0;

    public LButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 2-slot array laid out by sIncludes.
        // sViewsWithIds is null because no other view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            );
        this.mboundView0 = (VTbbuttonBinding) bindings[1];
        // Registers the child as contained in this binding; its work is then run through
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.mboundView0);
        this.rootL.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so that every value reaches the child on the first pass,
        // including values that were never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it drops any single-field bits and leaves only
                // the full-refresh bit 0x20, which every test in executeBindings includes.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, since its views are the ones that show the values.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still queued in the child counts as pending here, because all of this binding's
        // visible content lives inside it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one the matching setter passes to notifyPropertyChanged. Any other
        // id returns false. The boolean casts unbox, so a null value for loading or disabled
        // throws a NullPointerException.
        if (33 == variableId) {
            setLoading((boolean) variable);
        }
        else if (63 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (67 == variableId) {
            setType((java.lang.String) variable);
        }
        else if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setDisabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        // Every setter follows this order: store the field, set its own bit under the lock, notify
        // observers of that property id, then schedule a rebind.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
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
    @Override
    public void setDisabled(boolean Disabled) {
        this.mDisabled = Disabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter running during this
            // pass sets a fresh bit for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        java.lang.String title = mTitle;
        java.lang.String type = mType;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean disabled = mDisabled;
        // Each test pairs one field bit with the full-refresh bit 0x20. For example, after only
        // setTitle the flags are 0x2, so only the 0x22 test matches and only the title is
        // forwarded.
        if ((dirtyFlags & 0x21L) != 0) {
                this.mboundView0.setLoading(loading);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                this.mboundView0.setDisabled(disabled);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                this.mboundView0.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                this.mboundView0.setTitle(title);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                this.mboundView0.setType(type);
        }
        // Runs the child's pending bindings now, so the forwarded values appear in this same pass
        // rather than on the child's own later rebind.
        executeBindingsOn(mboundView0);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the superclass is 0, so no observable field is tracked
        // and there is never a change to react to.
        return false;
    }

    /**
     * Starts with all bits set, until the constructor's invalidateAll narrows it to 0x20.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): title
        flag 2 (0x4L): type
        flag 3 (0x8L): onClickListener
        flag 4 (0x10L): disabled
        flag 5 (0x20L): null
    flag mapping end*/
}
