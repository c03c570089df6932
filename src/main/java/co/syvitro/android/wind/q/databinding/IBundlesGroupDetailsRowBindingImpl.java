/*
 * Writes the title and subtitle strings into the row's two TextViews. Each setter stores its
 * value, ORs its own bit (0x1 for title, 0x2 for subtitle) and requests a rebind. executeBindings
 * snapshots and clears the flags under the lock, then updates each TextView whose bit, or the
 * full-rebind bit 0x4, is set. The icon and the RelativeLayout root are only held so other code
 * can reach them.
 */
package co.syvitro.android.wind.q.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class IBundlesGroupDetailsRowBindingImpl extends IBundlesGroupDetailsRowBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon has no binding expression, so it is found by id and placed in slot 3 of the
        // four-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.syvitro.android.wind.q.R.id.iconIV, 3);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public IBundlesGroupDetailsRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Slots 0 to 2 hold the tagged root, title and subtitle; slot 3 holds the icon from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public IBundlesGroupDetailsRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Order matters here: slot 2 goes to subTitleTV and slot 1 to titleTV, following the
        // parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept in this class because the parent type has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subTitleTV.setTag(null);
        this.titleTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks tested in executeBindings, so a full rebind writes both
                // the title and the subtitle.
                mDirtyFlags = 0x4L;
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
        // Ids 63 and 56 match the values setTitle and setSubtitle pass to notifyPropertyChanged.
        // Any other id returns false.
        if (63 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (56 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setter that runs later sets its bit again for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;

        // The subtitle uses 0x6 (its own bit plus the full-rebind bit) and the title uses 0x5.
        // Example: after setSubtitle alone dirtyFlags is 0x2, so titleTV is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subTitleTV, subtitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleTV, title);
        }
    }
    // one bit per bound field; 0x4 marks a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
