/*
 * Pushes four values onto the views of the l_button_bundles layout: a price text, a click
 * listener, an enabled state derived from disabled, and a type applied through TBButton's static
 * setType. Each setter records its value, marks one dirty bit and asks for a rebind.
 * executeBindings then copies only the values whose bits are set, and bit 0x10 stands for a full
 * refresh. It writes straight to its own views and has no child binding to forward to.
 */
package co.syvitro.android.wind.q.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import carbon.widget.RelativeLayout;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.TBButton;

public class LButtonBundlesBindingImpl extends LButtonBundlesBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.sepV, 3);
    sViewsWithIds.put(R.id.activateTV, 4);
  }
  @NonNull
  public final RelativeLayout mboundView0;

  public LButtonBundlesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 5 is the size of the bindings array, one slot for each view the constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public LButtonBundlesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TBButton) bindings[1]
        , (View) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.priceTV.setTag(null);
    this.rootL.setTag(null);
    // setRootTag links the root view back to this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Sets only the full-refresh bit 0x10, which every test in executeBindings includes, so
          // the next pass writes all four values.
          mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any id other than these four. The cast for disabled unboxes, so a null
    // value for it throws.
    if (67 == variableId) {
      setType((java.lang.String) variable);
    }
    else if (44 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else if (5 == variableId) {
      setDisabled((boolean) variable);
    }
    else if (49 == variableId) {
      setPrice((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setType(@Nullable java.lang.String Type) {
    this.mType = Type;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }
  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  @Override
  public void setDisabled(boolean Disabled) {
    this.mDisabled = Disabled;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setPrice(@Nullable java.lang.String Price) {
    this.mPrice = Price;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String type = mType;
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    boolean disabled = mDisabled;
    java.lang.String price = mPrice;
    // enabled is the inverse of disabled. For example, setDisabled(true) sets bit 0x4, the 0x14
    // test matches, and rootL.setEnabled(false) runs. When that bit is clear, enabled is left
    // false but is never written to the view.
    boolean enabled = false;
    if ((dirtyFlags & 0x14L) != 0) {
      enabled = !disabled;
    }

    if ((dirtyFlags & 0x14L) != 0) {
      this.rootL.setEnabled(enabled);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // The library's TextView adapter skips the write when the new text equals the current text.
      TextViewBindingAdapter.setText(this.priceTV, price);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.rootL.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // TBButton's static setType receives the button and the type string as stored, null
      // included.
      TBButton.setType(this.rootL, type);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field can report a change.
    return false;
  }

  /**
   * All bits start set; the constructor's invalidateAll then narrows them to 0x10.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
