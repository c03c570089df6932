/*
 * Abstract data-binding base for an icon with title and subtitle text. It keeps the icon and two
 * text views plus nullable title and subtitle strings, and subclasses implement the two setters
 * that change them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    @androidx.annotation.Nullable
    public String subtitle;
    @androidx.annotation.Nullable
    public String title;
    @androidx.annotation.NonNull
    public final ImageView iconIV;
    @androidx.annotation.NonNull
    public final TextView titleTV;
    @androidx.annotation.NonNull
    public final TextView subtitleTV;

/**
 * Stores the three views. title and subtitle stay null until a subclass sets them.
 */
public IconTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconIV, TextView titleTV, TextView subtitleTV
        ) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.iconIV = iconIV;
    this.titleTV = titleTV;
    this.subtitleTV = subtitleTV;
}

public abstract void setSubtitle(@androidx.annotation.Nullable java.lang.String subtitle);
public abstract void setTitle(@androidx.annotation.Nullable java.lang.String title);
}
