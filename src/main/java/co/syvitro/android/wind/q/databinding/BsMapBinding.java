/*
 * Declares the bound views and three bindable variables (a click listener, a loading flag and a
 * speed-test technology) for the bs_map layout, plus factory methods that inflate or bind that
 * layout. The setters are abstract and the getters return the m-fields as stored, so a concrete
 * subclass such as BsMapBindingImpl must write those fields in its setters for the getters to see
 * the values. Every factory ends in inflateInternal or bind with R.layout.bs_map and casts the
 * result to this type.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import co.syvitro.android.wind.q.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public abstract class BsMapBinding extends androidx.databinding.ViewDataBinding {
    /**
     * These three fields are written by the subclass setters; the getters below read them directly
     * without any lock.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;
    @Bindable
    public boolean mLoading;
    @Bindable
    public co.syvitro.android.wind.common.model.RetrieveSpeedsResponse.Technology mTechnology;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
     * already cast from the slot array that mapBindings builds.
     */
    public BsMapBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView downloadGradeTv, ImageView downloadIv, TextView downloadSpeedTv, TextView downloadTitleTv, ConstraintLayout mapBs, SegmentedGroup segmentedG, View sep, TextView uploadGradeTv, ImageView uploadIv, TextView uploadSpeedTv, TextView uploadTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadGradeTv = downloadGradeTv;
        this.downloadIv = downloadIv;
        this.downloadSpeedTv = downloadSpeedTv;
        this.downloadTitleTv = downloadTitleTv;
        this.mapBs = mapBs;
        this.segmentedG = segmentedG;
        this.sep = sep;
        this.uploadGradeTv = uploadGradeTv;
        this.uploadIv = uploadIv;
        this.uploadSpeedTv = uploadSpeedTv;
        this.uploadTitleTv = uploadTitleTv;
    }
    /**
     * Implementations are expected to store the value in mLoading so that getLoading returns it.
     */
    public abstract void setLoading(boolean Loading);
    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setTechnology(@Nullable co.syvitro.android.wind.common.model.RetrieveSpeedsResponse.Technology Technology);
    @Nullable
    public co.syvitro.android.wind.common.model.RetrieveSpeedsResponse.Technology getTechnology() {
        return mTechnology;
    }

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public final TextView downloadGradeTv;
    @NonNull
    public final ImageView downloadIv;
    @NonNull
    public final TextView downloadSpeedTv;
    @NonNull
    public final TextView downloadTitleTv;
    @NonNull
    public final ConstraintLayout mapBs;
    @NonNull
    public final SegmentedGroup segmentedG;
    @NonNull
    public final View sep;
    @NonNull
    public final TextView uploadGradeTv;
    @NonNull
    public final ImageView uploadIv;
    @NonNull
    public final TextView uploadSpeedTv;
    @NonNull
    public final TextView uploadTitleTv;

    @NonNull
    public static BsMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the four-argument overload accepts an
        // explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BsMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal inflates bs_map into root, or creates it standalone when attachToRoot is
        // false, and returns the binding for it, cast here to this type.
        return (BsMapBinding)inflateInternal(inflater, R.layout.bs_map, root, attachToRoot, component);
    }

    @NonNull
    public static BsMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BsMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent and attachToRoot false, the new root is not attached and gets no layout
        // params from a container.
        return (BsMapBinding)inflateInternal(inflater, R.layout.bs_map, null, false, component);
    }

    /**
     * Binds a view already inflated from bs_map instead of inflating a new one.
     */
    public static BsMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BsMapBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (BsMapBinding)bind(component, view, R.layout.bs_map);
    }
}
