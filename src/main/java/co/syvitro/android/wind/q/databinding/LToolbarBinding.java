/*
 * Declares the toolbar layout's binding: one view field fixed at construction and one bindable
 * string whose setter a subclass supplies. The static inflate overloads build the l_toolbar layout
 * through ViewDataBinding.inflateInternal, either attached to a given parent or detached. The bind
 * overloads wrap a view already inflated from that layout. Every non-deprecated overload delegates
 * with DataBindingUtil's default component.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the l_toolbar layout: the Toolbar root and the bindable title its text view
 * shows. Screens include it as toolbarL.
 */
public abstract class LToolbarBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Null until setTitle is called; getTitle returns the value last stored.
     */
    @Bindable
    public String mTitle;

    public LToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setTitle(@Nullable java.lang.String Title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    @NonNull
    public static LToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot has effect only when root is non-null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LToolbarBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.l_toolbar, root, attachToRoot, component);
    }
    @NonNull
    public static LToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached toolbar; the caller places getRoot() in its own hierarchy.
        return ViewDataBinding.<LToolbarBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.l_toolbar, null, false, component);
    }
    public static LToolbarBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LToolbarBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (LToolbarBinding)bind(component, view, co.syvitro.android.wind.q.R.layout.l_toolbar);
    }
}
