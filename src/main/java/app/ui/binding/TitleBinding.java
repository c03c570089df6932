/*
 * Abstract base binding that holds one text view and a bindable title string, and leaves setTitle
 * to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

    @Bindable
    public String mTitle;
    @NonNull
    public final TextView titleText;

    public abstract void setTitle(@Nullable String title);

    public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView TitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = TitleText;
    }
    public static final int NO_ID = 0;
}
