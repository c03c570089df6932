/*
 * Drives a speed-test preconditions screen made of seven check-item bindings, an action button and
 * a toolbar, from seven booleans, a hint string and a click listener. Each boolean selects, for
 * one item, a success or error icon and an info or failed text, and for five of the items it also
 * sets a failed state that is the boolean's inverse. The hint is formatted into the network item's
 * text. Setters record one bit each in dirtyFlags and request a rebind. executeBindings clears the
 * bits, recomputes and applies only the items whose inputs changed, and then runs every child
 * binding. The full-rebind bit additionally applies fixed titles and color names.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.syvitro.android.wind.q.R;

public class SpeedTestPreconditionsBinding extends SettingsBinding2 {

  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  public static final SparseIntArray VIEWS_BY_ID;
  public final RelativeLayout rootLayout;
  public final ConstraintLayout contentLayout;
  /**
   * Bits 1 to 256 mark a change reported by child field 0 to 8. The inputs use 512 expanded, 1024
   * checked, 2048 editable, 4096 focused, 8192 visible, 16384 hint, 32768 click listener, 65536
   * enabled and 131072 required, and 262144 is the full rebind. Higher bits are set only inside
   * executeBindings, to record which branch a value took.
   */
  public long dirtyFlags;

  static {
    // Fourteen slots in all. The root (include index 0) pulls in the toolbar at slot 2. The
    // content layout (index 1) pulls in seven l_terms_item bindings at slots 3 to 9 and one
    // l_button binding at slot 10.
    INCLUDES = new ViewDataBinding.IncludedLayouts(14);
    INCLUDES.setIncludes(
        0,
        new String[] { "l_toolbar" },
        new int[] { 2 },
        new int[] { R.layout.l_toolbar });
    INCLUDES.setIncludes(
        1,
        new String[] {
            "l_terms_item", "l_terms_item", "l_terms_item", "l_terms_item",
            "l_terms_item", "l_terms_item", "l_terms_item", "l_button"
        },
        new int[] { 3, 4, 5, 6, 7, 8, 9, 10 },
        new int[] {
            R.layout.l_terms_item, R.layout.l_terms_item, R.layout.l_terms_item,
            R.layout.l_terms_item, R.layout.l_terms_item, R.layout.l_terms_item,
            R.layout.l_terms_item, R.layout.l_button
        });
    // Views reached only by id fill slots 11 to 13.
    VIEWS_BY_ID = new SparseIntArray();
    VIEWS_BY_ID.put(co.syvitro.opal.sdk.push.R.id.mainL, 11);
    VIEWS_BY_ID.put(R.id.titleTV, 12);
    VIEWS_BY_ID.put(R.id.infoTV, 13);
  }

  public SpeedTestPreconditionsBinding(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 14, INCLUDES, VIEWS_BY_ID));
  }

  private SpeedTestPreconditionsBinding(DataBindingComponent component, View view, Object[] os) {
    // The 9 is the count of observed child fields, matching indices 0 to 8 in onFieldChange.
    super(component, view, 9, (TextView) os[13], (ActionItemBinding) os[5], (ActionItemBinding) os[3],
        (NestedScrollView) os[11], (ActionItemBinding) os[6], (ActionItemBinding) os[7],
        (ActionItemBinding) os[8], (ActionItemBinding) os[4], (ButtonLayoutBinding) os[10],
        (TextView) os[12], (ToolbarBinding) os[2], (ActionItemBinding) os[9]);
    // Replaced by invalidateAll at the end of the constructor.
    dirtyFlags = -1L;
    setContainedBinding(locationItem);
    setContainedBinding(locationPermissionItem);
    rootLayout = (RelativeLayout) os[0];
    // Clears the lookup tag on the root and content layouts; slots 0 and 1 hold them.
    rootLayout.setTag(null);
    contentLayout = (ConstraintLayout) os[1];
    contentLayout.setTag(null);
    setContainedBinding(myLocationItem);
    setContainedBinding(networkItem);
    setContainedBinding(mobileOperatorItem);
    setContainedBinding(phoneStatePermissionItem);
    setContainedBinding(actionButton);
    setContainedBinding(toolbar);
    setContainedBinding(wifiItem);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirty;
    synchronized (this) {
      // Taken and cleared atomically, so a setter that runs during this pass marks a new bit for
      // the next one.
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }
    boolean expanded = this.expanded;
    boolean checked = this.checked;
    boolean editable = this.editable;
    boolean focused = this.focused;
    boolean visible = this.visible;
    String hint = this.hint;
    View.OnClickListener clickListener = this.clickListener;
    boolean enabled = this.enabled;
    boolean required = this.required;

    // network item, driven by "expanded"
    boolean networkFailed;
    Drawable networkIcon;
    // 0x44200 covers expanded 512, hint 16384 and full rebind 262144, because a hint change alone
    // must still record which network-text branch applies. Icon and state need only 0x40200.
    // Example: after just setHint, dirty is 0x4000, so the branch bit for the current expanded
    // value is set. The icon stays null and is never applied, because the 0x40200 check at the
    // apply step fails.
    if ((dirty & 0x44200L) != 0L) {
      if ((dirty & 0x40200L) != 0L) {
        dirty |= expanded ? 16777216L : 8388608L;
      }
      if ((dirty & 0x44200L) != 0L) {
        if (expanded) {
          // Bit 0x10000000000 selects the info text and 0x8000000000 the failed text in the
          // formatting step further down.
          dirty |= 0x10000000000L;
        } else {
          dirty |= 0x8000000000L;
        }
      }
      if ((dirty & 0x40200L) != 0L) {
        // Example: expanded true gives the success icon with networkFailed false, and false gives
        // the error icon with networkFailed true.
        networkFailed = !expanded;
        if (expanded) {
          // AppCompatResources loads the drawable through the root view's context.
          networkIcon = AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_success);
        } else {
          networkIcon = AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_error);
        }
      } else {
        networkIcon = null;
        networkFailed = false;
      }
    } else {
      networkIcon = null;
      networkFailed = false;
    }

    // my location item, driven by "checked"
    long checkedDirty = dirty & 0x40400L;
    Drawable myLocationIcon;
    String myLocationText;
    if (checkedDirty != 0L) {
      if (checkedDirty != 0L) {
        if (checked) {
          dirty |= 0x400000L;
          dirty |= 4398046511104L;
        } else {
          dirty |= 0x200000L;
          dirty |= 2199023255552L;
        }
      }
      if (checked) {
        myLocationText = getRoot().getResources().getString(R.string.speed_test_precondition_location_my_info);
      } else {
        myLocationText = getRoot().getResources().getString(R.string.speed_test_precondition_location_my_failed);
      }
      Context context;
      int iconId;
      if (checked) {
        context = getRoot().getContext();
        iconId = R.drawable.ic_check_success;
      } else {
        context = getRoot().getContext();
        iconId = R.drawable.ic_check_error;
      }
      myLocationIcon = AppCompatResources.getDrawable(context, iconId);
    } else {
      myLocationIcon = null;
      myLocationText = null;
    }

    // wifi item, driven by "editable"
    long editableDirty = dirty & 0x40800L;
    String wifiText;
    boolean wifiFailed;
    Drawable wifiIcon;
    if (editableDirty != 0L) {
      if (editableDirty != 0L) {
        if (editable) {
          dirty |= 0x100000L;
          dirty |= 268435456L;
        } else {
          dirty |= 0x80000L;
          dirty |= 134217728L;
        }
      }
      if (editable) {
        wifiText = getRoot().getResources().getString(R.string.speed_test_precondition_wifi_info);
      } else {
        wifiText = getRoot().getResources().getString(R.string.speed_test_precondition_wifi_failed);
      }
      wifiIcon = AppCompatResources.getDrawable(getRoot().getContext(),
          editable ? R.drawable.ic_check_success : R.drawable.ic_check_error);
      wifiFailed = !editable;
    } else {
      wifiIcon = null;
      wifiText = null;
      wifiFailed = false;
    }

    // mobile operator item, driven by "focused"
    long focusedDirty = dirty & 0x41000L;
    String mobileOperatorText;
    Drawable mobileOperatorIcon;
    if (focusedDirty != 0L) {
      if (focusedDirty != 0L) {
        if (focused) {
          dirty |= 0x4000000L;
          dirty |= 17179869184L;
        } else {
          dirty |= 0x2000000L;
          dirty |= 8589934592L;
        }
      }
      Context context;
      int iconId;
      if (focused) {
        context = getRoot().getContext();
        iconId = R.drawable.ic_check_success;
      } else {
        context = getRoot().getContext();
        iconId = R.drawable.ic_check_error;
      }
      mobileOperatorIcon = AppCompatResources.getDrawable(context, iconId);
      mobileOperatorText = getRoot().getResources()
          .getString(focused ? R.string.speed_test_precondition_mobile_operator_info
              : R.string.speed_test_precondition_mobile_operator_failed);
    } else {
      mobileOperatorText = null;
      mobileOperatorIcon = null;
    }

    // location item, driven by "visible"
    long visibleDirty = dirty & 0x42000L;
    boolean locationFailed;
    Drawable locationIcon;
    String locationText;
    if (visibleDirty != 0L) {
      if (visibleDirty != 0L) {
        if (visible) {
          dirty |= 0x40000000L;
          dirty |= 17592186044416L;
        } else {
          dirty |= 0x20000000L;
          dirty |= 8796093022208L;
        }
      }
      Resources resources;
      int textId;
      if (visible) {
        resources = getRoot().getResources();
        textId = R.string.speed_test_precondition_location_info;
      } else {
        resources = getRoot().getResources();
        textId = R.string.speed_test_precondition_location_failed;
      }
      locationText = resources.getString(textId);
      locationFailed = !visible;
      if (visible) {
        locationIcon = AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_success);
      } else {
        locationIcon = AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_error);
      }
    } else {
      locationIcon = null;
      locationText = null;
      locationFailed = false;
    }

    // location permission item, driven by "enabled"
    long enabledDirty = dirty & 0x50000L;
    String locationPermissionText;
    Drawable locationPermissionIcon;
    boolean locationPermissionFailed;
    if (enabledDirty != 0L) {
      if (enabledDirty != 0L) {
        if (enabled) {
          dirty |= 0x4000000000L;
          dirty |= 70368744177664L;
        } else {
          dirty |= 0x2000000000L;
          dirty |= 35184372088832L;
        }
      }
      locationPermissionFailed = !enabled;
      if (enabled) {
        locationPermissionIcon = AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_success);
      } else {
        locationPermissionIcon = AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_check_error);
      }
      locationPermissionText = getRoot().getResources()
          .getString(enabled ? R.string.speed_test_precondition_location_permission_info
              : R.string.speed_test_precondition_location_permission_failed);
    } else {
      locationPermissionText = null;
      locationPermissionIcon = null;
      locationPermissionFailed = false;
    }

    // phone state permission item, driven by "required"
    long requiredDirty = dirty & 0x60000L;
    String phoneStateText;
    boolean phoneStateFailed;
    Drawable phoneStateIcon;
    if (requiredDirty != 0L) {
      if (requiredDirty != 0L) {
        if (required) {
          dirty |= 0x100000000L;
          dirty |= 68719476736L;
        } else {
          dirty |= 0x80000000L;
          dirty |= 34359738368L;
        }
      }
      phoneStateFailed = !required;
      Context context;
      int iconId;
      if (required) {
        context = getRoot().getContext();
        iconId = R.drawable.ic_check_success;
      } else {
        context = getRoot().getContext();
        iconId = R.drawable.ic_check_error;
      }
      phoneStateIcon = AppCompatResources.getDrawable(context, iconId);
      phoneStateText = getRoot().getResources()
          .getString(required ? R.string.speed_test_precondition_phone_state_permission_info
              : R.string.speed_test_precondition_phone_state_permission_failed);
    } else {
      phoneStateIcon = null;
      phoneStateText = null;
      phoneStateFailed = false;
    }

    // network item text, formatted with the technology in "hint"
    String technologyFailedText;
    String technologyInfoText;
    // Only the string whose branch bit was set above is formatted, and the other stays null.
    // Example: expanded false with hint "LTE" formats the technology-failed resource with "LTE"
    // and leaves technologyInfoText null.
    if ((dirty & 0x18000000000L) != 0L) {
      if ((dirty & 0x8000000000L) != 0L) {
        technologyFailedText = String.format(getRoot().getResources()
            .getString(R.string.speed_test_precondition_technology_failed), hint);
      } else {
        technologyFailedText = null;
      }
      technologyInfoText = (dirty & 0x10000000000L) != 0L
          ? String.format(getRoot().getResources().getString(R.string.speed_test_precondition_technology_info),
              hint) : null;
    } else {
      technologyFailedText = null;
      technologyInfoText = null;
    }
    long networkTextDirty = 0x44200L & dirty;
    // Uses expanded again to pick between the two formatted strings. The result is null when none
    // of expanded, hint or full rebind is pending.
    String networkText = networkTextDirty != 0L ? expanded ? technologyInfoText : technologyFailedText : null;

    // Each apply step uses the same mask as its compute step, so a value left null by a skipped
    // branch is never pushed to a view.
    if ((dirty & 0x42000L) != 0L) {
      locationItem.setIcon(locationIcon);
      locationItem.setEnabledState(locationFailed);
      locationItem.setPrimaryText(locationText);
    }
    // 0x48000 is click listener 32768 with full rebind. Six children share the listener, while
    // myLocationItem and mobileOperatorItem receive none.
    if ((0x48000L & dirty) != 0L) {
      locationItem.setClickListener(clickListener);
      locationPermissionItem.setClickListener(clickListener);
      networkItem.setClickListener(clickListener);
      phoneStatePermissionItem.setClickListener(clickListener);
      actionButton.setClickListener(clickListener);
      wifiItem.setClickListener(clickListener);
    }
    // Runs only on a full rebind and applies titles and color names that no setter changes.
    // myLocationItem and mobileOperatorItem get a title but no color name.
    if ((0x40000L & dirty) != 0L) {
      locationItem.setColorName("location");
      locationItem.setSecondaryText(getRoot().getResources().getString(R.string.speed_test_precondition_location_title));
      locationPermissionItem.setColorName("locationPermission");
      locationPermissionItem.setSecondaryText(
          getRoot().getResources().getString(R.string.speed_test_precondition_location_permission_title));
      myLocationItem.setSecondaryText(getRoot().getResources().getString(R.string.speed_test_precondition_location_my_title));
      networkItem.setColorName("network");
      networkItem.setSecondaryText(getRoot().getResources().getString(R.string.speed_test_precondition_technology_title));
      mobileOperatorItem.setSecondaryText(
          getRoot().getResources().getString(R.string.speed_test_precondition_mobile_operator_title));
      phoneStatePermissionItem.setColorName("phoneStatePermission");
      phoneStatePermissionItem.setSecondaryText(
          getRoot().getResources().getString(R.string.speed_test_precondition_phone_state_permission_title));
      actionButton.setColorName("orange");
      toolbar.setTitle(getRoot().getResources().getString(R.string.speed_test_title));
      wifiItem.setColorName("wifi");
      wifiItem.setSecondaryText(getRoot().getResources().getString(R.string.speed_test_precondition_wifi_title));
    }
    if ((dirty & 0x50000L) != 0L) {
      locationPermissionItem.setIcon(locationPermissionIcon);
      locationPermissionItem.setEnabledState(locationPermissionFailed);
      locationPermissionItem.setPrimaryText(locationPermissionText);
    }
    if ((dirty & 0x40400L) != 0L) {
      myLocationItem.setIcon(myLocationIcon);
      myLocationItem.setPrimaryText(myLocationText);
    }
    if ((dirty & 0x40200L) != 0L) {
      networkItem.setIcon(networkIcon);
      networkItem.setEnabledState(networkFailed);
    }
    // Kept apart from the icon step because a hint change updates the text without touching the
    // icon or the failed state.
    if (networkTextDirty != 0L) {
      networkItem.setPrimaryText(networkText);
    }
    if ((dirty & 0x41000L) != 0L) {
      mobileOperatorItem.setIcon(mobileOperatorIcon);
      mobileOperatorItem.setPrimaryText(mobileOperatorText);
    }
    if ((dirty & 0x60000L) != 0L) {
      phoneStatePermissionItem.setIcon(phoneStateIcon);
      phoneStatePermissionItem.setEnabledState(phoneStateFailed);
      phoneStatePermissionItem.setPrimaryText(phoneStateText);
    }
    if ((dirty & 0x40800L) != 0L) {
      wifiItem.setIcon(wifiIcon);
      wifiItem.setEnabledState(wifiFailed);
      wifiItem.setPrimaryText(wifiText);
    }
    // Each child then executes its own pending bindings, including the values just set on it.
    ViewDataBinding.executeBindingsOn(toolbar);
    ViewDataBinding.executeBindingsOn(locationPermissionItem);
    ViewDataBinding.executeBindingsOn(phoneStatePermissionItem);
    ViewDataBinding.executeBindingsOn(locationItem);
    ViewDataBinding.executeBindingsOn(myLocationItem);
    ViewDataBinding.executeBindingsOn(networkItem);
    ViewDataBinding.executeBindingsOn(mobileOperatorItem);
    ViewDataBinding.executeBindingsOn(wifiItem);
    ViewDataBinding.executeBindingsOn(actionButton);
  }

  @Override
  public boolean hasPendingBindings() {
    // Stops at the first binding, this one or a child, that still has queued work.
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (locationPermissionItem.hasPendingBindings()) {
      return true;
    }
    if (phoneStatePermissionItem.hasPendingBindings()) {
      return true;
    }
    if (locationItem.hasPendingBindings()) {
      return true;
    }
    if (myLocationItem.hasPendingBindings()) {
      return true;
    }
    if (networkItem.hasPendingBindings()) {
      return true;
    }
    if (mobileOperatorItem.hasPendingBindings()) {
      return true;
    }
    if (wifiItem.hasPendingBindings()) {
      return true;
    }
    if (actionButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The assignment folds any pending bits into 262144, which every compute and apply mask
      // includes, so the next pass recomputes all items.
      dirtyFlags = 262144L;
    }
    toolbar.invalidateAll();
    locationPermissionItem.invalidateAll();
    phoneStatePermissionItem.invalidateAll();
    locationItem.invalidateAll();
    myLocationItem.invalidateAll();
    networkItem.invalidateAll();
    mobileOperatorItem.invalidateAll();
    wifiItem.invalidateAll();
    actionButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int index, Object obj, int i) {
    // Child field index n sets bit 1 << n, so indices 0 to 8 map to bits 1 to 256; any other index
    // returns false.
    switch(index) {
      case 0 :
        return onChangeLTermsItem0Binding((ActionItemBinding) obj, i);
      case 1 :
        return onChangeLTermsItem1Binding((ActionItemBinding) obj, i);
      case 2 :
        return onChangeLTermsItem2Binding((ActionItemBinding) obj, i);
      case 3 :
        return onChangeLTermsItem3Binding((ActionItemBinding) obj, i);
      case 4 :
        return onChangeLTermsItem4Binding((ButtonLayoutBinding) obj, i);
      case 5 :
        return onChangeLTermsItem5Binding((ActionItemBinding) obj, i);
      case 6 :
        return onChangeLToolbarBinding((ToolbarBinding) obj, i);
      case 7 :
        return onChangeLTermsItem8Binding((ActionItemBinding) obj, i);
      case 8 :
        return onChangeLTermsItem6Binding((ActionItemBinding) obj, i);

    }
    return false;
  }

  private boolean onChangeLTermsItem0Binding(ActionItemBinding actionItemBinding, int i) {
    // Id 0 stands for a change to all of the child's properties; any other id returns false and
    // leaves the flags alone.
    if (i == 0) {
      synchronized (this) {
        dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLTermsItem1Binding(ActionItemBinding actionItemBinding, int i) {
    if (i == 0) {
      synchronized (this) {
        dirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLTermsItem2Binding(ActionItemBinding actionItemBinding, int i) {
    if (i == 0) {
      synchronized (this) {
        dirtyFlags |= 4;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLTermsItem3Binding(ActionItemBinding actionItemBinding, int i) {
    if (i == 0) {
      synchronized (this) {
        dirtyFlags |= 8;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLTermsItem4Binding(ButtonLayoutBinding buttonLayoutBinding, int i) {
    if (i == 0) {
      synchronized (this) {
        dirtyFlags |= 16;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLTermsItem5Binding(ActionItemBinding actionItemBinding, int i) {
    if (i == 0) {
      synchronized (this) {
        dirtyFlags |= 32;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLToolbarBinding(ToolbarBinding toolbarBinding, int i) {
    if (i == 0) {
      synchronized (this) {
        dirtyFlags |= 64;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLTermsItem8Binding(ActionItemBinding actionItemBinding, int i) {
    if (i == 0) {
      synchronized (this) {
        dirtyFlags |= 128;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLTermsItem6Binding(ActionItemBinding actionItemBinding, int i) {
    if (i == 0) {
      synchronized (this) {
        dirtyFlags |= 256;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    // The owner is passed to all nine children so that their observers follow the same lifecycle.
    super.setLifecycleOwner(owner);
    toolbar.setLifecycleOwner(owner);
    locationPermissionItem.setLifecycleOwner(owner);
    phoneStatePermissionItem.setLifecycleOwner(owner);
    locationItem.setLifecycleOwner(owner);
    myLocationItem.setLifecycleOwner(owner);
    networkItem.setLifecycleOwner(owner);
    mobileOperatorItem.setLifecycleOwner(owner);
    wifiItem.setLifecycleOwner(owner);
    actionButton.setLifecycleOwner(owner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // These ids differ from those in ButtonBundlesRowBinding; for example, required is 37 here and
    // 20 there. Unmatched ids return false, and because booleans are unboxed, a null for any id
    // except 33 or 34 throws NullPointerException.
    boolean variableSet = true;
    if (59 == variableId) {
      setEditable((Boolean) variable);
    }
    else if (30 == variableId) {
      setChecked((Boolean) variable);
    }
    else if (34 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (37 == variableId) {
      setRequired((Boolean) variable);
    }
    else if (26 == variableId) {
      setVisible((Boolean) variable);
    }
    else if (33 == variableId) {
      setHint((String) variable);
    }
    else if (35 == variableId) {
      setFocused((Boolean) variable);
    }
    else if (32 == variableId) {
      setExpanded((Boolean) variable);
    }
    else if (27 == variableId) {
      setEnabled((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Each setter stores the value, marks its bit, notifies observers under the same id that
    // setVariable accepts, and schedules a rebind. The views change only when executeBindings
    // runs.
    this.enabled = enabled;
    synchronized (this) {
      dirtyFlags |= 65536L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setChecked(boolean checked) {
    this.checked = checked;
    synchronized (this) {
      dirtyFlags |= 1024L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
    synchronized (this) {
      dirtyFlags |= 512L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }


  @Override
  public void setVisible(boolean visible) {
    this.visible = visible;
    synchronized (this) {
      dirtyFlags |= 8192L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }


  @Override
  public void setFocused(boolean focused) {
    this.focused = focused;
    synchronized (this) {
      dirtyFlags |= 4096L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public void setRequired(boolean required) {
    this.required = required;
    synchronized (this) {
      dirtyFlags |= 131072L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  public void setHint(String hint) {
    // The hint bit 16384 reaches only the network item's text, through the 0x44200 mask.
    this.hint = hint;
    synchronized (this) {
      dirtyFlags |= 16384L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public void setEditable(boolean editable) {
    this.editable = editable;
    synchronized (this) {
      dirtyFlags |= 2048L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    // The listener bit 32768 feeds only the 0x48000 step, which hands the listener to six
    // children.
    this.clickListener = clickListener;
    synchronized (this) {
      dirtyFlags |= 32768L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
}
