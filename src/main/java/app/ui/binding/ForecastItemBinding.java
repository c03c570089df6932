/*
 * Binds a forecast card in which each of ten setters stores one string or drawable, ORs its own
 * bit into dirtyFlags and requests a rebind. executeBindings later takes those bits and updates
 * only the views whose inputs changed. Several outputs are gated by a companion value: a text
 * reaches its view only when another field is non-null, and each icon switches a text view between
 * VISIBLE and INVISIBLE. The views come from an 11-entry mapBindings array; six text views go to
 * the superclass and the layout and four images stay here. Setter calls may come in any order, and
 * their bits accumulate until the next pass.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.util.StringUtils;

public class ForecastItemBinding extends TextCardBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconLeft;
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconRight;
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconCenter;
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconBottom;

    /**
     * Bits: 0x1 rightIcon, 0x2 labelText, 0x4 titleText, 0x8 footerIcon, 0x10 valueText, 0x20
     * subtitleText, 0x40 bodyText, 0x80 leftIcon, 0x100 titleIcon, 0x200 footerText, 0x400
     * everything. The value starts at -1, but the constructor's invalidateAll overwrites it with
     * 0x400.
     */
    public long dirtyFlags = -1L;

    public ForecastItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 11 is the number of binding entries; with no include table and no id table, every view
        // must be found through the tags under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private ForecastItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed, and that is why onFieldChange has no
        // case to handle.
        super(bindingComponent, root, 0
                , (co.syvitro.android.wind.q.view.AutoResizeTextView) bindings[4]
                , (co.syvitro.android.wind.q.view.AutoResizeTextView) bindings[7]
                , (co.syvitro.android.wind.q.view.AutoResizeTextView) bindings[10]
                , (co.syvitro.android.wind.q.view.AutoResizeTextView) bindings[3]
                , (co.syvitro.android.wind.q.view.AutoResizeTextView) bindings[6]
                , (co.syvitro.android.wind.q.view.AutoResizeTextView) bindings[9]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each mapped view has its tag cleared once it has been picked up, so the tag is not left
        // holding the mapping marker.
        this.rootLayout.setTag(null);
        this.iconLeft = (android.widget.ImageView) bindings[1];
        this.iconLeft.setTag(null);
        this.iconRight = (android.widget.ImageView) bindings[2];
        this.iconRight.setTag(null);
        this.iconCenter = (android.widget.ImageView) bindings[5];
        this.iconCenter.setTag(null);
        this.iconBottom = (android.widget.ImageView) bindings[8];
        this.iconBottom.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.bodyView.setTag(null);
        this.footerView.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x400 instead of ORing it, which is enough because every mask that
        // executeBindings tests includes 0x400.
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the bits under the same lock the setters use; any set bit means a rebind is still
        // pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id to the typed setter. An unknown id returns false, and a value
     * of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setTitleIcon((android.graphics.drawable.Drawable) variable);
        } else if (56 == variableId) {
            setFooter((java.lang.String) variable);
        } else if (54 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (15 == variableId) {
            setFooterIcon((android.graphics.drawable.Drawable) variable);
        } else if (49 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (47 == variableId) {
            setLabel((java.lang.String) variable);
        } else if (55 == variableId) {
            setBody((java.lang.String) variable);
        } else if (16 == variableId) {
            setRightIcon((android.graphics.drawable.Drawable) variable);
        } else if (14 == variableId) {
            setTitleIconRight((android.graphics.drawable.Drawable) variable);
        } else if (48 == variableId) {
            setValue((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, OR its bit under the lock, notify with
     * the id that setVariable uses, then request a rebind. TitleIcon goes to rightIcon (0x1),
     * which executeBindings draws on iconLeft.
     */
    @Override
    public void setTitleIcon(@androidx.annotation.Nullable android.graphics.drawable.Drawable TitleIcon) {
        this.rightIcon = TitleIcon;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Footer goes to labelText (0x2); it becomes valueView's text and decides whether bodyView
     * receives the Title text.
     */
    @Override
    public void setFooter(@androidx.annotation.Nullable java.lang.String Footer) {
        this.labelText = Footer;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * Subtitle goes to titleText (0x4); it sets rootLayout's visibility and footerView's text, and
     * decides whether titleView receives the Label text.
     */
    @Override
    public void setSubtitle(@androidx.annotation.Nullable java.lang.String Subtitle) {
        this.titleText = Subtitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * FooterIcon (0x8) fills both iconCenter and iconBottom and makes labelView INVISIBLE while it
     * is non-null.
     */
    @Override
    public void setFooterIcon(@androidx.annotation.Nullable android.graphics.drawable.Drawable FooterIcon) {
        this.footerIcon = FooterIcon;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Title goes to valueText (0x10) and reaches bodyView only while labelText is non-null.
     */
    @Override
    public void setTitle(@androidx.annotation.Nullable java.lang.String Title) {
        this.valueText = Title;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Label goes to subtitleText (0x20) and reaches titleView only while titleText is non-null.
     */
    @Override
    public void setLabel(@androidx.annotation.Nullable java.lang.String Label) {
        this.subtitleText = Label;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Body goes to bodyText (0x40); it is shown on labelView and gates whether the Value text is
     * passed on.
     */
    @Override
    public void setBody(@androidx.annotation.Nullable java.lang.String Body) {
        this.bodyText = Body;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * RightIcon goes to leftIcon (0x80); it is drawn on no view here and only toggles valueView's
     * visibility.
     */
    @Override
    public void setRightIcon(@androidx.annotation.Nullable android.graphics.drawable.Drawable RightIcon) {
        this.leftIcon = RightIcon;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * TitleIconRight goes to titleIcon (0x100); it is drawn on iconRight and makes footerView
     * INVISIBLE while non-null.
     */
    @Override
    public void setTitleIconRight(@androidx.annotation.Nullable android.graphics.drawable.Drawable TitleIconRight) {
        this.titleIcon = TitleIconRight;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Value goes to footerText (0x200) and reaches subtitleView only while bodyText is non-null.
     */
    @Override
    public void setValue(@androidx.annotation.Nullable java.lang.String Value) {
        this.footerText = Value;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * No observable field is registered (the count is 0), so there is no field change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, then works from the local
        // copy. A setter that runs during the pass sets a fresh bit for the next pass, so its
        // update is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read into locals once, so every view written in this pass sees the same
        // values.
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

        // 0x412 means labelText (0x2), valueText (0x10) or everything changed; both cases need
        // hasLabelText, which gates valueText further down.
        long labelTextFlags = dirtyFlags & 0x412L;
        boolean hasLabelText;
        if (labelTextFlags != 0L) {
            hasLabelText = labelText != null;
            if (labelTextFlags != 0L) {
                dirtyFlags |= hasLabelText ? 0x40000L : 0x20000L;
            }
        } else {
            hasLabelText = false;
        }

        // 0x424 covers titleText (0x4), subtitleText (0x20) and everything.
        long titleTextFlags = dirtyFlags & 0x424L;
        boolean hasTitleText;
        int rootVisibility;
        if (titleTextFlags != 0L) {
            hasTitleText = titleText != null;
            if (titleTextFlags != 0L) {
                dirtyFlags |= hasTitleText ? 0x1000000L : 0x800000L;
            }
            // Visibility depends only on titleText: GONE when StringUtils.isEmpty(titleText) is
            // true, otherwise VISIBLE. When only 0x20 is dirty, the value defaults to VISIBLE but
            // is not applied, because the write checks 0x404.
            long rootFlags = dirtyFlags & 0x404L;
            if (rootFlags != 0L) {
                boolean showRoot = !StringUtils.isEmpty(titleText);
                if (rootFlags != 0L) {
                    dirtyFlags |= showRoot ? 0x100000L : 0x80000L;
                }
                rootVisibility = showRoot ? View.VISIBLE : View.GONE;
            } else {
                rootVisibility = View.VISIBLE;
            }
        } else {
            hasTitleText = false;
            rootVisibility = View.VISIBLE;
        }

        // With an icon set, labelView becomes INVISIBLE and keeps its space; for example,
        // setFooterIcon(null) dirties 0x8 and labelView becomes VISIBLE.
        long footerIconFlags = dirtyFlags & 0x408L;
        int labelViewVisibility;
        if (footerIconFlags != 0L) {
            boolean hasFooterIcon = footerIcon != null;
            if (footerIconFlags != 0L) {
                dirtyFlags |= hasFooterIcon ? 0x10000L : 0x8000L;
            }
            labelViewVisibility = hasFooterIcon ? View.INVISIBLE : View.VISIBLE;
        } else {
            labelViewVisibility = View.VISIBLE;
        }

        // 0x640 covers bodyText (0x40), footerText (0x200) and everything.
        long bodyTextFlags = dirtyFlags & 0x640L;
        boolean hasBodyText;
        if (bodyTextFlags != 0L) {
            hasBodyText = bodyText != null;
            if (bodyTextFlags != 0L) {
                dirtyFlags |= hasBodyText ? 0x4000L : 0x2000L;
            }
        } else {
            hasBodyText = false;
        }

        long leftIconFlags = dirtyFlags & 0x480L;
        int valueViewVisibility;
        if (leftIconFlags != 0L) {
            boolean hasLeftIcon = leftIcon != null;
            if (leftIconFlags != 0L) {
                dirtyFlags |= hasLeftIcon ? 0x1000L : 0x800L;
            }
            valueViewVisibility = hasLeftIcon ? View.INVISIBLE : View.VISIBLE;
        } else {
            valueViewVisibility = View.VISIBLE;
        }

        // titleIcon drives footerView's visibility, while footerView's text comes from titleText
        // under a different mask.
        long titleIconFlags = dirtyFlags & 0x500L;
        int footerViewVisibility;
        if (titleIconFlags != 0L) {
            boolean hasTitleIcon = titleIcon != null;
            if (titleIconFlags != 0L) {
                dirtyFlags |= hasTitleIcon ? 0x400000L : 0x200000L;
            }
            footerViewVisibility = hasTitleIcon ? View.INVISIBLE : View.VISIBLE;
        } else {
            footerViewVisibility = View.VISIBLE;
        }

        // texts are only shown when their companion value is set
        long subtitleViewFlags = dirtyFlags & 0x640L;
        // Worked case: setValue("x") while bodyText is null gives bits 0x200 and hasBodyText
        // false, so footerText becomes null and subtitleView receives null rather than "x".
        if (subtitleViewFlags == 0L || !hasBodyText) {
            footerText = null;
        }
        // Example: setTitle("12") while labelText is null sends null to bodyView. A later
        // setFooter("a") sets 0x2, enters this mask again, and bodyView then receives "12".
        long bodyViewFlags = 0x412L & dirtyFlags;
        if (bodyViewFlags == 0L || !hasLabelText) {
            valueText = null;
        }
        // titleView receives subtitleText only when titleText is non-null; otherwise it receives
        // null.
        long titleViewFlags = dirtyFlags & 0x424L;
        if (titleViewFlags == 0L || !hasTitleText) {
            subtitleText = null;
        }

        // Whenever titleText or everything is dirty, rootLayout's visibility and footerView's text
        // are refreshed together; footerView and titleText are handed to f_2.Y.
        if ((dirtyFlags & 0x404L) != 0L) {
            this.rootLayout.setVisibility(rootVisibility);
            i.i.b.f_2.Y(this.footerView, titleText);
        }
        if ((0x401L & dirtyFlags) != 0L) {
            this.iconLeft.setImageDrawable(rightIcon);
        }
        if ((dirtyFlags & 0x500L) != 0L) {
            this.iconRight.setImageDrawable(titleIcon);
            this.footerView.setVisibility(footerViewVisibility);
        }
        // The same drawable is set on two image views, and the visibility of labelView follows it.
        if ((dirtyFlags & 0x408L) != 0L) {
            this.iconCenter.setImageDrawable(footerIcon);
            this.iconBottom.setImageDrawable(footerIcon);
            this.labelView.setVisibility(labelViewVisibility);
        }
        // These writes reuse the masks computed above, so the gated null is written whenever
        // either the value or its gate changed.
        if (titleViewFlags != 0L) {
            i.i.b.f_2.Y(this.titleView, subtitleText);
        }
        if (subtitleViewFlags != 0L) {
            i.i.b.f_2.Y(this.subtitleView, footerText);
        }
        if (bodyViewFlags != 0L) {
            i.i.b.f_2.Y(this.bodyView, valueText);
        }
        // labelView receives bodyText directly under 0x440, with no gating.
        if ((0x440L & dirtyFlags) != 0L) {
            i.i.b.f_2.Y(this.labelView, bodyText);
        }
        if ((0x402L & dirtyFlags) != 0L) {
            i.i.b.f_2.Y(this.valueView, labelText);
        }
        // valueView's visibility is written after its text and follows only leftIcon (0x80).
        if ((dirtyFlags & 0x480L) != 0L) {
            this.valueView.setVisibility(valueViewVisibility);
        }
    }
}
