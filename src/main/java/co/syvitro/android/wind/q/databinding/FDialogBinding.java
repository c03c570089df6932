/*
 * Declares the f_dialog views that a concrete binding supplies, two bindable variables, and the
 * inflate and bind entry points. The constructor only stores the views it is given. A subclass
 * must implement setLoading and setOnClickListener and keep mLoading and mOnClickListener current,
 * because the getters simply read those fields back. The inflate overloads without a component use
 * DataBindingUtil's default component and end in inflateInternal with R.layout.f_dialog.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the f_dialog layout: the header image and logo, the title, subtitle and user
 * info texts, and the no and yes buttons. The loading flag and one click listener are its
 * variables.
 */
public abstract class FDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ScrollView contentL;
    @NonNull
    public final android.widget.RelativeLayout footerL;
    @NonNull
    public final android.widget.RelativeLayout headerL;
    @NonNull
    public final android.widget.ImageView imageIV;
    @NonNull
    public final android.widget.ImageView logoIV;
    /**
     * The no and yes buttons come from an included button layout, so their inner views are reached
     * through these nested bindings.
     */
    @NonNull
    public final VTbbuttonBinding noB;
    @NonNull
    public final androidx.percentlayout.widget.PercentRelativeLayout percentRelativeLayout;
    @NonNull
    public final android.widget.TextView subTitleTV;
    @NonNull
    public final android.widget.TextView titleTV;
    @NonNull
    public final android.widget.TextView userInfoTV;
    @NonNull
    public final VTbbuttonBinding yesB;
    /**
     * The two variables are public fields written by the subclass setters; getLoading and
     * getOnClickListener return them unchanged.
     */
    @Bindable
    public boolean mLoading;
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
     */
    public FDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ScrollView contentL
        , android.widget.RelativeLayout footerL
        , android.widget.RelativeLayout headerL
        , android.widget.ImageView imageIV
        , android.widget.ImageView logoIV
        , VTbbuttonBinding noB
        , androidx.percentlayout.widget.PercentRelativeLayout percentRelativeLayout
        , android.widget.TextView subTitleTV
        , android.widget.TextView titleTV
        , android.widget.TextView userInfoTV
        , VTbbuttonBinding yesB
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentL = contentL;
        this.footerL = footerL;
        this.headerL = headerL;
        this.imageIV = imageIV;
        this.logoIV = logoIV;
        this.noB = noB;
        this.percentRelativeLayout = percentRelativeLayout;
        this.subTitleTV = subTitleTV;
        this.titleTV = titleTV;
        this.userInfoTV = userInfoTV;
        this.yesB = yesB;
    }

    public abstract void setLoading(boolean Loading);

    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static FDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies the layout parameters.
        return ViewDataBinding.<FDialogBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static FDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout_ attributes cannot be resolved against a
        // parent and are dropped.
        return ViewDataBinding.<FDialogBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_dialog, null, false, component);
    }
    public static FDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FDialogBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that was already inflated from f_dialog instead of inflating a new one.
        return (FDialogBinding)bind(component, view, co.syvitro.android.wind.q.R.layout.f_dialog);
    }
}
