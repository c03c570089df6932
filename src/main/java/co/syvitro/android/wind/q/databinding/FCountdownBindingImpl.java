/*
 * Maps the f_countdown views into typed fields once, then forwards invalidation, lifecycle owner
 * and pending-binding checks to the included bundle binding. Its bind pass clears its own dirty
 * bits and then runs the bundle binding's pending work; no view of this layout is written from a
 * variable. setVariable accepts only id 44, and the listener setter stores the field without
 * changing any flag.
 */
package co.syvitro.android.wind.q.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.syvitro.android.wind.q.R;
import co.syvitro.countdownview.CountdownView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class FCountdownBindingImpl extends FCountdownBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Fourteen slots. The bundle include goes into slot 2 inside view 1, which the constructor
    // casts as offerL.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(1, 
        new String[] {"i_bundle"},
        new int[] {2},
        new int[] {R.layout.i_bundle});
    // These ids place the found views in slots 3 to 13. Slot 0 is the root and slot 1 is offerL,
    // the only two views whose tags the constructor resets.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar_layout, 3);
    sViewsWithIds.put(R.id.collapsing_toolbar, 4);
    sViewsWithIds.put(R.id.headerL, 5);
    sViewsWithIds.put(R.id.header, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.titleTV, 8);
    sViewsWithIds.put(R.id.scrollV, 9);
    sViewsWithIds.put(R.id.cdv, 10);
    sViewsWithIds.put(R.id.nextInfoL, 11);
    sViewsWithIds.put(R.id.nextTitleTV, 12);
    sViewsWithIds.put(R.id.nextMessageTV, 13);
  }

  // views
  @NonNull
  public final CoordinatorLayout mboundView0;

  public FCountdownBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root once, filling the 14-element array that the other constructor
    // casts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public FCountdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 is the bundle binding, which onFieldChange sees as local field 0.
    // Example: slot 13 becomes nextMessageTV and slot 12 nextTitleTV, as the id table assigns.
    super(bindingComponent, root, 1, (AppBarLayout) bindings[3], (IBundleBinding) bindings[2], (CountdownView) bindings[10], (CollapsingToolbarLayout) bindings[4], (ImageView) bindings[6], (ConstraintLayout) bindings[5], (LinearLayout) bindings[11], (TextView) bindings[13], (TextView) bindings[12], (LinearLayout) bindings[1], (NestedScrollView) bindings[9], (TextView) bindings[8], (Toolbar) bindings[7] );
    // Registering the bundle as a contained binding is what routes its changes into onFieldChange
    // with local field 0.
    this.setContainedBinding(this.bundleL);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.offerL.setTag(null);
    // Stores this binding on the root view, so a later bind on the same view returns this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is flag 2 in the mapping below; executeBindings clears it without testing any bit.
      mDirtyFlags = 0x4L;
    }
    bundleL.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (bundleL.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
          // Any id other than 44 returns false and leaves the state unchanged.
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
      }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Hands the same owner to the included bundle binding, so both layouts use one lifecycle
    // owner.
    bundleL.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBundleL((co.syvitro.android.wind.q.databinding.IBundleBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeBundleL(co.syvitro.android.wind.q.databinding.IBundleBinding BundleL, int fieldId) {
    // Only fieldId 0 sets flag 0 and reports the change; other field ids return false.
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
    // All bits are cleared without being read, so the flags do not select any work in this pass;
    // only the bundle's own pending bindings then run.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(bundleL);
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bundleL
      flag 1 (0x2L): onClickListener
      flag 2 (0x4L): null
  flag mapping end*/
}
