/*
 * Declares the abstract binding for the speed-test terms layout. It keeps final references to the
 * layout's views and to two included bindings, a button layout and a toolbar. It exposes two
 * bindable properties whose setters subclasses implement. Its static inflate and bind factories
 * all resolve to layout f_speed_test_one_terms and cast the result to this type.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public abstract class FSpeedTestOneTermsBinding extends ViewDataBinding {
    @NonNull
    public final TextView infoTV;
    @NonNull
    public final LButtonBinding inputL;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView sameDeviceInfoIV;
    @NonNull
    public final TextView sameDeviceInfoTV;
    @NonNull
    public final RelativeLayout sameDeviceRL;
    @NonNull
    public final TextView sameDeviceTitleTV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView screenOnInfoIV;
    @NonNull
    public final TextView screenOnInfoTV;
    @NonNull
    public final RelativeLayout screenOnRL;
    @NonNull
    public final TextView screenOnTitleTV;
    @NonNull
    public final RadioButton termsOFF;
    @NonNull
    public final RadioButton termsON;
    @NonNull
    public final info.hoang8f.android.segmented.SegmentedGroup termsSegmentedWind;
    @NonNull
    public final TextView termsTV;
    /**
     * Backing values returned by getOnClickListener and getLoading. They are public and not final,
     * so subclass setters can write them directly.
     */
    @Bindable
    public android.view.View.OnClickListener mOnClickListener;
    @Bindable
    public boolean mLoading;
    @NonNull
    public final LToolbarBinding toolbarL;

    /**
     * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
     * fields. The views and included bindings are stored exactly as passed.
     */
    public FSpeedTestOneTermsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView infoTV
        , LButtonBinding inputL
        , androidx.appcompat.widget.AppCompatImageView sameDeviceInfoIV
        , TextView sameDeviceInfoTV
        , RelativeLayout sameDeviceRL
        , TextView sameDeviceTitleTV
        , androidx.appcompat.widget.AppCompatImageView screenOnInfoIV
        , TextView screenOnInfoTV
        , RelativeLayout screenOnRL
        , TextView screenOnTitleTV
        , RadioButton termsOFF
        , RadioButton termsON
        , info.hoang8f.android.segmented.SegmentedGroup termsSegmentedWind
        , TextView termsTV
        , LToolbarBinding toolbarL
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoTV = infoTV;
        this.inputL = inputL;
        this.sameDeviceInfoIV = sameDeviceInfoIV;
        this.sameDeviceInfoTV = sameDeviceInfoTV;
        this.sameDeviceRL = sameDeviceRL;
        this.sameDeviceTitleTV = sameDeviceTitleTV;
        this.screenOnInfoIV = screenOnInfoIV;
        this.screenOnInfoTV = screenOnInfoTV;
        this.screenOnRL = screenOnRL;
        this.screenOnTitleTV = screenOnTitleTV;
        this.termsOFF = termsOFF;
        this.termsON = termsON;
        this.termsSegmentedWind = termsSegmentedWind;
        this.termsTV = termsTV;
        this.toolbarL = toolbarL;
    }
    /**
     * Only declared here; the implementing subclass decides how a new listener reaches the views.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    public abstract void setLoading(boolean Loading);
    public boolean getLoading() {
        return mLoading;
    }
    /**
     * Uses the default binding component. The inflated layout is attached to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static FSpeedTestOneTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FSpeedTestOneTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FSpeedTestOneTermsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.f_speed_test_one_terms, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static FSpeedTestOneTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FSpeedTestOneTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FSpeedTestOneTermsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.f_speed_test_one_terms, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout, using the default binding component.
     */
    public static FSpeedTestOneTermsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FSpeedTestOneTermsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FSpeedTestOneTermsBinding)bind(component, view, R.layout.f_speed_test_one_terms);
    }
}
