/*
 * Drives a circular TBButton and the image inside it from several bound values. Mode picks the
 * icon, loading and disabled together decide whether the button is enabled, and type and the click
 * listener go to the button. Setters store a value, mark a dirty bit and request a rebind.
 * executeBindings copies only what the bits report as changed, and bit 0x40 acts as the full
 * refresh.
 */
package co.syvitro.android.wind.q.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.util.helper.BindingHelper;
import co.syvitro.android.wind.q.view.TBButton;

public class LButtonCircleBlueBindingImpl extends LButtonCircleBlueBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Neither includes nor id lookups are needed, because the root button and its image come from
   * bindings slots 0 and 1.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  @NonNull
  public final ImageView mboundView1;

  public LButtonCircleBlueBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public LButtonCircleBlueBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TBButton) bindings[0]
        );
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.rootL.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Only the full-refresh bit 0x40 is left set, and it is part of every test in
          // executeBindings.
          mDirtyFlags = 0x40L;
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
    // Returns false for ids outside this set. Mode, loading and disabled are primitives, so a null
    // value for any of them fails on unboxing.
    if (33 == variableId) {
      setLoading((boolean) variable);
    }
    else if (38 == variableId) {
      setMode((int) variable);
    }
    else if (63 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (67 == variableId) {
      setType((java.lang.String) variable);
    }
    else if (44 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else if (5 == variableId) {
      setDisabled((boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLoading(boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  @Override
  public void setMode(int Mode) {
    this.mMode = Mode;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
  }
  @Override
  public void setType(@Nullable java.lang.String Type) {
    this.mType = Type;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }
  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  @Override
  public void setDisabled(boolean Disabled) {
    this.mDisabled = Disabled;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean loading = mLoading;
    int mode = mMode;
    java.lang.String type = mType;
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    boolean disabled = mDisabled;
    boolean enabled = false;
    Drawable modeDrawable = null;

    // mode 0 shows the microphone icon, any other mode the listen icon
    if ((dirtyFlags & 0x42L) != 0) {
      boolean modeZero = mode == 0;
      if (modeZero) {
        dirtyFlags |= 0x400L;
      }
      else {
        dirtyFlags |= 0x200L;
      }
      // Both drawables are resolved through AppCompatResources with the image view's context. The
      // lookup runs on every pass where mode or the full refresh is dirty, even if the mode value
      // did not change.
      modeDrawable = modeZero
          ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.btn_microphone)
          : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.btn_listen);
    }
    // Bits 0x1 (loading), 0x20 (disabled) and 0x40 share one test because enabled depends on both
    // values. The 0x80 bit records that disabled is false, so loading still matters.
    if ((dirtyFlags & 0x61L) != 0) {
      if (disabled) {
        dirtyFlags |= 0x100L;
      }
      else {
        dirtyFlags |= 0x80L;
      }
    }
    // enabled works out to !disabled && !loading. With disabled false and loading true, 0x80 is
    // set, notLoading is false and the button is disabled. With disabled true, notLoading and
    // enabled both stay false whatever loading is.
    boolean notLoading = (dirtyFlags & 0x80L) != 0 ? !loading : false;
    if ((dirtyFlags & 0x61L) != 0 && !disabled) {
      enabled = notLoading;
    }

    if ((dirtyFlags & 0x42L) != 0) {
      // Uses the same 0x42 test as the block that loaded modeDrawable, so its null default is
      // never applied.
      BindingHelper.setImageDrawable(this.mboundView1, modeDrawable);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      this.rootL.setEnabled(enabled);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      this.rootL.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      // The button and the type string go to TBButton's static setType.
      TBButton.setType(this.rootL, type);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is tracked.
    return false;
  }

  /**
   * All bits start set; the constructor's invalidateAll then narrows them to 0x40.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
