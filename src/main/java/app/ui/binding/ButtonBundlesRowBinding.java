/*
 * Binds a row made of an included header binding and three text views to a click listener, a
 * required flag and three strings. Each setter stores its value, sets one bit in dirtyFlags under
 * the lock on this and requests a rebind. executeBindings then reads and clears those bits and
 * pushes only the affected values to the views. The header is a contained child binding. It is
 * invalidated, given the lifecycle owner and executed along with this row, and a change it reports
 * marks bit 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.util.StringUtils;

import carbon.widget.LinearLayout;

import co.syvitro.android.wind.q.R;

public class ButtonBundlesRowBinding extends FormBinding {

  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  public static final SparseIntArray VIEWS_BY_ID;

  static {
    // Ten binding slots in all: the root layout (include index 0) pulls in l_button_bundles, whose
    // binding lands in slot 4.
    INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    INCLUDES.setIncludes(
        0,
        new String[] { "l_button_bundles" },
        new int[] { 4 },
        new int[] { R.layout.l_button_bundles });
    // Views that carry no binding expression are found by id and placed in slots 5 to 9 of the
    // array built by mapBindings.
    VIEWS_BY_ID = new SparseIntArray();
    VIEWS_BY_ID.put(R.id.onlineL, 5);
    VIEWS_BY_ID.put(R.id.optionsLL, 6);
    VIEWS_BY_ID.put(R.id.favIV, 7);
    VIEWS_BY_ID.put(R.id.infoIV, 8);
    VIEWS_BY_ID.put(R.id.rowsContainer, 9);
  }
  /**
   * Pending-change bits: 1 header, 4 click listener, 8 required, 16 secondText, 64 firstText, 128
   * thirdText, 256 full rebind. Every read and write of it holds the lock on this.
   */
  public long dirtyFlags;

  public ButtonBundlesRowBinding(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(
        component, view, 10, INCLUDES, VIEWS_BY_ID));
  }

  /**
   * Slots 0 to 3 are the tagged views, slot 4 is the header binding and slots 5 to 9 are the views
   * found by id. The 1 passed up is the number of observed child fields, only the header.
   */
  private ButtonBundlesRowBinding(DataBindingComponent component, View view, Object[] os) {
    super(component, view, 1, (ButtonBinding2) os[4], (TextView) os[3], (TextView) os[2], (ImageView) os[7],
        (ImageView) os[8], (LinearLayout) os[5], (android.widget.LinearLayout) os[6], (LinearLayout) os[0],
        (android.widget.LinearLayout) os[9], (TextView) os[1]);
    dirtyFlags = -1L;
    setContainedBinding(header);
    // Clears the tag that marked each view for lookup during mapBindings.
    titleText.setTag(null);
    valueText.setTag(null);
    bottomRow.setTag(null);
    footerText.setTag(null);
    setRootTag(view);
    // invalidateAll replaces the -1 set above with 256, so the first executeBindings takes every
    // branch whose mask includes the full-rebind bit.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirty;
    synchronized (this) {
      // Reading and clearing in one locked step means a setter that runs during this pass sets a
      // fresh bit and schedules another pass, so its change is not lost.
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }
    // Fields are copied to locals so that the whole pass works from one consistent set of values.
    View.OnClickListener clickListener = this.clickListener;
    boolean required = this.required;
    String secondText = this.secondText;
    String firstText = this.firstText;
    String thirdText = this.thirdText;
    String headerColor = null;
    // 0x108 is the required bit 8 plus the full-rebind bit 256.
    long requiredDirty = dirty & 0x108L;
    if (requiredDirty != 0L) {
      if (requiredDirty != 0L) {
        dirty |= required ? 4096L : 2048L;
      }
      // Example: required true hands "grey" to the header's setSubtitle, and false hands it
      // "orange".
      headerColor = required ? "grey" : "orange";
    }
    int titleVisibility = View.VISIBLE;
    long secondTextDirty = dirty & 0x110L;
    if (secondTextDirty != 0L) {
      // Example: if StringUtils.isEmpty reports secondText as empty, titleVisibility becomes GONE;
      // any other text leaves it VISIBLE.
      boolean hasSecondText = !StringUtils.isEmpty(secondText);
      if (secondTextDirty != 0L) {
        dirty |= hasSecondText ? 1024L : 512L;
      }
      // the title row is hidden when there is no text for it
      if (!hasSecondText) {
        titleVisibility = View.GONE;
      }
    }
    // 0x140 is the firstText bit 64 with 256, and 0x180 is the thirdText bit 128 with 256.
    long firstTextDirty = 0x140L & dirty;
    long thirdTextDirty = 0x180L & dirty;

    if ((0x104L & dirty) != 0L) {
      header.setOnActionClick(clickListener);
    }
    if ((0x108L & dirty) != 0L) {
      header.setSubtitle(headerColor);
    }
    if ((dirty & 0x110L) != 0L) {
      TextViewBindingAdapter.setText(titleText, secondText);
      titleText.setVisibility(titleVisibility);
    }
    if (firstTextDirty != 0L) {
      TextViewBindingAdapter.setText(valueText, firstText);
    }
    if (thirdTextDirty != 0L) {
      TextViewBindingAdapter.setText(footerText, thirdText);
    }
    // Runs the header's own pending bindings after this row's values have been applied to it.
    ViewDataBinding.executeBindingsOn(header);
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true while this binding or its header still has queued work.
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so any pending single bits are folded into bit 256, which every
      // apply mask includes.
      dirtyFlags = 256L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int index, Object obj, int i) {
    switch (index) {
      case 0:
        // Index 0 is the header, the only tracked field.
        return onChangeHeader((ButtonBinding2) obj, i);
    }
    return false;
  }

  private boolean onChangeHeader(ButtonBinding2 buttonBinding, int i) {
    // Id 0 means all of the child's properties changed; bit 1 is set and true is returned so that
    // the framework requests a rebind.
    if (i == 0) {
      synchronized (this) {
        dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    header.setLifecycleOwner(owner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unmatched ids return false. Boolean values are unboxed, so passing null for id 19 or 20
    // throws NullPointerException, and a value of the wrong type throws ClassCastException.
    boolean variableSet = true;
    if (19 == variableId) {
      setChecked((Boolean) variable);
    }
    else if (34 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if(20 == variableId) {
      setRequired((Boolean) variable);
    }
    else if(7 == variableId) {
      setSecondText((String) variable);
    }
    else if (40 == variableId) {
      // accepted but not bound in this layout
      String ignored = (String) variable;
    }
    else if (53 == variableId) {
      setThirdText((String) variable);
    }
    else if (6 == variableId) {
      setFirstText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChecked(boolean checked) {

  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    // Every setter has the same shape: store the value, mark its bit, notify observers under the
    // same id that setVariable uses, then request a rebind. The views change only when
    // executeBindings runs.
    this.clickListener = clickListener;
    synchronized (this) {
      dirtyFlags |= 4;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public void setRequired(boolean checked) {
    this.required = checked;
    synchronized (this) {
      dirtyFlags |= 8;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }


  @Override
  public void setFirstText(String firstText) {
    this.firstText = firstText;
    synchronized (this) {
      dirtyFlags |= 64;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }


  @Override
  public void setSecondText(String secondText) {
    this.secondText = secondText;
    synchronized (this) {
      dirtyFlags |= 16;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setThirdText(String thirdText) {
    this.thirdText = thirdText;
    synchronized (this) {
      dirtyFlags |= 128;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }
}
