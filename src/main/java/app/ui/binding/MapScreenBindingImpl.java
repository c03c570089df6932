/*
 * Binds a map screen with three included layouts (a toolbar, a button and a bottom sheet) and
 * shares a loading flag and a click listener between them and two zoom buttons. Each setter
 * records its value, sets a dirty bit under the object lock and requests a rebind. executeBindings
 * takes and clears the bits in one locked step, pushes each value only where its own bit or the
 * full-rebind bit is set, and then runs the pending work of all three includes. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each cover this binding and the three includes, so
 * callers can treat the screen as one unit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import co.syvitro.android.wind.q.R;

import com.google.android.gms.maps.MapView;

public class MapScreenBindingImpl extends MapLayoutBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // There are twelve slots, and the views in slots 1, 4 and 5 each host one include, placed
        // in slots 6, 7 and 8.
        INCLUDES = new IncludedLayouts(12);
        INCLUDES.setIncludes(1,
                new String[]{"l_toolbar"},
                new int[]{6},
                new int[]{R.layout.l_toolbar});
        INCLUDES.setIncludes(4,
                new String[]{"l_button"},
                new int[]{7},
                new int[]{R.layout.l_button});
        INCLUDES.setIncludes(5,
                new String[]{"bs_map"},
                new int[]{8},
                new int[]{R.layout.bs_map});
        VIEW_IDS = new SparseIntArray();
        // Views found by id take slots 9 to 11, after the include slots.
        VIEW_IDS.put(R.id.materialCardView, 9);
        VIEW_IDS.put(R.id.mapV, 10);
        VIEW_IDS.put(R.id.pin_iv, 11);
    }

    // views
    public final CoordinatorLayout coordinatorLayout;
    // bit set of parts that still need a rebind
    public long dirtyFlags = -1;

    public MapScreenBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 12,
                INCLUDES, VIEW_IDS)
        );
    }

    private MapScreenBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Three local fields, one per included binding, match cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (ButtonLayoutBinding) bindings[7]
                , (RelativeLayout) bindings[4]
                , (SpeedsFragmentBinding) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[3]
                , (MapView) bindings[10]
                , (CardView) bindings[9]
                , (ImageView) bindings[11]
                , (RelativeLayout) bindings[0]
                , (ToolbarBinding) bindings[6]
        );
        setContainedBinding(includedBinding);
        this.mapContainer.setTag(null);
        setContainedBinding(infoBinding);
        this.controlsLayout.setTag(null);
        this.zoomInButton.setTag(null);
        this.zoomOutButton.setTag(null);
        // The coordinator in slot 5, which hosts the sheet include, is kept in a field of this
        // class instead of being passed to the base constructor.
        coordinatorLayout = (CoordinatorLayout) bindings[5];
        this.coordinatorLayout.setTag(null);
        this.overlayLayout.setTag(null);
        setContainedBinding(statusBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is the full-rebind bit and is part of every mask tested in executeBindings,
            // so the fixed titles and all variables are pushed again.
            dirtyFlags = 0x20L;
        }
        // The included bindings are invalidated too, because a full rebind of this layout alone
        // would not refresh their own views.
        statusBinding.invalidateAll();
        includedBinding.invalidateAll();
        infoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (statusBinding.hasPendingBindings()) {
            return true;
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (infoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId,
            Object variable
    ) {
        boolean variableSet = true;
        switch (variableId) {
            case 24:
                setLoading((Boolean) variable);
                break;
            case 34:
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 0x8 marks the loading flag as changed, and executeBindings tests it with mask
            // 0x28.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x10 marks the listener as changed, and executeBindings tests it with mask 0x30.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        statusBinding.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
        infoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // Local field ids follow the order of the includes (0 toolbar, 1 sheet, 2 button), and a
        // whole-binding change in each sets bit 0x1, 0x2 or 0x4, which only keeps
        // hasPendingBindings true until the next pass.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar(
                        (ToolbarBinding) object,
                        fieldId
                );
            case 1:
                return onChangeSheet(
                        (SpeedsFragmentBinding) object,
                        fieldId
                );
            case 2:
                return onChangeButton(
                        (ButtonLayoutBinding) object,
                        fieldId
                );
        }
        return false;
    }

    private boolean onChangeToolbar(
            ToolbarBinding Toolbar,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSheet(
            SpeedsFragmentBinding Sheet,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButton(
            ButtonLayoutBinding Button,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are cleared under the same lock as the copy, so a setter call made after
            // this point is kept for the next pass.
            this.dirtyFlags = 0;
        }
        boolean loading = this.loading;
        View.OnClickListener clickListener = this.clickListener;
        // The mask 0x28 is loading (0x8) or full rebind (0x20). For example, after
        // setClickListener alone the flags are 0x10, so this block is skipped and only the
        // listener block runs. The same flag sets both the button's loading state and the sheet's
        // expanded state.
        if ((dirtyFlags & 0x28L) != 0) {
            includedBinding.setLoading(loading);
            this.infoBinding.setExpanded(loading);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            includedBinding.setClickListener(clickListener);
            this.infoBinding.setClickListener(clickListener);
            // The zoom buttons get the same listener as the includes, so one listener receives all
            // these clicks and can tell them apart only by the view passed to it.
            this.zoomInButton.setOnClickListener(clickListener);
            this.zoomOutButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            includedBinding.setTitle(getRoot().getResources().getString(R.string.action_view_speedmaps));
            includedBinding.setSubtitle("orange");
            statusBinding.setText(getRoot().getResources().getString(R.string.speed_maps));
        }
        // Runs each include's pending work now, after its inputs have been set above, in the order
        // toolbar, button, sheet.
        executeBindingsOn(statusBinding);
        executeBindingsOn(includedBinding);
        executeBindingsOn(infoBinding);
    }

}
