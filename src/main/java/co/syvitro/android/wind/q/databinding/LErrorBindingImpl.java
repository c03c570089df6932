/*
 * Applies the error screen's bindable values to the included button binding. Each tracked setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later swaps
 * the flags out under the object lock and runs only the update groups whose bits are set, then
 * flushes the included binding. A full invalidation sets bit 0x10, which also applies the fixed
 * button title and type.
 */
package co.syvitro.android.wind.q.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class LErrorBindingImpl extends LErrorBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    // Nine views are indexed; slot 1, the inner container, includes the button layout, whose
    // binding lands in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
            new String[] {"l_button"},
            new int[] {2},
            new int[] {co.syvitro.android.wind.q.R.layout.l_button});
    // Views that have ids but no bindings map to slots 3 to 8, so mapBindings can place them in
    // the array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(co.syvitro.android.wind.q.R.id.errorIV, 3);
    sViewsWithIds.put(co.syvitro.android.wind.q.R.id.guideline, 4);
    sViewsWithIds.put(co.syvitro.android.wind.q.R.id.titleTV, 5);
    sViewsWithIds.put(co.syvitro.android.wind.q.R.id.messageTV, 6);
    sViewsWithIds.put(co.syvitro.android.wind.q.R.id.loadingL, 7);
    sViewsWithIds.put(co.syvitro.android.wind.q.R.id.loadingIV, 8);
  }

  /**
   * Bits: 0x1 button binding changed, 0x2 loading, 0x8 listener, 0x10 full rebind. The all-ones
   * start value is replaced with 0x10 by the constructor's invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public LErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public LErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves field 0 for observing the included button binding; slot 0 of
    // the array is the root, mainL.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (co.syvitro.android.wind.q.databinding.LButtonBinding) bindings[2]
        , (co.syvitro.android.wind.q.view.ProgressWheel) bindings[8]
        , (android.widget.RelativeLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.errorL.setTag(null);
    // Makes this binding the container of the button binding, so the button's rebind requests are
    // routed through this one.
    setContainedBinding(this.inputL);
    this.mainL.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because bit 0x10 alone makes every group in executeBindings
        // run: 0x10 & 0x12 and 0x10 & 0x18 are both nonzero.
        mDirtyFlags = 0x10L;
    }
    inputL.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Also counts the included button's pending work, so a caller waiting on this binding does not
    // miss its updates.
    if (inputL.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 33 and 44 match the ids notified by setLoading and setOnClickListener; an unknown id returns
    // false so the caller can try another binding.
    if (33 == variableId) {
      setLoading((boolean) variable);
    }
    else if (37 == variableId) {
      setMessage((String) variable);
    }
    else if (44 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLoading(boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
        // Example: setLoading(true) after the first bind leaves flags at 0x2. In executeBindings,
        // 0x2 & 0x12 is nonzero, so only the button's loading state is updated, while the 0x10 and
        // 0x18 groups are skipped.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  public void setMessage(@Nullable String Message) {
    this.mMessage = Message;
  }
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included binding can also observe lifecycle-aware data.
    inputL.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInputL((co.syvitro.android.wind.q.databinding.LButtonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInputL(LButtonBinding InputL, int fieldId) {
    // Field id 0 is the catch-all id for any change in the observed binding; it sets bit 0x1 and
    // returns true so a rebind is scheduled.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means bits set by setters during this pass are kept for
    // the next pass, not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are read once, so all steps of this pass use the same snapshot.
    boolean loading = mLoading;
    android.view.View.OnClickListener onClickListener = mOnClickListener;

    if ((dirtyFlags & 0x10L) != 0) {
        // Runs only on a full rebind; the title is looked up from the root's resources each time
        // that happens.
        this.inputL.setTitle(this.getRoot().getResources().getString(co.syvitro.android.wind.q.R.string.try_again));
        this.inputL.setType("orange");
    }
    if ((dirtyFlags & 0x12L) != 0) {
        this.inputL.setLoading(loading);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.inputL.setOnClickListener(onClickListener);
    }
    // Runs the included binding's pending updates now, so values just handed to it appear in this
    // same pass.
    executeBindingsOn(inputL);
  }
}
