/*
 * Pushes the title, icon and click listener of the l_about row into titleTV, iconIV and the root
 * LinearLayout. Setters store the value, set one dirty bit (title 0x1, icon 0x2, listener 0x4) and
 * request a rebind, and invalidateAll sets 0x8. executeBindings clears the flags under the lock
 * and updates each view only when its own bit or 0x8 is set.
 */
package co.syvitro.android.wind.q.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LAboutBindingImpl extends LAboutBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id map is needed, because all three views in the bindings array carry bound values.
    sViewsWithIds = null;
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public LAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has three slots: 0 is the root LinearLayout, 1 is titleTV and 2 is iconIV. These
    // match the casts in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public LAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.iconIV.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleTV.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
    // Each accepted id is passed to its setter. A value of the wrong type throws
    // ClassCastException, and an unknown id returns false.
    if (63 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (21 == variableId) {
      setIcon((android.graphics.drawable.Drawable) variable);
    }
    else if (44 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  public void setIcon(@Nullable Drawable Icon) {
    this.mIcon = Icon;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    android.graphics.drawable.Drawable icon = mIcon;
    android.view.View.OnClickListener onClickListener = mOnClickListener;

    // Example: after only setIcon, dirtyFlags is 0x2. 0x2 & 0xa is non-zero, but 0xc and 0x9 both
    // give zero, so only iconIV is rewritten.
    if ((dirtyFlags & 0xaL) != 0) {
      co.syvitro.android.wind.q.util.helper.BindingHelper.setImageDrawable(this.iconIV, icon);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // The listener goes on the whole row, not on iconIV or titleTV, and a null listener is
      // passed through too.
      this.mboundView0.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTV, title);
    }
  }

  /**
   * Returns false because no observable fields are registered; the base was given a local field
   * count of 0.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public  long mDirtyFlags = 0xffffffffffffffffL;
}
