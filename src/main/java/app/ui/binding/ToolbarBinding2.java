/*
 * Abstract base binding for a toolbar with a title text view; it holds both views, a public text
 * field and an abstract setText for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    public String text;
    public final Toolbar toolbar;
    public final TextView titleView;

    public ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar, TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
    public abstract void setText(String Text);
}
