/*
 * Declares the device-check screen's binding for layout f_speed_test_device_check. It holds typed
 * references to the layout's views and included layouts, ten bindable inputs with their getters
 * and abstract setters, and static inflate and bind factories. The inputs are the values the
 * layout can bind, and a subclass implements the setters and decides how each one reaches the
 * views. Factories without a component pass DataBindingUtil's default component, and all of them
 * end in ViewDataBinding's inflateInternal or bind with this layout id.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public abstract class FSpeedTestDeviceCheckBinding extends ViewDataBinding {
    @NonNull
    public final TextView infoTV;
    /**
     * Each LTermsItemBinding field is the binding of an included item layout, so that layout's own
     * views are reached through it rather than directly.
     */
    @NonNull
    public final LTermsItemBinding locationL;
    @NonNull
    public final LTermsItemBinding locationPermissionL;
    @NonNull
    public final NestedScrollView mainL;
    @NonNull
    public final LTermsItemBinding myLocationL;
    @NonNull
    public final LTermsItemBinding networkL;
    @NonNull
    public final LTermsItemBinding notificationsL;
    @NonNull
    public final LTermsItemBinding operatorL;
    @NonNull
    public final LTermsItemBinding phoneStatePermissionL;
    /**
     * The included button and toolbar bindings, reached the same way.
     */
    @NonNull
    public final LButtonBinding saveB;
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final LToolbarBinding toolbarL;
    @NonNull
    public final LTermsItemBinding wifiL;

    /**
     * The bindable fields below back the getters, which return false or null until a value is set.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;
    @Bindable
    public boolean mLocationPermission;
    @Bindable
    public boolean mPhoneStatePermission;
    @Bindable
    public boolean mLocation;
    @Bindable
    public boolean mMyLocation;
    @Bindable
    public boolean mNetwork;
    @Bindable
    public String mNetworkTechnology;
    @Bindable
    public boolean mOperator;
    @Bindable
    public boolean mWifi;
    @Bindable
    public boolean mNotifications;

    /**
     * Receives every view and included binding already resolved and only stores them;
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    public FSpeedTestDeviceCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView infoTV,
        LTermsItemBinding locationL, LTermsItemBinding locationPermissionL, NestedScrollView mainL,
        LTermsItemBinding myLocationL, LTermsItemBinding networkL, LTermsItemBinding notificationsL,
        LTermsItemBinding operatorL, LTermsItemBinding phoneStatePermissionL, LButtonBinding saveB, TextView titleTV,
        LToolbarBinding toolbarL, LTermsItemBinding wifiL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoTV = infoTV;
        this.locationL = locationL;
        this.locationPermissionL = locationPermissionL;
        this.mainL = mainL;
        this.myLocationL = myLocationL;
        this.networkL = networkL;
        this.notificationsL = notificationsL;
        this.operatorL = operatorL;
        this.phoneStatePermissionL = phoneStatePermissionL;
        this.saveB = saveB;
        this.titleTV = titleTV;
        this.toolbarL = toolbarL;
        this.wifiL = wifiL;
    }

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

    /**
     * The setters are abstract, so how a new value marks this binding for update is left to the
     * subclass.
     */
    public abstract void setLocationPermission(boolean LocationPermission);

    public abstract void setPhoneStatePermission(boolean PhoneStatePermission);

    public abstract void setLocation(boolean Location);

    public abstract void setMyLocation(boolean MyLocation);

    public abstract void setNetwork(boolean Network);

    /**
     * The only nullable input besides the listener; the other eight inputs are primitive booleans
     * defaulting to false.
     */
    public abstract void setNetworkTechnology(@Nullable String NetworkTechnology);

    public abstract void setOperator(boolean Operator);

    public abstract void setWifi(boolean Wifi);

    public abstract void setNotifications(boolean Notifications);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public boolean getLocationPermission() {
        return mLocationPermission;
    }

    public boolean getPhoneStatePermission() {
        return mPhoneStatePermission;
    }

    public boolean getLocation() {
        return mLocation;
    }

    public boolean getMyLocation() {
        return mMyLocation;
    }

    public boolean getNetwork() {
        return mNetwork;
    }

    @Nullable
    public String getNetworkTechnology() {
        return mNetworkTechnology;
    }

    public boolean getOperator() {
        return mOperator;
    }

    public boolean getWifi() {
        return mWifi;
    }

    public boolean getNotifications() {
        return mNotifications;
    }

    @NonNull
    public static FSpeedTestDeviceCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FSpeedTestDeviceCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<FSpeedTestDeviceCheckBinding>inflateInternal(inflater, R.layout.f_speed_test_device_check, root, attachToRoot, component);
    }

    @NonNull
    public static FSpeedTestDeviceCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FSpeedTestDeviceCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FSpeedTestDeviceCheckBinding>inflateInternal(inflater, R.layout.f_speed_test_device_check, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static FSpeedTestDeviceCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FSpeedTestDeviceCheckBinding bind(@NonNull View view, @Nullable Object component) {
        return (FSpeedTestDeviceCheckBinding)bind(component, view, R.layout.f_speed_test_device_check);
    }
}
