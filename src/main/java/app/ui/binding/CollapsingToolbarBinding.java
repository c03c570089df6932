/*
 * Binds a collapsing-toolbar screen whose only variable is a click listener and forwards that
 * listener to an included l_button layout held as headerBinding. The include is registered as
 * contained, so invalidateAll, hasPendingBindings and setLifecycleOwner reach it too. Each
 * executeBindings pass ends by running the include's bindings after this class has pushed new
 * values into it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.q.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import i.l.DataBindingComponent;
import i.r.LifecycleOwner;

public class CollapsingToolbarBinding extends ToolbarBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(9)).setIncludes(1, new String[]{"l_button"}, new int[]{2}, new int[]{R.layout.l_button});
        // The include table places l_button inside view slot 1 and stores its binding in slot 2.
        // This id table puts six views into slots 3 to 8 of the nine-slot array.
        sViewsWithIds = new SparseIntArray();
        CollapsingToolbarBinding.sViewsWithIds.put(R.id.appbar_layout, 3);
        CollapsingToolbarBinding.sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        CollapsingToolbarBinding.sViewsWithIds.put(R.id.header, 5);
        CollapsingToolbarBinding.sViewsWithIds.put(R.id.toolbar, 6);
        CollapsingToolbarBinding.sViewsWithIds.put(R.id.scrollV, 7);
        CollapsingToolbarBinding.sViewsWithIds.put(R.id.titleTV, 8);
    }

    /**
     * Dirty bits: 0x1 the include changed, 0x2 clickListener, 0x4 full rebind.
     */
    public long mDirtyFlags;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final PercentRelativeLayout contentLayout;

    public CollapsingToolbarBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, CollapsingToolbarBinding.sIncludes, CollapsingToolbarBinding.sViewsWithIds));
    }

    private CollapsingToolbarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        super(bindingComponent, root, 1, (AppBarLayout) mapBindings[3], (ItemActionBinding) mapBindings[2], (CollapsingToolbarLayout) mapBindings[4], (ImageView) mapBindings[5], (NestedScrollView) mapBindings[7], (TextView) mapBindings[8], (Toolbar) mapBindings[6]);
        this.mDirtyFlags = -1L;
        // Registering the include as contained makes its rebind requests go through this binding,
        // so both are bound in one pass.
        this.setContainedBinding(this.headerBinding);
        this.coordinator = (CoordinatorLayout) mapBindings[0];
        this.coordinator.setTag((Object) null);
        this.contentLayout = (PercentRelativeLayout) mapBindings[1];
        this.contentLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Own bits are read under the lock, and the include is asked only when this binding has none.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.headerBinding.hasPendingBindings();
    }

    /**
     * Invalidating the include as well makes the next pass rebind both layouts, not only the
     * listener and subtitle set here.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Passes the same owner down so the include observes with this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included binding; any other id returns false.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 0: {
                return this.onChangeHeaderBinding((ItemActionBinding) o, n2);
            }
            default: {
                return false;
            }
        }
    }

    public boolean setVariable(final int n, final Object o) {
        if (34 != n) {
            return false;
        }
        this.setClickListener((View.OnClickListener) o);
        return true;
    }

    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final View.OnClickListener clickListener = this.clickListener;
        // Mask 0x6 covers a new listener or a full rebind. No mask here tests bit 0x1, so a change
        // inside the include leads only to the executeBindingsOn call below.
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            this.headerBinding.setClickListener(clickListener);
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.headerBinding.setSubtitle("orange");
        }
        // Runs after the setters above so the include binds with the values set in this pass.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        super.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Field id 0 from the include sets bit 0x1 and returns true, which asks for a rebind. Other
     * ids are ignored.
     */
    private boolean onChangeHeaderBinding(final ItemActionBinding binding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
