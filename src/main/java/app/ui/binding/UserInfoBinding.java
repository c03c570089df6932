/*
 * Binds a click listener to the icon of a user-info tile. The layout maps to four slots: a
 * RelativeLayout root (0), an ImageView (1) and two text views found by id (2 and 3), passed to
 * SimpleTileBinding in the order 3, 1, 2. setVariable with id 34 stores the listener and sets
 * dirty bit 0x1, invalidateAll sets 0x2, and executeBindings sets the listener on icon when either
 * bit is present.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public class UserInfoBinding extends SimpleTileBinding  {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.usernameTV, 2);
        sViewsWithIds.put(R.id.msisdnTV, 3);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public UserInfoBinding(i.l.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private UserInfoBinding(i.l.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Example: setVariable(34, l) sets bit 0x1 and requests a rebind, and the next
            // executeBindings sees 0x1 and calls icon.setOnClickListener(l). Other ids return
            // false and change nothing.
            case 34 :
                this.mClickListener = (View.OnClickListener) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(34);
                super.requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            icon.setOnClickListener(clickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x2 lies inside the 0x3 mask, the first pass after construction sets the
                // listener even if none was given, passing whatever mClickListener holds.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
