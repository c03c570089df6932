/*
 * Binds the browse-bundles layout, whose content layout wraps an included l_button header, and
 * feeds that header a title, a subtitle and a click listener. The constructor maps fourteen view
 * slots, hands them to the ToolbarBinding parent and calls invalidateAll, so the first pass writes
 * everything. The click-listener variable and header changes set bits in dirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, updates the header only for
 * the bits it finds, and always lets the header run its own pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public class BrowseBundlesBinding extends ToolbarBinding  {

    /**
     * Tells mapBindings that the view at slot 1 holds the l_button layout, whose binding goes into
     * slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that have ids but no expressions slots 3 to 13, so the constructor can still
     * cast and pass them on.
     */
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Pending-work bits: 0x4 means redo all, 0x2 means a new click listener, 0x1 means a header
     * change; -1 only lasts until the constructor's invalidateAll narrows it to 0x4.
     */
    public long dirtyFlags = -1L;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1
                , new String[] {"l_button"}
                , new int[] {2}
                , new int[] {R.layout.l_button});
        sViewsWithIds = new SparseIntArray();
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

    public BrowseBundlesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BrowseBundlesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ButtonLayoutBinding) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[9]
            , (ImageView) bindings[11]
            );
        // Clears the tags mapBindings used to find these views, once the parent holds them.
        this.buttonContainer.setTag(null);
        // Registers the header so its property changes reach onFieldChange as local field 0, the
        // single local field passed to the parent.
        setContainedBinding(this.header);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The header is invalidated as well, so its own bindings rerun in the same pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only inside the header also counts as pending here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34: click listener variable
        if (34 == variableId) {
            // Sets bit 0x2 so executeBindings hands the listener to the header; any other id
            // returns false so the caller knows the variable is not bound here.
            this.clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so it observes lifecycle-aware data alongside this
        // binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header registered in the constructor; any other field
                // reports no change.
                return onChangeHeader((ButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(ButtonLayoutBinding Header, int fieldId) {
        // field id 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 makes hasPendingBindings true and triggers a pass; the header's own
                    // updates then come through executeBindingsOn.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock means a setter called during this pass queues its
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0x6 is a new listener or a full pass; for example, setVariable(34, l) leaves only
        // 0x2, so the listener is set and the title and subtitle are left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            header.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Title and subtitle never change, so they are written only on a full pass.
            header.setTitle(getRoot().getResources().getString(R.string.browse_bundles));
            header.setSubtitle("orange");
        }
        // Runs even with no bits set, so header changes flagged by 0x1 still get applied.
        executeBindingsOn(header);

    }
}
