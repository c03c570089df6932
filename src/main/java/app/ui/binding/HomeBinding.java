/*
 * Binding for a home layout with no variables: a RelativeLayout root in slot 0, a FrameLayout
 * content area in slot 1 and a BottomNavigationViewEx in slot 2, the last two found by id. The
 * constructor passes the navigation bar and content frame up to MainNavBinding in that order,
 * keeps the root itself and calls invalidateAll, which sets dirty bit 0x1. executeBindings only
 * clears that word.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

import com.google.android.material.bottomnavigation.BottomNavigationViewEx;

public class HomeBinding extends MainNavBinding  {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeContentL, 1);
        sViewsWithIds.put(R.id.bottomNavBar, 2);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public HomeBinding(i.l.e bindingComponent, View root) {
        // There are three slots and no includes; slot 0 is the root, which has no id entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HomeBinding(i.l.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BottomNavigationViewEx) bindings[2]
                , (FrameLayout) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and ignored, so setting a variable never marks this binding dirty.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
