/*
 * Fills the bs_map views from a loading flag and a technology object carrying formatted speeds,
 * grade classes and class color strings. setLoading and setTechnology store their value, set a
 * dirty bit and request a rebind. executeBindings then computes text, colors and tints only for
 * the groups whose bits are set and pushes them into the views. The click listener is stored but
 * sets no bit, and executeBindings never reads it. No observable fields are tracked, so
 * onFieldChange always returns false.
 */
package co.syvitro.android.wind.q.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.util.helper.BindingHelper;

public class BsMapBindingImpl extends BsMapBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. The three id-only views take slots 8 to 10, after the tagged
        // views 0 to 7.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.download_title_tv, 8);
        sViewsWithIds.put(R.id.sep, 9);
        sViewsWithIds.put(R.id.upload_title_tv, 10);
    }

    public BsMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public BsMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (info.hoang8f.android.segmented.SegmentedGroup) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.downloadGradeTv.setTag(null);
        this.downloadIv.setTag(null);
        this.downloadSpeedTv.setTag(null);
        this.mapBs.setTag(null);
        this.segmentedG.setTag(null);
        this.uploadGradeTv.setTag(null);
        this.uploadIv.setTag(null);
        this.uploadSpeedTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 has no variable behind it. Both masks in executeBindings, 0x9 and 0xa,
                // contain it, so a full refresh reapplies every view.
                mDirtyFlags = 0x8L;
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
        // Ids 33, 62 and 44 select the three setters; any other id returns false.
        boolean variableSet = true;
        if (33 == variableId) {
            // Passing null here throws NullPointerException when the value is unboxed to boolean.
            setLoading((boolean) variable);
        }
        else if (62 == variableId) {
            setTechnology((co.syvitro.android.wind.common.model.RetrieveSpeedsResponse.Technology) variable);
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
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setTechnology(@Nullable co.syvitro.android.wind.common.model.RetrieveSpeedsResponse.Technology Technology) {
        this.mTechnology = Technology;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Unlike the other setters, this one sets no dirty bit, sends no notification and requests
        // no rebind, so changing the listener alone schedules no binding pass.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        co.syvitro.android.wind.common.model.RetrieveSpeedsResponse.Technology technology = null;
        boolean loading = false;
        java.lang.String downloadClass = null;
        java.lang.String downloadSpeedFormatted = null;
        java.lang.String downloadClassColor = null;
        java.lang.String uploadSpeedFormatted = null;
        java.lang.String uploadClassColor = null;
        java.lang.String uploadClass = null;
        java.lang.String downloadSpeedText = null;
        java.lang.String uploadSpeedText = null;
        boolean hasDownloadClassColor = false;
        boolean hasUploadClassColor = false;
        int downloadGradeTvTextColor = 0;
        int downloadIvTint = 0;
        int uploadGradeTvTextColor = 0;
        int uploadIvTint = 0;
        boolean segmentedGEnabled = false;

        synchronized(this) {
            // The flags are copied and cleared together under the lock, so bits set by a setter
            // during this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        loading = mLoading;
        technology = mTechnology;
        // Mask 0x9 is the loading bit plus the full-refresh bit. The segmented group is disabled
        // while loading is true.
        if ((dirtyFlags & 0x9L) != 0) {
            // read !(loading)
            segmentedGEnabled = !loading;
        }
        // Mask 0xa is the technology bit plus the full-refresh bit. A null technology leaves all
        // six strings null, so both speeds read "-", both grade texts are set to null, and all
        // four colors fall back to gray.
        if ((dirtyFlags & 0xaL) != 0) {
            if (technology != null) {
                // read technology.getDownloadClass()
                downloadClass = technology.getDownloadClass();
                // read technology.getUploadSpeedFormatted()
                uploadSpeedFormatted = technology.getUploadSpeedFormatted();
                // read technology.getDownloadClassColor()
                downloadClassColor = technology.getDownloadClassColor();
                // read technology.getUploadClassColor()
                uploadClassColor = technology.getUploadClassColor();
                // read technology.getDownloadSpeedFormatted()
                downloadSpeedFormatted = technology.getDownloadSpeedFormatted();
                // read technology.getUploadClass()
                uploadClass = technology.getUploadClass();
            }

            // missing speeds are shown as "-"
            uploadSpeedText = ((uploadSpeedFormatted != null) ? (uploadSpeedFormatted) : ("-"));
            downloadSpeedText = ((downloadSpeedFormatted != null) ? (downloadSpeedFormatted) : ("-"));

            // a class color is used when given, otherwise the views fall back to gray
            hasDownloadClassColor = downloadClassColor != null && downloadClassColor.length() > 0;
            hasUploadClassColor = uploadClassColor != null && uploadClassColor.length() > 0;
            // For example, a download class color of "#FF8800" becomes both the grade text color
            // and the icon tint. A string that Color.parseColor cannot read makes it throw
            // IllegalArgumentException.
            if (hasDownloadClassColor) {
                downloadGradeTvTextColor = Color.parseColor(downloadClassColor);
                downloadIvTint = downloadGradeTvTextColor;
            } else {
                // Gray is resolved once per view because getColorFromResource uses each view's own
                // context.
                downloadGradeTvTextColor = ViewDataBinding.getColorFromResource(this.downloadGradeTv, R.color.text_gray);
                downloadIvTint = ViewDataBinding.getColorFromResource(this.downloadIv, R.color.text_gray);
            }
            if (hasUploadClassColor) {
                uploadGradeTvTextColor = Color.parseColor(uploadClassColor);
                uploadIvTint = uploadGradeTvTextColor;
            } else {
                uploadGradeTvTextColor = ViewDataBinding.getColorFromResource(this.uploadGradeTv, R.color.text_gray);
                uploadIvTint = ViewDataBinding.getColorFromResource(this.uploadIv, R.color.text_gray);
            }
        }
        // Uses the same 0xa mask as the computation above, so views are written only when fresh
        // values were computed, never with the zero defaults.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.downloadGradeTv, downloadClass);
            this.downloadGradeTv.setTextColor(downloadGradeTvTextColor);
            BindingHelper.setTintCompat(this.downloadIv, downloadIvTint);
            TextViewBindingAdapter.setText(this.downloadSpeedTv, downloadSpeedText);
            TextViewBindingAdapter.setText(this.uploadGradeTv, uploadClass);
            this.uploadGradeTv.setTextColor(uploadGradeTvTextColor);
            BindingHelper.setTintCompat(this.uploadIv, uploadIvTint);
            TextViewBindingAdapter.setText(this.uploadSpeedTv, uploadSpeedText);
        }
        // The enabled state is applied last and independently of the technology block, so a
        // loading change alone leaves the texts and colors untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            this.segmentedG.setEnabled(segmentedGEnabled);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is never an observed change to report.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): technology
        flag 3 (0x8L): null
    flag mapping end*/
}
