/*
 * Concrete binding for activity_image_crop: it locates the views once, then pushes the loading
 * flag and click listener into them lazily. Each setter sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes a snapshot of those bits and clears them under the lock, updates
 * only the views whose bits are set, and then runs the included actionL binding. While loading is
 * true, the clear and rotate icons have no click listener. The action button receives the loading
 * state, the listener, a fixed title and an orange type.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityImageCropBindingImpl extends ActivityImageCropBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in the bindings array: tagged views at 0 to 3, the included l_button at 4
        // (placed inside slot 1's layout), and the ID-only views at 5 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"l_button"},
            new int[] {4},
            new int[] {co.syvitro.android.wind.q.R.layout.l_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by resource ID rather than by binding tag and fill slots 5 to 7,
        // which the constructor casts.
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.toolbar, 5);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.cropImageView, 6);
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.loadingV, 7);
    }
    @NonNull
    public final androidx.percentlayout.widget.PercentRelativeLayout mboundView1;

    public ActivityImageCropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the eight-slot array whose indexes the next
        // constructor depends on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityImageCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: actionL, handled as localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (co.syvitro.android.wind.q.databinding.LButtonBinding) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.canhub.cropper.CropImageView) bindings[6]
            , (co.syvitro.android.wind.q.view.LoadingView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Registers actionL as a child binding so its changes reach onFieldChange.
        setContainedBinding(this.actionL);
        // The tags were needed only to find the views during mapping.
        this.clearIV.setTag(null);
        this.mainL.setTag(null);
        this.mboundView1 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rotateIV.setTag(null);
        setRootTag(root);
        // Marks everything pending, so the first pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: bit 0x8 falls inside every mask tested in
                // executeBindings (0xe, 0xa, 0xc, 0x8), so it alone forces a full update.
                mDirtyFlags = 0x8L;
        }
        actionL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any own bit is set or the included button still has work, e.g. right
            // after onChangeActionL sets 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids of "loading" and "onClickListener"
        if (33 == variableId) {
            // Passing null with this id fails when unboxed, so callers must pass a non-null
            // Boolean.
            setLoading((boolean) variable);
        }
        else if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false, telling the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable accepts for this value.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so observers in the included button follow the same lifecycle.
        actionL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionL((co.syvitro.android.wind.q.databinding.LButtonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeActionL(co.syvitro.android.wind.q.databinding.LButtonBinding ActionL, int fieldId) {
        // Only a whole-object change marks the binding dirty; other field ids from actionL are
        // ignored.
        if (fieldId == co.syvitro.android.wind.q.BR._all) {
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
            // The snapshot is taken and cleared under the lock, so a setter that runs after this
            // point sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        android.view.View.OnClickListener mainLOnClickListener = null;

        if ((dirtyFlags & 0xeL) != 0) {
            // read (loading) ? false : true
            androidxDatabindingViewDataBindingSafeUnboxLoading = ((loading) ? (false) : (true));
            if(androidxDatabindingViewDataBindingSafeUnboxLoading) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {

                if (androidxDatabindingViewDataBindingSafeUnboxLoading) {
                    // expression (loading) ? null : onClickListener
                    mainLOnClickListener = onClickListener;
                }
        }
        // With snapshot 0x2 this branch runs (0x2 & 0xa is nonzero), while the one below is
        // skipped because 0x2 & 0xc is 0.
        if ((dirtyFlags & 0xaL) != 0) {
            this.actionL.setLoading(loading);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.actionL.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full pass (bit 0x8), since title and type depend on no variable.
            this.actionL.setTitle(getRoot().getResources().getString(co.syvitro.android.wind.q.R.string.try_again));
            this.actionL.setType("orange");
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Both icons share one listener, which is null while loading.
            this.clearIV.setOnClickListener(mainLOnClickListener);
            this.rotateIV.setOnClickListener(mainLOnClickListener);
        }
        // Applies the included button's pending bindings after its values were set above.
        executeBindingsOn(actionL);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionL
        flag 1 (0x2L): loading
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): loading ? null : onClickListener (loading)
        flag 5 (0x20L): loading ? null : onClickListener (not loading)
    flag mapping end*/
}
