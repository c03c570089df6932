/*
 * Abstract data-binding base for a button layout. It keeps the TBButton and its label view along
 * with enabled, selected, text and click-listener values, and it leaves only the click-listener
 * setter for subclasses to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.view.TBButton;

public abstract class ButtonBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public boolean enabled;
    public boolean selected;
    @androidx.annotation.Nullable
    public View.OnClickListener clickListener;
    @androidx.annotation.Nullable
    public String text;
    @androidx.annotation.NonNull
    public final TBButton actionButton;
    @androidx.annotation.NonNull
    public final TextView labelTV;

/**
 * Stores only the two views. The value fields keep their Java defaults (false, false, null, null)
 * until something sets them.
 */
public ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TBButton actionButton, TextView labelTV
        ) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.actionButton = actionButton;
    this.labelTV = labelTV;
}

public abstract void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener clickListener);
}
