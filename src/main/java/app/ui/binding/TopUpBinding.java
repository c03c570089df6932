/*
 * Binds the top-up screen layout. mapBindings fills seven slots: the CoordinatorLayout root at 0,
 * and the app bar, collapsing toolbar, header image, toolbar, tabs and pager at 1–6 by id. The
 * constructor hands these to TopUpLayoutBinding. No view depends on a variable, so the dirty flag
 * only tracks whether a pass is pending: invalidateAll sets it and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.syvitro.android.wind.common.model.WError;
import co.syvitro.android.wind.q.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class TopUpBinding extends TopUpLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerL, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.topupVP, 6);
    }

    /**
     * The -1 start is replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public TopUpBinding(@NonNull i.l.e bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TopUpBinding(i.l.e bindingComponent,
                         View root,
                         Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange has no case. Slot 0 becomes
        // rootLayout in the base class.
        super(bindingComponent,
                root,
                0,
                (CollapsingToolbarLayout) bindings[2],
                (ImageView) bindings[3],
                (AppBarLayout) bindings[1],
                (CoordinatorLayout) bindings[0],
                (TabLayout) bindings[5],
                (Toolbar) bindings[4],
                (ViewPager) bindings[6]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no views to update, so a pass only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value would do here, because executeBindings tests no bits.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 9 return false, so callers learn the variable does not belong to this
        // layout.
        boolean varSet = true;
        if (9 == variableId) {
            // accepted, but no view is bound to it
            WError error = (WError) variable;
        } else {
            varSet = false;
        }
        return varSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
