/*
 * Declares the two view fields and the error variable for the f_status_page layout, plus static
 * inflate and bind factories that all resolve to that layout id through ViewDataBinding.
 * FStatusPageBindingImpl fills the fields and implements setError.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.common.model.WError;

public abstract class FStatusPageBinding extends ViewDataBinding {
    /**
     * Backing value for the error variable, of the WError model type; getError returns it as
     * stored.
     */
    @Bindable
    public WError mError;
    @NonNull
    public final android.widget.FrameLayout tabContentL;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView statusRV;
    /**
     * The parameter order is statusRV, then tabContentL; the subclass passes slot 1 and then slot
     * 0 to match.
     */
    public FStatusPageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView statusRV, android.widget.FrameLayout tabContentL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusRV = statusRV;
        this.tabContentL = tabContentL;
    }
    public abstract void setError(@Nullable WError Error);
    @Nullable
    public WError getError() {
        return mError;
    }
    @NonNull
    public static FStatusPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FStatusPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FStatusPageBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_status_page, root, attachToRoot, component);
    }
    @NonNull
    public static FStatusPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FStatusPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is inflated detached.
        return ViewDataBinding.<FStatusPageBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_status_page, null, false, component);
    }
    /**
     * Binds a view already inflated from f_status_page, using the default component.
     */
    public static FStatusPageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FStatusPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class; the cast assumes that id maps to this type.
        return (FStatusPageBinding)bind(component, view, co.syvitro.android.wind.q.R.layout.f_status_page);
    }
}
