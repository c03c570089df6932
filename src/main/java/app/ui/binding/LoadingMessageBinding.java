/*
 * Binds a click listener into a loading-message layout whose view fields come from
 * ProgressButtonBinding. setClickListener marks bit 0x2 and requests a rebind. executeBindings
 * takes and clears the flags, then reapplies the listener when that bit or the full-refresh bit
 * 0x4 is set. There are no included layouts or observed fields, so onFieldChange reports no
 * change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.syvitro.android.wind.q.R;

public class LoadingMessageBinding extends ProgressButtonBinding  {

    /**
     * Maps the close, message and loading view ids to slots 2, 3 and 4 of the five-slot array.
     * Slots 0 and 1 are filled by mapBindings from the layout's tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.closeIV, 2);
        sViewsWithIds.put(R.id.messageTV, 3);
        sViewsWithIds.put(R.id.loadingIV, 4);
    }
    /**
     * Bits: 0x2 click listener, 0x4 full refresh set by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public LoadingMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LoadingMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (co.syvitro.android.wind.q.view.ProgressWheel) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.container.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 44 is reported as set, but the value is only unboxed and not stored, so no view
            // changes.
            if (44 == variableId) {
                ((Integer) variable).intValue();
            }
            else if (34 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }


        @Override
		public void setClickListener(android.view.View.OnClickListener ClickListener) {
            this.clickListener = ClickListener;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // 0x6 covers a listener change (0x2) and a full refresh (0x4). The first pass after
        // construction has flags 0x4, so it applies the listener even if it is still null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.badgeView.setOnClickListener(clickListener);
        }
    }
}
