/*
 * Binds one configuration Item to a card layout: the item's background fills percentLayout, and
 * its subtitle, supertitle and title go to titleView, subtitleView and footerView respectively.
 * Setters and invalidateAll record changes as bits in dirtyFlags under the object lock and request
 * a rebind. executeBindings later snapshots and clears those bits, reads only the item properties
 * its chosen branches need, and then pushes text, colors, backgrounds, padding and visibility to
 * the views. Missing or empty values fall back to transparent backgrounds, white text,
 * tile_background and GONE.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import app.util.StringUtils;
import co.syvitro.android.wind.common.configuration.model.Item;
import co.syvitro.android.wind.common.configuration.model.Title;
import co.syvitro.android.wind.q.R;
import support.binding.DataBindingComponent;
import support.compat.content.res.ContextCompatUtils;
import support.core.adapters.TextBindingAdapter;
import support.graphics.Analytics;

public class ItemCardBinding extends ItemBaseBinding  {

    /**
     * Lets mapBindings place the view with id placeholderV at index 5 of the six-slot bindings
     * array that the private constructor unpacks.
     */
    public static final SparseIntArray placeholderIds;
    /**
     * Pending work bits: 0x1 means the item changed and 0x2 means a full invalidation.
     * executeBindings adds higher bits to a local copy to mark which derived values it must
     * compute. The field starts at -1, but the constructor's invalidateAll replaces that with 0x2.
     */
    public long dirtyFlags = -1;

    static {
        placeholderIds = new SparseIntArray();
        placeholderIds.put(R.id.placeholderV, 5);
    }

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        // Finds the six views under root and hands the array to the private constructor, which
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, placeholderIds));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // A local field count of 0 means no observable objects are tracked by this binding, which
        // is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0,
                (PercentRelativeLayout) bindings[1],
                (View) bindings[5],
                (RelativeLayout) bindings[0],
                (TextView) bindings[4],
                (carbon.widget.TextView) bindings[2],
                (TextView) bindings[3]);

        // Clears the tags that mapBindings used to locate these views.
        this.percentLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);

        // Attaches this binding to the root view so the binding can be looked up from that view.
        setRootTag(root);

        // Schedules the first full bind. With no item set yet, that pass hides all three labels
        // and gives percentLayout the tile_background drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 0x2 alone is enough because executeBindings treats 0x1 and
        // 0x2 alike through its 0x3 mask.
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit that setItem sets from another
        // thread is still seen.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Only variable id 22 is handled; it is the same id that setItem reports through
        // notifyPropertyChanged. Any other id returns false, telling the caller that this layout
        // has no such variable.
        if (22 == variableId) {
            setItem((co.syvitro.android.wind.common.configuration.model.Item) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setItem(co.syvitro.android.wind.common.configuration.model.Item Item) {
        // The reference is stored outside the lock and only the dirty bit is guarded.
        // executeBindings reads this.item only after taking its snapshot of the bits.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(22);
        // Only schedules work; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A setItem arriving during the rest
        // of this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        co.syvitro.android.wind.common.configuration.model.Item item = this.item;
        // The 0x3 mask joins item-changed and invalidate-all; either one forces every item-derived
        // value to be recomputed.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        Title subtitle;
        Title title;
        Title supertitle;
        String itemBackground;
        boolean hasSubtitle;
        boolean hasTitle;
        boolean hasSupertitle;
        boolean hasBackground;

        if (itemDirtyFlags != 0) {

            // A null item is treated as having no parts, so every has-flag ends false and the
            // defaults further down apply.
            if (item != null) {
                // read item.subtitle
                subtitle = item.getSubtitle();
                // read item.title
                title = item.getTitle();
                // read item.supertitle
                supertitle = item.getSupertitle();
                // read item.background
                itemBackground = item.getBackground();
            } else {
                itemBackground = null;
                subtitle = null;
                title = null;
                supertitle = null;
            }

            hasSubtitle = subtitle != null;
            hasTitle = title != null;
            hasSupertitle = supertitle != null;
            hasBackground = itemBackground != null;

            // mark which of the dependent expressions below have to be evaluated
            if (itemDirtyFlags != 0) {
                // Each presence flag picks one of two bit groups, and the set bits later decide
                // which getters run. For example, a present subtitle sets 0x80 (color), 0x8000000
                // (text) and 0x20000000000 (background color). An absent subtitle sets the paired
                // bits instead, so those getters are not called.
                if(hasSubtitle) {
                    dirtyFlags = dirtyFlags | 0x80L | 0x8000000L | 0x20000000000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x4000000L | 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if(hasTitle) {
                    // Title bits: 0x20 gates its background color, 0x20000000 its color and
                    // 0x20000000000000 its text.
                    dirtyFlags = dirtyFlags | 0x20L | 0x20000000L | 0x20000000000000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x10000000L | 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if(hasSupertitle) {
                    // Supertitle bits: 0x8000 gates its text, 0x200000000 its color and
                    // 0x800000000000 its background color.
                    dirtyFlags = dirtyFlags | 0x8000L | 0x200000000L | 0x800000000000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x100000000L | 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if(hasBackground) {
                    // 0x80000000000 gates the emptiness check on the item background string.
                    dirtyFlags |= 0x80000000000L;
                }
                else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
        } else {
            // Nothing item-related is dirty, so every value stays null or false and no getter
            // runs.
            itemBackground = null;
            subtitle = null;
            title = null;
            supertitle = null;
            hasSubtitle = false;
            hasTitle = false;
            hasSupertitle = false;
            hasBackground = false;
        }

        boolean supertitleTextNotEmpty;
        String supertitleText;
        // Each block below reads one property only when its gate bit was set above, then records
        // whether StringUtils.isEmpty reports the string as non-empty. An ungated value stays null
        // and false.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (supertitle != null) {
                supertitleText = supertitle.getText();
            } else {
                supertitleText = null;
            }
            supertitleTextNotEmpty = !StringUtils.isEmpty(supertitleText);
        } else {
            supertitleText = null;
            supertitleTextNotEmpty = false;
        }
        boolean subtitleTextNotEmpty;
        String subtitleText;
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (subtitle != null) {
                subtitleText = subtitle.getText();
            } else {
                subtitleText = null;
            }
            subtitleTextNotEmpty = !StringUtils.isEmpty(subtitleText);
        } else {
            subtitleText = null;
            subtitleTextNotEmpty = false;
        }
        String supertitleBgColor;
        boolean supertitleBgColorNotEmpty;
        if ((dirtyFlags & 0x800000000000L) != 0) {
            if (supertitle != null) {
                supertitleBgColor = supertitle.getBgColor();
            } else {
                supertitleBgColor = null;
            }
            supertitleBgColorNotEmpty = !StringUtils.isEmpty(supertitleBgColor);
        } else {
            supertitleBgColor = null;
            supertitleBgColorNotEmpty = false;
        }
        String titleBgColor;
        boolean titleBgColorNotEmpty;
        if ((dirtyFlags & 0x20L) != 0) {
            if (title != null) {
                titleBgColor = title.getBgColor();
            } else {
                titleBgColor = null;
            }
            titleBgColorNotEmpty = !StringUtils.isEmpty(titleBgColor);
        } else {
            titleBgColor = null;
            titleBgColorNotEmpty = false;
        }
        String supertitleColor;
        boolean supertitleColorNotEmpty;
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (supertitle != null) {
                supertitleColor = supertitle.getColor();
            } else {
                supertitleColor = null;
            }
            supertitleColorNotEmpty = !StringUtils.isEmpty(supertitleColor);
        } else {
            supertitleColor = null;
            supertitleColorNotEmpty = false;
        }
        boolean backgroundNotEmpty;
        if ((dirtyFlags & 0x80000000000L) != 0) {
            // The background string was already read with the item, so only its emptiness is
            // checked here.
            backgroundNotEmpty = !StringUtils.isEmpty(itemBackground);
        } else {
            backgroundNotEmpty = false;
        }
        String titleColor;
        boolean titleColorNotEmpty;
        if ((dirtyFlags & 0x20000000L) != 0) {
            if (title != null) {
                titleColor = title.getColor();
            } else {
                titleColor = null;
            }
            titleColorNotEmpty = !StringUtils.isEmpty(titleColor);
        } else {
            titleColor = null;
            titleColorNotEmpty = false;
        }
        boolean subtitleColorNotEmpty;
        String subtitleColor;
        if ((dirtyFlags & 0x80L) != 0) {
            if (subtitle != null) {
                subtitleColor = subtitle.getColor();
            } else {
                subtitleColor = null;
            }
            subtitleColorNotEmpty = !StringUtils.isEmpty(subtitleColor);
        } else {
            subtitleColor = null;
            subtitleColorNotEmpty = false;
        }
        boolean subtitleBgColorNotEmpty;
        String subtitleBgColor;
        if ((dirtyFlags & 0x20000000000L) != 0) {
            if (subtitle != null) {
                subtitleBgColor = subtitle.getBgColor();
            } else {
                subtitleBgColor = null;
            }
            subtitleBgColorNotEmpty = !StringUtils.isEmpty(subtitleBgColor);
        } else {
            subtitleBgColor = null;
            subtitleBgColorNotEmpty = false;
        }
        boolean titleTextNotEmpty;
        String titleText;
        if ((dirtyFlags & 0x20000000000000L) != 0) {
            if (title != null) {
                titleText = title.getText();
            } else {
                titleText = null;
            }
            titleTextNotEmpty = !StringUtils.isEmpty(titleText);
        } else {
            titleText = null;
            titleTextNotEmpty = false;
        }

        // Initialized here because only the true branch of its later check assigns it; the other
        // layout values are assigned on every path.
        float supertitlePaddingVertical = 0;
        // Layout values below are recomputed whenever the item changed or everything was
        // invalidated.
        long layoutDirtyFlags = dirtyFlags & 0x3L;
        float subtitlePaddingVertical;
        int subtitleVisibility;
        float supertitlePaddingHorizontal;
        float subtitlePaddingHorizontal;
        int supertitleVisibility;
        int titleVisibility;
        float titlePaddingVertical;
        float titlePaddingHorizontal;
        if (layoutDirtyFlags != 0) {

            // a value only counts when its title object is present
            if (!hasTitle) {
                // Forces each non-empty result to false when its parent object is missing. For
                // example, with no title, titleBgColorNotEmpty, titleColorNotEmpty and
                // titleTextNotEmpty all end false whatever was read before.
                titleBgColorNotEmpty = false;
            }
            if (!hasSubtitle) {
                subtitleColorNotEmpty = false;
            }
            if (!hasSupertitle) {
                supertitleTextNotEmpty = false;
            }
            if (!hasSubtitle) {
                subtitleTextNotEmpty = false;
            }
            if (!hasTitle) {
                titleColorNotEmpty = false;
            }
            if (!hasSupertitle) {
                supertitleColorNotEmpty = false;
            }
            if (!hasSubtitle) {
                subtitleBgColorNotEmpty = false;
            }
            if (!hasBackground) {
                backgroundNotEmpty = false;
            }
            if (!hasSupertitle) {
                supertitleBgColorNotEmpty = false;
            }
            if (!hasTitle) {
                titleTextNotEmpty = false;
            }

            if (layoutDirtyFlags != 0) {
                // Second round of gate bits, now keyed on content. A non-empty title background
                // color sets 0x20000, which gates building the title background drawable below.
                if(titleBgColorNotEmpty) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x20000L | 2147483648L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x10000L | 1073741824L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                // 8388608 is 0x800000, the bit that gates building the subtitle tint.
                dirtyFlags |= subtitleColorNotEmpty ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x3) != 0) {
                if(supertitleTextNotEmpty) {
                    // 0x2000 lets the supertitle text be read again further down.
                    dirtyFlags = dirtyFlags | 0x2000L | 137438953472L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x1000L | 68719476736L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if(subtitleTextNotEmpty) {
                    // 0x2000000 lets the subtitle text be read again further down.
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                // 524288 is 0x80000, which gates building the title tint.
                dirtyFlags |= titleColorNotEmpty ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x3) != 0) {
                // 144115188075855872 is 0x200000000000000, the supertitle tint gate.
                dirtyFlags |= supertitleColorNotEmpty ? 144115188075855872L : 72057594037927936L;
            }
            if ((dirtyFlags & 0x3) != 0) {
                if(subtitleBgColorNotEmpty) {
                    // Bit 8 gates building the subtitle background drawable.
                    dirtyFlags = dirtyFlags | 8L | 0x200000L | 35184372088832L;
                }
                else {
                    dirtyFlags = dirtyFlags | 4L | 0x100000L | 17592186044416L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if(backgroundNotEmpty) {
                    // 0x2000000000000 gates building a drawable from the item background string.
                    dirtyFlags |= 0x2000000000000L;
                }
                else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if(supertitleBgColorNotEmpty) {
                    // 36028797018963968 is 0x80000000000000, the supertitle background gate.
                    dirtyFlags = dirtyFlags | 0x800000000L | 0x8000000000000L | 36028797018963968L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x400000000L | 0x4000000000000L | 18014398509481984L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if(titleTextNotEmpty) {
                    // 576460752303423488 is 0x800000000000000, which gates reading the title text
                    // again.
                    dirtyFlags = dirtyFlags | 0x8000000000L | 576460752303423488L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x4000000000L | 288230376151711744L;
                }
            }

            // Only a label with a background color gets padding. For example, a title with a
            // non-empty bgColor gets padding_xxsmall at top and bottom and padding_small at start
            // and end; otherwise both are 0.
            titlePaddingVertical = titleBgColorNotEmpty ? footerView.getResources().getDimension(R.dimen.padding_xxsmall) : 0;
            titlePaddingHorizontal = titleBgColorNotEmpty ? footerView.getResources().getDimension(R.dimen.padding_small) : 0;
            // An empty or missing text makes its label GONE, so the label takes no space in the
            // layout.
            supertitleVisibility = supertitleTextNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            subtitleVisibility = subtitleTextNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            subtitlePaddingVertical = subtitleBgColorNotEmpty ? titleView.getResources().getDimension(R.dimen.padding_xxsmall) : 0;
            subtitlePaddingHorizontal = subtitleBgColorNotEmpty ? titleView.getResources().getDimension(R.dimen.padding_small) : 0;
            // The supertitle label gets larger padding than the others: padding_medium
            // horizontally and padding_small vertically.
            supertitlePaddingHorizontal = supertitleBgColorNotEmpty ? subtitleView.getResources().getDimension(R.dimen.padding_medium) : 0;
            if (supertitleBgColorNotEmpty) {
                supertitlePaddingVertical = subtitleView.getResources().getDimension(R.dimen.padding_small);
            }
            titleVisibility = titleTextNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            // These zeros are never applied, because the view updates below use the same 0x3 test.
            supertitlePaddingVertical = 0;
            subtitlePaddingVertical = 0;
            titlePaddingHorizontal = 0;
            supertitlePaddingHorizontal = 0;
            supertitleVisibility = 0;
            titlePaddingVertical = 0;
            titleVisibility = 0;
            subtitlePaddingHorizontal = 0;
            subtitleVisibility = 0;
            subtitleColorNotEmpty = false;
            titleColorNotEmpty = false;
            backgroundNotEmpty = false;
            titleTextNotEmpty = false;
            supertitleColorNotEmpty = false;
            titleBgColorNotEmpty = false;
            supertitleBgColorNotEmpty = false;
            subtitleTextNotEmpty = false;
            supertitleTextNotEmpty = false;
        }

        if ((dirtyFlags & 0x2000L) != 0 && supertitle != null) {
            supertitleText = supertitle.getText();
        }
        // Drawables and tints are built only for values judged non-empty. Each one re-reads the
        // getter from its parent object when that object is present, and otherwise uses the
        // earlier local value.
        Drawable itemBackgroundDrawable = (dirtyFlags & 0x2000000000000L) != 0 ? Analytics.toDrawable(itemBackground) : null;
        if ((dirtyFlags & 0x2000000L) != 0 && subtitle != null) {
            subtitleText = subtitle.getText();
        }
        Drawable supertitleBackground = (dirtyFlags & 0x80000000000000L) != 0
                ? Analytics.toDrawable(supertitle != null ? supertitle.getBgColor() : supertitleBgColor) : null;
        Drawable titleBackground = (dirtyFlags & 0x20000L) != 0
                ? Analytics.toDrawable(title != null ? title.getBgColor() : titleBgColor) : null;
        ColorStateList supertitleTint = (dirtyFlags & 0x200000000000000L) != 0
                ? Analytics.toColorStateList(supertitle != null ? supertitle.getColor() : supertitleColor) : null;
        ColorStateList titleTint = (dirtyFlags & 0x80000L) != 0
                ? Analytics.toColorStateList(title != null ? title.getColor() : titleColor) : null;
        ColorStateList subtitleTint = (dirtyFlags & 0x800000L) != 0
                ? Analytics.toColorStateList(subtitle != null ? subtitle.getColor() : subtitleColor) : null;
        Drawable subtitleBackground = (dirtyFlags & 0x8L) != 0
                ? Analytics.toDrawable(subtitle != null ? subtitle.getBgColor() : subtitleBgColor) : null;
        // The title text is re-read when bit 0x800000000000000 is set; otherwise the earlier
        // value, possibly null, is kept.
        String titleTextValue = (dirtyFlags & 0x800000000000000L) != 0 && title != null ? title.getText() : titleText;

        long bindDirtyFlags = dirtyFlags & 0x3L;
        Drawable supertitleBackgroundToShow;
        String titleTextToShow;
        ColorStateList supertitleTintToShow;
        if (bindDirtyFlags != 0) {
            // fall back to transparent backgrounds, white text and the default tile background
            if (!subtitleBgColorNotEmpty) {
                subtitleBackground = ContextCompatUtils.getDrawable(titleView.getContext(), R.drawable.transparent);
            }
            // Empty texts are set to null so that no text is left in a label that will be GONE.
            if (!supertitleTextNotEmpty) {
                supertitleText = null;
            }
            if (!titleBgColorNotEmpty) {
                titleBackground = ContextCompatUtils.getDrawable(footerView.getContext(), R.drawable.transparent);
            }
            if (!titleColorNotEmpty) {
                titleTint = Analytics.toColorStateList("#FFFFFF");
            }
            if (!subtitleColorNotEmpty) {
                subtitleTint = Analytics.toColorStateList("#FFFFFF");
            }
            if (!subtitleTextNotEmpty) {
                subtitleText = null;
            }
            if (!backgroundNotEmpty) {
                itemBackgroundDrawable = ContextCompatUtils.getDrawable(percentLayout.getContext(), R.drawable.tile_background);
            }
            supertitleBackgroundToShow = !supertitleBgColorNotEmpty
                    ? ContextCompatUtils.getDrawable(subtitleView.getContext(), R.drawable.transparent) : supertitleBackground;
            supertitleTintToShow = !supertitleColorNotEmpty ? Analytics.toColorStateList("#FFFFFF") : supertitleTint;
            titleTextToShow = titleTextNotEmpty ? titleTextValue : null;
        } else {
            // Without an item change nothing is applied, so these nulls never reach the views.
            itemBackgroundDrawable = null;
            subtitleText = null;
            subtitleTint = null;
            titleBackground = null;
            subtitleBackground = null;
            supertitleBackgroundToShow = null;
            supertitleTintToShow = null;
            supertitleText = null;
            titleTextToShow = null;
            titleTint = null;
        }

        if (bindDirtyFlags != 0) {
            // Worked case: take an item whose title has the text "Sale" but no colors, with no
            // subtitle, supertitle or background. footerView stays visible and shows "Sale" in
            // white on a transparent background with zero padding. titleView and subtitleView are
            // hidden, and percentLayout gets tile_background.
            percentLayout.setBackground(itemBackgroundDrawable);

            // For all three labels, vertical padding goes to top and bottom and horizontal padding
            // to start and end.
            titleView.setBackground(subtitleBackground);
            TextBindingAdapter.setPaddingBottom(titleView, subtitlePaddingVertical);
            TextBindingAdapter.setPaddingEnd(titleView, subtitlePaddingHorizontal);
            TextBindingAdapter.setPaddingStart(titleView, subtitlePaddingHorizontal);
            TextBindingAdapter.setPaddingTop(titleView, subtitlePaddingVertical);
            TextBindingAdapter.setText(titleView, subtitleText);
            titleView.setTextColor(subtitleTint);
            titleView.setVisibility(subtitleVisibility);

            subtitleView.setBackground(supertitleBackgroundToShow);
            TextBindingAdapter.setPaddingBottom(subtitleView, supertitlePaddingVertical);
            TextBindingAdapter.setPaddingEnd(subtitleView, supertitlePaddingHorizontal);
            TextBindingAdapter.setPaddingStart(subtitleView, supertitlePaddingHorizontal);
            TextBindingAdapter.setPaddingTop(subtitleView, supertitlePaddingVertical);
            TextBindingAdapter.setText(subtitleView, supertitleText);
            subtitleView.setTextColor(supertitleTintToShow);
            subtitleView.setVisibility(supertitleVisibility);

            footerView.setBackground(titleBackground);
            TextBindingAdapter.setPaddingBottom(footerView, titlePaddingVertical);
            TextBindingAdapter.setPaddingEnd(footerView, titlePaddingHorizontal);
            TextBindingAdapter.setPaddingStart(footerView, titlePaddingHorizontal);
            TextBindingAdapter.setPaddingTop(footerView, titlePaddingVertical);
            TextBindingAdapter.setText(footerView, titleTextToShow);
            footerView.setTextColor(titleTint);
            footerView.setVisibility(titleVisibility);
        }
    }


}
