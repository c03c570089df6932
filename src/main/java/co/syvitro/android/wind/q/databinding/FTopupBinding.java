/*
 * Gives final fields for the seven views of the top-up layout and one bindable error value, whose
 * setter a subclass supplies. Instances come from inflate, which creates the views from f_topup,
 * or from bind, which wraps a view already inflated from it. Each overload without a component
 * passes DataBindingUtil's default component to the deprecated overload that takes one.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.common.model.WError;

/**
 * Base binding for the f_topup layout: a collapsing header with the tabs and the pager of the
 * top-up pages. No view depends on its one variable, error.
 */
public abstract class FTopupBinding extends ViewDataBinding {

    /**
     * Like every view field here, assigned once in the constructor and final afterwards.
     */
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.ImageView header;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout headerL;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootL;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager topupVP;
    /**
     * Null until setError stores a value; getError returns it as is.
     */
    @Bindable
    public WError mError;

    public FTopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , android.widget.ImageView header
        , com.google.android.material.appbar.AppBarLayout headerL
        , androidx.coordinatorlayout.widget.CoordinatorLayout rootL
        , com.google.android.material.tabs.TabLayout tabs
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.viewpager.widget.ViewPager topupVP
    ) {
        // The superclass takes the local field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsingToolbar = collapsingToolbar;
        this.header = header;
        this.headerL = headerL;
        this.rootL = rootL;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.topupVP = topupVP;
    }

    /**
     * getError only reads mError, so a value appears there only if the subclass setter stores it.
     */
    public abstract void setError(@Nullable WError Error);

    @Nullable
    public WError getError() {
        return mError;
    }

    @NonNull
    public static FTopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root may be null; with attachToRoot false it only supplies layout parameters and the
        // view is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FTopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FTopupBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_topup, root, attachToRoot, component);
    }
    @NonNull
    public static FTopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FTopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the result.
        return ViewDataBinding.<FTopupBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_topup, null, false, component);
    }
    /**
     * The view must have been inflated from f_topup, or the cast in the overload below fails.
     */
    public static FTopupBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FTopupBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FTopupBinding)bind(component, view, co.syvitro.android.wind.q.R.layout.f_topup);
    }
}
