/*
 * Wires f_bundles_groups into FBundlesGroupsBinding. mapBindings fills seven slots: slot 0 is the
 * root, handed on as mainContent, and slots 1 to 6 come from the id table. executeBindings
 * evaluates nothing and only clears the dirty flag that invalidateAll set in the constructor, so
 * hasPendingBindings is true from construction until the first execution.
 */
package co.syvitro.android.wind.q.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public class FBundlesGroupsBindingImpl extends FBundlesGroupsBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id's number is the index that the three-argument constructor casts; for example R.id.tabs
   * maps to 5, which is read as the TabLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.headerL, 1);
    sViewsWithIds.put(R.id.collapsing_toolbar, 2);
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.tabs, 5);
    sViewsWithIds.put(R.id.viewpager, 6);
  }

  public FBundlesGroupsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: one for the root plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public FBundlesGroupsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.google.android.material.tabs.TabLayout) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        );
    // mainContent is the same object as bindings[0], the root, so this clears the root's tag
    // before setRootTag stores the binding there.
    this.mainContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the flag nonzero under the lock shared with executeBindings, then asks the
        // framework to schedule a rebind.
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
    // Only variable id 63 is accepted, and its value is cast to String. Any other id leaves the
    // state unchanged and returns false.
    if (63 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    // Stores the title without marking the binding dirty, so nothing in executeBindings reacts to
    // it.
    this.mTitle = Title;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object objectChanged, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
