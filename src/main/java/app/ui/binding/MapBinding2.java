/*
 * Binds a map screen: a RelativeLayout root with a MapView found by id, a title TextView and two
 * included layouts, a toolbar and a stores panel, all passed to the MapInfoBinding base. An
 * enabled flag (bit 0x4) sets headerPanel's expanded state, and a click listener (bit 0x8) is
 * given to headerPanel and the title. Bit 0x10 is a full refresh that also sets infoPanel's title
 * from resources. Invalidation, pending checks and the lifecycle owner are forwarded to both
 * included bindings, and executeBindings runs them after updating its own views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.syvitro.android.wind.q.R;

import com.google.android.gms.maps.MapView;

public class MapBinding2 extends MapInfoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    static {
        // Both includes sit directly under the root at slot 0: l_toolbar is bound at slot 2 and
        // l_stores at slot 3.
        sIncludes.setIncludes(0, new String[]{"l_toolbar", "l_stores"}, new int[]{2, 3}, new int[]{R.layout.l_toolbar, R.layout.l_stores});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapV, 4);
    }

    public MapBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MapBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two included bindings that onFieldChange handles.
        super(bindingComponent, root, 2, (HeaderBinding) bindings[3], (TextView) bindings[1],
                (MapView) bindings[4], (ToolbarBinding) bindings[2]);
        setContainedBinding(this.headerPanel);
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.infoPanel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock, so a setter that runs meanwhile leaves its bit for
            // the next pass.
            mDirtyFlags = 0L;
        }
        boolean enabled = this.enabled;
        View.OnClickListener clickListener = this.clickListener;
        long listenerFlags = 0x18L & dirtyFlags;
        // 0x14 means enabled or full refresh. After variable 24 alone the flags are 0x4:
        // headerPanel's expanded state changes, while 0x18 & 0x4 and 0x10 & 0x4 are zero, so the
        // listener and title are skipped.
        if ((0x14L & dirtyFlags) != 0L) {
            this.headerPanel.setExpanded(enabled);
        }
        if (listenerFlags != 0L) {
            this.headerPanel.setClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // The title text is fixed, so it is set only on a full refresh.
            this.infoPanel.setTitle(getRoot().getResources().getString(R.string.stores_title));
        }
        // Included bindings run last so that the values just handed to them reach their views in
        // this pass.
        ViewDataBinding.executeBindingsOn(this.infoPanel);
        ViewDataBinding.executeBindingsOn(this.headerPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.infoPanel.hasPendingBindings()) {
            return true;
        }
        if (this.headerPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls in all three masks of executeBindings, so the next pass redoes every view
            // here.
            mDirtyFlags = 16L;
        }
        this.infoPanel.invalidateAll();
        this.headerPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Field 0 is the toolbar binding and field 1 the header binding. Only fieldId 0 marks bit
        // 0x1 or 0x2 and returns true.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            HeaderBinding header = (HeaderBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        ToolbarBinding toolbar = (ToolbarBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.infoPanel.setLifecycleOwner(lifecycleOwner);
        this.headerPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 24 is handled inline rather than through a setter, with the same steps: store the
        // value, set bit 0x4, notify, request a rebind.
        if (24 == variableId) {
            this.enabled = (Boolean) value;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(24);
            super.requestRebind();
        } else {
            if (34 != variableId) {
                return false;
            }
            setClickListener((View.OnClickListener) value);
        }
        return true;
    }
}
