/*
 * Holds the views of the f_stores_hms layout (a map view, a text view and two included bindings)
 * and its two bindable variables, a click listener and a loading flag. The setters are abstract,
 * so a subclass applies the values to the views. Every inflate and bind overload ends in
 * ViewDataBinding with this layout's id, using the default component unless one is passed.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the f_stores_hms layout. informationL and toolbarL are included bindings, and the
 * loading flag and click listener are its variables.
 */
public abstract class FStoresHmsBinding extends ViewDataBinding {
    @NonNull
    public final LStoresBinding informationL;
    @NonNull
    public final android.widget.TextView informationTV;
    @NonNull
    public final com.huawei.hms.maps.MapView mapV;
    @NonNull
    public final LToolbarBinding toolbarL;
    @Bindable
    public View.OnClickListener mOnClickListener;
    @Bindable
    public boolean mLoading;
    /**
     * The view references are final and set only here, so they stay fixed for the binding's
     * lifetime; _localFieldCount goes straight to the base class.
     */
    public FStoresHmsBinding(Object _bindingComponent, View _root, int _localFieldCount, LStoresBinding informationL, android.widget.TextView informationTV, com.huawei.hms.maps.MapView mapV, LToolbarBinding toolbarL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.informationL = informationL;
        this.informationTV = informationTV;
        this.mapV = mapV;
        this.toolbarL = toolbarL;
    }
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    public abstract void setLoading(boolean Loading);
    public boolean getLoading() {
        return mLoading;
    }
    @NonNull
    public static FStoresHmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default binding component; the overload below does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FStoresHmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FStoresHmsBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_stores_hms, root, attachToRoot, component);
    }
    @NonNull
    public static FStoresHmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FStoresHmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root is attached nowhere and the
        // caller must add it to a view hierarchy.
        return ViewDataBinding.<FStoresHmsBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_stores_hms, null, false, component);
    }
    public static FStoresHmsBinding bind(@NonNull View view) {
        // Forwards with the default binding component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FStoresHmsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from f_stores_hms, or the cast fails.
        return (FStoresHmsBinding)bind(component, view, co.syvitro.android.wind.q.R.layout.f_stores_hms);
    }
}
