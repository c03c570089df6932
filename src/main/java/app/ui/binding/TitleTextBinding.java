/*
 * Abstract binding base for a one-TextView layout: the constructor stores titleTV as textView,
 * text holds the bound string, and subclasses implement setText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding  {
    public static final int defaultIndex = 0;

    // variables
    public String text;

    // views
    @Nullable
    public final TextView textView;

    public TitleTextBinding(@Nullable Object bindingComponent, @NonNull View root,
                       int localFieldCount,
                       final @NonNull TextView titleTV) {

        super(bindingComponent, root, localFieldCount);
        this.textView = titleTV;
    }

    public abstract void setText(@Nullable String value);
}
