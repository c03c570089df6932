/*
 * Declares the typed view fields and the placeholder variable for the f_status layout, and
 * supplies the static factories that create the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind ends in ViewDataBinding.bind on a
 * view that is already inflated. FStatusBindingImpl fills the fields and implements
 * setPlaceholder.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FStatusBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.ImageView header;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;
    @NonNull
    public final android.widget.TextView msisdnTV;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView usernameTV;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;
    /**
     * Backing value for the placeholder variable; setPlaceholder in the subclass writes it and
     * getPlaceholder reads it back.
     */
    @Bindable
    public String mPlaceholder;
    /**
     * Only stores the view references; _localFieldCount tells the base class how many observable
     * fields the subclass handles.
     */
    public FStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, android.widget.ImageView header, androidx.coordinatorlayout.widget.CoordinatorLayout mainContent, android.widget.TextView msisdnTV, com.google.android.material.tabs.TabLayout tabs, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView usernameTV, androidx.viewpager.widget.ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.header = header;
        this.mainContent = mainContent;
        this.msisdnTV = msisdnTV;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.usernameTV = usernameTV;
        this.viewpager = viewpager;
    }
    /**
     * Implemented by the subclass; the generic setVariable path also routes to it.
     */
    public abstract void setPlaceholder(@Nullable String Placeholder);
    @Nullable
    public String getPlaceholder() {
        return mPlaceholder;
    }
    @NonNull
    public static FStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Takes a caller-chosen component, inflates f_status and returns the binding created for
        // it.
        return ViewDataBinding.<FStatusBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_status, root, attachToRoot, component);
    }
    @NonNull
    public static FStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FStatusBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_status, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from f_status, using the default component.
     */
    public static FStatusBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from f_status; the layout id lets the base class pick the
        // matching binding class.
        return (FStatusBinding)bind(component, view, co.syvitro.android.wind.q.R.layout.f_status);
    }
}
