/*
 * Abstract base binding built around one button view. It has public fields for the text, text
 * resource, enabled and activated flags and click listener, plus abstract setters for the text,
 * text resource, enabled flag and listener. The activated flag has no setter here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.view.TBButton;

public abstract class TBButtonBinding extends ViewDataBinding {

    public String text;
    public boolean enabled;
    public boolean activated;
    public View.OnClickListener clickListener;
    public int textRes;
    @NonNull
    public final TBButton button;

    public abstract void setEnabled(boolean enabled);

    public abstract void setTextRes(int textRes);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setText(@Nullable String text);

    public TBButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TBButton Button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = Button;
    }
}
