/*
 * Gives typed access to the views of the f_about layout: app bar, collapsing toolbar, toolbar,
 * scroll view, several image views, a version text view and ten rows that are themselves
 * LAboutBinding objects. It declares one bindable value, a View.OnClickListener, whose setter is
 * abstract; FAboutBindingImpl stores it and later passes it to the rows and the clickable images.
 * Every static inflate and bind method resolves to R.layout.f_about through ViewDataBinding and
 * returns the concrete binding cast to this type.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FAboutBinding extends ViewDataBinding {

    /**
     * Each LAboutBinding field is the binding of an included row layout, not a plain view; the
     * concrete subclass fills a row by calling that row's own title, icon and listener setters.
     */
    @NonNull
    public final LAboutBinding acknowledgements;

    @NonNull
    public final View anchorV;

    @NonNull
    public final LAboutBinding announcements;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ImageView circleCollapsedTarget;

    @NonNull
    public final CollapsingToolbarLayout collapsing;

    @NonNull
    public final LAboutBinding customerSupport;

    @NonNull
    public final ImageView fbIV;

    @NonNull
    public final ImageView headerIV;

    @NonNull
    public final ImageView logoIV;

    @NonNull
    public final LAboutBinding recharge;

    @NonNull
    public final LAboutBinding remainingBalance;

    @NonNull
    public final NestedScrollView scrollV;

    @NonNull
    public final RelativeLayout socialL;

    @NonNull
    public final LAboutBinding speedMap;

    @NonNull
    public final LAboutBinding speedTest;

    @NonNull
    public final LAboutBinding stores;

    @NonNull
    public final LAboutBinding terms;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView syvitroIV;

    @NonNull
    public final TextView versionTV;

    @NonNull
    public final LAboutBinding windApps;

    @NonNull
    public final ImageView ytIV;

    /**
     * The concrete setOnClickListener writes this and also sets a dirty bit; assigning the public
     * field directly sets no dirty bit, so no rebind is scheduled for it.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount is the number of observable slots the base class tracks; FAboutBindingImpl
     * passes 10, one per included row.
     */
    public FAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, LAboutBinding acknowledgements, View anchorV, LAboutBinding announcements, AppBarLayout appbar, ImageView circleCollapsedTarget, CollapsingToolbarLayout collapsing, LAboutBinding customerSupport, ImageView fbIV, ImageView headerIV, ImageView logoIV, LAboutBinding recharge, LAboutBinding remainingBalance, NestedScrollView scrollV, RelativeLayout socialL, LAboutBinding speedMap, LAboutBinding speedTest, LAboutBinding stores, LAboutBinding terms, Toolbar toolbar, ImageView syvitroIV, TextView versionTV, LAboutBinding windApps, ImageView ytIV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acknowledgements = acknowledgements;
        this.anchorV = anchorV;
        this.announcements = announcements;
        this.appbar = appbar;
        this.circleCollapsedTarget = circleCollapsedTarget;
        this.collapsing = collapsing;
        this.customerSupport = customerSupport;
        this.fbIV = fbIV;
        this.headerIV = headerIV;
        this.logoIV = logoIV;
        this.recharge = recharge;
        this.remainingBalance = remainingBalance;
        this.scrollV = scrollV;
        this.socialL = socialL;
        this.speedMap = speedMap;
        this.speedTest = speedTest;
        this.stores = stores;
        this.terms = terms;
        this.toolbar = toolbar;
        this.syvitroIV = syvitroIV;
        this.versionTV = versionTV;
        this.windApps = windApps;
        this.ytIV = ytIV;
    }

    /**
     * Implementations store the listener in mOnClickListener and request a rebind so it reaches
     * the views.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static FAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params and the caller must add
        // the root view itself.
        return ViewDataBinding.<FAboutBinding>inflateInternal(inflater, R.layout.f_about, root, attachToRoot, component);
    }

    @NonNull
    public static FAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root view is not attached and gets no parent layout params.
        return ViewDataBinding.<FAboutBinding>inflateInternal(inflater, R.layout.f_about, null, false, component);
    }

    public static FAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated f_about layout.
        return (FAboutBinding) ViewDataBinding.bind(component, view, R.layout.f_about);
    }
}
