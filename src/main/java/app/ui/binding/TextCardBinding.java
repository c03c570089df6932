/*
 * Declares a binding for a card built from six AutoResizeTextView views: title, subtitle, body,
 * footer, label and value. Six abstract String setters and four abstract Drawable setters form the
 * interface a subclass implements. Public fields give it room to keep the current texts and icons.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.view.AutoResizeTextView;

public abstract class TextCardBinding extends ViewDataBinding {

    public final AutoResizeTextView footerView;
    public final AutoResizeTextView bodyView;
    public final AutoResizeTextView subtitleView;
    public final AutoResizeTextView titleView;
    public final AutoResizeTextView valueView;
    public final AutoResizeTextView labelView;
    public String subtitleText;
    public String titleText;
    public String bodyText;
    public String footerText;
    public Drawable rightIcon;
    public Drawable titleIcon;
    public Drawable leftIcon;
    public Drawable footerIcon;
    public String labelText;
    public String valueText;

    /**
     * Views arrive in the order title, subtitle, body, footer, label, value, which is not the
     * order the fields are declared in. Passing them in declaration order would point the fields
     * at the wrong views.
     */
    public TextCardBinding(Object obj, View view, int i, AutoResizeTextView titleView, AutoResizeTextView subtitleView, AutoResizeTextView bodyView, AutoResizeTextView footerView, AutoResizeTextView labelView, AutoResizeTextView valueView) {
        super(obj, view, i);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    public abstract void setTitleIcon(Drawable right);

    public abstract void setTitleIconRight(Drawable right);

    public abstract void setFooterIcon(Drawable right);

    public abstract void setRightIcon(Drawable right);

    public abstract void setLabel(String right);

    public abstract void setValue(String value);

    public abstract void setTitle(String right);

    public abstract void setSubtitle(String subtitle);

    public abstract void setBody(String body);

    public abstract void setFooter(String subtitle);
}
