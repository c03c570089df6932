/*
 * Binds layout f_account_login: it maps four views into fields, then sets one click listener on
 * the profile picture. setOnClickListener and invalidateAll set bits in mDirtyFlags under the lock
 * and request a rebind. executeBindings takes a snapshot of the bits, clears them, and reapplies
 * the listener when either bit is set. There are no includes and no observed fields, so
 * hasPendingBindings checks only the flags and onFieldChange reports no change.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public class FAccountLoginBindingImpl extends FAccountLoginBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // No included layouts. Slots 2 and 3 are found by id, slot 0 is the root and slot 1 is the
    // tagged ImageView.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.usernameTV, 2);
    sViewsWithIds.put(R.id.msisdnTV, 3);
  }

  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public FAccountLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public FAccountLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.profilePicIV.setTag(null);
    setRootTag(root);
    // Replaces the all-bits initial value with 0x2, so the first pass applies the listener even
    // while it is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means full invalidation; bit 0x1 is set only by setOnClickListener.
        mDirtyFlags = 0x2L;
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
    // Only id 44 is handled; other ids leave the value unused and return false.
    if (44 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and clear in one locked step, so bits set by a concurrent setter are kept for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;

    // 0x3 covers a new listener and invalidation alike. For example, after construction the flags
    // are 0x2, 0x2 & 0x3 is nonzero, and the listener is applied.
    if ((dirtyFlags & 0x3L) != 0) {
          this.profilePicIV.setOnClickListener(onClickListener);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // bit set of bindings that still need to be re-evaluated
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
