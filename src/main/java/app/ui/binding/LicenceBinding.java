/*
 * Binds a licence row: a LinearLayout root holding a container and title and subtitle TextViews,
 * plus a licence TextView found by id, all passed to the ActionRowBinding base. The label variable
 * (bit 0x1) fills the subtitle, and the click listener (bit 0x2) is attached to both the container
 * and the title. Bit 0x4 forces both. Setters mark their bit and request a rebind, and
 * executeBindings applies only what is marked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public class LicenceBinding extends ActionRowBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // Only the licence view is found by id, at slot 4. Slots 1 to 3 are found by binding tag.
        sViewsWithIds.put(R.id.licenceTV, 4);
    }

    public LicenceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LicenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is not tag-cleared below, since it was located by id rather than by a binding
        // tag.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[4],
                (TextView) bindings[1], (TextView) bindings[3]);
        this.container.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String label = this.label;
        View.OnClickListener clickListener = this.clickListener;
        long labelFlags = 0x5L & dirtyFlags;
        // 0x6 means listener or full refresh. After setLabel alone the flags are 0x1, so 0x6 & 0x1
        // is zero and the listeners are not reassigned.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.container.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
        }
        if (labelFlags != 0L) {
            // Y gets subtitleText and the label when bit 0x1 or 0x4 is set. The label is never
            // written to titleText.
            i.i.b.f_2.Y(this.subtitleText, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls in both masks of executeBindings, so the next pass reapplies the label
            // and the listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 53 maps to the label and 34 to the listener. Any other id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (53 == variableId) {
            setLabel((String) value);
        } else {
            if (34 != variableId) {
                return false;
            }
            setClickListener((View.OnClickListener) value);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
