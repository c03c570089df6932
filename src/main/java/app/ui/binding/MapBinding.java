/*
 * Binds the map screen, which nests three included bindings: a toolbar, a button and a bottom
 * sheet. A loading flag and a click listener are pushed into the includes and into the two image
 * buttons. Fixed resource strings are pushed only on a full rebind. Changes inside any include
 * arrive through onFieldChange and mark their own bit. Each pass ends by running the three
 * includes' bindings, after this binding has pushed values into them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MapBinding extends MapScreenLayoutBinding {
    
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slot 1 contains the toolbar include (binding in slot 6), slot 4 the button include (slot
        // 7) and slot 5 the sheet include (slot 8); there are 11 slots in total.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(1, new String[] {"l_toolbar"}, new int[] {6}, new int[] {co.syvitro.android.wind.q.R.layout.l_toolbar});
        INCLUDES.setIncludes(4, new String[] {"l_button"}, new int[] {7}, new int[] {co.syvitro.android.wind.q.R.layout.l_button});
        INCLUDES.setIncludes(5, new String[] {"bs_map"}, new int[] {8}, new int[] {co.syvitro.android.wind.q.R.layout.bs_map});
        // The map view and pin image carry no binding tag and are found by id in slots 9 and 10.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(co.syvitro.android.wind.q.R.id.mapV, 9);
        VIEW_IDS.put(co.syvitro.android.wind.q.R.id.pin_iv, 10);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

    public MapBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private MapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is the toolbar, 1 the sheet and 2 the button include,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (app.ui.binding.ButtonLayoutBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (app.ui.binding.SpeedsFragmentBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (com.huawei.hms.maps.MapView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (app.ui.binding.ToolbarBinding) bindings[6]
            );
        setContainedBinding(this.buttonInclude);
        this.layout.setTag(null);
        setContainedBinding(this.sheetInclude);
        this.content.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        // Slot 5, the coordinator that contains the sheet include, is the one view kept as a field
        // of this class.
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5];
        this.coordinator.setTag(null);
        this.mapLayout.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. It alone triggers the resource-string block and is
                // also part of the 0x28 and 0x30 masks.
                mDirtyFlags = 0x20L;
        }
        // Each include keeps separate flags, so each one is invalidated too.
        toolbarInclude.invalidateAll();
        buttonInclude.invalidateAll();
        sheetInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (buttonInclude.hasPendingBindings()) {
            return true;
        }
        if (sheetInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 24 unboxes a Boolean, so null throws NullPointerException. Id 34 takes the
            // listener, and other ids return false.
            if (24 == variableId) {
                setLoading((boolean) variable);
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
    public void setLoading(boolean Loading) {
        // The loading value is stored in the field named active and marked with bit 0x8.
        this.active = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        buttonInclude.setLifecycleOwner(lifecycleOwner);
        sheetInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to bits: toolbar 0x1, sheet 0x2, button 0x4. No mask in
        // executeBindings tests these bits, so an include change only leads to the includes' own
        // bindings running at the end of the pass.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarInclude((app.ui.binding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeSheetInclude((app.ui.binding.SpeedsFragmentBinding) object, fieldId);
            case 2 :
                return onChangeButtonInclude((app.ui.binding.ButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarInclude(app.ui.binding.ToolbarBinding ToolbarInclude, int fieldId) {
        // 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSheetInclude(app.ui.binding.SpeedsFragmentBinding SheetInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonInclude(app.ui.binding.ButtonLayoutBinding ButtonInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags under the lock keeps any change made during this pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean active = this.active;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Runs on loading or a full bind. While active is true the button is selected and the
        // sheet expanded, and both are reset when it is false.
        if ((dirtyFlags & 0x28L) != 0) {

            this.buttonInclude.setSelected(active);
            this.sheetInclude.setExpanded(active);
        }
        // One listener is shared by two includes and the left and right buttons.
        if ((dirtyFlags & 0x30L) != 0) {

            this.buttonInclude.setClickListener(clickListener);
            this.sheetInclude.setClickListener(clickListener);
            this.leftButton.setOnClickListener(clickListener);
            this.rightButton.setOnClickListener(clickListener);
        }
        // The strings are read from the root view's resources only on a full rebind, not on later
        // loading or listener changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttonInclude.setTitle(getRoot().getResources().getString(co.syvitro.android.wind.q.R.string.action_view_speedmaps));
            this.buttonInclude.setSubtitle((java.lang.String) "orange");
            this.toolbarInclude.setText(getRoot().getResources().getString(co.syvitro.android.wind.q.R.string.speed_maps));
        }
        // Includes run after values were pushed into them, so those values apply in the same pass.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(buttonInclude);
        executeBindingsOn(sheetInclude);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
