/*
 * Binds a row of four icons and six AutoResizeTextView fields, deciding which views show, which
 * text each receives and whether the whole row is visible. Each of the ten setters stores its
 * value in a field, sets one dirtyFlags bit, notifies its variable id and requests a rebind.
 * invalidateAll sets 0x400, which every mask in executeBindings includes. executeBindings
 * snapshots and clears the flags, works out null checks and visibilities for the dirty groups,
 * then writes only the views whose mask matched. Setter names differ from the fields they fill, so
 * trace each one by its field and bit.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.q.view.AutoResizeTextView;

public class IconTextRowBinding extends TextCardBinding  {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final ImageView fourthIcon;

    public long dirtyFlags = -1L;

    public IconTextRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots with no include or id tables, so every view the constructor reads is
        // located through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }
    private IconTextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views come from slots 4, 7, 10, 3, 6 and 9 in the parent's parameter order; the
        // icons come from slots 1, 2, 5 and 8, and the root from slot 0.
        super(bindingComponent, root, 0
            , (AutoResizeTextView) bindings[4]
            , (AutoResizeTextView) bindings[7]
            , (AutoResizeTextView) bindings[10]
            , (AutoResizeTextView) bindings[3]
            , (AutoResizeTextView) bindings[6]
            , (AutoResizeTextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstIcon = (android.widget.ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.secondIcon = (android.widget.ImageView) bindings[2];
        this.secondIcon.setTag(null);
        this.thirdIcon = (android.widget.ImageView) bindings[5];
        this.thirdIcon.setTag(null);
        this.fourthIcon = (android.widget.ImageView) bindings[8];
        this.fourthIcon.setTag(null);
        // The parent sets these text-view fields from the slots above; their tags are cleared here
        // just as the icons' tags are.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.bodyView.setTag(null);
        this.footerView.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x400 is in every mask, one full pass rewrites all the views.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Zero only right after executeBindings; any setter or invalidateAll since then leaves
            // a bit set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id routes to one setter; a value of the wrong type fails the cast with
        // ClassCastException, and an unknown id returns false.
        if (13 == variableId) {
            setTitleIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (56 == variableId) {
            setFooter((java.lang.String) variable);
        }
        else if (54 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setFooterIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (49 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (47 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (55 == variableId) {
            setBody((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setRightIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (14 == variableId) {
            setTitleIconRight((android.graphics.drawable.Drawable) variable);
        }
        else if (48 == variableId) {
            setValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleIcon(@Nullable android.graphics.drawable.Drawable TitleIcon) {
        // Stored in rightIcon under bit 0x1, which drives only firstIcon's drawable.
        this.rightIcon = TitleIcon;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setTitleIconRight(@Nullable android.graphics.drawable.Drawable TitleIconRight) {
        // Stored in titleIcon under bit 0x100: secondIcon shows it, and footerView turns INVISIBLE
        // while it is non-null.
        this.titleIcon = TitleIconRight;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setFooter(@Nullable java.lang.String Footer) {
        // Stored in labelText under bit 0x2: valueView shows it, and its null check decides
        // whether bodyView gets valueText.
        this.labelText = Footer;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        // Stored in titleText under bit 0x4: it sets rootLayout's visibility and footerView's
        // text, and gates titleView's subtitleText.
        this.titleText = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setFooterIcon(@Nullable android.graphics.drawable.Drawable FooterIcon) {
        // Stored in footerIcon under bit 0x8: thirdIcon shows it, and labelView hides while it is
        // non-null.
        this.footerIcon = FooterIcon;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Stored in valueText under bit 0x10; bodyView shows it only while labelText is non-null.
        this.valueText = Title;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        // Stored in subtitleText under bit 0x20; titleView shows it only while titleText is
        // non-null.
        this.subtitleText = Label;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setBody(@Nullable java.lang.String Body) {
        // Stored in bodyText under bit 0x40: labelView shows it, and it gates footerText in
        // subtitleView.
        this.bodyText = Body;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setRightIcon(@Nullable android.graphics.drawable.Drawable RightIcon) {
        // Stored in leftIcon under bit 0x80: fourthIcon shows it, and valueView hides while it is
        // non-null.
        this.leftIcon = RightIcon;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable java.lang.String Value) {
        // Stored in footerText under bit 0x200; subtitleView shows it only while bodyText is
        // non-null.
        this.footerText = Value;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock lets setters running during this pass queue their
            // bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable rightIcon = this.rightIcon;
        String labelText = this.labelText;
        String titleText = this.titleText;
        Drawable footerIcon = this.footerIcon;
        String valueText = this.valueText;
        String subtitleText = this.subtitleText;
        String bodyText = this.bodyText;
        Drawable leftIcon = this.leftIcon;
        Drawable titleIcon = this.titleIcon;
        String footerText = this.footerText;
        boolean hasLabelText = false;
        boolean hasTitleText = false;
        boolean hasBodyText = false;
        int rootVisibility = 0;
        int labelViewVisibility = 0;
        int valueViewVisibility = 0;
        int footerViewVisibility = 0;

        // Mask 0x412 is a full pass or a change to labelText or valueText. The derived bits from
        // 0x800 upward go only onto the local copy, never back into this.dirtyFlags.
        if ((dirtyFlags & 0x412L) != 0) {
            hasLabelText = labelText != null;
            if ((dirtyFlags & 0x412L) != 0) {
                dirtyFlags |= hasLabelText ? 0x40000L : 0x20000L;
            }
        }
        if ((dirtyFlags & 0x424L) != 0) {
            hasTitleText = titleText != null;
            if ((dirtyFlags & 0x424L) != 0) {
                dirtyFlags |= hasTitleText ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x404L) != 0) {
                // rootLayout is GONE whenever StringUtils.isEmpty reports titleText empty, and
                // VISIBLE otherwise.
                boolean titleNotEmpty = !co.syvitro.android.wind.common.utility.StringUtils.isEmpty(titleText);
                if ((dirtyFlags & 0x404L) != 0) {
                    dirtyFlags |= titleNotEmpty ? 0x100000L : 0x80000L;
                }
                rootVisibility = titleNotEmpty ? View.VISIBLE : View.GONE;
            }
        }
        // a set icon hides the text view next to it
        if ((dirtyFlags & 0x408L) != 0) {
            boolean hasFooterIcon = footerIcon != null;
            if ((dirtyFlags & 0x408L) != 0) {
                dirtyFlags |= hasFooterIcon ? 0x10000L : 0x8000L;
            }
            // INVISIBLE rather than GONE keeps the text view's space in the layout while the icon
            // is set.
            labelViewVisibility = hasFooterIcon ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x640L) != 0) {
            hasBodyText = bodyText != null;
            if ((dirtyFlags & 0x640L) != 0) {
                dirtyFlags |= hasBodyText ? 0x4000L : 0x2000L;
            }
        }
        if ((dirtyFlags & 0x480L) != 0) {
            boolean hasLeftIcon = leftIcon != null;
            if ((dirtyFlags & 0x480L) != 0) {
                dirtyFlags |= hasLeftIcon ? 0x1000L : 0x800L;
            }
            valueViewVisibility = hasLeftIcon ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x500L) != 0) {
            boolean hasTitleIcon = titleIcon != null;
            if ((dirtyFlags & 0x500L) != 0) {
                dirtyFlags |= hasTitleIcon ? 0x400000L : 0x200000L;
            }
            footerViewVisibility = hasTitleIcon ? View.INVISIBLE : View.VISIBLE;
        }
        // A dependent text becomes null when its gate is null or its group is clean. For example,
        // after setValue("x") with bodyText null, the mask is non-zero but hasBodyText is false,
        // so subtitleView receives null instead of "x". A clean group is not written at all.
        long footerTextFlags = dirtyFlags & 0x640L;
        if (footerTextFlags == 0 || !hasBodyText) {
            footerText = null;
        }
        long valueTextFlags = dirtyFlags & 0x412L;
        if (valueTextFlags == 0 || !hasLabelText) {
            valueText = null;
        }
        long subtitleTextFlags = dirtyFlags & 0x424L;
        if (subtitleTextFlags == 0 || !hasTitleText) {
            subtitleText = null;
        }

        if ((dirtyFlags & 0x404L) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
            // footerView's text follows titleText under the same 0x404 mask as the row's
            // visibility.
            i.i.b.f_2.Y(this.footerView, titleText);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.firstIcon.setImageDrawable(rightIcon);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.secondIcon.setImageDrawable(titleIcon);
            this.footerView.setVisibility(footerViewVisibility);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.thirdIcon.setImageDrawable(footerIcon);
            this.labelView.setVisibility(labelViewVisibility);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.fourthIcon.setImageDrawable(leftIcon);
            this.valueView.setVisibility(valueViewVisibility);
        }
        if (subtitleTextFlags != 0) {
            i.i.b.f_2.Y(this.titleView, subtitleText);
        }
        if (footerTextFlags != 0) {
            i.i.b.f_2.Y(this.subtitleView, footerText);
        }
        if (valueTextFlags != 0) {
            i.i.b.f_2.Y(this.bodyView, valueText);
        }
        // labelView's text depends on bodyText alone, while bodyText also gates subtitleView
        // above.
        if ((dirtyFlags & 0x440L) != 0) {
            i.i.b.f_2.Y(this.labelView, bodyText);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            i.i.b.f_2.Y(this.valueView, labelText);
        }
    }
}
