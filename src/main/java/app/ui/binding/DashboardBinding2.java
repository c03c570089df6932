/*
 * Holds the two views of a dashboard tile layout, a DashboardTile and a ConstraintLayout
 * container, as an abstract ViewDataBinding with no variables of its own. The constructor stores
 * the views as given.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.q.view.DashboardTile;

public abstract class DashboardBinding2
        extends ViewDataBinding {
    @NonNull
    public final DashboardTile tile;

    @NonNull
    public final ConstraintLayout container;

    public DashboardBinding2(final Object bindingComponent, final View root, final int localFieldCount, final DashboardTile tile, final ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.tile = tile;
        this.container = container;
    }
}
