/*
 * Concrete binding for i_product that drives the duration text and the included button binding.
 * The static tables make mapBindings place the l_button include, hosted by the root at slot 0, in
 * slot 2, and the rowsContainer view in slot 3. setDuration and setOnClickListener store their
 * value, set a dirty bit, notify observers and request a rebind. executeBindings copies and clears
 * the bits, writes each affected view, then runs the button binding's pending work in the same
 * pass.
 */
package co.syvitro.android.wind.q.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IProductBindingImpl extends IProductBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 is the view that hosts the include, here the root layout.
        sIncludes.setIncludes(0, 
            new String[] {"l_button"},
            new int[] {2},
            new int[] {co.syvitro.android.wind.q.R.layout.l_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.rowsContainer, 3);
    }

    public IProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public IProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the button binding, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (co.syvitro.android.wind.q.databinding.LButtonBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (carbon.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Sends the button binding's rebind requests through this binding, so one pass covers
        // both.
        setContainedBinding(this.buttonL);
        this.durationTV.setTag(null);
        this.rootL.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; executeBindings then sets the button type, the
                // listener and the duration together.
                mDirtyFlags = 0x20L;
        }
        // The included button is invalidated too, so it redraws everything it holds.
        buttonL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match those given to notifyPropertyChanged; any other id returns false.
        if (6 == variableId) {
            setDuration((android.text.SpannableString) variable);
        }
        else if (63 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (50 == variableId) {
            setRowTitle((java.lang.String) variable);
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
    public void setDuration(@Nullable SpannableString Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }
    @Override
    public void setRowTitle(@Nullable String RowTitle) {
        this.mRowTitle = RowTitle;
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonL((co.syvitro.android.wind.q.databinding.LButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonL(co.syvitro.android.wind.q.databinding.LButtonBinding ButtonL, int fieldId) {
        // Only id 0, a change of all of the button's properties, sets bit 0x1.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a setter that runs during the pass set a
            // new bit for the next rebind.
            mDirtyFlags = 0;
        }
        android.text.SpannableString duration = mDuration;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        long job1 = dirtyFlags & 0x22L;
        // Mask 0x30 is listener bit 0x10 plus refresh bit 0x20. Example: after setOnClickListener
        // the flags are 0x10; 0x10 & 0x30 is non-zero, so the button gets the listener, while 0x10
        // & 0x22 = 0 leaves the duration text untouched.
        if ((dirtyFlags & 0x30L) != 0) {
            this.buttonL.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The button type is a constant, so it is written only on a full refresh.
            this.buttonL.setType("orange");
        }
        if (job1 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationTV, duration);
        }
        // Runs after the setters above, so the button binding applies the listener and type it has
        // just been given within this pass.
        executeBindingsOn(buttonL);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonL
        flag 1 (0x2L): duration
        flag 2 (0x4L): title
        flag 3 (0x8L): rowTitle
        flag 4 (0x10L): onClickListener
        flag 5 (0x20L): null
    flag mapping end*/
}
