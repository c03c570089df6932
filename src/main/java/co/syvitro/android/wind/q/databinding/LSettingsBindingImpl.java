/*
 * Applies the settings row's title, click listener and icon to its views. Each setter stores its
 * value, sets one dirty bit, notifies its property id and requests a rebind. executeBindings then
 * applies every group whose own bit, or the full-rebind bit 0x8, is set. The image controls both
 * the icon drawable and its visibility. onFieldChange returns false for every input, because
 * nothing observable is tracked.
 */
package co.syvitro.android.wind.q.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LSettingsBindingImpl extends LSettingsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    // There are no included layouts; only the separator needs an id entry, in slot 3.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(co.syvitro.android.wind.q.R.id.separatorV, 3);
  }

  /**
   * Bits: 0x1 image, 0x2 title, 0x4 listener, 0x8 full rebind. The constructor's invalidateAll
   * replaces the all-ones start value with 0x8.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final RelativeLayout mboundView0;

  public LSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public LSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root RelativeLayout, 1 the title, 2 the icon and 3 the separator; a local
    // field count of 0 means no observed fields.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the layout tags that marked these views for binding.
    this.iconIV.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
    // 22, 63 and 44 match the ids notified by setImage, setTitle and setOnClickListener; any other
    // id returns false.
    if (22 == variableId) {
      setImage((android.graphics.drawable.Drawable) variable);
    }
    else if (63 == variableId) {
      setTitle((String) variable);
    }
    else if (44 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setImage(@Nullable Drawable Image) {
    this.mImage = Image;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
        // Example: setTitle("Sound") leaves flags at 0x2. 0x2 & 0x9 and 0x2 & 0xc are zero, while
        // 0x2 & 0xa is 2, so only the title text is rewritten.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable image = mImage;
    java.lang.String title = mTitle;
    android.view.View.OnClickListener onClickListener = mOnClickListener;

    int imageVisibility = 0;
    boolean imageNotNull = false;
    // Mask 0x9 means the image changed or a full rebind is pending; visibility is computed only
    // then and is applied only under the same mask.
    if ((dirtyFlags & 0x9L) != 0) {


        imageNotNull = (image) != (null);
        if ((dirtyFlags & 0x9L) != 0) {
            if(imageNotNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
            // the icon is hidden when no image is set
            imageVisibility = ((imageNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x9L) != 0) {
        co.syvitro.android.wind.q.util.helper.BindingHelper.setImageDrawable(this.iconIV, image);
        // GONE is used instead of INVISIBLE, so an empty icon slot takes no space in the row.
        this.iconIV.setVisibility(imageVisibility);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // The listener goes on the root layout, so the whole row handles clicks; passing null
        // removes the listener.
        this.mboundView0.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // The adapter skips the update when the new text equals the current text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTV, title);
    }
  }
}
