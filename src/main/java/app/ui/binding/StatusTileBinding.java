/*
 * Binds a dashboard status tile layout that takes no variables. mapBindings finds the root
 * ConstraintLayout and the tile view, and a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.q.view.DashboardStatusTile;
import co.syvitro.opal.sdk.push.R;

public class StatusTileBinding extends DashboardStatusTileBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Puts the mainL view into slot 1; slot 0 is the root.
        viewsWithIds.put(R.id.mainL, 1);
    }

    public StatusTileBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, viewsWithIds));
    }

    private StatusTileBinding(DataBindingComponent component, View root, Object[] data) {
        // Passes zero observed local fields, the tile from slot 1 and the root layout from slot 0.
        super(component, root, 0, (DashboardStatusTile) data[1], (ConstraintLayout) data[0]);
        content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to push into views, so a rebind just clears the flag that invalidateAll
        // set.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit; one executeBindings pass clears it, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so this always returns false.
        return false;
    }
}
