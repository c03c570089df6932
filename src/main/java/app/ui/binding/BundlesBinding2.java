/*
 * Binds a collapsing-header layout whose root is a CoordinatorLayout. The constructor locates the
 * root and seven id-mapped views through mapBindings and hands them to the CollapsingHeaderBinding
 * base. The only variable is a click listener, which this class only stores. executeBindings
 * writes nothing to views and just clears the dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.q.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class BundlesBinding2 extends CollapsingHeaderBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root, so
     * the ids take slots 1 to 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so every bit is set until the first executeBindings. Any nonzero value makes
     * hasPendingBindings report true.
     */
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.appbar_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.headerL, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.titleTV, 6);
        sViewsWithIds.put(R.id.bundlesRV, 7);
    }

    public BundlesBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven ids listed above. There are no included
        // layouts, so the includes argument is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private BundlesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the slot numbers in sViewsWithIds. Moving an id to another slot
        // there without changing the index here gives a ClassCastException or the wrong view.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (RecyclerView) bindings[7],
                (CollapsingToolbarLayout) bindings[2], (ImageView) bindings[4], (ConstraintLayout) bindings[3],
                (TextView) bindings[6], (Toolbar) bindings[5]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty and schedules a first rebind.
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Sets no dirty bit and requests no rebind, since no view in this class reads the
        // listener.
        this.clickListener = clickListener;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so executing only resets the flags, under the same lock that
            // hasPendingBindings and invalidateAll take.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the whole-layout flag. It replaces earlier bits rather than ORing into
            // them.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Variable id 34 is the click listener. Any other id returns false. A value that is not an
        // OnClickListener throws ClassCastException.
        if (34 == variableId) {
            this.clickListener = (View.OnClickListener) value;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
