/*
 * Holds the bundleTitleTV, bundleExpirTV and cv views of the i_status_details_bundles layout and
 * provides static inflate and bind entry points. It declares no bindable variables, so it serves
 * only as typed access to those views. Each overload ends in ViewDataBinding.inflateInternal or
 * bind with that layout id. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public abstract class IStatusDetailsBundlesBinding extends ViewDataBinding {

    @NonNull
    public final TextView bundleExpirTV;
    @NonNull
    public final TextView bundleTitleTV;
    @NonNull
    public final LinearLayout cv;

    /**
     * localFieldCount is the number of observable fields a subclass tracks. The view arguments are
     * stored as the final fields in the order given.
     */
    public IStatusDetailsBundlesBinding(Object bindingComponent, View root, int localFieldCount
        , TextView bundleExpirTV
        , TextView bundleTitleTV
        , LinearLayout cv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bundleExpirTV = bundleExpirTV;
        this.bundleTitleTV = bundleTitleTV;
        this.cv = cv;
    }
    @NonNull
    public static IStatusDetailsBundlesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the new tree is added to root; otherwise
        // root, if given, only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IStatusDetailsBundlesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (IStatusDetailsBundlesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i_status_details_bundles, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IStatusDetailsBundlesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IStatusDetailsBundlesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller is responsible for attaching the returned root.
        return (IStatusDetailsBundlesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i_status_details_bundles, null, false, bindingComponent);
    }
    public static IStatusDetailsBundlesBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IStatusDetailsBundlesBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Attaches to an existing view instead of inflating, so the tree must already exist.
        return (IStatusDetailsBundlesBinding)bind(bindingComponent, view, R.layout.i_status_details_bundles);
    }
}
