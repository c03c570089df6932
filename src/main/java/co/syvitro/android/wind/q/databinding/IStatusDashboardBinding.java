/*
 * Holds the two views of the i_status_dashboard layout, a DashboardStatusTile and the carbon
 * ConstraintLayout at its root, and gives static inflate and bind entry points for that layout. It
 * has no bindable variables, so callers use it only to reach the views. Each overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, and uses the default component
 * when none is passed.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.DashboardStatusTile;

public abstract class IStatusDashboardBinding extends ViewDataBinding {

    @NonNull
    public final DashboardStatusTile mainL;
    @NonNull
    public final carbon.widget.ConstraintLayout rootL;

    public IStatusDashboardBinding(Object bindingComponent, View root, int localFieldCount
        , DashboardStatusTile mainL
        , carbon.widget.ConstraintLayout rootL
    ) {
        super(bindingComponent, root, localFieldCount);
        // Both views come from the subclass constructor, which casts them from the slots filled by
        // mapBindings. The fields are final and are set only here.
        this.mainL = mainL;
        this.rootL = rootL;
    }
    @NonNull
    public static IStatusDashboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the new tree is added to root; otherwise
        // root, if given, only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IStatusDashboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (IStatusDashboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i_status_dashboard, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IStatusDashboardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IStatusDashboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Behaves like the three-argument form with no parent and attachToRoot false.
        return (IStatusDashboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i_status_dashboard, null, false, bindingComponent);
    }
    public static IStatusDashboardBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IStatusDashboardBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (IStatusDashboardBinding)bind(bindingComponent, view, R.layout.i_status_dashboard);
    }
}
