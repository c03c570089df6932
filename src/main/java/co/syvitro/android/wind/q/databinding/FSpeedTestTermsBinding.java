/*
 * Exposes the views of the speed test terms layout as final fields and holds its two bindable
 * variables, while the setters that react to a change are left abstract for a subclass to
 * implement. Instances come only from the static factories: inflate builds the view hierarchy from
 * the layout, and bind wraps a view that already exists. Each overload without a component passes
 * DataBindingUtil's default component to the deprecated overload that takes one. The getters only
 * read the fields, so they see whatever the subclass setters store there.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the f_speed_test_terms layout: the terms of the scheduled speed test, the
 * accept/decline choice, the four condition rows, and the toolbar and button includes. The loading
 * flag and one click listener are its variables.
 */
public abstract class FSpeedTestTermsBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the mapped views and never reassigned, since every
     * view field is final.
     */
    @NonNull
    public final android.widget.TextView infoTV;
    /**
     * inputL is a nested binding for an included button layout, not a view; reach the button's
     * views through its own fields.
     */
    @NonNull
    public final LButtonBinding inputL;
    /**
     * Fields that share a prefix (sameDevice, samePlace, sameTime, screenOn) make up one condition
     * row: its RelativeLayout, a title text, an info text and an icon.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView sameDeviceInfoIV;
    @NonNull
    public final android.widget.TextView sameDeviceInfoTV;
    @NonNull
    public final android.widget.RelativeLayout sameDeviceRL;
    @NonNull
    public final android.widget.TextView sameDeviceTitleTV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView samePlaceInfoIV;
    @NonNull
    public final android.widget.TextView samePlaceInfoTV;
    @NonNull
    public final android.widget.RelativeLayout samePlaceRL;
    @NonNull
    public final android.widget.TextView samePlaceTitleTV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView sameTimeInfoIV;
    @NonNull
    public final android.widget.TextView sameTimeInfoTV;
    @NonNull
    public final android.widget.RelativeLayout sameTimeRL;
    @NonNull
    public final android.widget.TextView sameTimeTitleTV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView screenOnInfoIV;
    @NonNull
    public final android.widget.TextView screenOnInfoTV;
    @NonNull
    public final android.widget.RelativeLayout screenOnRL;
    @NonNull
    public final android.widget.TextView screenOnTitleTV;
    /**
     * termsON and termsOFF sit inside termsSegmentedWind; no variable of this class holds which
     * one is checked, so that state lives only in the radio buttons.
     */
    @NonNull
    public final android.widget.RadioButton termsOFF;
    @NonNull
    public final android.widget.RadioButton termsON;
    @NonNull
    public final info.hoang8f.android.segmented.SegmentedGroup termsSegmentedWind;
    @NonNull
    public final android.widget.TextView termsTV;
    @NonNull
    public final LToolbarBinding toolbarL;
    /**
     * A primitive that defaults to false; getLoading returns it exactly as last stored.
     */
    @Bindable
    public boolean mLoading;
    /**
     * Null until setOnClickListener stores a listener, so getOnClickListener may return null.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;
    public FSpeedTestTermsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView infoTV
        , LButtonBinding inputL
        , androidx.appcompat.widget.AppCompatImageView sameDeviceInfoIV
        , android.widget.TextView sameDeviceInfoTV
        , android.widget.RelativeLayout sameDeviceRL
        , android.widget.TextView sameDeviceTitleTV
        , androidx.appcompat.widget.AppCompatImageView samePlaceInfoIV
        , android.widget.TextView samePlaceInfoTV
        , android.widget.RelativeLayout samePlaceRL
        , android.widget.TextView samePlaceTitleTV
        , androidx.appcompat.widget.AppCompatImageView sameTimeInfoIV
        , android.widget.TextView sameTimeInfoTV
        , android.widget.RelativeLayout sameTimeRL
        , android.widget.TextView sameTimeTitleTV
        , androidx.appcompat.widget.AppCompatImageView screenOnInfoIV
        , android.widget.TextView screenOnInfoTV
        , android.widget.RelativeLayout screenOnRL
        , android.widget.TextView screenOnTitleTV
        , android.widget.RadioButton termsOFF
        , android.widget.RadioButton termsON
        , info.hoang8f.android.segmented.SegmentedGroup termsSegmentedWind
        , android.widget.TextView termsTV
        , LToolbarBinding toolbarL
    ) {
        // The superclass receives the local field count first; the assignments after it only store
        // references, so their order among themselves does not matter.
        super(_bindingComponent, _root, _localFieldCount);
        this.infoTV = infoTV;
        this.inputL = inputL;
        this.sameDeviceInfoIV = sameDeviceInfoIV;
        this.sameDeviceInfoTV = sameDeviceInfoTV;
        this.sameDeviceRL = sameDeviceRL;
        this.sameDeviceTitleTV = sameDeviceTitleTV;
        this.samePlaceInfoIV = samePlaceInfoIV;
        this.samePlaceInfoTV = samePlaceInfoTV;
        this.samePlaceRL = samePlaceRL;
        this.samePlaceTitleTV = samePlaceTitleTV;
        this.sameTimeInfoIV = sameTimeInfoIV;
        this.sameTimeInfoTV = sameTimeInfoTV;
        this.sameTimeRL = sameTimeRL;
        this.sameTimeTitleTV = sameTimeTitleTV;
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
     * The subclass is expected to store the value in mLoading, because getLoading reads only that
     * field.
     */
    public abstract void setLoading(boolean Loading);

    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * root may be null; with attachToRoot false it only supplies layout parameters and the
     * inflated view is not added to it.
     */
    @NonNull
    public static FSpeedTestTermsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FSpeedTestTermsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the overload below, each naming the
        // f_speed_test_terms layout id for inflateInternal.
        return ViewDataBinding.<FSpeedTestTermsBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_speed_test_terms, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the layout root's parameters are not resolved against any
     * container.
     */
    @NonNull
    public static FSpeedTestTermsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FSpeedTestTermsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FSpeedTestTermsBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_speed_test_terms, null, false, component);
    }
    /**
     * The view must have been inflated from f_speed_test_terms, or the cast in the overload below
     * fails.
     */
    public static FSpeedTestTermsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FSpeedTestTermsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FSpeedTestTermsBinding)bind(component, view, co.syvitro.android.wind.q.R.layout.f_speed_test_terms);
    }
}
