/*
 * Holds a dashboard status tile and its content layout for a binding subclass. It declares no
 * bound variables, so construction only sets up the base binding and stores the two views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.q.view.DashboardStatusTile;

public abstract class DashboardStatusTileBinding extends ViewDataBinding {

    public final DashboardStatusTile statusTile;
    public final ConstraintLayout content;

    public DashboardStatusTileBinding(Object bindingComponent, View root, int localFieldCount, DashboardStatusTile statusTile, ConstraintLayout content) {
        super(bindingComponent, root, localFieldCount);
        this.statusTile = statusTile;
        this.content = content;

    }

    public static final int DEFAULT_ID = 0;
}
