/*
 * Holds the views of the f_speed_test_schedule layout, the included toolbar binding and two
 * bindable values, with the setters left to a subclass. The static inflate overloads inflate the
 * layout and the bind overloads attach to an existing view. All of them forward to the
 * ViewDataBinding helpers with this layout id, using the default component when none is passed.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the f_speed_test_schedule layout: the toolbar, an info text and the three
 * TestRunView rows of the scheduled days. No view depends on its variables.
 */
public abstract class FSpeedTestScheduleBinding extends ViewDataBinding {

    @NonNull
    public final co.syvitro.android.wind.q.view.TestRunView dayOneL;
    @NonNull
    public final co.syvitro.android.wind.q.view.TestRunView dayThreeL;
    @NonNull
    public final co.syvitro.android.wind.q.view.TestRunView dayTwoL;
    @NonNull
    public final android.widget.TextView infoTV;
    /**
     * An included layout, so it is kept as its own binding rather than as a view.
     */
    @NonNull
    public final LToolbarBinding toolbarL;
    /**
     * getLoading and getOnClickListener return these fields unchanged, and only a subclass setter
     * writes them.
     */
    @Bindable
    public boolean mLoading;
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Parameters come in name order, not layout order, so a subclass must pass each view to its
     * matching parameter. Note that dayThreeL comes before dayTwoL.
     */
    public FSpeedTestScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , co.syvitro.android.wind.q.view.TestRunView dayOneL
        , co.syvitro.android.wind.q.view.TestRunView dayThreeL
        , co.syvitro.android.wind.q.view.TestRunView dayTwoL
        , android.widget.TextView infoTV
        , LToolbarBinding toolbarL
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayOneL = dayOneL;
        this.dayThreeL = dayThreeL;
        this.dayTwoL = dayTwoL;
        this.infoTV = infoTV;
        this.toolbarL = toolbarL;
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
    public static FSpeedTestScheduleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FSpeedTestScheduleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view.
        return ViewDataBinding.<FSpeedTestScheduleBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_speed_test_schedule, root, attachToRoot, component);
    }
    @NonNull
    public static FSpeedTestScheduleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FSpeedTestScheduleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view gets no layout parameters from one, and the caller must
        // add the view to a hierarchy.
        return ViewDataBinding.<FSpeedTestScheduleBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_speed_test_schedule, null, false, component);
    }
    public static FSpeedTestScheduleBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FSpeedTestScheduleBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result of the generic bind is cast to this type.
        return (FSpeedTestScheduleBinding)bind(component, view, co.syvitro.android.wind.q.R.layout.f_speed_test_schedule);
    }
}
