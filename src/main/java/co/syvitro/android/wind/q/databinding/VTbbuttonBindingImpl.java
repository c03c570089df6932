/*
 * Binds six values (loading, image, click listener, disabled, title, type) onto a button that
 * holds a title text, an image and a progress wheel. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies its property id and requests a rebind. executeBindings then takes and
 * clears the bits and updates only the views whose inputs changed; the 0x40 bit, set by
 * invalidateAll from the constructor, makes the first pass write every view. Reads and writes of
 * mDirtyFlags are synchronized on this, while the bound values are read outside the lock.
 */
package co.syvitro.android.wind.q.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.syvitro.android.wind.q.util.helper.BindingHelper;
import co.syvitro.android.wind.q.view.ProgressWheel;
import co.syvitro.android.wind.q.view.TBButton;

public class VTbbuttonBindingImpl extends VTbbuttonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // flag mapping: 0x1 loading, 0x2 image, 0x4 onClickListener, 0x8 disabled, 0x10 title, 0x20 type, 0x40 all
    public long mDirtyFlags = -1L;

    public VTbbuttonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views from the root, and their array slots must match the casts
        // in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root button, 1 the title, 2 the image and 3 the progress wheel; 0 observable
     * fields are passed, so no field listeners are ever registered.
     */
    public VTbbuttonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TBButton) bindings[0]
            , (ImageView) bindings[2]
            , (ProgressWheel) bindings[3]
            , (TextView) bindings[1]
            );
        this.actionB.setTag(null);
        this.imageIV.setTag(null);
        this.loadingIV.setTag(null);
        this.titleTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because every mask tested in executeBindings includes
                // 0x40, so this one bit already forces a full pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here is the same one its setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing.
        if (33 == variableId) {
            setLoading((boolean) variable);
        }
        else if (22 == variableId) {
            setImage((Drawable) variable);
        }
        else if (44 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setDisabled((boolean) variable);
        }
        else if (63 == variableId) {
            setTitle((String) variable);
        }
        else if (67 == variableId) {
            setType((String) variable);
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
            // Sets only the loading bit, so the next pass touches just the views whose masks
            // contain 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setImage(@Nullable Drawable Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setDisabled(boolean Disabled) {
        this.mDisabled = Disabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter running during the pass sets a
            // fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        Drawable image = mImage;
        View.OnClickListener onClickListener = mOnClickListener;
        boolean disabled = mDisabled;
        String title = mTitle;
        String type = mType;

        // These defaults are never written to views, because each write below uses the same mask
        // as its computation or a narrower one.
        int loadingIVVisibility = 0;
        boolean actionBEnabled = false;
        boolean titleTVEnabled = false;
        int imageIVVisibility = 0;
        int titleTVVisibility = 0;

        if ((dirtyFlags & 0x41L) != 0) {
            // read loading ? View.VISIBLE : View.GONE
            loadingIVVisibility = (loading) ? (View.VISIBLE) : (View.GONE);
        }
        // The listener bit is in this mask because setOnClick below also needs the enabled value;
        // for example, loading true with disabled false gives false.
        if ((dirtyFlags & 0x4dL) != 0) {
            // read !disabled && !loading
            actionBEnabled = (!disabled) && (!loading);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // read !disabled
            titleTVEnabled = !disabled;
        }
        // Example: not loading with a null image gives image GONE and title VISIBLE; while
        // loading, both are GONE and only the wheel shows.
        if ((dirtyFlags & 0x43L) != 0) {
            // while not loading, the image is shown if there is one and the title otherwise
            imageIVVisibility = ((!loading) && (image != null)) ? (View.VISIBLE) : (View.GONE);
            titleTVVisibility = ((!loading) && (image == null)) ? (View.VISIBLE) : (View.GONE);
        }

        if ((dirtyFlags & 0x49L) != 0) {
            // Mask 0x49 leaves out the listener bit, so a new listener alone does not call
            // setEnabled again.
            this.actionB.setEnabled(actionBEnabled);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TBButton.setType(this.actionB, type);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            // Sets the listener and makes the button clickable only when it is enabled.
            ViewBindingAdapter.setOnClick(this.actionB, onClickListener, actionBEnabled);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.imageIV.setVisibility(imageIVVisibility);
            this.titleTV.setVisibility(titleTVVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The drawable is updated even while it is hidden, so it is already in place when
            // loading ends.
            BindingHelper.setImageDrawable(this.imageIV, image);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.loadingIV.setVisibility(loadingIVVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.titleTV.setEnabled(titleTVEnabled);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.titleTV, title);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no field change ever triggers a rebind.
        return false;
    }
}
