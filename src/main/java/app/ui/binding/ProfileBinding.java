/*
 * Binding for a collapsing-toolbar profile layout: a CoordinatorLayout root and eight views found
 * by id (app bar, collapsing toolbar, header image, two text views, toolbar, tabs and view pager).
 * The nine mapped slots are passed to MainPagerBinding in the order its constructor takes them,
 * not in slot order. The only state is the dirty word, which invalidateAll sets to 0x2 and
 * executeBindings clears while updating no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.syvitro.android.wind.q.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class ProfileBinding extends MainPagerBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 come from these ids; slot 0 is the root, which has no id entry.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.usernameTV, 4);
        sViewsWithIds.put(R.id.msisdnTV, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
    }
    public long mDirtyFlags = -1L;

    public ProfileBinding(i.l.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ProfileBinding(i.l.e bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the coordinator in slot 0 is the fourth argument
        // and the username text view in slot 4 is second to last, so a layout change must keep
        // each cast and position paired.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (CollapsingToolbarLayout) bindings[2]
                , (ImageView) bindings[3]
                , (CoordinatorLayout) bindings[0]
                , (TextView) bindings[5]
                , (TabLayout) bindings[7]
                , (Toolbar) bindings[6]
                , (TextView) bindings[4]
                , (ViewPager) bindings[8]
        );
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 38 :
                // the title variable is accepted but not bound to any view
                String title = (String) variable;
                return true;
        }
        // Ids other than 38 return false.
        return false;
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
