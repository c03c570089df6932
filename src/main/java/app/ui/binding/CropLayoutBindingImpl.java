/*
 * Concrete binding for the crop layout. mapBindings fills 7 slots: 0 root frame, 1 percent layout
 * holding the l_button include, 2 image view, 3 that include's binding, and 4 to 6 the views with
 * ids. Dirty bits under the instance lock record what changed: 0x1 nested binding, 0x2 loading,
 * 0x4 click listener, 0x8 full invalidation. Setters set their bit and request a rebind.
 * executeBindings snapshots the bits, pushes loading and the listener into the nested button
 * binding, gives the image view the listener only while not loading, and finally runs the nested
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.LoadingView;

import com.theartofdev.edmodo.cropper.CropImageView;

public class CropLayoutBindingImpl extends CropLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"l_button"}, new int[]{3}, new int[]{R.layout.l_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.cropImageView, 5);
        sViewsWithIds.put(R.id.loadingV, 6);
    }
    // views
    public final PercentRelativeLayout percentLayout;

    public CropLayoutBindingImpl(i.l.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CropLayoutBindingImpl(i.l.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ButtonLayoutBinding) bindings[3]
            , (CropImageView) bindings[5]
            , (LoadingView) bindings[6]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[2]
            , (Toolbar) bindings[4]
            );
        setContainedBinding(this.buttonBinding);
        this.frameLayout.setTag(null);
        this.percentLayout = (PercentRelativeLayout) bindings[1];
        this.percentLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask executeBindings tests (0xe, 0xa, 0xc, 0x8), so a full
                // invalidation reapplies every value.
                mDirtyFlags = 0x8L;
        }
        buttonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            // The variable must be a non-null Boolean, since unboxing it for setLoading throws on
            // null.
            setLoading((Boolean) variable);
        }
        else if (34 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        // Value first, then dirty bit, then notifyPropertyChanged(24) for observers of this
        // binding, then the rebind request, so the bind pass reads the new value.
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Same order as setLoading, with bit 0x4 and property id 34.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonBinding((ButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonBinding(ButtonLayoutBinding ButtonBinding, int fieldId) {
        // Field id 0 means the nested button binding as a whole changed; bit 0x1 is set and true
        // tells the framework to rebind.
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
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits that trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.loading;
        boolean loadingInverse = false;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String buttonSubtitleJavaLangStringOrange = null;
        java.lang.String buttonTitleFrameLayoutGetResourcesGetStringIOkFrameLayoutResourcesGetStringROkButton = null;
        android.view.View.OnClickListener buttonOnClickClickListenerAndLoadingUsersEditEditor = null;

        // Whenever loading, the listener or a full invalidation is pending, loadingInverse is
        // derived and the branch is noted in the local copy: 0x20 when not loading, 0x10 when
        // loading.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xeL) != 0) {
                    loadingInverse = !loading;
                if((dirtyFlags & 0xeL) != 0) {
                    if(loadingInverse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }

        // the image only takes clicks while not loading
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: loading true with listener L gives loadingInverse false, so the image gets
            // null while the button binding still receives L at the 0xc step.
            if(loadingInverse) {
                    buttonOnClickClickListenerAndLoadingUsersEditEditor = clickListener;
            }
            else {
                    buttonOnClickClickListenerAndLoadingUsersEditEditor = null;
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
                // Title and subtitle are constants, so they are computed only on a full
                // invalidation; the title is the ok string read through the root view's resources.
                buttonTitleFrameLayoutGetResourcesGetStringIOkFrameLayoutResourcesGetStringROkButton = getRoot().getResources().getString(R.string.ok);
                buttonSubtitleJavaLangStringOrange = "orange";
        }
        // 0xa is the loading bit or a full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {
                this.buttonBinding.setLoading(loading);
        }
        // 0xc is the listener bit or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
                this.buttonBinding.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                this.buttonBinding.setTitle(buttonTitleFrameLayoutGetResourcesGetStringIOkFrameLayoutResourcesGetStringROkButton);
                this.buttonBinding.setSubtitle(buttonSubtitleJavaLangStringOrange);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.imageView.setOnClickListener(buttonOnClickClickListenerAndLoadingUsersEditEditor);
        }
        // Runs after the setters above, so the nested binding binds the values just pushed into it
        // in this same pass.
        executeBindingsOn(buttonBinding);
    }

    @Override
    public void setLifecycleOwner(i.r.n_2 lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Forwarded so the nested binding observes under the same lifecycle owner as this one.
        buttonBinding.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
