/*
 * Binds a speed-test screen whose root includes a toolbar layout (summaryRow) and holds three
 * TestRunView day views and an info text found by id. The only view work is setting summaryRow's
 * text from a string resource on a full rebind. A change inside summaryRow sets bit 0x1, and each
 * executeBindings then runs summaryRow's own bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach summaryRow.
 */
package app.ui.binding;

import android.view.View;

import co.syvitro.android.wind.q.R;

public class SpeedTestBinding extends TestRunViewsBinding {

    @SuppressWarnings("deprecation")
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are six entries; the root (entry 0) includes l_toolbar, whose binding fills entry
        // 1, and entries 2 to 5 come from the id table.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[]{"l_toolbar"}
                , new int[]{1}
                , new int[]{co.syvitro.android.wind.q.R.layout.l_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.infoTV, 2);
        sViewsWithIds.put(R.id.dayOneL, 3);
        sViewsWithIds.put(R.id.dayTwoL, 4);
        sViewsWithIds.put(R.id.dayThreeL, 5);
    }

    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Bits: 0x1 summaryRow changed, 0x8 full rebind.
     */
    public long dirtyFlags = -1L;

    public SpeedTestBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SpeedTestBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, summaryRow, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
                , (co.syvitro.android.wind.q.view.TestRunView) bindings[3]
                , (co.syvitro.android.wind.q.view.TestRunView) bindings[5]
                , (co.syvitro.android.wind.q.view.TestRunView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (ToolbarBinding) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.summaryRow);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x8 and invalidates summaryRow, so the next pass rewrites the title and rebinds
     * the toolbar.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        summaryRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (summaryRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Both ids return true. The value for id 24 is only unboxed, so a null throws
     * NullPointerException and nothing is stored; id 34 writes clickListener without setting a
     * dirty bit.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            ((java.lang.Boolean) variable).booleanValue();
        } else if (34 == variableId) {
            this.clickListener = (android.view.View.OnClickListener) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener without setting a bit or requesting a rebind, and executeBindings here
     * does not read it.
     */
    @Override
    public void setOnRunClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener OnRunClickListener) {
        this.clickListener = OnRunClickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSummaryRow((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets 0x1 and returns true; other ids return false, so no rebind is
     * requested.
     */
    private boolean onChangeSummaryRow(ToolbarBinding SummaryRow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        summaryRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs only on a full rebind; the title is read from the root view's resources at that
        // point.
        if ((dirtyFlags & 0x8L) != 0) {
            this.summaryRow.setText(getRoot().getResources().getString(R.string.speed_test_title));
        }
        // Always runs, so summaryRow applies the new text and any of its own pending changes in
        // this pass.
        executeBindingsOn(summaryRow);
    }

}
