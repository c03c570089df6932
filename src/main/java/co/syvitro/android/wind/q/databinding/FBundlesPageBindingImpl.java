/*
 * Implements FBundlesPageBinding over a two-slot view array: slot 0 is the root FrameLayout and
 * slot 1 is the RecyclerView. The error variable is only stored, and executeBindings only resets
 * the dirty flag that the constructor set through invalidateAll.
 */
package co.syvitro.android.wind.q.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public class FBundlesPageBindingImpl extends FBundlesPageBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the RecyclerView needs an id entry; the root reaches slot 0 without one.
    sViewsWithIds.put(R.id.bundlesRV, 1);
  }

  public FBundlesPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root plus the single id above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public FBundlesPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        );
    // tabContentL is the root, so its tag is cleared before setRootTag records this binding on it.
    this.tabContentL.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only variable id 10 is accepted, and its value is cast to WError. A value of another type
    // with that id fails the cast.
    if (10 == variableId) {
      setError((co.syvitro.android.wind.common.model.WError) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setError(@Nullable co.syvitro.android.wind.common.model.WError Error) {
    // Stores the error for getError and leaves the dirty flag unchanged.
    this.mError = Error;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object objectChanged, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Zeroing the flag under the lock makes hasPendingBindings return false until
        // invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
