/*
 * Declares the footer layout's binding. It holds the title TextView and the bindable title, and
 * leaves setTitle to the implementation. Its static inflate and bind entry points all resolve to
 * the i_bundles_group_details_footer layout. The shorter overloads fetch the default component and
 * forward to the deprecated ones that take a component explicitly.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IBundlesGroupDetailsFooterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleTV;
    /**
     * getTitle reads this value; the implementation's setTitle stores into it before requesting a
     * rebind.
     */
    @Bindable
    public String mTitle;

    public IBundlesGroupDetailsFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleTV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTV = titleTV;
    }
    /**
     * The implementation stores the value, marks its dirty bit and schedules a rebind of titleTV.
     */
    public abstract void setTitle(@Nullable java.lang.String Title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    @NonNull
    public static IBundlesGroupDetailsFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IBundlesGroupDetailsFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout, and when attachToRoot is true, adds the result to root.
        return ViewDataBinding.<IBundlesGroupDetailsFooterBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.i_bundles_group_details_footer, root, attachToRoot, component);
    }
    @NonNull
    public static IBundlesGroupDetailsFooterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IBundlesGroupDetailsFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is never attached and gets no layout parameters
        // from a parent.
        return ViewDataBinding.<IBundlesGroupDetailsFooterBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.i_bundles_group_details_footer, null, false, component);
    }
    public static IBundlesGroupDetailsFooterBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IBundlesGroupDetailsFooterBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds to a view already inflated from this layout. The cast assumes the binding found
        // for that layout is of this type.
        return (IBundlesGroupDetailsFooterBinding)bind(component, view, co.syvitro.android.wind.q.R.layout.i_bundles_group_details_footer);
    }
}
