/*
 * Binds two strings into the title and subtitle text views of an icon row. setTitle and
 * setSubtitle each store a value, set a dirty bit, notify and request a rebind. executeBindings
 * snapshots and clears the bits, then passes each changed string with its TextView to f_2.Y.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

import i.l.DataBindingComponent;
import i.i.b.f_2;

public class DetailItemBinding extends IconTextBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the icon is found by id, in slot 3; the other three of the four slots are found by
        // layout tag.
        DetailItemBinding.sViewsWithIds.put(R.id.iconIV, 3);
    }

    /**
     * Dirty bits: 0x1 setSubtitle, 0x2 setTitle, 0x4 full rebind.
     */
    public long mDirtyFlags;

    @NonNull
    public final RelativeLayout root;

    public DetailItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, DetailItemBinding.sViewsWithIds));
    }

    private DetailItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        super(bindingComponent, root, 0, (ImageView) mapBindings[3], (TextView) mapBindings[2], (TextView) mapBindings[1]);
        this.mDirtyFlags = -1L;
        this.root = (RelativeLayout) mapBindings[0];
        this.root.setTag((Object) null);
        this.titleTV.setTag((Object) null);
        this.subtitleTV.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * Variable id 53 goes to setSubtitle and 46 to setTitle, matching the ids each setter
     * notifies; other ids return false.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (53 == n) {
            this.setSubtitle((String) o);
        } else {
            if (46 != n) {
                return false;
            }
            this.setTitle((String) o);
        }
        return true;
    }

    /**
     * The value is kept in the inherited subtitle field, and executeBindings sends that field to
     * titleTV, so a string passed here ends up in titleTV.
     */
    @Override
    public void setTitle(@Nullable final String subtitle) {
        super.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Mirrors setTitle: the value is kept in the title field, which executeBindings sends to
     * subtitleTV.
     */
    @Override
    public void setSubtitle(@Nullable final String title) {
        super.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String title = super.title;
        final String subtitle = super.subtitle;
        // n covers setTitle or a full rebind, n2 covers setSubtitle or a full rebind. For example,
        // a lone setSubtitle call gives flags 0x1, so only subtitleTV is updated.
        final long n = mDirtyFlags & 0x6L;
        final long n2 = mDirtyFlags & 0x5L;
        if (n != 0x0L) {
            f_2.Y(this.titleTV, subtitle);
        }
        if (n2 != 0x0L) {
            f_2.Y(this.subtitleTV, title);
        }
    }
}
