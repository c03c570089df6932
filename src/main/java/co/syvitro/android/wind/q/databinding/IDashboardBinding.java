/*
 * Declares the binding for the dashboard item layout. It exposes just two views, the DashboardTile
 * and the root ConstraintLayout, and declares no bindable variables. Its static inflate and bind
 * helpers resolve to the i_dashboard layout, with the shorter overloads supplying the default
 * component to the deprecated ones.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IDashboardBinding extends ViewDataBinding {

    /**
     * The tile is reached through this field; nothing in this binding pushes data into it.
     */
    @NonNull
    public final co.syvitro.android.wind.q.view.DashboardTile mainL;
    @NonNull
    public final carbon.widget.ConstraintLayout rootL;

    /**
     * The constructor only stores the two views it is handed, already cast, by the implementation.
     */
    public IDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , co.syvitro.android.wind.q.view.DashboardTile mainL
        , carbon.widget.ConstraintLayout rootL
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainL = mainL;
        this.rootL = rootL;
    }

    @NonNull
    public static IDashboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IDashboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates i_dashboard, and when attachToRoot is true, adds the result to root.
        return ViewDataBinding.<IDashboardBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.i_dashboard, root, attachToRoot, component);
    }
    @NonNull
    public static IDashboardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IDashboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the item is never attached here.
        return ViewDataBinding.<IDashboardBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.i_dashboard, null, false, component);
    }
    public static IDashboardBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IDashboardBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view already inflated from i_dashboard; the result is cast to this type.
        return (IDashboardBinding)bind(component, view, co.syvitro.android.wind.q.R.layout.i_dashboard);
    }
}
