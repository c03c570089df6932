/*
 * Pushes a search text into the included toolbar. setSearchText stores the text and sets bit 0x2,
 * and executeBindings hands it to toolbar.setText and then runs the toolbar's own pending bindings
 * in the same pass. The toolbar is a contained child, so its changes set bit 0x1 here, and
 * invalidation, pending checks and the lifecycle owner all pass through to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.q.R;

/**
 * Toolbar recyclerView binding
 */
public class ToolbarRecyclerBindingImpl extends ToolbarRecyclerBinding {

    /**
     * Slot 0, the root RelativeLayout, includes l_toolbar at slot 1, and recyclerV is found by id
     * at slot 2, giving three slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"l_toolbar"},
                new int[]{1},
                new int[]{R.layout.l_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerV, 2);
    }

    // views
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * 0x1 toolbar changed, 0x2 search text, 0x4 everything.
     */
    public long mDirtyFlags = -1;

    public ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar, which onFieldChange receives as id 0.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (ToolbarBinding2) bindings[1]
        );
        setContainedBinding(this.toolbar);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass still pending in the toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Marks everything and invalidates the toolbar too, so the next pass resets both the text
        // and the toolbar's own views.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding2 object, int fieldId) {
        // fieldId 0 counts as a change to the whole toolbar. Bit 0x1 is not in the search-text
        // mask 0x6, so it only schedules a pass, and the toolbar applies its own state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property 53 is also the id setVariable routes to this setter.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String searchText = this.searchText;

        // Runs on a search-text change or a full pass. For example, after setSearchText("ab") the
        // bits are 0x2, 0x2 & 0x6 is nonzero, and the toolbar receives "ab".
        if ((dirtyFlags & 0x6L) != 0) {
            toolbar.setText(searchText);
        }
        // Runs after setText, so any bindings the toolbar has pending, including those from the
        // new text, are applied in this same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int localVariableId, @Nullable Object object) {
        // Only id 53 is accepted, and any other id returns false. A non-String object fails the
        // cast.
        boolean isVarSet = true;
        switch (localVariableId) {
            case 53:
                setSearchText((String) object);
                break;
            default:
                isVarSet = false;
                break;
        }
        return isVarSet;
    }
}
