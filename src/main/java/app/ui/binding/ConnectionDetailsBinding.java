/*
 * Binds a screen with two radio buttons in a SegmentedGroup and two included layouts from two
 * variables, expanded and a click listener, held in fields of ViewToggleBaseBinding. Setters mark
 * dirty bits and request a rebind. executeBindings disables the radio buttons and group while
 * expanded is true, routes the listener to the header and title view, and sets strings only on a
 * full rebind. Both includes are contained, receive invalidation, pending checks and the lifecycle
 * owner, and are bound at the end of each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.q.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import i.l.DataBindingComponent;
import i.r.LifecycleOwner;

public class ConnectionDetailsBinding extends ViewToggleBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(25)).setIncludes(0, new String[]{"l_toolbar"}, new int[]{6}, new int[]{R.layout.l_toolbar});
        // l_toolbar is included in the root (slot 0) and lands in slot 6; l_button is included in
        // slot 1 and lands in slot 7. The id table fills slots 8 to 24 of the 25-slot array.
        sIncludes.setIncludes(1, new String[]{"l_button"}, new int[]{7}, new int[]{R.layout.l_button});
        sViewsWithIds = new SparseIntArray();
        ConnectionDetailsBinding.sViewsWithIds.put(R.id.infoTV, 8);
        ConnectionDetailsBinding.sViewsWithIds.put(R.id.samePlaceRL, 9);
        ConnectionDetailsBinding.sViewsWithIds.put(R.id.samePlaceInfoIV, 10);
        ConnectionDetailsBinding.sViewsWithIds.put(R.id.samePlaceTitleTV, 11);
        ConnectionDetailsBinding.sViewsWithIds.put(R.id.samePlaceInfoTV, 12);
        ConnectionDetailsBinding.sViewsWithIds.put(R.id.sameTimeRL, 13);
        ConnectionDetailsBinding.sViewsWithIds.put(R.id.sameTimeInfoIV, 14);
        ConnectionDetailsBinding.sViewsWithIds.put(R.id.sameTimeTitleTV, 15);
        ConnectionDetailsBinding.sViewsWithIds.put(R.id.sameTimeInfoTV, 16);
        ConnectionDetailsBinding.sViewsWithIds.put(R.id.sameDeviceRL, 17);
        ConnectionDetailsBinding.sViewsWithIds.put(R.id.sameDeviceInfoIV, 18);
        ConnectionDetailsBinding.sViewsWithIds.put(R.id.sameDeviceTitleTV, 19);
        ConnectionDetailsBinding.sViewsWithIds.put(R.id.sameDeviceInfoTV, 20);
        ConnectionDetailsBinding.sViewsWithIds.put(R.id.screenOnRL, 21);
        ConnectionDetailsBinding.sViewsWithIds.put(R.id.screenOnInfoIV, 22);
        ConnectionDetailsBinding.sViewsWithIds.put(R.id.screenOnTitleTV, 23);
        ConnectionDetailsBinding.sViewsWithIds.put(R.id.screenOnInfoTV, 24);
    }

    /**
     * Dirty bits: 0x1 footer changed, 0x2 header changed, 0x4 expanded, 0x8 clickListener, 0x10
     * full rebind.
     */
    public long mDirtyFlags;

    @NonNull
    public final RelativeLayout sameTimeRoot;

    @NonNull
    public final PercentRelativeLayout contentLayout;

    public ConnectionDetailsBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, ConnectionDetailsBinding.sIncludes, ConnectionDetailsBinding.sViewsWithIds));
    }

    private ConnectionDetailsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        // The superclass receives mapped views by slot: the id-located views 8 to 24 in grouped
        // order, radio buttons from slots 5 and 4, the group from 3, the title from 2, and both
        // included bindings.
        super(bindingComponent, root, 2, (TextView) mapBindings[8], (ItemActionBinding) mapBindings[7], (AppCompatImageView) mapBindings[18], (TextView) mapBindings[20], (RelativeLayout) mapBindings[17], (TextView) mapBindings[19], (AppCompatImageView) mapBindings[10], (TextView) mapBindings[12], (RelativeLayout) mapBindings[9], (TextView) mapBindings[11], (AppCompatImageView) mapBindings[14], (TextView) mapBindings[16], (RelativeLayout) mapBindings[13], (TextView) mapBindings[15], (AppCompatImageView) mapBindings[22], (TextView) mapBindings[24], (RelativeLayout) mapBindings[21], (TextView) mapBindings[23], (RadioButton) mapBindings[5], (RadioButton) mapBindings[4], (SegmentedGroup) mapBindings[3], (TextView) mapBindings[2], (ToolbarBinding2) mapBindings[6]);
        // Overwritten with 0x10 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.setContainedBinding(this.headerBinding);
        this.sameTimeRoot = (RelativeLayout) mapBindings[0];
        this.sameTimeRoot.setTag((Object) null);
        this.contentLayout = (PercentRelativeLayout) mapBindings[1];
        this.contentLayout.setTag((Object) null);
        // Clears the binding tags on views that mapBindings located by tag rather than by id.
        this.listRB.setTag((Object) null);
        this.mapRB.setTag((Object) null);
        this.toggleGroup.setTag((Object) null);
        this.titleTV.setTag((Object) null);
        this.setContainedBinding(this.footerBinding);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Pending work in either include counts as pending here, after the own bits are checked under
     * the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.footerBinding.hasPendingBindings() || this.headerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.footerBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 goes to the footer handler and 1 to the header handler. Each handler returns
     * true only for field id 0.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 0: {
                return this.onChangeFooterBinding((ToolbarBinding2) o, n2);
            }
            case 1: {
                return this.onChangeHeaderBinding((ItemActionBinding) o, n2);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Variable id 24 is taken as expanded and 34 as the click listener; any other id returns
     * false.
     */
    public boolean setVariable(final int n, final Object o) {
        if (24 == n) {
            this.setExpanded((Boolean) o);
        } else {
            if (34 != n) {
                return false;
            }
            this.setClickListener((View.OnClickListener) o);
        }
        return true;
    }

    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final boolean expanded = this.expanded;
        final View.OnClickListener clickListener = this.clickListener;
        // n reacts to expanded or a full rebind, n2 to the click listener or a full rebind.
        final long n = mDirtyFlags & 0x14L;
        final long n2 = mDirtyFlags & 0x18L;
        // collapsed keeps its default false when expanded did not change, and it is read only
        // under that same condition.
        boolean collapsed = false;
        if (n != 0x0L) {
            collapsed = !expanded;
        }
        // Example: expanded true selects the header and disables both radio buttons and the group;
        // expanded false enables all three.
        if (n != 0x0L) {
            this.headerBinding.setSelected(expanded);
            this.listRB.setEnabled(collapsed);
            this.mapRB.setEnabled(collapsed);
            this.toggleGroup.setEnabled(collapsed);
        }
        if (n2 != 0x0L) {
            this.headerBinding.setClickListener(clickListener);
            this.titleTV.setOnClickListener(clickListener);
        }
        // The title and footer text come from the root view's resources and the subtitle is a
        // fixed string; all three are set only on a full rebind.
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            this.headerBinding.setTitle(this.getRoot().getResources().getString(R.string.cont));
            this.headerBinding.setSubtitle("orange");
            this.footerBinding.setText(this.getRoot().getResources().getString(R.string.speed_test_title));
        }
        // Both includes are bound last so they pick up the values set on them in this pass.
        ViewDataBinding.executeBindingsOn(this.footerBinding);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    /**
     * Stores the value, marks bit 0x4 and notifies property id 24, the same id setVariable accepts
     * for it.
     */
    @Override
    public void setExpanded(final boolean expanded) {
        super.expanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        super.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * No mask in executeBindings tests bit 0x1 or 0x2. These bits only keep hasPendingBindings
     * true until the next pass clears them.
     */
    private boolean onChangeFooterBinding(final ToolbarBinding2 binding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBinding(final ItemActionBinding binding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
