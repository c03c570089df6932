/*
 * Binds one Item to a tile layout. The item's background fills the image container, and its title,
 * subtitle and supertitle each set one text view's text, text colour, background, padding and
 * visibility. setItem and invalidateAll record dirty bits in mDirtyFlags under a lock and request
 * a rebind. executeBindings later takes and clears those bits, derives branch bits from which
 * parts of the item are present, resolves each view value only where its bit is set, and then
 * writes all views in one pass. A missing or empty part leaves its view GONE, with a transparent
 * background, zero padding and white text.
 */
package co.syvitro.android.wind.q.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.common.configuration.model.Item;
import co.syvitro.android.wind.common.configuration.model.Title;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.util.helper.BindingHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

/**
 * Concrete binding built by the constructors below; the view fields and mItem come from the parent
 * class, and this class adds the change tracking and the bind logic.
 */
public class VTileBindingImpl extends VTileBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the placeholderV view id to slot 5 of the bindings array, so mapBindings can find
        // that view by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeholderV, 5);
    }
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation; the initial -1 sets every bit
     * until invalidateAll in the constructor overwrites it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public VTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects six views from the inflated tree into an array indexed by slot, which the
        // second constructor then casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public VTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot, or construction fails with
        // ClassCastException; the 0 is the local field count, so no observable fields are watched.
        super(bindingComponent, root, 0
            , (PercentRelativeLayout) bindings[1]
            , (View) bindings[5]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[4]
            , (carbon.widget.TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tags on the views now held in fields; the placeholder at slot 5 is not
        // cleared here.
        this.imgContainerL.setTag(null);
        this.rootL.setTag(null);
        this.subTitleTV.setTag(null);
        this.superTitleTV.setTag(null);
        this.titleTV.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // executeBindings, so the views get their fallback state even before any item is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit; 0x2 alone still passes
                // the 0x3 mask in executeBindings, so a full rebind follows anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left from setItem or invalidateAll means executeBindings has not run since
            // it was set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the variable id this binding answers to, the same id setItem notifies with. Other
        // ids leave state unchanged and return false, and a non-Item value for id 31 throws
        // ClassCastException.
        if (31 == variableId) {
            setItem((Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Item Item) {
        // The field is written outside the lock; only the dirty bit is guarded by it.
        this.mItem = Item;
        synchronized(this) {
            // ORs the bit in, so a pending invalidation bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 31, then schedules executeBindings instead of updating
        // the views here.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and none can report a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a setItem arriving during this bind sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the item once; every later step uses this local, even if setItem runs meanwhile.
        Item item = mItem;
        // Non-zero when the item was replaced (0x1) or everything was invalidated (0x2). When it
        // is zero, no later stage sets a bit or touches a view.
        long itemFlags = dirtyFlags & 0x3L;
        Title itemSubtitle;
        Title itemTitle;
        Title itemSupertitle;
        String itemBackground;
        boolean hasSubtitle;
        boolean hasTitle;
        boolean hasSupertitle;
        boolean hasBackground;
        // This first stage only records presence: a null item counts as having no title, subtitle,
        // supertitle or background.
        if (itemFlags != 0) {
            if (item != null) {
                itemSubtitle = item.getSubtitle();
                itemTitle = item.getTitle();
                itemSupertitle = item.getSupertitle();
                itemBackground = item.getBackground();
            }
            else {
                itemBackground = null;
                itemSubtitle = null;
                itemTitle = null;
                itemSupertitle = null;
            }
            hasSubtitle = itemSubtitle != null;
            hasTitle = itemTitle != null;
            hasSupertitle = itemSupertitle != null;
            hasBackground = itemBackground != null;
            if (itemFlags != 0) {
                // Each presence test ORs one of two bit sets into dirtyFlags. The later blocks
                // read a value only when the bit they test was set here, so no getter runs on an
                // absent part.
                dirtyFlags |= hasSubtitle ? 2199157473408L : 1099578736704L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasTitle ? 9007199791611936L : 4503599895805968L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasSupertitle ? 140746078322688L : 70373039161344L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasBackground) {
                    dirtyFlags |= 0x80000000000L;
                }
                else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
        }
        else {
            itemBackground = null;
            itemSubtitle = null;
            itemTitle = null;
            itemSupertitle = null;
            hasSubtitle = false;
            hasTitle = false;
            hasSupertitle = false;
            hasBackground = false;
        }

        boolean boolItemSupertitleText;
        String stringItemSupertitleText;
        // Each block below reads one string from its part and turns it into a non-empty test
        // through UtilitiesHelper.isEmpty; when its bit is clear, the string stays null and the
        // test false.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (itemSupertitle != null) {
                stringItemSupertitleText = itemSupertitle.getText();
            }
            else {
                stringItemSupertitleText = null;
            }
            boolItemSupertitleText = !UtilitiesHelper.isEmpty(stringItemSupertitleText);
        }
        else {
            stringItemSupertitleText = null;
            boolItemSupertitleText = false;
        }
        boolean boolItemSubtitleText;
        String stringItemSubtitleText;
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (itemSubtitle != null) {
                stringItemSubtitleText = itemSubtitle.getText();
            }
            else {
                stringItemSubtitleText = null;
            }
            boolItemSubtitleText = !UtilitiesHelper.isEmpty(stringItemSubtitleText);
        }
        else {
            stringItemSubtitleText = null;
            boolItemSubtitleText = false;
        }
        String stringItemSupertitleBgColor;
        boolean boolItemSupertitleBgColor;
        if ((dirtyFlags & 0x800000000000L) != 0) {
            if (itemSupertitle != null) {
                stringItemSupertitleBgColor = itemSupertitle.getBgColor();
            }
            else {
                stringItemSupertitleBgColor = null;
            }
            boolItemSupertitleBgColor = !UtilitiesHelper.isEmpty(stringItemSupertitleBgColor);
        }
        else {
            stringItemSupertitleBgColor = null;
            boolItemSupertitleBgColor = false;
        }
        String stringItemTitleBgColor;
        boolean boolItemTitleBgColor;
        // The title background colour decides two things further down: the padding around the
        // title and whether its background drawable comes from the item.
        if ((dirtyFlags & 0x20L) != 0) {
            if (itemTitle != null) {
                stringItemTitleBgColor = itemTitle.getBgColor();
            }
            else {
                stringItemTitleBgColor = null;
            }
            boolItemTitleBgColor = !UtilitiesHelper.isEmpty(stringItemTitleBgColor);
        }
        else {
            stringItemTitleBgColor = null;
            boolItemTitleBgColor = false;
        }
        String stringItemSupertitleColor;
        boolean boolItemSupertitleColor;
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (itemSupertitle != null) {
                stringItemSupertitleColor = itemSupertitle.getColor();
            }
            else {
                stringItemSupertitleColor = null;
            }
            boolItemSupertitleColor = !UtilitiesHelper.isEmpty(stringItemSupertitleColor);
        }
        else {
            stringItemSupertitleColor = null;
            boolItemSupertitleColor = false;
        }
        boolean boolItemBackground;
        // The background has no parent object, so it is tested directly on the string read in the
        // first stage.
        if ((dirtyFlags & 0x80000000000L) != 0) {
            boolItemBackground = !UtilitiesHelper.isEmpty(itemBackground);
        }
        else {
            boolItemBackground = false;
        }
        boolean boolItemTitleColor;
        String stringItemTitleColor;
        if ((dirtyFlags & 0x20000000L) != 0) {
            if (itemTitle != null) {
                stringItemTitleColor = itemTitle.getColor();
            }
            else {
                stringItemTitleColor = null;
            }
            boolItemTitleColor = !UtilitiesHelper.isEmpty(stringItemTitleColor);
        }
        else {
            stringItemTitleColor = null;
            boolItemTitleColor = false;
        }
        String stringItemSubtitleColor;
        boolean boolItemSubtitleColor;
        if ((dirtyFlags & 0x80L) != 0) {
            if (itemSubtitle != null) {
                stringItemSubtitleColor = itemSubtitle.getColor();
            }
            else {
                stringItemSubtitleColor = null;
            }
            boolItemSubtitleColor = !UtilitiesHelper.isEmpty(stringItemSubtitleColor);
        }
        else {
            stringItemSubtitleColor = null;
            boolItemSubtitleColor = false;
        }
        String stringItemSubtitleBgColor;
        boolean boolItemSubtitleBgColor;
        if ((dirtyFlags & 0x20000000000L) != 0) {
            if (itemSubtitle != null) {
                stringItemSubtitleBgColor = itemSubtitle.getBgColor();
            }
            else {
                stringItemSubtitleBgColor = null;
            }
            boolItemSubtitleBgColor = !UtilitiesHelper.isEmpty(stringItemSubtitleBgColor);
        }
        else {
            stringItemSubtitleBgColor = null;
            boolItemSubtitleBgColor = false;
        }
        String stringItemTitleText;
        boolean boolItemTitleText;
        if ((dirtyFlags & 0x20000000000000L) != 0) {
            if (itemTitle != null) {
                stringItemTitleText = itemTitle.getText();
            }
            else {
                stringItemTitleText = null;
            }
            boolItemTitleText = !UtilitiesHelper.isEmpty(stringItemTitleText);
        }
        else {
            boolItemTitleText = false;
            stringItemTitleText = null;
        }

        // Uses the same mask as itemFlags; ORing only adds bits, so this stage runs exactly when
        // the first one did.
        long valuesFlags = dirtyFlags & 0x3L;
        int intVisibilityTitle;
        float floatPaddingVerticalSupertitle;
        float floatPaddingVerticalSubtitle;
        float floatPaddingHorizontalSubtitle;
        int intVisibilitySupertitle;
        float floatPaddingHorizontalSupertitle;
        int intVisibilitySubtitle;
        float floatPaddingVerticalTitle;
        float floatPaddingHorizontalTitle;
        if (valuesFlags != 0) {
            // a value only counts when its parent title object is present
            if (!hasTitle) {
                // For example, a title whose bgColor is non-empty still ends up false here when
                // hasTitle is false, so a leftover value from a bit set for another reason cannot
                // slip through.
                boolItemTitleBgColor = false;
            }
            if (!hasSubtitle) {
                boolItemSubtitleColor = false;
            }
            if (!hasSupertitle) {
                boolItemSupertitleText = false;
            }
            if (!hasSubtitle) {
                boolItemSubtitleText = false;
            }
            if (!hasTitle) {
                boolItemTitleColor = false;
            }
            if (!hasSupertitle) {
                boolItemSupertitleColor = false;
            }
            if (!hasSubtitle) {
                boolItemSubtitleBgColor = false;
            }
            if (!hasBackground) {
                boolItemBackground = false;
            }
            if (!hasSupertitle) {
                boolItemSupertitleBgColor = false;
            }
            if (!hasTitle) {
                boolItemTitleText = false;
            }
            // A second layer of branch bits chooses, for each view property, whether the item's
            // value or a fallback is resolved below. For example, a title with text but an empty
            // bgColor keeps boolItemTitleText true and boolItemTitleBgColor false, so it shows its
            // text with no padding.
            if (valuesFlags != 0) {
                dirtyFlags |= boolItemTitleBgColor ? 2147615232L : 1073807616L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (boolItemSubtitleColor) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= boolItemSupertitleText ? 137438961664L : 68719480832L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= boolItemSubtitleText ? 33556480L : 16778240L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (boolItemTitleColor) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (boolItemSupertitleColor) {
                    dirtyFlags |= 0x200000000000000L;
                }
                else {
                    dirtyFlags |= 0x100000000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= boolItemSubtitleBgColor ? 35184374185992L : 17592187092996L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (boolItemBackground) {
                    dirtyFlags |= 0x2000000000000L;
                }
                else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= boolItemSupertitleBgColor ? 38280631192387584L : 19140315596193792L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= boolItemTitleText ? 576461302059237376L : 288230651029618688L;
            }
            // Padding is added only around a coloured background. Title and subtitle get
            // padding_small at the sides and padding_xxsmall at top and bottom; the supertitle
            // gets padding_medium and padding_small. getDimension returns pixels, and with no
            // colour all four sides are 0.
            floatPaddingVerticalTitle = boolItemTitleBgColor ? titleTV.getResources().getDimension(R.dimen.padding_xxsmall) : 0.0F;
            floatPaddingHorizontalTitle = boolItemTitleBgColor ? titleTV.getResources().getDimension(R.dimen.padding_small) : 0.0F;
            // A text view without non-empty text is GONE, so it takes no space in the tile.
            intVisibilitySupertitle = boolItemSupertitleText ? View.VISIBLE : View.GONE;
            intVisibilitySubtitle = boolItemSubtitleText ? View.VISIBLE : View.GONE;
            floatPaddingVerticalSubtitle = boolItemSubtitleBgColor ? subTitleTV.getResources().getDimension(R.dimen.padding_xxsmall) : 0.0F;
            floatPaddingHorizontalSubtitle = boolItemSubtitleBgColor ? subTitleTV.getResources().getDimension(R.dimen.padding_small) : 0.0F;
            floatPaddingHorizontalSupertitle = boolItemSupertitleBgColor ? superTitleTV.getResources().getDimension(R.dimen.padding_medium) : 0.0F;
            floatPaddingVerticalSupertitle = boolItemSupertitleBgColor ? superTitleTV.getResources().getDimension(R.dimen.padding_small) : 0.0F;
            intVisibilityTitle = boolItemTitleText ? View.VISIBLE : View.GONE;
        }
        else {
            // These defaults are never written to a view, because the write stage below uses the
            // same mask.
            floatPaddingVerticalTitle = 0.0F;
            floatPaddingHorizontalTitle = 0.0F;
            floatPaddingVerticalSubtitle = 0.0F;
            floatPaddingHorizontalSubtitle = 0.0F;
            floatPaddingHorizontalSupertitle = 0.0F;
            floatPaddingVerticalSupertitle = 0.0F;
            intVisibilitySupertitle = 0;
            intVisibilitySubtitle = 0;
            boolItemBackground = false;
            boolItemTitleText = false;
            boolItemSubtitleBgColor = false;
            boolItemSupertitleText = false;
            boolItemSubtitleText = false;
            boolItemSupertitleBgColor = false;
            boolItemTitleBgColor = false;
            boolItemSupertitleColor = false;
            boolItemTitleColor = false;
            boolItemSubtitleColor = false;
            intVisibilityTitle = 0;
        }

        // Text is read again from its part when its bit is set, after the masks above have decided
        // whether it counts.
        if ((dirtyFlags & 0x2000L) != 0 && itemSupertitle != null) {
            stringItemSupertitleText = itemSupertitle.getText();
        }
        // BindingHelper turns the item's strings into a Drawable or ColorStateList. Each call runs
        // only when its bit is set; otherwise the result stays null until the fallbacks below.
        Drawable drawableItemBackground = (dirtyFlags & 0x2000000000000L) != 0
                ? BindingHelper.getDrawable(itemBackground) : null;
        if ((dirtyFlags & 0x2000000L) != 0 && itemSubtitle != null) {
            stringItemSubtitleText = itemSubtitle.getText();
        }
        // Calls the getter on the part again, and uses the string read earlier only when the part
        // is null.
        Drawable drawableItemSupertitleBgColor = (dirtyFlags & 0x80000000000000L) != 0
                ? BindingHelper.getDrawable(itemSupertitle != null ? itemSupertitle.getBgColor() : stringItemSupertitleBgColor) : null;
        Drawable drawableItemTitleBgColor = (dirtyFlags & 0x20000L) != 0
                ? BindingHelper.getDrawable(itemTitle != null ? itemTitle.getBgColor() : stringItemTitleBgColor) : null;
        ColorStateList colorStateListItemSupertitleColor = (dirtyFlags & 0x200000000000000L) != 0
                ? BindingHelper.getColorList(itemSupertitle != null ? itemSupertitle.getColor() : stringItemSupertitleColor) : null;
        ColorStateList colorStateListItemTitleColor = (dirtyFlags & 0x80000L) != 0
                ? BindingHelper.getColorList(itemTitle != null ? itemTitle.getColor() : stringItemTitleColor) : null;
        ColorStateList colorStateListItemSubtitleColor = (dirtyFlags & 0x800000L) != 0
                ? BindingHelper.getColorList(itemSubtitle != null ? itemSubtitle.getColor() : stringItemSubtitleColor) : null;
        Drawable drawableItemSubtitleBgColor = (dirtyFlags & 0x8L) != 0
                ? BindingHelper.getDrawable(itemSubtitle != null ? itemSubtitle.getBgColor() : stringItemSubtitleBgColor) : null;
        // Same re-read for the title text, gated on its own bit.
        if ((dirtyFlags & 0x800000000000000L) != 0 && itemTitle != null) {
            stringItemTitleText = itemTitle.getText();
        }

        // Fallbacks apply after all item values are resolved. Traced with a null item: every test
        // above is false, so all three text views get null text and GONE, a transparent
        // background, zero padding and white text, and the image container gets tile_background.
        long bindFlags = dirtyFlags & 0x3L;
        ColorStateList colorStateListSupertitleTextColor;
        String stringTitleText;
        Drawable drawableSupertitleBackground;
        if (bindFlags != 0) {
            // missing values fall back to transparent backgrounds and white text
            if (!boolItemSubtitleBgColor) {
                drawableItemSubtitleBgColor = AppCompatResources.getDrawable(subTitleTV.getContext(), R.drawable.transparent);
            }
            if (!boolItemSupertitleText) {
                stringItemSupertitleText = null;
            }
            if (!boolItemTitleBgColor) {
                drawableItemTitleBgColor = AppCompatResources.getDrawable(titleTV.getContext(), R.drawable.transparent);
            }
            if (!boolItemTitleColor) {
                colorStateListItemTitleColor = BindingHelper.getColorList("#FFFFFF");
            }
            if (!boolItemSubtitleColor) {
                colorStateListItemSubtitleColor = BindingHelper.getColorList("#FFFFFF");
            }
            if (!boolItemSubtitleText) {
                stringItemSubtitleText = null;
            }
            // The image container falls back to tile_background, not to the transparent drawable
            // used by the text views.
            if (!boolItemBackground) {
                drawableItemBackground = AppCompatResources.getDrawable(imgContainerL.getContext(), R.drawable.tile_background);
            }
            // The supertitle results go to separate locals but follow the same rule: the item's
            // value when its test passed, otherwise the fallback.
            drawableSupertitleBackground = !boolItemSupertitleBgColor
                    ? AppCompatResources.getDrawable(superTitleTV.getContext(), R.drawable.transparent)
                    : drawableItemSupertitleBgColor;
            colorStateListSupertitleTextColor = !boolItemSupertitleColor
                    ? BindingHelper.getColorList("#FFFFFF") : colorStateListItemSupertitleColor;
            // Title text is null unless it was non-empty and its title object was present.
            stringTitleText = boolItemTitleText ? stringItemTitleText : null;
        }
        else {
            drawableItemBackground = null;
            stringItemSubtitleText = null;
            drawableItemTitleBgColor = null;
            colorStateListItemSubtitleColor = null;
            drawableSupertitleBackground = null;
            stringItemSupertitleText = null;
            drawableItemSubtitleBgColor = null;
            colorStateListSupertitleTextColor = null;
            stringTitleText = null;
            colorStateListItemTitleColor = null;
        }
        // Writes every view together, background and padding before text, colour and visibility,
        // in the same order for each text view.
        if (bindFlags != 0) {
            ViewBindingAdapter.setBackground(this.imgContainerL, drawableItemBackground);
            ViewBindingAdapter.setBackground(this.subTitleTV, drawableItemSubtitleBgColor);
            // Vertical padding goes to top and bottom and horizontal padding to left and right, so
            // each view's padding is symmetric.
            ViewBindingAdapter.setPaddingBottom(this.subTitleTV, floatPaddingVerticalSubtitle);
            ViewBindingAdapter.setPaddingLeft(this.subTitleTV, floatPaddingHorizontalSubtitle);
            ViewBindingAdapter.setPaddingRight(this.subTitleTV, floatPaddingHorizontalSubtitle);
            ViewBindingAdapter.setPaddingTop(this.subTitleTV, floatPaddingVerticalSubtitle);
            TextViewBindingAdapter.setText(this.subTitleTV, stringItemSubtitleText);
            this.subTitleTV.setTextColor(colorStateListItemSubtitleColor);
            this.subTitleTV.setVisibility(intVisibilitySubtitle);
            ViewBindingAdapter.setBackground(this.superTitleTV, drawableSupertitleBackground);
            ViewBindingAdapter.setPaddingBottom(this.superTitleTV, floatPaddingVerticalSupertitle);
            ViewBindingAdapter.setPaddingLeft(this.superTitleTV, floatPaddingHorizontalSupertitle);
            ViewBindingAdapter.setPaddingRight(this.superTitleTV, floatPaddingHorizontalSupertitle);
            ViewBindingAdapter.setPaddingTop(this.superTitleTV, floatPaddingVerticalSupertitle);
            TextViewBindingAdapter.setText(this.superTitleTV, stringItemSupertitleText);
            this.superTitleTV.setTextColor(colorStateListSupertitleTextColor);
            this.superTitleTV.setVisibility(intVisibilitySupertitle);
            ViewBindingAdapter.setBackground(this.titleTV, drawableItemTitleBgColor);
            ViewBindingAdapter.setPaddingBottom(this.titleTV, floatPaddingVerticalTitle);
            ViewBindingAdapter.setPaddingLeft(this.titleTV, floatPaddingHorizontalTitle);
            ViewBindingAdapter.setPaddingRight(this.titleTV, floatPaddingHorizontalTitle);
            ViewBindingAdapter.setPaddingTop(this.titleTV, floatPaddingVerticalTitle);
            TextViewBindingAdapter.setText(this.titleTV, stringTitleText);
            this.titleTV.setTextColor(colorStateListItemTitleColor);
            this.titleTV.setVisibility(intVisibilityTitle);
        }
    }
}
