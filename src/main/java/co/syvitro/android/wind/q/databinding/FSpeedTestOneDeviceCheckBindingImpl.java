/*
 * Turns the bindable values into icons, subtitles, settings flags and listeners on the included
 * rows, toolbar and button, redoing only what a dirty-flag bitmask marks as changed. Setters and
 * child-change callbacks OR bits into the mask and request a rebind. executeBindings snapshots and
 * clears the mask under the object's lock, computes each dirty group, pushes the results into the
 * children, then runs the children's own bindings. The bit layout is listed at the end of the
 * class.
 */
package co.syvitro.android.wind.q.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;

import co.syvitro.android.wind.q.R;

public class FSpeedTestOneDeviceCheckBindingImpl extends FSpeedTestOneDeviceCheckBinding  {

  /**
   * Slot 2 (l_toolbar) sits inside view 0; slots 3 to 7 (four l_terms_item rows, then l_button)
   * sit inside view 1. The size 11 matches the slot count given to mapBindings.
   */
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
            new String[] {"l_toolbar"},
            new int[] {2},
            new int[] {co.syvitro.android.wind.q.R.layout.l_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"l_terms_item", "l_terms_item", "l_terms_item", "l_terms_item", "l_button"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {co.syvitro.android.wind.q.R.layout.l_terms_item,
                co.syvitro.android.wind.q.R.layout.l_terms_item,
                co.syvitro.android.wind.q.R.layout.l_terms_item,
                co.syvitro.android.wind.q.R.layout.l_terms_item,
                co.syvitro.android.wind.q.R.layout.l_button});
    // Gives the plain views with ids slots 8 to 10, where the constructor reads mainL, titleTV and
    // infoTV.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(co.syvitro.android.wind.q.R.id.mainL, 8);
    sViewsWithIds.put(co.syvitro.android.wind.q.R.id.titleTV, 9);
    sViewsWithIds.put(co.syvitro.android.wind.q.R.id.infoTV, 10);
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout mboundView0;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  /**
   * mapBindings walks the inflated tree and fills an 11-entry array using the two static tables.
   */
  public FSpeedTestOneDeviceCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public FSpeedTestOneDeviceCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 is the number of observed child bindings. Slot order differs from field order:
    // phoneStatePermissionL is slot 3, networkL 4, operatorL 5 and wifiL 6.
    super(bindingComponent, root, 6
      , (android.widget.TextView) bindings[10]
      , (NestedScrollView) bindings[8]
      , (LTermsItemBinding) bindings[4]
      , (LTermsItemBinding) bindings[5]
      , (LTermsItemBinding) bindings[3]
      , (LButtonBinding) bindings[7]
      , (android.widget.TextView) bindings[9]
      , (LToolbarBinding) bindings[2]
      , (LTermsItemBinding) bindings[6]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Marking each child as contained routes a child's rebind request to this binding.
    setContainedBinding(this.networkL);
    setContainedBinding(this.operatorL);
    setContainedBinding(this.phoneStatePermissionL);
    setContainedBinding(this.saveB);
    setContainedBinding(this.toolbarL);
    setContainedBinding(this.wifiL);
    // Stores this binding on the root so that a later bind(view) finds it.
    setRootTag(root);
    // Runs last so the first pass sees every field assigned; it replaces the all-ones starting
    // mask with the single 0x1000 bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1000L;
    }
    toolbarL.invalidateAll();
    phoneStatePermissionL.invalidateAll();
    networkL.invalidateAll();
    operatorL.invalidateAll();
    wifiL.invalidateAll();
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
    if (phoneStatePermissionL.hasPendingBindings()) {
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
    if (saveB.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (41 == variableId) {
      setNetwork((boolean) variable);
    }
    else if (69 == variableId) {
      setWifi((boolean) variable);
    }
    else if (45 == variableId) {
      setOperator((boolean) variable);
    }
    else if (42 == variableId) {
      setNetworkTechnology((String) variable);
    }
    else if (44 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else if (47 == variableId) {
      setPhoneStatePermission((boolean) variable);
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
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public void setWifi(boolean Wifi) {
    this.mWifi = Wifi;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }

  @Override
  public void setOperator(boolean Operator) {
    this.mOperator = Operator;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  /**
   * A change to the technology alone sets 0x200, which is inside 0x1240 but not 0x1040. The next
   * pass therefore rebuilds the network subtitle but not its icon or settings flag.
   */
  @Override
  public void setNetworkTechnology(@Nullable String NetworkTechnology) {
    this.mNetworkTechnology = NetworkTechnology;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setPhoneStatePermission(boolean PhoneStatePermission) {
    this.mPhoneStatePermission = PhoneStatePermission;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarL.setLifecycleOwner(lifecycleOwner);
    this.phoneStatePermissionL.setLifecycleOwner(lifecycleOwner);
    this.networkL.setLifecycleOwner(lifecycleOwner);
    this.operatorL.setLifecycleOwner(lifecycleOwner);
    this.wifiL.setLifecycleOwner(lifecycleOwner);
    this.saveB.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNetworkL((LTermsItemBinding) object, fieldId);
      case 1 :
        return onChangePhoneStatePermissionL((LTermsItemBinding) object, fieldId);
      case 2 :
        return onChangeSaveB((LButtonBinding) object, fieldId);
      case 3 :
        return onChangeOperatorL((LTermsItemBinding) object, fieldId);
      case 4 :
        return onChangeToolbarL((LToolbarBinding) object, fieldId);
      case 5 :
        return onChangeWifiL((LTermsItemBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets this child's bit and returns true; any other field id returns false and
   * causes no work. The five handlers below follow the same pattern.
   */
  private boolean onChangeNetworkL(LTermsItemBinding NetworkL, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePhoneStatePermissionL(LTermsItemBinding PhoneStatePermissionL, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSaveB(LButtonBinding SaveB, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOperatorL(LTermsItemBinding OperatorL, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarL(LToolbarBinding ToolbarL, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeWifiL(LTermsItemBinding WifiL, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean network = mNetwork;
    boolean wifi = mWifi;
    boolean operator = mOperator;
    java.lang.String networkTechnology = mNetworkTechnology;
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    boolean phoneStatePermission = mPhoneStatePermission;
    boolean networkLShowSettings = false;
    Drawable networkLIcon = null;
    boolean wifiLShowSettings = false;
    java.lang.String wifiLSubtitle = null;
    Drawable wifiLIcon = null;
    java.lang.String operatorLSubtitle = null;
    Drawable operatorLIcon = null;
    boolean phoneStatePermissionLShowSettings = false;
    java.lang.String phoneStatePermissionLSubtitle = null;
    Drawable phoneStatePermissionLIcon = null;
    java.lang.String technologyFailedSubtitle = null;
    java.lang.String technologyInfoSubtitle = null;
    java.lang.String networkLSubtitle = null;

    // the network subtitle depends on both network and networkTechnology
    if ((dirtyFlags & 0x1240L) != 0) {
        if ((dirtyFlags & 0x1040L) != 0) {
            if (network) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
        }
        if (network) {
            dirtyFlags |= 0x10000000L;
        }
        else {
            dirtyFlags |= 0x8000000L;
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            networkLShowSettings = !network;
            networkLIcon = network ? AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_success) : AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_error);
        }
    }
    // Example: setWifi(false) sets 0x80, so this block picks the failed subtitle, the error icon
    // and showSettings true, which are applied to wifiL further down.
    if ((dirtyFlags & 0x1080L) != 0) {
        if (wifi) {
            dirtyFlags |= 0x104000L;
        }
        else {
            dirtyFlags |= 0x82000L;
        }
        wifiLSubtitle = wifi ? getRoot().getResources().getString(R.string.speed_test_precondition_wifi_info) : getRoot().getResources().getString(R.string.speed_test_precondition_wifi_failed);
        wifiLIcon = wifi ? AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_success) : AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_error);
        wifiLShowSettings = !wifi;
    }
    // operatorL gets only an icon and a subtitle; setShowSettings is never called on it.
    if ((dirtyFlags & 0x1100L) != 0) {
        if (operator) {
            dirtyFlags |= 0x1040000L;
        }
        else {
            dirtyFlags |= 0x820000L;
        }
        operatorLIcon = operator ? AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_success) : AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_error);
        operatorLSubtitle = operator ? getRoot().getResources().getString(R.string.speed_test_precondition_mobile_operator_info) : getRoot().getResources().getString(R.string.speed_test_precondition_mobile_operator_failed);
    }
    if ((dirtyFlags & 0x1800L) != 0) {
        if (phoneStatePermission) {
            dirtyFlags |= 0x4400000L;
        }
        else {
            dirtyFlags |= 0x2200000L;
        }
        phoneStatePermissionLShowSettings = !phoneStatePermission;
        phoneStatePermissionLIcon = AppCompatResources.getDrawable(getRoot().getContext(), !phoneStatePermission ? R.drawable.ic_check_error : R.drawable.ic_check_success);
        phoneStatePermissionLSubtitle = phoneStatePermission ? getRoot().getResources().getString(R.string.speed_test_precondition_phone_state_permission_info) : getRoot().getResources().getString(R.string.speed_test_precondition_phone_state_permission_failed);
    }
    // Only one routing bit is set per pass, so only the matching string is formatted; the other
    // stays null and is not selected below.
    if ((dirtyFlags & 0x18000000L) != 0) {
        if ((dirtyFlags & 0x8000000L) != 0) {
            technologyFailedSubtitle = java.lang.String.format(getRoot().getResources().getString(R.string.speed_test_precondition_technology_failed), networkTechnology);
        }
        if ((dirtyFlags & 0x10000000L) != 0) {
            technologyInfoSubtitle = java.lang.String.format(getRoot().getResources().getString(R.string.speed_test_precondition_technology_info), networkTechnology);
        }
    }
    if ((dirtyFlags & 0x1240L) != 0) {
        networkLSubtitle = network ? technologyInfoSubtitle : technologyFailedSubtitle;
    }
    // The apply steps reuse the compute masks, so a child only receives a value that was computed
    // in this pass rather than a default null or false.
    if ((dirtyFlags & 0x1040L) != 0) {
        this.networkL.setIcon(networkLIcon);
        this.networkL.setShowSettings(networkLShowSettings);
    }
    if ((dirtyFlags & 0x1400L) != 0) {
        this.networkL.setOnClickListener(onClickListener);
        this.phoneStatePermissionL.setOnClickListener(onClickListener);
        this.saveB.setOnClickListener(onClickListener);
        this.wifiL.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0x1240L) != 0) {
        this.networkL.setSubtitle(networkLSubtitle);
    }
    // The fixed titles, tags and button type are applied only on the full-invalidate bit. The
    // distinct tags "network", "phoneStatePermission" and "wifi" tell apart the rows that share
    // one listener.
    if ((dirtyFlags & 0x1000L) != 0) {
        this.networkL.setTag("network");
        this.networkL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_technology_title_android));
        this.operatorL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_mobile_operator_title));
        this.phoneStatePermissionL.setTag("phoneStatePermission");
        this.phoneStatePermissionL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_phone_state_permission_title));
        this.saveB.setType("orange");
        this.toolbarL.setTitle(getRoot().getResources().getString(R.string.speed_test_title));
        this.wifiL.setTag("wifi");
        this.wifiL.setTitle(getRoot().getResources().getString(R.string.speed_test_precondition_wifi_title));
    }
    if ((dirtyFlags & 0x1100L) != 0) {
        this.operatorL.setIcon(operatorLIcon);
        this.operatorL.setSubtitle(operatorLSubtitle);
    }
    if ((dirtyFlags & 0x1800L) != 0) {
        this.phoneStatePermissionL.setIcon(phoneStatePermissionLIcon);
        this.phoneStatePermissionL.setShowSettings(phoneStatePermissionLShowSettings);
        this.phoneStatePermissionL.setSubtitle(phoneStatePermissionLSubtitle);
    }
    if ((dirtyFlags & 0x1080L) != 0) {
        this.wifiL.setIcon(wifiLIcon);
        this.wifiL.setShowSettings(wifiLShowSettings);
        this.wifiL.setSubtitle(wifiLSubtitle);
    }
    // The children's bindings run here, so the values pushed above reach their views in this same
    // call.
    executeBindingsOn(toolbarL);
    executeBindingsOn(phoneStatePermissionL);
    executeBindingsOn(networkL);
    executeBindingsOn(operatorL);
    executeBindingsOn(wifiL);
    executeBindingsOn(saveB);
  }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): networkL
        flag 1 (0x2L): phoneStatePermissionL
        flag 2 (0x4L): saveB
        flag 3 (0x8L): operatorL
        flag 4 (0x10L): toolbarL
        flag 5 (0x20L): wifiL
        flag 6 (0x40L): network
        flag 7 (0x80L): wifi
        flag 8 (0x100L): operator
        flag 9 (0x200L): networkTechnology
        flag 10 (0x400L): onClickListener
        flag 11 (0x800L): phoneStatePermission
        flag 12 (0x1000L): null
    flag mapping end*/
}
