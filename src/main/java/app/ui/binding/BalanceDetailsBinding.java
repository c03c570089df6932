/*
 * Binds a layout of a linear-layout root and six views found through the id table, but to no
 * variables. The constructor maps the views and hands them to the parent. executeBindings only
 * clears the dirty bits, so the binding never writes to these views itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import co.syvitro.android.wind.q.R;

public class BalanceDetailsBinding extends InfoBinding {

    /**
     * Slots 1 to 6 are found by id. The root in slot 0 is not listed, and its tag is cleared in
     * the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toTV, 1);
        sViewsWithIds.put(R.id.balanceL, 2);
        sViewsWithIds.put(R.id.balacneTV, 3);
        sViewsWithIds.put(R.id.expirTV, 4);
        sViewsWithIds.put(R.id.fupTV, 5);
        sViewsWithIds.put(R.id.detailsTV, 6);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public BalanceDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private BalanceDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because executeBindings writes nothing and only
                // hasPendingBindings needs to see that a pass is due.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 38 returns true, so the caller treats the variable as handled. A value that is not a
        // String throws ClassCastException, while null passes the cast.
        if (38 == variableId) {
            // accepted, but not bound by this layout
            String subtitle = (String) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
