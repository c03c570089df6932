/*
 * Binds ten tile variables onto an eleven-view tile layout: four images, three titles and three
 * subtitles. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, then writes only the
 * views whose masks match. Bit 0x400 means a full rebind and is part of every mask, so the
 * invalidateAll call in the constructor makes the first pass write every view. A subtitle is shown
 * only when its title is non-null, a slot image hides its title, and an empty first title hides
 * the outer layout.
 */
package co.syvitro.android.wind.q.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.syvitro.android.wind.q.util.helper.BindingHelper;
import co.syvitro.android.wind.q.view.AutoResizeTextView;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

/**
 * The variable fields (mImage, mTitle1 and so on) and the six text views are inherited from
 * LStatusTileInfoBinding; this class keeps the dirty-bit bookkeeping and the view writes.
 */
public class LStatusTileInfoBindingHdpiImpl extends LStatusTileInfoBinding {

    /**
     * Null here tells mapBindings there are no included layouts to collect.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no extra id-only views beyond the bound ones.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final ImageView mboundView5;
    @NonNull
    public final ImageView mboundView8;

    public LStatusTileInfoBindingHdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns exactly 11 views indexed by binding position, and the next
        // constructor casts each slot by that index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public LStatusTileInfoBindingHdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 3, 4, 6, 7, 9 and 10 are the six AutoResizeTextViews handed to the base class,
        // and the other five are kept here; a layout with a different view at any index fails the
        // cast with ClassCastException.
        super(bindingComponent, root, 0,
                (AutoResizeTextView) bindings[4],
                (AutoResizeTextView) bindings[7],
                (AutoResizeTextView) bindings[10],
                (AutoResizeTextView) bindings[3],
                (AutoResizeTextView) bindings[6],
                (AutoResizeTextView) bindings[9]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag drops the binding marker the layout left on the view once mapBindings
        // has located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.subTitleTV1.setTag(null);
        this.subTitleTV2.setTag(null);
        this.subTitleTV3.setTag(null);
        this.titleTV1.setTag(null);
        this.titleTV2.setTag(null);
        this.titleTV3.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Kept last so every view field is assigned before the first pass is scheduled with bit
        // 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x400 alone already satisfies every mask in
            // executeBindings; this also replaces the all-ones field initializer.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x400, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids are matched against fixed BR constants; an unknown id returns false, and a value of
        // the wrong type throws ClassCastException in the cast.
        boolean variableSet = true;
        if (22 == variableId) {
            setImage((Drawable) variable);
        } else if (66 == variableId) {
            setTitle3((String) variable);
        } else if (64 == variableId) {
            setTitle1((String) variable);
        } else if (24 == variableId) {
            setImage2((Drawable) variable);
        } else if (59 == variableId) {
            setSubtitle3((String) variable);
        } else if (57 == variableId) {
            setSubtitle1((String) variable);
        } else if (65 == variableId) {
            setTitle2((String) variable);
        } else if (25 == variableId) {
            setImage3((Drawable) variable);
        } else if (23 == variableId) {
            setImage1((Drawable) variable);
        } else if (58 == variableId) {
            setSubtitle2((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImage(@Nullable Drawable image) {
        // Each setter follows this order: store the field, set its own bit under the lock (0x1
        // here), notify observers of its BR id (22), then request a rebind that runs
        // executeBindings later, not inline.
        this.mImage = image;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setTitle3(@Nullable String title3) {
        // Bit 0x2 reaches two masks, 0x402 for titleTV3's text and 0x412 for rechecking whether
        // subtitle3 may show.
        this.mTitle3 = title3;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setTitle1(@Nullable String title1) {
        // Bit 0x4 reaches 0x404 for titleTV1's text and the outer visibility, and 0x424 for
        // filtering subtitle1.
        this.mTitle1 = title1;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setImage2(@Nullable Drawable image2) {
        this.mImage2 = image2;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setSubtitle3(@Nullable String subtitle3) {
        this.mSubtitle3 = subtitle3;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setSubtitle1(@Nullable String subtitle1) {
        this.mSubtitle1 = subtitle1;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setTitle2(@Nullable String title2) {
        this.mTitle2 = title2;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setImage3(@Nullable Drawable image3) {
        this.mImage3 = image3;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setImage1(@Nullable Drawable image1) {
        this.mImage1 = image1;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setSubtitle2(@Nullable String subtitle2) {
        // Bit 0x200 appears only in mask 0x640, which also holds title2's bit, so subtitle2 is
        // always filtered against the current title2.
        this.mSubtitle2 = subtitle2;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // None of the variables is an observable object, so there are no field listeners to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means that a setter racing with this pass sets
            // fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Drawable image = mImage;
        final String title3 = mTitle3;
        final String title1 = mTitle1;
        final Drawable image2 = mImage2;
        // Subtitle locals are not final because the filtering below may replace them with null.
        String subtitle3 = mSubtitle3;
        String subtitle1 = mSubtitle1;
        final String title2 = mTitle2;
        final Drawable image3 = mImage3;
        final Drawable image1 = mImage1;
        String subtitle2 = mSubtitle2;
        boolean title3NotNull = false;
        boolean title1NotNull = false;
        int rootVisibility = 0;
        int titleTV2Visibility = 0;
        boolean title2NotNull = false;
        int titleTV3Visibility = 0;
        int titleTV1Visibility = 0;

        // 0x412 combines title3's bit 0x2, subtitle3's bit 0x10 and the full-rebind bit 0x400, so
        // a change to either value, or a full rebind, rechecks whether title3 is non-null.
        if ((dirtyFlags & 0x412L) != 0) {
                // read mTitle3 != null
                title3NotNull = title3 != null;
            if((dirtyFlags & 0x412L) != 0) {
                if(title3NotNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x424L) != 0) {
                // read mTitle1 != null
                title1NotNull = title1 != null;
            if((dirtyFlags & 0x424L) != 0) {
                if(title1NotNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // Only title1's bit or a full rebind enters here; a change to subtitle1 alone skips
            // this block and leaves rootVisibility at 0, but the write below is guarded by the
            // same 0x404 mask and so is skipped too.
            if ((dirtyFlags & 0x404L) != 0) {
                    // read UtilitiesHelper.isEmpty(mTitle1)
                    boolean title1Empty = UtilitiesHelper.isEmpty(title1);
                if((dirtyFlags & 0x404L) != 0) {
                    if(title1Empty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read UtilitiesHelper.isEmpty(mTitle1) ? View.GONE : View.VISIBLE
                    rootVisibility = title1Empty ? View.GONE : View.VISIBLE;
            }
        }
        // A non-null image2 makes titleTV2 INVISIBLE, keeping its space, and null makes it
        // VISIBLE; for example, setImage2(null) sets 0x8 and the title reappears on the next pass.
        if ((dirtyFlags & 0x408L) != 0) {
                // read mImage2 != null
                boolean hasImage2 = image2 != null;
            if((dirtyFlags & 0x408L) != 0) {
                if(hasImage2) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read mImage2 != null ? View.INVISIBLE : View.VISIBLE
                titleTV2Visibility = hasImage2 ? View.INVISIBLE : View.VISIBLE;
        }
        // 0x640 covers title2 (0x40), subtitle2 (0x200) and a full rebind.
        if ((dirtyFlags & 0x640L) != 0) {
                // read mTitle2 != null
                title2NotNull = title2 != null;
            if((dirtyFlags & 0x640L) != 0) {
                if(title2NotNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x480L) != 0) {
                // read mImage3 != null
                boolean hasImage3 = image3 != null;
            if((dirtyFlags & 0x480L) != 0) {
                if(hasImage3) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read mImage3 != null ? View.INVISIBLE : View.VISIBLE
                titleTV3Visibility = hasImage3 ? View.INVISIBLE : View.VISIBLE;
        }
        // Mask 0x500 is image1's bit 0x100 plus the full-rebind bit.
        if ((dirtyFlags & 0x500L) != 0) {
                // read mImage1 != null
                boolean hasImage1 = image1 != null;
            if((dirtyFlags & 0x500L) != 0) {
                if(hasImage1) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                // read mImage1 != null ? View.INVISIBLE : View.VISIBLE
                titleTV1Visibility = hasImage1 ? View.INVISIBLE : View.VISIBLE;
        }
        // subtitles are only shown when their title is set
        final long subtitle2Flags = dirtyFlags & 0x640L;
        // Example: with title2 null and subtitle2 "Load", title2NotNull stays false, so
        // subTitleTV2 is written with null. When the mask is zero, the value is never written, so
        // nulling it changes nothing.
        if (subtitle2Flags == 0 || !title2NotNull) {
            subtitle2 = null;
        }
        final long subtitle3Flags = dirtyFlags & 0x412L;
        if (subtitle3Flags == 0 || !title3NotNull) {
            subtitle3 = null;
        }
        final long subtitle1Flags = dirtyFlags & 0x424L;
        if (subtitle1Flags == 0 || !title1NotNull) {
            subtitle1 = null;
        }
        // batch finished
        if ((dirtyFlags & 0x404L) != 0) {
            // The outer layout's visibility and titleTV1's text depend only on title1, so they
            // share mask 0x404.
            this.mboundView0.setVisibility(rootVisibility);
            TextViewBindingAdapter.setText(this.titleTV1, title1);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // Only image's bit 0x1 or a full rebind rewrites mboundView1.
            BindingHelper.setImageDrawable(this.mboundView1, image);
        }
        // Each slot pairs an ImageView with a title's visibility: image1 drives mboundView2 and
        // titleTV1, image2 drives mboundView5 and titleTV2, and image3 drives mboundView8 and
        // titleTV3.
        if ((dirtyFlags & 0x500L) != 0) {

            BindingHelper.setImageDrawable(this.mboundView2, image1);
            this.titleTV1.setVisibility(titleTV1Visibility);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            BindingHelper.setImageDrawable(this.mboundView5, image2);
            this.titleTV2.setVisibility(titleTV2Visibility);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            BindingHelper.setImageDrawable(this.mboundView8, image3);
            this.titleTV3.setVisibility(titleTV3Visibility);
        }
        // Subtitle writes use the combined title-and-subtitle masks, so a change to the title
        // alone can clear or restore its subtitle.
        if (subtitle1Flags != 0) {

            TextViewBindingAdapter.setText(this.subTitleTV1, subtitle1);
        }
        if (subtitle2Flags != 0) {

            TextViewBindingAdapter.setText(this.subTitleTV2, subtitle2);
        }
        if (subtitle3Flags != 0) {

            TextViewBindingAdapter.setText(this.subTitleTV3, subtitle3);
        }
        // Title text needs only the title's own bit plus 0x400: title2 uses 0x440 and title3 uses
        // 0x402.
        if ((dirtyFlags & 0x440L) != 0) {

            TextViewBindingAdapter.setText(this.titleTV2, title2);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            TextViewBindingAdapter.setText(this.titleTV3, title3);
        }
    }

    // dirty flag: bits 0-9 track the variables, bit 10 forces a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
