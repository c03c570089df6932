/*
 * Binds the i_status_empty views once at construction, then records changes as bits in mDirtyFlags
 * and applies only the matching updates in executeBindings. Setters and the change callback from
 * the included button binding inputL set flags and request a rebind. Each pass copies and clears
 * the flags under a lock before writing the listener, title and type into inputL.
 */
package co.syvitro.android.wind.q.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public class IStatusEmptyBindingImpl extends IStatusEmptyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots, indexes 0 to 13; slot 1, the bottom LinearLayout, includes l_button,
        // whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"l_button"},
            new int[] {2},
            new int[] {R.layout.l_button});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 3 to 13 of the array filled by mapBindings.
        sViewsWithIds.put(R.id.cv, 3);
        sViewsWithIds.put(R.id.headerL, 4);
        sViewsWithIds.put(R.id.iconIV, 5);
        sViewsWithIds.put(R.id.titleTV, 6);
        sViewsWithIds.put(R.id.subTitleTV, 7);
        sViewsWithIds.put(R.id.errorL, 8);
        sViewsWithIds.put(R.id.topL, 9);
        sViewsWithIds.put(R.id.circleIV, 10);
        sViewsWithIds.put(R.id.viewFlipper, 11);
        sViewsWithIds.put(R.id.errorTitleTV, 12);
        sViewsWithIds.put(R.id.errorMessageTV, 13);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public IStatusEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public IStatusEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts observed local fields; the only one is inputL, handled as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (co.syvitro.android.wind.q.databinding.LButtonBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            );
        this.bottomL.setTag(null);
        setContainedBinding(this.inputL);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, where a later bind of the same root finds it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass sets the listener, title
        // and type.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 is set, yet the listener test uses mask 0x6, so a full invalidation
                // reapplies the listener too.
                mDirtyFlags = 0x4L;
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
        // Pending work in the included button counts even when this binding's own flags are clear.
        if (inputL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44: id of the onClickListener variable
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
            // Flag 1 alone makes the next pass hand the listener to inputL without reloading the
            // title string.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    private boolean onChangeInputL(co.syvitro.android.wind.q.databinding.LButtonBinding InputL, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // No branch in executeBindings tests 0x1, so a pass after this change only
                    // runs executeBindingsOn(inputL).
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
            // Copying and clearing under the lock keeps flags that a setter sets during this pass
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String inputLTitleAndroidStringBrowseBundles = null;
        java.lang.String inputLType = null;

        // Example: after setOnClickListener alone the flags are 0x2, so this test fails and the
        // string is skipped, while the 0x6 test below passes.
        if ((dirtyFlags & 0x4L) != 0) {
                // read @string/browse_bundles
                inputLTitleAndroidStringBrowseBundles = getRoot().getResources().getString(R.string.browse_bundles);
                // read "orange"
                inputLType = "orange";
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.inputL.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.inputL.setTitle(inputLTitleAndroidStringBrowseBundles);
            this.inputL.setType(inputLType);
        }
        // Runs the included button's own pending bindings after its variables were set above, so
        // it shows the new values in this same pass.
        executeBindingsOn(inputL);
    }
    /**
     * Every bit starts set, but the constructor's invalidateAll overwrites it with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputL
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
