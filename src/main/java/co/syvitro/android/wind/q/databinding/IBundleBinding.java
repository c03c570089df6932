/*
 * Declares the bundle list item's view references and seven bindable values: text labels, two
 * flags and a click listener. Each value is stored in an m-field by an abstract setter and read by
 * a plain getter. Static factories inflate or bind the i_bundle layout, and the overloads without
 * a component use DataBindingUtil's default. How the values reach the views is left to the
 * implementing subclass.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.LinearLayout;

import co.syvitro.android.wind.q.R;

public abstract class IBundleBinding extends ViewDataBinding {
    @Bindable
    public String mTitle;
    @Bindable
    public String mRowTitle;
    @Bindable
    public String mDuration;
    @Bindable
    public String mDurationDetails;
    /**
     * Booleans default to false, so an item counts as neither active nor disabled until a setter
     * runs.
     */
    @Bindable
    public boolean mIsActive;
    @Bindable
    public boolean mIsDisabled;
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Two distinct LinearLayout types arrive here. onlineL and rootL are the carbon widget class
     * imported above, while optionsLL and rowsContainer are the platform android.widget class.
     */
    public IBundleBinding(Object _bindingComponent, View _root, int _localFieldCount, LButtonBundlesBinding buttonL, TextView durationDetailsTV, TextView durationTV, ImageView favIV, ImageView infoIV, LinearLayout onlineL, android.widget.LinearLayout optionsLL, LinearLayout rootL, android.widget.LinearLayout rowsContainer, TextView titleTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonL = buttonL;
        this.durationDetailsTV = durationDetailsTV;
        this.durationTV = durationTV;
        this.favIV = favIV;
        this.infoIV = infoIV;
        this.onlineL = onlineL;
        this.optionsLL = optionsLL;
        this.rootL = rootL;
        this.rowsContainer = rowsContainer;
        this.titleTV = titleTV;
    }

    /**
     * The getters only return the stored field and read nothing back from the views.
     */
    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setRowTitle(@Nullable String RowTitle);

    @Nullable
    public String getRowTitle() {
        return mRowTitle;
    }

    public abstract void setDuration(@Nullable String Duration);

    @Nullable
    public String getDuration() {
        return mDuration;
    }

    public abstract void setDurationDetails(@Nullable String DurationDetails);

    @Nullable
    public String getDurationDetails() {
        return mDurationDetails;
    }

    public abstract void setIsActive(boolean IsActive);

    public boolean getIsActive() {
        return mIsActive;
    }

    public abstract void setIsDisabled(boolean IsDisabled);

    public boolean getIsDisabled() {
        return mIsDisabled;
    }

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * buttonL is the nested binding of an included button layout rather than a view.
     */
    @NonNull
    public final LButtonBundlesBinding buttonL;
    @NonNull
    public final TextView durationDetailsTV;
    @NonNull
    public final TextView durationTV;
    @NonNull
    public final ImageView favIV;
    @NonNull
    public final ImageView infoIV;
    @NonNull
    public final LinearLayout onlineL;
    @NonNull
    public final android.widget.LinearLayout optionsLL;
    @NonNull
    public final LinearLayout rootL;
    @NonNull
    public final android.widget.LinearLayout rowsContainer;
    @NonNull
    public final TextView titleTV;

    @NonNull
    public static IBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            boolean attachToContainer) {
        return inflate(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            boolean attachToContainer, @Nullable Object component) {
        // The component argument goes straight to inflateInternal; the overloads without that
        // argument always pass DataBindingUtil's default.
        return (IBundleBinding)ViewDataBinding.<IBundleBinding>inflateInternal(inflater, R.layout.i_bundle, container, attachToContainer, component);
    }

    @NonNull
    public static IBundleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller attaches the returned root.
        return (IBundleBinding)ViewDataBinding.<IBundleBinding>inflateInternal(inflater, R.layout.i_bundle, null, false, component);
    }

    public static IBundleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IBundleBinding bind(@NonNull View view, @Nullable Object component) {
        // Meant for a view that is the root of an i_bundle inflation.
        return (IBundleBinding)bind(component, view, R.layout.i_bundle);
    }
}
