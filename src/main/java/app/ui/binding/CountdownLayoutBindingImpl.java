/*
 * Concrete binding for the countdown layout. The public constructor walks the inflated view tree
 * once with ViewDataBinding.mapBindings, which returns a 14-slot array, and the private
 * constructor casts each slot into the parent's fields. Slot 0 is the root coordinator, slot 1 the
 * body layout hosting the included i_bundle layout, slot 2 that layout's binding, and slots 3 to
 * 13 the views with ids. Dirty bits guarded by the instance lock drive rebinding: 0x1 marks a
 * nested-binding change and 0x4 a full invalidation, and a bind pass only clears them and runs the
 * nested binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;
import co.syvitro.countdownview.CountdownView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CountdownLayoutBindingImpl extends CountdownLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Layout slot 1 holds one include of i_bundle whose binding lands in slot 2.
        sIncludes.setIncludes(1, new String[] {"i_bundle"}, new int[] {2}, new int[] {R.layout.i_bundle});
        // Maps each view id to the slot where mapBindings stores the view it finds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.headerL, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.titleTV, 8);
        sViewsWithIds.put(R.id.scrollV, 9);
        sViewsWithIds.put(R.id.cdv, 10);
        sViewsWithIds.put(R.id.nextInfoL, 11);
        sViewsWithIds.put(R.id.nextTitleTV, 12);
        sViewsWithIds.put(R.id.nextMessageTV, 13);
    }
    // views
    public final CoordinatorLayout coordinatorLayout;

    public CountdownLayoutBindingImpl(i.l.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CountdownLayoutBindingImpl(i.l.e bindingComponent, View root, Object[] bindings) {
        // One local field is watched: the nested bundle binding, known as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[3]
            , (FormBinding) bindings[2]
            , (CountdownView) bindings[10]
            , (CollapsingToolbarLayout) bindings[4]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[1]
            , (NestedScrollView) bindings[9]
            , (TextView) bindings[8]
            , (Toolbar) bindings[7]
            );
        // Registers the nested binding so its changes reach onFieldChange here.
        setContainedBinding(this.bundleBinding);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.bodyLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x4 before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested binding keeps its own flags, so it is invalidated separately before the
        // rebind is requested.
        bundleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bundleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 34 is the click listener; any other id returns false so the caller knows this binding
        // has no such variable. Storing it sets no dirty bit and requests no rebind.
        if (34 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBundleBinding((FormBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBundleBinding(FormBinding BundleBinding, int fieldId) {
        // Field id 0 stands for the whole nested binding; bit 0x1 is set and true returned so a
        // rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Flags are cleared without being read because no view of this layout is set here;
                // the only work is the nested binding's pending bindings.
                mDirtyFlags = 0;
        }
        executeBindingsOn(bundleBinding);
    }

    @Override
    public void setLifecycleOwner(i.r.n_2 lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        bundleBinding.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
