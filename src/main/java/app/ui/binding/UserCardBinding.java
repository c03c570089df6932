/*
 * Binds a user card whose single variable is a click listener, which goes to both the avatar view
 * and an included l_button binding. The include is registered as contained and receives
 * invalidation, pending checks and the lifecycle owner from this class. On a full rebind it also
 * gets a fixed subtitle string and a title from resources. Each executeBindings pass snapshots and
 * clears the dirty bits, then binds the include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.SquareImageView;

import i.l.DataBindingComponent;
import i.r.LifecycleOwner;

public class UserCardBinding extends ProfileHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(6)).setIncludes(0, new String[]{"l_button"}, new int[]{2}, new int[]{R.layout.l_button});
        // l_button is included directly in the root and lands in slot 2. Three views are found by
        // id in slots 3 to 5, and the avatar is found in slot 1 by layout tag.
        sViewsWithIds = new SparseIntArray();
        UserCardBinding.sViewsWithIds.put(R.id.activeIV, 3);
        UserCardBinding.sViewsWithIds.put(R.id.usernameTV, 4);
        UserCardBinding.sViewsWithIds.put(R.id.msisdnTV, 5);
    }

    /**
     * Dirty bits: 0x1 include changed, 0x2 clickListener, 0x4 full rebind.
     */
    public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout root;

    public UserCardBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, UserCardBinding.sIncludes, UserCardBinding.sViewsWithIds));
    }

    private UserCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        // Slot mapping into ProfileHeaderBinding: 3 iconView, 5 titleView (the msisdnTV id), 1
        // avatarView, 2 buttonLayout, 4 subtitleView (the usernameTV id).
        super(bindingComponent, root, 1, (ImageView) mapBindings[3], (TextView) mapBindings[5], (SquareImageView) mapBindings[1], (ItemActionBinding) mapBindings[2], (TextView) mapBindings[4]);
        this.mDirtyFlags = -1L;
        this.root = (ConstraintLayout) mapBindings[0];
        this.root.setTag((Object) null);
        this.avatarView.setTag((Object) null);
        this.setContainedBinding(this.buttonLayout);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.buttonLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.buttonLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.buttonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 0: {
                return this.onChangeButtonLayout((ItemActionBinding) o, n2);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only variable id 34 is accepted, as the click listener.
     */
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
        // Mask 0x6 fires on a new listener or a full rebind. For example, flags 0x2 update both
        // click targets but leave the include's title and subtitle alone.
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            this.avatarView.setOnClickListener(clickListener);
            this.buttonLayout.setClickListener(clickListener);
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.buttonLayout.setSubtitle("outline_gray");
            this.buttonLayout.setTitle(this.getRoot().getResources().getString(R.string.settings));
        }
        // Runs last so the include binds with the listener and strings set just above.
        ViewDataBinding.executeBindingsOn(this.buttonLayout);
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
     * Field id 0 from the include sets bit 0x1, which no mask in executeBindings tests. Returning
     * true asks for a rebind pass that reaches executeBindingsOn.
     */
    private boolean onChangeButtonLayout(final ItemActionBinding binding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
