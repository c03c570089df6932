/*
 * Binds a speed-test precondition screen: ten status flags, a network-technology string and one
 * click listener are pushed into a toolbar, eight included status items and a button. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits, turns each flag into an icon, a subtitle and a settings-button state,
 * writes only the items whose bits are set, then flushes every child binding. invalidateAll sets a
 * bit that every write block in executeBindings checks, so a full pass runs once after
 * construction and again after any later call to it.
 */
package co.syvitro.android.wind.q.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.syvitro.android.wind.q.R;

public class FSpeedTestDeviceCheckBindingImpl extends FSpeedTestDeviceCheckBinding {

    /**
     * Describes which parent slot contains which included layout; the size 15 matches the number
     * of slots passed to mapBindings in the constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 0 is the root RelativeLayout, whose only include is the toolbar, stored in bindings
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"l_toolbar"},
            new int[] {2},
            new int[] {R.layout.l_toolbar});
        // Slot 1 is the inner ConstraintLayout, which includes eight terms items in slots 3 to 10
        // and the save button in slot 11; each index here must agree with the cast applied to that
        // slot in the three-argument constructor.
        sIncludes.setIncludes(1, 
            new String[] {"l_terms_item", "l_terms_item", "l_terms_item", "l_terms_item", "l_terms_item", "l_terms_item", "l_terms_item", "l_terms_item", "l_button"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.l_terms_item, R.layout.l_terms_item, R.layout.l_terms_item, R.layout.l_terms_item, R.layout.l_terms_item, R.layout.l_terms_item, R.layout.l_terms_item, R.layout.l_terms_item, R.layout.l_button});
        // Plain views found by id take the three slots that follow the includes, 12 to 14, so the
        // array has no gaps up to index 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainL, 12);
        sViewsWithIds.put(R.id.titleTV, 13);
        sViewsWithIds.put(R.id.infoTV, 14);
    }
    /**
     * Bit layout: 0x1 to 0x200 mark a change in one of the ten child bindings, 0x400 to 0x80000
     * mark one changed variable each, 0x100000 means "rebind everything", and higher bits are set
     * only inside executeBindings to record which branch was picked. The starting value of -1 is
     * replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;

    /**
     * Inflated views are collected into a 15-slot array through the two static tables, and that
     * array is then passed to the other constructor.
     */
    public FSpeedTestDeviceCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FSpeedTestDeviceCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable local fields, which matches cases 0 to 9 in
        // onFieldChange; each argument is cast to the type that the static tables put in that
        // slot.
        super(bindingComponent, root, 10
            , (TextView) bindings[14]
            , (LTermsItemBinding) bindings[5]
            , (LTermsItemBinding) bindings[3]
            , (NestedScrollView) bindings[12]
            , (LTermsItemBinding) bindings[6]
            , (LTermsItemBinding) bindings[7]
            , (LTermsItemBinding) bindings[10]
            , (LTermsItemBinding) bindings[8]
            , (LTermsItemBinding) bindings[4]
            , (LButtonBinding) bindings[11]
            , (TextView) bindings[13]
            , (LToolbarBinding) bindings[2]
            , (LTermsItemBinding) bindings[9]
            );
        // Every included child is registered so that a change inside it is reported back through
        // onFieldChange.
        setContainedBinding(this.locationL);
        setContainedBinding(this.locationPermissionL);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The two layout containers are kept as fields; their tags are reset to null once mapping
        // has finished with them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.myLocationL);
        setContainedBinding(this.networkL);
        setContainedBinding(this.notificationsL);
        setContainedBinding(this.operatorL);
        setContainedBinding(this.phoneStatePermissionL);
        setContainedBinding(this.saveB);
        setContainedBinding(this.toolbarL);
        setContainedBinding(this.wifiL);
        // The root is tied to this binding, and only then is the first full rebind requested, when
        // every field above has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any single-variable bits that are pending,
                // which costs nothing because 0x100000 is part of every write mask that
                // executeBindings checks.
                mDirtyFlags = 0x100000L;
        }
        toolbarL.invalidateAll();
        locationPermissionL.invalidateAll();
        phoneStatePermissionL.invalidateAll();
        locationL.invalidateAll();
        myLocationL.invalidateAll();
        networkL.invalidateAll();
        operatorL.invalidateAll();
        wifiL.invalidateAll();
        notificationsL.invalidateAll();
        saveB.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarL.hasPendingBindings()) {
            return true;
        }
        if (locationPermissionL.hasPendingBindings()) {
            return true;
        }
        if (phoneStatePermissionL.hasPendingBindings()) {
            return true;
        }
        if (locationL.hasPendingBindings()) {
            return true;
        }
        if (myLocationL.hasPendingBindings()) {
            return true;
        }
        if (networkL.hasPendingBindings()) {
            return true;
        }
        if (operatorL.hasPendingBindings()) {
            return true;
        }
        if (wifiL.hasPendingBindings()) {
            return true;
        }
        if (notificationsL.hasPendingBindings()) {
            return true;
        }
        if (saveB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setNetwork((Boolean) variable);
        }
        else if (39 == variableId) {
            setMyLocation((Boolean) variable);
        }
        else if (69 == variableId) {
            setWifi((Boolean) variable);
        }
        else if (43 == variableId) {
            setNotifications((Boolean) variable);
        }
        else if (45 == variableId) {
            setOperator((Boolean) variable);
        }
        else if (35 == variableId) {
            setLocation((Boolean) variable);
        }
        else if (42 == variableId) {
            setNetworkTechnology((String) variable);
        }
        else if (44 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (36 == variableId) {
            setLocationPermission((Boolean) variable);
        }
        else if (47 == variableId) {
            setPhoneStatePermission((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNetwork(boolean Network) {
        this.mNetwork = Network;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setMyLocation(boolean MyLocation) {
        this.mMyLocation = MyLocation;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setWifi(boolean Wifi) {
        this.mWifi = Wifi;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setNotifications(boolean Notifications) {
        this.mNotifications = Notifications;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setOperator(boolean Operator) {
        this.mOperator = Operator;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setLocation(boolean Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setNetworkTechnology(@Nullable String NetworkTechnology) {
        this.mNetworkTechnology = NetworkTechnology;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setLocationPermission(boolean LocationPermission) {
        this.mLocationPermission = LocationPermission;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setPhoneStatePermission(boolean PhoneStatePermission) {
        this.mPhoneStatePermission = PhoneStatePermission;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarL.setLifecycleOwner(lifecycleOwner);
        locationPermissionL.setLifecycleOwner(lifecycleOwner);
        phoneStatePermissionL.setLifecycleOwner(lifecycleOwner);
        locationL.setLifecycleOwner(lifecycleOwner);
        myLocationL.setLifecycleOwner(lifecycleOwner);
        networkL.setLifecycleOwner(lifecycleOwner);
        operatorL.setLifecycleOwner(lifecycleOwner);
        wifiL.setLifecycleOwner(lifecycleOwner);
        notificationsL.setLifecycleOwner(lifecycleOwner);
        saveB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationsL((LTermsItemBinding) object, fieldId);
            case 1 :
                return onChangeNetworkL((LTermsItemBinding) object, fieldId);
            case 2 :
                return onChangePhoneStatePermissionL((LTermsItemBinding) object, fieldId);
            case 3 :
                return onChangeLocationL((LTermsItemBinding) object, fieldId);
            case 4 :
                return onChangeLocationPermissionL((LTermsItemBinding) object, fieldId);
            case 5 :
                return onChangeSaveB((LButtonBinding) object, fieldId);
            case 6 :
                return onChangeOperatorL((LTermsItemBinding) object, fieldId);
            case 7 :
                return onChangeToolbarL((LToolbarBinding) object, fieldId);
            case 8 :
                return onChangeMyLocationL((LTermsItemBinding) object, fieldId);
            case 9 :
                return onChangeWifiL((LTermsItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 (the whole child binding) counts; its bit 0x1 makes hasPendingBindings true
     * but is not tested by any write mask in executeBindings.
     */
    public final boolean onChangeNotificationsL(LTermsItemBinding NotificationsL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNetworkL(LTermsItemBinding NetworkL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhoneStatePermissionL(LTermsItemBinding PhoneStatePermissionL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLocationL(LTermsItemBinding LocationL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLocationPermissionL(LTermsItemBinding LocationPermissionL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSaveB(LButtonBinding SaveB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOperatorL(LTermsItemBinding OperatorL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other child handlers, using bit 0x80 for the toolbar.
     */
    private boolean onChangeToolbarL(LToolbarBinding ToolbarL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMyLocationL(LTermsItemBinding MyLocationL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWifiL(LTermsItemBinding WifiL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means that a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so that the whole pass sees one consistent set of values.
        boolean currentValueNetwork = mNetwork;
        boolean currentValueMyLocation = mMyLocation;
        boolean currentValueWifi = mWifi;
        boolean currentValueNotifications = mNotifications;
        boolean currentValueOperator = mOperator;
        boolean currentValueLocation = mLocation;
        String currentValueNetworkTechnology = mNetworkTechnology;
        View.OnClickListener currentValueOnClickListener = mOnClickListener;
        boolean currentValueLocationPermission = mLocationPermission;
        boolean currentValuePhoneStatePermission = mPhoneStatePermission;
        // The defaults stay unused when a group's bit is clear, because the matching write block
        // below checks the same mask and is skipped.
        boolean NetworkL_showSettings = false;
        Drawable NetworkL_icon = null;
        String MyLocationL_subtitle = null;
        Drawable MyLocationL_icon = null;
        String WifiL_subtitle = null;
        boolean WifiL_showSettings = false;
        Drawable WifiL_icon = null;
        String NotificationsL_subtitle = null;
        boolean NotificationsL_showSettings = false;
        Drawable NotificationsL_icon = null;
        String OperatorL_subtitle = null;
        Drawable OperatorL_icon = null;
        String LocationL_subtitle = null;
        boolean LocationL_showSettings = false;
        Drawable LocationL_icon = null;
        String LocationPermissionL_subtitle = null;
        boolean LocationPermissionL_showSettings = false;
        Drawable LocationPermissionL_icon = null;
        String PhoneStatePermissionL_subtitle = null;
        boolean PhoneStatePermissionL_showSettings = false;
        Drawable PhoneStatePermissionL_icon = null;
        String NetworkLFailed = null;
        String NetworkLInfo = null;

        // The network item has two masks: 0x110400 (full rebind, technology or network changed)
        // controls the subtitle, and 0x100400 controls the icon and settings state.
        if ((dirtyFlags & 0x110400L) != 0) {
            if ((dirtyFlags & 0x100400L) != 0) {
                dirtyFlags |= currentValueNetwork ? 0x4000000L : 0x2000000L;
            }
            // picks which formatted technology subtitle is built below
            if ((dirtyFlags & 0x110400L) != 0) {
                // Only the branch bit for the current network state is set, so the block at
                // 0x600000000000 formats just one of the two strings. For example, with network
                // false and only the technology changed, bit 0x200000000000 is set and only the
                // failed text is built.
                if (currentValueNetwork) {
                        dirtyFlags |= 0x400000000000L;
                } else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
            // A failed check shows the error icon and turns on the settings action; a passed check
            // shows the success icon and hides it.
            if ((dirtyFlags & 0x100400L) != 0) {
                NetworkL_showSettings = !currentValueNetwork;
                NetworkL_icon = AppCompatResources.getDrawable(getRoot().getContext(), currentValueNetwork ? R.drawable.ic_check_success : R.drawable.ic_check_error);
            }
        }
        // My-location follows the success/error pattern for icon and subtitle, but has no settings
        // state.
        if ((dirtyFlags & 0x100800L) != 0) {
            dirtyFlags |= currentValueMyLocation ? 0x1000001000000L : 0x800000800000L;
            MyLocationL_subtitle = ((currentValueMyLocation) ? (getRoot().getResources().getString(R.string.speed_test_precondition_location_my_info)) : (getRoot().getResources().getString(R.string.speed_test_precondition_location_my_failed)));
            MyLocationL_icon = AppCompatResources.getDrawable(getRoot().getContext(), currentValueMyLocation ? R.drawable.ic_check_success : R.drawable.ic_check_error);
        }
        // Worked case: setWifi(false) sets 0x1000, which matches 0x101000, so the wifi failed
        // subtitle, the error icon and showSettings true are computed here and written to wifiL by
        // the block with the same mask near the end.
        if ((dirtyFlags & 0x101000L) != 0) {
            dirtyFlags |= currentValueWifi ? 0x40400000L : 0x20200000L;
            WifiL_subtitle = ((currentValueWifi) ? (getRoot().getResources().getString(R.string.speed_test_precondition_wifi_info)) : (getRoot().getResources().getString(R.string.speed_test_precondition_wifi_failed)));
            WifiL_icon = AppCompatResources.getDrawable(getRoot().getContext(), currentValueWifi ? R.drawable.ic_check_success : R.drawable.ic_check_error);
            WifiL_showSettings = !currentValueWifi;
        }
        if ((dirtyFlags & 0x102000L) != 0) {
            dirtyFlags |= currentValueNotifications ? 0x44000000000L : 0x22000000000L;
            NotificationsL_icon = AppCompatResources.getDrawable(getRoot().getContext(), currentValueNotifications ? R.drawable.ic_check_success : R.drawable.ic_check_error);
            NotificationsL_subtitle = ((currentValueNotifications) ? (getRoot().getResources().getString(R.string.speed_test_precondition_notifications_info)) : (getRoot().getResources().getString(R.string.speed_test_precondition_notifications_failed)));
            NotificationsL_showSettings = !currentValueNotifications;
        }
        if ((dirtyFlags & 0x104000L) != 0) {
            dirtyFlags |= currentValueOperator ? 0x1010000000L : 0x808000000L;
            OperatorL_icon = AppCompatResources.getDrawable(getRoot().getContext(), currentValueOperator ? R.drawable.ic_check_success : R.drawable.ic_check_error);
            // Choosing the resource id first and calling getString once gives the same text as the
            // two-call ternary used by the other items.
            OperatorL_subtitle = getRoot().getResources().getString(currentValueOperator ? R.string.speed_test_precondition_mobile_operator_info : R.string.speed_test_precondition_mobile_operator_failed);
        }
        if ((dirtyFlags & 0x108000L) != 0) {
            dirtyFlags |= currentValueLocation ? 0x4000100000000L : 0x2000080000000L;
            LocationL_subtitle = ((currentValueLocation) ? (getRoot().getResources().getString(R.string.speed_test_precondition_location_info)) : (getRoot().getResources().getString(R.string.speed_test_precondition_location_failed)));
            LocationL_showSettings = !currentValueLocation;
            LocationL_icon = AppCompatResources.getDrawable(getRoot().getContext(), currentValueLocation ? R.drawable.ic_check_success : R.drawable.ic_check_error);
        }
        // Location permission reads bit 0x40000 together with the full-rebind bit.
        if ((dirtyFlags & 0x140000L) != 0) {
            dirtyFlags |= currentValueLocationPermission ? 0x10100000000000L : 0x8080000000000L;
            LocationPermissionL_showSettings = !currentValueLocationPermission;
            LocationPermissionL_icon = AppCompatResources.getDrawable(getRoot().getContext(), currentValueLocationPermission ? R.drawable.ic_check_success : R.drawable.ic_check_error);
            LocationPermissionL_subtitle = getRoot().getResources().getString(currentValueLocationPermission ? R.string.speed_test_precondition_location_permission_info : R.string.speed_test_precondition_location_permission_failed);
        }
        // Phone-state permission reads bit 0x80000 together with the full-rebind bit.
        if ((dirtyFlags & 0x180000L) != 0) {
            dirtyFlags |= currentValuePhoneStatePermission ? 0x10400000000L : 0x8200000000L;
            PhoneStatePermissionL_showSettings = !currentValuePhoneStatePermission;
            PhoneStatePermissionL_icon = AppCompatResources.getDrawable(getRoot().getContext(), currentValuePhoneStatePermission ? R.drawable.ic_check_success : R.drawable.ic_check_error);
            PhoneStatePermissionL_subtitle = getRoot().getResources().getString(currentValuePhoneStatePermission ? R.string.speed_test_precondition_phone_state_permission_info : R.string.speed_test_precondition_phone_state_permission_failed);
        }
        // Both format strings take the current technology string as their argument; if it is null,
        // String.format renders it as the text "null".
        if ((dirtyFlags & 0x600000000000L) != 0) {
            if ((dirtyFlags & 0x200000000000L) != 0) {
                NetworkLFailed = String.format(getRoot().getResources().getString(R.string.speed_test_precondition_technology_failed), currentValueNetworkTechnology);
            }
            if ((dirtyFlags & 0x400000000000L) != 0) {
                NetworkLInfo = String.format(getRoot().getResources().getString(R.string.speed_test_precondition_technology_info), currentValueNetworkTechnology);
            }
        }
        // The mask is saved once so that the choice here and the write to networkL further down
        // use the same test.
        long networkSubtitleFlags = dirtyFlags & 0x110400L;
        // When neither network nor technology is dirty, the subtitle stays null, and the write
        // below is skipped so the previous text remains.
        String NetworkL_subtitle = ((networkSubtitleFlags != 0) ? ((currentValueNetwork) ? (NetworkLInfo) : (NetworkLFailed)) : (null));

        // From here on, each block writes a group's values into its child binding, using the same
        // mask that computed them above.
        if ((dirtyFlags & 0x108000L) != 0) {
            this.locationL.setIcon(LocationL_icon);
            this.locationL.setShowSettings(LocationL_showSettings);
            this.locationL.setSubtitle(LocationL_subtitle);
        }
        // One listener is shared by six status items and the save button; my-location and operator
        // never receive it.
        if ((dirtyFlags & 0x120000L) != 0) {
            this.locationL.setOnClickListener(currentValueOnClickListener);
            this.locationPermissionL.setOnClickListener(currentValueOnClickListener);
            this.networkL.setOnClickListener(currentValueOnClickListener);
            this.notificationsL.setOnClickListener(currentValueOnClickListener);
            this.phoneStatePermissionL.setOnClickListener(currentValueOnClickListener);
            this.saveB.setOnClickListener(currentValueOnClickListener);
            this.wifiL.setOnClickListener(currentValueOnClickListener);
        }
        // Titles, tags and the button type depend on no variable, so they are written only on a
        // full rebind. Each clickable status item gets its own tag string next to the shared
        // listener.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.locationL.setTag("location");
            this.locationL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_location_title));
            this.locationPermissionL.setTag("locationPermission");
            this.locationPermissionL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_location_permission_title));
            this.myLocationL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_location_my_title));
            this.networkL.setTag("network");
            this.networkL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_technology_title_android));
            this.notificationsL.setTag("notifications");
            this.notificationsL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_notifications_title));
            this.operatorL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_mobile_operator_title));
            this.phoneStatePermissionL.setTag("phoneStatePermission");
            this.phoneStatePermissionL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_phone_state_permission_title));
            this.saveB.setType("orange");
            this.toolbarL.setTitle(getRoot().getResources().getString(R.string.speed_test_title));
            this.wifiL.setTag("wifi");
            this.wifiL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_wifi_title));
        }
        if ((dirtyFlags & 0x140000L) != 0) {
            this.locationPermissionL.setIcon(LocationPermissionL_icon);
            this.locationPermissionL.setShowSettings(LocationPermissionL_showSettings);
            this.locationPermissionL.setSubtitle(LocationPermissionL_subtitle);
        }
        if ((dirtyFlags & 0x100800L) != 0) {
            this.myLocationL.setIcon(MyLocationL_icon);
            this.myLocationL.setSubtitle(MyLocationL_subtitle);
        }
        // The network icon and settings state use the narrower 0x100400 mask, so a change to the
        // technology string alone leaves them unchanged.
        if ((dirtyFlags & 0x100400L) != 0) {
            this.networkL.setIcon(NetworkL_icon);
            this.networkL.setShowSettings(NetworkL_showSettings);
        }
        if (networkSubtitleFlags != 0) {
            this.networkL.setSubtitle(NetworkL_subtitle);
        }
        if ((dirtyFlags & 0x102000L) != 0) {
            this.notificationsL.setIcon(NotificationsL_icon);
            this.notificationsL.setShowSettings(NotificationsL_showSettings);
            this.notificationsL.setSubtitle(NotificationsL_subtitle);
        }
        if ((dirtyFlags & 0x104000L) != 0) {
            this.operatorL.setIcon(OperatorL_icon);
            this.operatorL.setSubtitle(OperatorL_subtitle);
        }
        if ((dirtyFlags & 0x180000L) != 0) {
            this.phoneStatePermissionL.setIcon(PhoneStatePermissionL_icon);
            this.phoneStatePermissionL.setShowSettings(PhoneStatePermissionL_showSettings);
            this.phoneStatePermissionL.setSubtitle(PhoneStatePermissionL_subtitle);
        }
        if ((dirtyFlags & 0x101000L) != 0) {
            this.wifiL.setIcon(WifiL_icon);
            this.wifiL.setShowSettings(WifiL_showSettings);
            this.wifiL.setSubtitle(WifiL_subtitle);
        }
        // Each child then applies the values just pushed into it during this same pass, instead of
        // waiting for its own scheduled rebind.
        executeBindingsOn(toolbarL);
        executeBindingsOn(locationPermissionL);
        executeBindingsOn(phoneStatePermissionL);
        executeBindingsOn(locationL);
        executeBindingsOn(myLocationL);
        executeBindingsOn(networkL);
        executeBindingsOn(operatorL);
        executeBindingsOn(wifiL);
        executeBindingsOn(notificationsL);
        executeBindingsOn(saveB);
    }
}
