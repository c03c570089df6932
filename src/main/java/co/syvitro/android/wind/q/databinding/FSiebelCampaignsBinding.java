/*
 * Holds typed references to the campaigns screen's views and one bindable click listener, and
 * offers static inflate and bind factories for layout f_siebel_campaigns. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with that layout id. The overloads without a component
 * pass DataBindingUtil's default component. The listener setter is abstract, so a subclass decides
 * which views receive the listener and when.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.q.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FSiebelCampaignsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView bundlesRV;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView header;
    @NonNull
    public final AppBarLayout headerL;
    @NonNull
    public final TextView termsTV;
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Read by getOnClickListener and written by the subclass setter.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding and sets how many observable fields
     * the subclass can track.
     */
    public FSiebelCampaignsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView bundlesRV,
        CollapsingToolbarLayout collapsingToolbar, ImageView header, AppBarLayout headerL, TextView termsTV,
        TextView titleTV, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bundlesRV = bundlesRV;
        this.collapsingToolbar = collapsingToolbar;
        this.header = header;
        this.headerL = headerL;
        this.termsTV = termsTV;
        this.titleTV = titleTV;
        this.toolbar = toolbar;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static FSiebelCampaignsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FSiebelCampaignsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated layout to root. The component-only overload below
        // passes a null root and false, since there is nothing to attach to.
        return ViewDataBinding.<FSiebelCampaignsBinding>inflateInternal(inflater, R.layout.f_siebel_campaigns, root, attachToRoot, component);
    }

    @NonNull
    public static FSiebelCampaignsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FSiebelCampaignsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FSiebelCampaignsBinding>inflateInternal(inflater, R.layout.f_siebel_campaigns, null, false, component);
    }

    /**
     * Binds a view already inflated from f_siebel_campaigns rather than inflating a new one.
     */
    public static FSiebelCampaignsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FSiebelCampaignsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FSiebelCampaignsBinding)bind(component, view, R.layout.f_siebel_campaigns);
    }
}
